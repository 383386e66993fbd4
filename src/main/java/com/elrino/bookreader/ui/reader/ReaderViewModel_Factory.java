/*
 * Builds ReaderViewModel instances for Dagger in two stages. The coroutine context from
 * ioDispatcherProvider is passed to the constructor, then the error manager, data repository and
 * preference helper are set on the base class through BaseViewModel_MembersInjector. Each call to
 * get queries all four providers again.
 */
package com.elrino.bookreader.ui.reader;

import com.elrino.bookreader.base.BaseViewModel_MembersInjector;
import com.elrino.bookreader.data.DataRepositorySource;
import com.elrino.bookreader.data.error.ErrorManager;
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class ReaderViewModel_Factory implements Factory<ReaderViewModel> {
  /**
   * This is the only dependency handed to the constructor; the other three are assigned after the
   * object exists.
   */
  private final Provider<CoroutineContext> ioDispatcherProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<DataRepositorySource> dataRepositoryProvider;

  private final Provider<SharedPreferenceHelper> preferenceHelperProvider;

  public ReaderViewModel_Factory(Provider<CoroutineContext> ioDispatcherProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public ReaderViewModel get() {
    // The context is fetched before construction because the constructor requires it, whereas the
    // base fields can only be set once the instance is built.
    ReaderViewModel instance = newInstance(ioDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    BaseViewModel_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    return instance;
  }

  /**
   * Static entry point that stores the four providers without calling any of them.
   */
  public static ReaderViewModel_Factory create(Provider<CoroutineContext> ioDispatcherProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new ReaderViewModel_Factory(ioDispatcherProvider, errorManagerProvider, dataRepositoryProvider, preferenceHelperProvider);
  }

  /**
   * Creates the view model with only its coroutine context; its base-class fields stay unset until
   * get or a members injector fills them.
   */
  public static ReaderViewModel newInstance(CoroutineContext ioDispatcher) {
    return new ReaderViewModel(ioDispatcher);
  }
}
