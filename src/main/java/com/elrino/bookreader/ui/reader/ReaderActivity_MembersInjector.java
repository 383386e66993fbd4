/*
 * Injects a NetworkConnectivity into a ReaderActivity. injectMembers fetches one value from the
 * provider and passes it to the static setter, which writes the activity's networkConnectivity
 * field.
 */
package com.elrino.bookreader.ui.reader;

import com.elrino.bookreader.utils.NetworkConnectivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderActivity_MembersInjector implements MembersInjector<ReaderActivity> {
  private final Provider<NetworkConnectivity> networkConnectivityProvider;

  public ReaderActivity_MembersInjector(
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  public static MembersInjector<ReaderActivity> create(
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    return new ReaderActivity_MembersInjector(networkConnectivityProvider);
  }

  @Override
  public void injectMembers(ReaderActivity instance) {
    injectNetworkConnectivity(instance, networkConnectivityProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible within this package; a later call
   * replaces the earlier value.
   */
  public static void injectNetworkConnectivity(ReaderActivity instance,
      NetworkConnectivity networkConnectivity) {
    instance.networkConnectivity = networkConnectivity;
  }
}
