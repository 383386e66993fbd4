/*
 * Builds LocalViewModel instances. get() passes a CoroutineContext from ioDispatcherProvider to
 * the constructor, then sets the three base-class fields through BaseViewModel_MembersInjector.
 * The dispatcher is the only value given at construction; error manager, data repository and
 * preference helper arrive afterwards. The static create wires the four providers, and newInstance
 * takes the dispatcher directly and skips field injection.
 */
package com.elrino.bookreader.ui.main.upload.local;

import com.elrino.bookreader.base.BaseViewModel_MembersInjector;
import com.elrino.bookreader.data.DataRepositorySource;
import com.elrino.bookreader.data.error.ErrorManager;
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class LocalViewModel_Factory implements Factory<LocalViewModel> {
  /**
   * Fetched again on every get() call. Which CoroutineContext it yields is fixed by a binding
   * outside this class.
   */
  private final Provider<CoroutineContext> ioDispatcherProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<DataRepositorySource> dataRepositoryProvider;

  private final Provider<SharedPreferenceHelper> preferenceHelperProvider;

  public LocalViewModel_Factory(Provider<CoroutineContext> ioDispatcherProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public LocalViewModel get() {
    // The constructor sees only the dispatcher, so constructor code that reads the base fields
    // runs before they are set.
    LocalViewModel instance = newInstance(ioDispatcherProvider.get());
    // Inline provider calls run in order; an exception from a later provider leaves the earlier
    // fields set on an object that get() never returns.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    BaseViewModel_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    return instance;
  }

  public static LocalViewModel_Factory create(Provider<CoroutineContext> ioDispatcherProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new LocalViewModel_Factory(ioDispatcherProvider, errorManagerProvider, dataRepositoryProvider, preferenceHelperProvider);
  }

  /**
   * Uses no providers. The returned object still needs its base fields injected before use, for
   * example through LocalViewModel_MembersInjector.
   */
  public static LocalViewModel newInstance(CoroutineContext ioDispatcher) {
    return new LocalViewModel(ioDispatcher);
  }
}
