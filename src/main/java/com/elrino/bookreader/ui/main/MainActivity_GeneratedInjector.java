/*
 * Declares the one call that injects dependencies into a MainActivity.
 */
package com.elrino.bookreader.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
