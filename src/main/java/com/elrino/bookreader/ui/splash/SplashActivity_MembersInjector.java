/*
 * Sets a SplashActivity's preference helper. injectMembers() takes one value from the stored
 * provider and assigns it through the static injectPreferenceHelper().
 */
package com.elrino.bookreader.ui.splash;

import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SharedPreferenceHelper> preferenceHelperProvider;

  public SplashActivity_MembersInjector(
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new SplashActivity_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * Writes the field directly, so preferenceHelper must be visible within this package; it can
   * also be called alone to set the field without a provider.
   */
  public static void injectPreferenceHelper(SplashActivity instance,
      SharedPreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
