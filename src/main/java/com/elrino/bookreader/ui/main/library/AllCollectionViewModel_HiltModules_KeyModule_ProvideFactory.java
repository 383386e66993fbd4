/*
 * Supplies the string key for AllCollectionViewModel through a factory that is shared, because it
 * has no state. get and the static provide both return KeyModule's class name string after a null
 * check.
 */
package com.elrino.bookreader.ui.main.library;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllCollectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AllCollectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one instance held by InstanceHolder, which the JVM creates the first time the
    // holder class is used.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if KeyModule.provide returns null,
    // and otherwise passes the string through unchanged.
    return Preconditions.checkNotNullFromProvides(AllCollectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AllCollectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllCollectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
