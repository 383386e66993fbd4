/*
 * Declares the one method a component implements to inject a SearchFragment's fields.
 */
package com.elrino.bookreader.ui.main.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
