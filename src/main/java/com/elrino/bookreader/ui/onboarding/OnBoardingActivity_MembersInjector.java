/*
 * Injects the preference helper into an OnBoardingActivity. injectMembers fetches one helper from
 * the provider and hands it to the static setter, which assigns the activity's preferenceHelper
 * field directly.
 */
package com.elrino.bookreader.ui.onboarding;

import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  private final Provider<SharedPreferenceHelper> preferenceHelperProvider;

  public OnBoardingActivity_MembersInjector(
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<OnBoardingActivity> create(
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new OnBoardingActivity_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(OnBoardingActivity instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * Being static, it lets other code set the field without a provider; it writes whatever it is
   * given, including null, and overwrites any earlier value.
   */
  public static void injectPreferenceHelper(OnBoardingActivity instance,
      SharedPreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
