/*
 * Supplies a string from ListBookViewModel_HiltModules.KeyModule.provide and fails if that call
 * returns null. create always returns the same shared factory instance.
 */
package com.elrino.bookreader.ui.main.listbook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ListBookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ListBookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, which creates the single instance lazily.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ListBookViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ListBookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ListBookViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
