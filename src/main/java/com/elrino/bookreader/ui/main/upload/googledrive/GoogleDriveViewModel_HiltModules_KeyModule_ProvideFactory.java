/*
 * Exposes KeyModule.provide() as a Factory<String> and hands out one shared, stateless instance
 * held in a nested holder class.
 */
package com.elrino.bookreader.ui.main.upload.googledrive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleDriveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GoogleDriveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returned null, so the set never
    // receives a null key.
    return Preconditions.checkNotNullFromProvides(GoogleDriveViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class loads only when create() first reads INSTANCE, which builds the singleton
   * lazily without explicit locking.
   */
  private static final class InstanceHolder {
    private static final GoogleDriveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoogleDriveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
