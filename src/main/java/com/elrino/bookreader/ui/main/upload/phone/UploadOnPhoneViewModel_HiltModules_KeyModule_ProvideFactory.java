/*
 * Supplies the view model's key string to Dagger through one shared factory instance held in a
 * lazily loaded holder class. Both get and the static provide delegate to KeyModule.provide and
 * fail if it returns null.
 */
package com.elrino.bookreader.ui.main.upload.phone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadOnPhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UploadOnPhoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UploadOnPhoneViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UploadOnPhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UploadOnPhoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
