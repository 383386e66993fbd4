/*
 * One-method contract a dependency component implements to inject a LocalFragment.
 */
package com.elrino.bookreader.ui.main.upload.local;

public interface LocalFragment_GeneratedInjector {
  void injectLocalFragment(LocalFragment localFragment);
}
