/*
 * Builds UploadOnPhoneViewModel instances for Dagger in two stages: the view model is created with
 * its no-argument constructor, then its three base-class fields are filled from the providers held
 * since construction. Each call to get asks every provider again, so whether the error manager,
 * repository and preference helper are shared between view models depends on how those providers
 * are scoped.
 */
package com.elrino.bookreader.ui.main.upload.phone;

import com.elrino.bookreader.base.BaseViewModel_MembersInjector;
import com.elrino.bookreader.data.DataRepositorySource;
import com.elrino.bookreader.data.error.ErrorManager;
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadOnPhoneViewModel_Factory implements Factory<UploadOnPhoneViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<DataRepositorySource> dataRepositoryProvider;

  private final Provider<SharedPreferenceHelper> preferenceHelperProvider;

  public UploadOnPhoneViewModel_Factory(Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    this.errorManagerProvider = errorManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public UploadOnPhoneViewModel get() {
    // The instance must exist before the base fields can be set, and it is returned only after all
    // three are assigned, so callers never receive a half-injected view model.
    UploadOnPhoneViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    BaseViewModel_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the three providers without fetching anything from them yet.
   */
  public static UploadOnPhoneViewModel_Factory create(
      Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new UploadOnPhoneViewModel_Factory(errorManagerProvider, dataRepositoryProvider, preferenceHelperProvider);
  }

  /**
   * Creates the bare view model only; its base-class fields stay unset until get or a members
   * injector fills them.
   */
  public static UploadOnPhoneViewModel newInstance() {
    return new UploadOnPhoneViewModel();
  }
}
