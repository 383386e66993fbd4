/*
 * Builds SearchViewModel instances for Dagger. The coroutine context goes into the constructor.
 * The error manager, data repository and preference helper are then set through
 * BaseViewModel_MembersInjector. Only providers are stored, so every get call resolves all four
 * values again and returns a new view model.
 */
package com.elrino.bookreader.ui.main.search;

import com.elrino.bookreader.base.BaseViewModel_MembersInjector;
import com.elrino.bookreader.data.DataRepositorySource;
import com.elrino.bookreader.data.error.ErrorManager;
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * The only dependency passed to the constructor. The other three providers are used for member
   * injection after construction.
   */
  private final Provider<CoroutineContext> ioDispatcherProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<DataRepositorySource> dataRepositoryProvider;

  private final Provider<SharedPreferenceHelper> preferenceHelperProvider;

  public SearchViewModel_Factory(Provider<CoroutineContext> ioDispatcherProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public SearchViewModel get() {
    // Construction must come first because the three injections below need an instance to write
    // into. They run in a fixed order: error manager, repository, preferences.
    SearchViewModel instance = newInstance(ioDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    BaseViewModel_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor. It only stores the four providers and calls
   * none of them.
   */
  public static SearchViewModel_Factory create(Provider<CoroutineContext> ioDispatcherProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new SearchViewModel_Factory(ioDispatcherProvider, errorManagerProvider, dataRepositoryProvider, preferenceHelperProvider);
  }

  /**
   * Constructs only. Unlike get, it does none of the three member injections, so a caller using it
   * directly must inject those fields itself.
   */
  public static SearchViewModel newInstance(CoroutineContext ioDispatcher) {
    return new SearchViewModel(ioDispatcher);
  }
}
