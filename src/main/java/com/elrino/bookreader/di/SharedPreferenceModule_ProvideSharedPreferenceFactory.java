/*
 * Supplies SharedPreferences to Dagger. Each get() fetches a Context from contextProvider and
 * passes it to the module's provideSharedPreference, so whether one preferences object is reused
 * depends on the module.
 */
package com.elrino.bookreader.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferenceModule_ProvideSharedPreferenceFactory implements Factory<SharedPreferences> {
  private final SharedPreferenceModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferenceModule_ProvideSharedPreferenceFactory(SharedPreferenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreference(module, contextProvider.get());
  }

  public static SharedPreferenceModule_ProvideSharedPreferenceFactory create(
      SharedPreferenceModule module, Provider<Context> contextProvider) {
    return new SharedPreferenceModule_ProvideSharedPreferenceFactory(module, contextProvider);
  }

  /**
   * Static, so callers can invoke the module without building a factory. A null result throws
   * NullPointerException.
   */
  public static SharedPreferences provideSharedPreference(SharedPreferenceModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreference(context));
  }
}
