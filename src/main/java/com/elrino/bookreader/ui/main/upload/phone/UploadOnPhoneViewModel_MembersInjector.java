/*
 * Fills the three base-class fields of an existing UploadOnPhoneViewModel from providers supplied
 * at construction, delegating each assignment to BaseViewModel_MembersInjector. Unlike the
 * factory, it never creates the view model, so it serves instances that already exist. Each call
 * to injectMembers fetches fresh values from the providers, and calling it again overwrites
 * whatever the earlier call set.
 */
package com.elrino.bookreader.ui.main.upload.phone;

import com.elrino.bookreader.base.BaseViewModel_MembersInjector;
import com.elrino.bookreader.data.DataRepositorySource;
import com.elrino.bookreader.data.error.ErrorManager;
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadOnPhoneViewModel_MembersInjector implements MembersInjector<UploadOnPhoneViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<DataRepositorySource> dataRepositoryProvider;

  private final Provider<SharedPreferenceHelper> preferenceHelperProvider;

  public UploadOnPhoneViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    this.errorManagerProvider = errorManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<UploadOnPhoneViewModel> create(
      Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new UploadOnPhoneViewModel_MembersInjector(errorManagerProvider, dataRepositoryProvider, preferenceHelperProvider);
  }

  @Override
  public void injectMembers(UploadOnPhoneViewModel instance) {
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    BaseViewModel_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }
}
