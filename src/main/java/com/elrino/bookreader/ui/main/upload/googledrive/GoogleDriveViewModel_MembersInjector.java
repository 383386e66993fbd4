/*
 * Injects the three base-class fields into a GoogleDriveViewModel that was constructed elsewhere,
 * delegating each write to BaseViewModel_MembersInjector. The steps match the injection part of
 * GoogleDriveViewModel_Factory.get() without building the object. The instance must already exist,
 * and create wraps the three providers for later injectMembers calls.
 */
package com.elrino.bookreader.ui.main.upload.googledrive;

import com.elrino.bookreader.base.BaseViewModel_MembersInjector;
import com.elrino.bookreader.data.DataRepositorySource;
import com.elrino.bookreader.data.error.ErrorManager;
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleDriveViewModel_MembersInjector implements MembersInjector<GoogleDriveViewModel> {
  /**
   * Read once per injectMembers call, so each injection asks the provider for its own value.
   */
  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<DataRepositorySource> dataRepositoryProvider;

  private final Provider<SharedPreferenceHelper> preferenceHelperProvider;

  public GoogleDriveViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    this.errorManagerProvider = errorManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<GoogleDriveViewModel> create(
      Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new GoogleDriveViewModel_MembersInjector(errorManagerProvider, dataRepositoryProvider, preferenceHelperProvider);
  }

  @Override
  public void injectMembers(GoogleDriveViewModel instance) {
    // Fields are set in the order error manager, data repository, preference helper. A provider
    // that throws stops injection there, leaving the earlier fields set and the later ones unset.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    BaseViewModel_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }
}
