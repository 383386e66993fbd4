/*
 * Declares how Dagger injects a MoreFragment's fields.
 */
package com.elrino.bookreader.ui.reader.more;

public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}
