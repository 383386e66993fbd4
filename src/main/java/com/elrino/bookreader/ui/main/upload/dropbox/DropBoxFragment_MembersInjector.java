/*
 * Sets DropBoxFragment's networkConnectivity member from a provider. injectMembers fetches one
 * value per call and delegates to the static injectNetworkConnectivity, which other code can also
 * call with a value it already holds.
 */
package com.elrino.bookreader.ui.main.upload.dropbox;

import com.elrino.bookreader.utils.NetworkConnectivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DropBoxFragment_MembersInjector implements MembersInjector<DropBoxFragment> {
  private final Provider<NetworkConnectivity> networkConnectivityProvider;

  public DropBoxFragment_MembersInjector(
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  public static MembersInjector<DropBoxFragment> create(
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    return new DropBoxFragment_MembersInjector(networkConnectivityProvider);
  }

  @Override
  public void injectMembers(DropBoxFragment instance) {
    // The provider is queried on every injection, not once at construction, so each injected
    // fragment receives whatever the provider returns at that moment.
    injectNetworkConnectivity(instance, networkConnectivityProvider.get());
  }

  /**
   * Assigns the field directly, so DropBoxFragment.networkConnectivity must stay visible to this
   * package.
   */
  public static void injectNetworkConnectivity(DropBoxFragment instance,
      NetworkConnectivity networkConnectivity) {
    instance.networkConnectivity = networkConnectivity;
  }
}
