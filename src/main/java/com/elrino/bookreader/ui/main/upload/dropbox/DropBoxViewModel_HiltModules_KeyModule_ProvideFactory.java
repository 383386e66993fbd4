/*
 * Wraps KeyModule's key string in a Dagger factory; get and provide both return it after Dagger's
 * non-null check.
 */
package com.elrino.bookreader.ui.main.upload.dropbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DropBoxViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DropBoxViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DropBoxViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization creates the one shared instance on the first call to create, and the JVM
   * runs that initialization once.
   */
  private static final class InstanceHolder {
    private static final DropBoxViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DropBoxViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
