/*
 * Supplies the String from BrowserViewModel_HiltModules.KeyModule.provide() through Dagger's
 * Factory interface. A null result is rejected by checkNotNullFromProvides rather than returned.
 */
package com.elrino.bookreader.ui.main.upload.browser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The holder class keeps creation lazy and gives all callers the same single instance.
   */
  public static BrowserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BrowserViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BrowserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrowserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
