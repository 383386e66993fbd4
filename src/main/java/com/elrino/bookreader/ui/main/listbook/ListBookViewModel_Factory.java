/*
 * Creates book list view models for the dependency graph. The constructor takes only the IO
 * coroutine context; the error manager, data repository and preference helper are then set through
 * the base view model's member injector. Each get call asks every provider again, so the new
 * instance receives whatever the providers yield at that moment.
 */
package com.elrino.bookreader.ui.main.listbook;

import com.elrino.bookreader.base.BaseViewModel_MembersInjector;
import com.elrino.bookreader.data.DataRepositorySource;
import com.elrino.bookreader.data.error.ErrorManager;
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ListBookViewModel_Factory implements Factory<ListBookViewModel> {
  // The providers are only stored here; none of them is resolved until get is called.
  private final Provider<CoroutineContext> ioDispatcherProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<DataRepositorySource> dataRepositoryProvider;

  private final Provider<SharedPreferenceHelper> preferenceHelperProvider;

  public ListBookViewModel_Factory(Provider<CoroutineContext> ioDispatcherProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public ListBookViewModel get() {
    // Construction comes first, and the three base-class fields are injected only after the
    // instance exists, so they are not yet set while the constructor runs.
    ListBookViewModel instance = newInstance(ioDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    BaseViewModel_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    return instance;
  }

  public static ListBookViewModel_Factory create(
      Provider<CoroutineContext> ioDispatcherProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new ListBookViewModel_Factory(ioDispatcherProvider, errorManagerProvider, dataRepositoryProvider, preferenceHelperProvider);
  }

  // Builds the view model from the dispatcher alone, with no member injection, so the three base
  // fields are left unset here.
  public static ListBookViewModel newInstance(CoroutineContext ioDispatcher) {
    return new ListBookViewModel(ioDispatcher);
  }
}
