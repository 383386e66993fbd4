/*
 * Builds UploadViewModel instances for Dagger. It calls the no-argument constructor, then sets the
 * error manager, data repository and preference helper through BaseViewModel_MembersInjector.
 * Every get call yields a new view model and reads all three providers again.
 */
package com.elrino.bookreader.ui.main.upload;

import com.elrino.bookreader.base.BaseViewModel_MembersInjector;
import com.elrino.bookreader.data.DataRepositorySource;
import com.elrino.bookreader.data.error.ErrorManager;
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadViewModel_Factory implements Factory<UploadViewModel> {
  /**
   * Held as providers so each get resolves the values at that moment, not once when the factory is
   * created.
   */
  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<DataRepositorySource> dataRepositoryProvider;

  private final Provider<SharedPreferenceHelper> preferenceHelperProvider;

  public UploadViewModel_Factory(Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    this.errorManagerProvider = errorManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public UploadViewModel get() {
    // Construction first: the injections below need the instance to write into.
    UploadViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    BaseViewModel_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor. It stores the providers without calling
   * them.
   */
  public static UploadViewModel_Factory create(Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new UploadViewModel_Factory(errorManagerProvider, dataRepositoryProvider, preferenceHelperProvider);
  }

  /**
   * Constructs only, without the three member injections that get performs afterwards.
   */
  public static UploadViewModel newInstance() {
    return new UploadViewModel();
  }
}
