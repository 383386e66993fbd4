/*
 * Fills MainActivity's networkConnectivity field. injectMembers asks the provider for a
 * NetworkConnectivity and hands it to the static setter, which writes the field directly.
 */
package com.elrino.bookreader.ui.main;

import com.elrino.bookreader.utils.NetworkConnectivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NetworkConnectivity> networkConnectivityProvider;

  public MainActivity_MembersInjector(Provider<NetworkConnectivity> networkConnectivityProvider) {
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    return new MainActivity_MembersInjector(networkConnectivityProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get runs once per injection, so each activity receives whatever the provider returns at that
    // moment, shared or fresh depending on its scope.
    injectNetworkConnectivity(instance, networkConnectivityProvider.get());
  }

  public static void injectNetworkConnectivity(MainActivity instance,
      NetworkConnectivity networkConnectivity) {
    // This is a plain field assignment, so the field cannot be private, and it stays unset until
    // injection has run.
    instance.networkConnectivity = networkConnectivity;
  }
}
