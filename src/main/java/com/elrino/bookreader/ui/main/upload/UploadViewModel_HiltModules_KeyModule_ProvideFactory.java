/*
 * Supplies the String from UploadViewModel_HiltModules.KeyModule.provide() through Dagger's
 * Factory interface. checkNotNullFromProvides turns a null result into an error instead of handing
 * it on.
 */
package com.elrino.bookreader.ui.main.upload;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * All callers get one shared instance, which InstanceHolder builds the first time it is loaded.
   */
  public static UploadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UploadViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UploadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UploadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
