/*
 * Supplies NetworkConnectivity to Dagger by calling the module's provider method with a Context
 * taken from contextProvider on each get().
 */
package com.elrino.bookreader.di;

import android.content.Context;

import com.elrino.bookreader.utils.NetworkConnectivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkConnectivityFactory implements Factory<NetworkConnectivity> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideNetworkConnectivityFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectivity get() {
    return provideNetworkConnectivity(module, contextProvider.get());
  }

  /**
   * create only wires the dependencies; no NetworkConnectivity is built until get() runs.
   */
  public static AppModule_ProvideNetworkConnectivityFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideNetworkConnectivityFactory(module, contextProvider);
  }

  public static NetworkConnectivity provideNetworkConnectivity(AppModule instance,
      Context context) {
    // checkNotNullFromProvides rejects a null result with NullPointerException, so the module must
    // return a value.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkConnectivity(context));
  }
}
