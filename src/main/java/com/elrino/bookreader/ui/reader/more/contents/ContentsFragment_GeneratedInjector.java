/*
 * Declares how Dagger injects a ContentsFragment's fields.
 */
package com.elrino.bookreader.ui.reader.more.contents;

public interface ContentsFragment_GeneratedInjector {
  void injectContentsFragment(ContentsFragment contentsFragment);
}
