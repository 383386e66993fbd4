/*
 * Builds BrowserViewModel objects for dependency injection. create wraps five providers in a
 * factory. Each get call constructs a fresh view model from the context and coroutine-context
 * providers, then fills the error manager, data repository and preference helper through the
 * shared base-class member injector. newInstance exposes the bare constructor call, so other
 * generated code can construct a view model without that field injection.
 */
package com.elrino.bookreader.ui.main.upload.browser;

import android.content.Context;

import com.elrino.bookreader.base.BaseViewModel_MembersInjector;
import com.elrino.bookreader.data.DataRepositorySource;
import com.elrino.bookreader.data.error.ErrorManager;
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class BrowserViewModel_Factory implements Factory<BrowserViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineContext> ioDispatcherProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<DataRepositorySource> dataRepositoryProvider;

  private final Provider<SharedPreferenceHelper> preferenceHelperProvider;

  public BrowserViewModel_Factory(Provider<Context> appContextProvider,
      Provider<CoroutineContext> ioDispatcherProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    this.appContextProvider = appContextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public BrowserViewModel get() {
    // Construction comes first and field injection second, so while the constructor runs, this
    // factory has not yet assigned these three base members.
    BrowserViewModel instance = newInstance(appContextProvider.get(), ioDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    BaseViewModel_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no provider is queried until get is called.
   */
  public static BrowserViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<CoroutineContext> ioDispatcherProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new BrowserViewModel_Factory(appContextProvider, ioDispatcherProvider, errorManagerProvider, dataRepositoryProvider, preferenceHelperProvider);
  }

  /**
   * Runs the two-argument constructor only, leaving the injected base members unset until a caller
   * performs member injection.
   */
  public static BrowserViewModel newInstance(Context appContext,
      CoroutineContext ioDispatcher) {
    return new BrowserViewModel(appContext, ioDispatcher);
  }
}
