/*
 * Fills a GoogleDriveFragment's networkConnectivity field from a provider. injectMembers asks the
 * provider for one NetworkConnectivity per call and hands it to the static
 * injectNetworkConnectivity, which callers holding a ready instance can also use directly.
 */
package com.elrino.bookreader.ui.main.upload.googledrive;

import com.elrino.bookreader.utils.NetworkConnectivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the fragment's networkConnectivity field directly, so that field must stay non-private
 * and visible from this package.
 */
public final class GoogleDriveFragment_MembersInjector implements MembersInjector<GoogleDriveFragment> {
  /**
   * Queried on every injectMembers call, so whether fragments share one NetworkConnectivity
   * depends on how the provider is scoped, not on this class.
   */
  private final Provider<NetworkConnectivity> networkConnectivityProvider;

  public GoogleDriveFragment_MembersInjector(
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  public static MembersInjector<GoogleDriveFragment> create(
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    return new GoogleDriveFragment_MembersInjector(networkConnectivityProvider);
  }

  @Override
  public void injectMembers(GoogleDriveFragment instance) {
    injectNetworkConnectivity(instance, networkConnectivityProvider.get());
  }

  public static void injectNetworkConnectivity(GoogleDriveFragment instance,
      NetworkConnectivity networkConnectivity) {
    // A plain field write with no null check, so a null argument leaves the field null.
    instance.networkConnectivity = networkConnectivity;
  }
}
