/*
 * Produces DropBoxViewModel objects for dependency injection. Every get call builds a new instance
 * with the no-argument constructor, then assigns the error manager, data repository and preference
 * helper through the base-class member injector. Unlike the browser factory, no context or
 * dispatcher is passed in, so these three base members are the only dependencies.
 */
package com.elrino.bookreader.ui.main.upload.dropbox;

import com.elrino.bookreader.base.BaseViewModel_MembersInjector;
import com.elrino.bookreader.data.DataRepositorySource;
import com.elrino.bookreader.data.error.ErrorManager;
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DropBoxViewModel_Factory implements Factory<DropBoxViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<DataRepositorySource> dataRepositoryProvider;

  private final Provider<SharedPreferenceHelper> preferenceHelperProvider;

  public DropBoxViewModel_Factory(Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    this.errorManagerProvider = errorManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public DropBoxViewModel get() {
    // Field injection follows construction, so during the constructor these three members have not
    // yet been set by this factory.
    DropBoxViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    BaseViewModel_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    return instance;
  }

  public static DropBoxViewModel_Factory create(Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new DropBoxViewModel_Factory(errorManagerProvider, dataRepositoryProvider, preferenceHelperProvider);
  }

  /**
   * Bare construction without any member injection; a caller that uses this directly must inject
   * the base members itself.
   */
  public static DropBoxViewModel newInstance() {
    return new DropBoxViewModel();
  }
}
