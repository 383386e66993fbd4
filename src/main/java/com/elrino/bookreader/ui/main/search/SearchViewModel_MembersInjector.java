/*
 * Sets the three fields SearchViewModel inherits from the base view model on an instance that
 * already exists. Each value is taken from its provider at injection time. It repeats the
 * post-construction half of SearchViewModel_Factory.get but leaves construction, and with it the
 * coroutine context, to the caller.
 */
package com.elrino.bookreader.ui.main.search;

import com.elrino.bookreader.base.BaseViewModel_MembersInjector;
import com.elrino.bookreader.data.DataRepositorySource;
import com.elrino.bookreader.data.error.ErrorManager;
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchViewModel_MembersInjector implements MembersInjector<SearchViewModel> {
  /**
   * Providers rather than values, so each injectMembers call resolves its dependencies anew
   * instead of reusing ones captured at creation.
   */
  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<DataRepositorySource> dataRepositoryProvider;

  private final Provider<SharedPreferenceHelper> preferenceHelperProvider;

  public SearchViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    this.errorManagerProvider = errorManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returned as the MembersInjector interface
   * type.
   */
  public static MembersInjector<SearchViewModel> create(
      Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new SearchViewModel_MembersInjector(errorManagerProvider, dataRepositoryProvider, preferenceHelperProvider);
  }

  @Override
  public void injectMembers(SearchViewModel instance) {
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    BaseViewModel_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }
}
