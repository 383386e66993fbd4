package com.elrino.bookreader.ui.main.upload.googledrive;

import com.elrino.bookreader.utils.NetworkConnectivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the fragment's netWork field directly, so that field must stay non-private and visible
 * from this package.
 */
public final class GoogleDriveFragment_MembersInjector implements MembersInjector<GoogleDriveFragment> {
  private final Provider<NetworkConnectivity> netWorkProvider;

  public GoogleDriveFragment_MembersInjector(Provider<NetworkConnectivity> netWorkProvider) {
    this.netWorkProvider = netWorkProvider;
  }

  public static MembersInjector<GoogleDriveFragment> create(
      Provider<NetworkConnectivity> netWorkProvider) {
    return new GoogleDriveFragment_MembersInjector(netWorkProvider);
  }

  @Override
  public void injectMembers(GoogleDriveFragment instance) {
    // Calls get() on every injection, so whether fragments share one NetworkConnectivity depends
    // on how that binding is scoped.
    injectNetWork(instance, netWorkProvider.get());
  }

  public static void injectNetWork(GoogleDriveFragment instance, NetworkConnectivity netWork) {
    instance.netWork = netWork;
  }
}
