/*
 * Builds GoogleDriveViewModel instances for Dagger. get() creates the view model through its
 * no-argument constructor, then sets its three base-class fields through
 * BaseViewModel_MembersInjector, so each object it returns has all three set. The static create
 * builds the factory from providers, and newInstance gives a bare object with none of those fields
 * set.
 */
package com.elrino.bookreader.ui.main.upload.googledrive;

import com.elrino.bookreader.base.BaseViewModel_MembersInjector;
import com.elrino.bookreader.data.DataRepositorySource;
import com.elrino.bookreader.data.error.ErrorManager;
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleDriveViewModel_Factory implements Factory<GoogleDriveViewModel> {
  /**
   * Each of the three providers is asked for a fresh value on every get() call, so sharing across
   * view models depends on their scoping.
   */
  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<DataRepositorySource> dataRepositoryProvider;

  private final Provider<SharedPreferenceHelper> preferenceHelperProvider;

  public GoogleDriveViewModel_Factory(Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    this.errorManagerProvider = errorManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public GoogleDriveViewModel get() {
    // Construction must come first because the fields are written onto the finished object, so
    // code in the constructor sees all three injected fields still unset.
    GoogleDriveViewModel instance = newInstance();
    // Provider calls run inline in the order error manager, data repository, preference helper; if
    // one throws, the fields before it are already set and get() returns nothing.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    BaseViewModel_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    return instance;
  }

  public static GoogleDriveViewModel_Factory create(
      Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new GoogleDriveViewModel_Factory(errorManagerProvider, dataRepositoryProvider, preferenceHelperProvider);
  }

  /**
   * The result has no base fields set, and callers must inject them before use, as get() does or
   * as GoogleDriveViewModel_MembersInjector can.
   */
  public static GoogleDriveViewModel newInstance() {
    return new GoogleDriveViewModel();
  }
}
