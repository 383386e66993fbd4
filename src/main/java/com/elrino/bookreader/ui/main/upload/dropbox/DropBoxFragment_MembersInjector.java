package com.elrino.bookreader.ui.main.upload.dropbox;

import com.elrino.bookreader.utils.NetworkConnectivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DropBoxFragment_MembersInjector implements MembersInjector<DropBoxFragment> {
  private final Provider<NetworkConnectivity> netWorkProvider;

  public DropBoxFragment_MembersInjector(Provider<NetworkConnectivity> netWorkProvider) {
    this.netWorkProvider = netWorkProvider;
  }

  public static MembersInjector<DropBoxFragment> create(
      Provider<NetworkConnectivity> netWorkProvider) {
    return new DropBoxFragment_MembersInjector(netWorkProvider);
  }

  @Override
  public void injectMembers(DropBoxFragment instance) {
    // Asks the provider on each call rather than keeping the value.
    injectNetWork(instance, netWorkProvider.get());
  }

  /**
   * Assigns the field directly, so DropBoxFragment.netWork must stay visible to this package.
   */
  public static void injectNetWork(DropBoxFragment instance, NetworkConnectivity netWork) {
    instance.netWork = netWork;
  }
}
