/*
 * Creates MainViewModel instances for the dependency graph. get builds the object with its
 * no-argument constructor, then sets three inherited fields through BaseViewModel_MembersInjector.
 * The providers are held from construction and queried once per get, so each new view model
 * triggers its own lookup of error manager, repository and preference helper.
 */
package com.elrino.bookreader.ui.main;

import com.elrino.bookreader.base.BaseViewModel_MembersInjector;
import com.elrino.bookreader.data.DataRepositorySource;
import com.elrino.bookreader.data.error.ErrorManager;
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<DataRepositorySource> dataRepositoryProvider;

  private final Provider<SharedPreferenceHelper> preferenceHelperProvider;

  public MainViewModel_Factory(Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    this.errorManagerProvider = errorManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public MainViewModel get() {
    // Construction comes before injection, so none of the three fields is set while
    // MainViewModel's constructor or field initializers run; code there must not use them. If a
    // provider throws partway, the fields after it stay unset.
    MainViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    BaseViewModel_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    return instance;
  }

  public static MainViewModel_Factory create(Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new MainViewModel_Factory(errorManagerProvider, dataRepositoryProvider, preferenceHelperProvider);
  }

  /**
   * The bare instance returned here has no injected fields until a caller runs the three setters.
   */
  public static MainViewModel newInstance() {
    return new MainViewModel();
  }
}
