/*
 * Creates HomeViewModel instances from four providers. The view model is constructed with only an
 * IO coroutine context. Its error manager, data repository and preference helper are then set
 * through BaseViewModel_MembersInjector before the instance is returned, so a caller never
 * receives a half-filled view model from get.
 */
package com.elrino.bookreader.ui.main.home;

import com.elrino.bookreader.base.BaseViewModel_MembersInjector;
import com.elrino.bookreader.data.DataRepositorySource;
import com.elrino.bookreader.data.error.ErrorManager;
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Supplies the coroutine context that is passed to the constructor.
   */
  private final Provider<CoroutineContext> ioDispatcherProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<DataRepositorySource> dataRepositoryProvider;

  private final Provider<SharedPreferenceHelper> preferenceHelperProvider;

  public HomeViewModel_Factory(Provider<CoroutineContext> ioDispatcherProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call to get builds a new view model and asks every provider again for its value.
    HomeViewModel instance = newInstance(ioDispatcherProvider.get());
    // The three fields are set after construction and before the instance is returned, so code
    // that runs inside the constructor cannot rely on them yet.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    BaseViewModel_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no provider is queried until get is called.
   */
  public static HomeViewModel_Factory create(
      Provider<CoroutineContext> ioDispatcherProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new HomeViewModel_Factory(ioDispatcherProvider, errorManagerProvider, dataRepositoryProvider, preferenceHelperProvider);
  }

  /**
   * Runs the constructor alone, without injecting any fields; whoever calls this must set the
   * error manager, repository and preference helper.
   */
  public static HomeViewModel newInstance(CoroutineContext ioDispatcher) {
    return new HomeViewModel(ioDispatcher);
  }
}
