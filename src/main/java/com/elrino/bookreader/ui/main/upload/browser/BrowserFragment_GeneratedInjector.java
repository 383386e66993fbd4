/*
 * Entry point a component implements to inject a BrowserFragment's members.
 */
package com.elrino.bookreader.ui.main.upload.browser;

public interface BrowserFragment_GeneratedInjector {
  void injectBrowserFragment(BrowserFragment browserFragment);
}
