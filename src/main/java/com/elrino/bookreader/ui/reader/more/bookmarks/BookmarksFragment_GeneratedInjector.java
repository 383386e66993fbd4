/*
 * Declares how Dagger injects a BookmarksFragment's fields.
 */
package com.elrino.bookreader.ui.reader.more.bookmarks;

public interface BookmarksFragment_GeneratedInjector {
  void injectBookmarksFragment(BookmarksFragment bookmarksFragment);
}
