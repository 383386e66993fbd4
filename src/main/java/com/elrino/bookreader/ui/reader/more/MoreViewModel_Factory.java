/*
 * Builds MoreViewModel instances for Dagger. get() makes a bare view model through newInstance(),
 * then fills the error manager, data repository and preference helper fields it inherits, using
 * the three stored providers.
 */
package com.elrino.bookreader.ui.reader.more;

import com.elrino.bookreader.base.BaseViewModel_MembersInjector;
import com.elrino.bookreader.data.DataRepositorySource;
import com.elrino.bookreader.data.error.ErrorManager;
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<DataRepositorySource> dataRepositoryProvider;

  private final Provider<SharedPreferenceHelper> preferenceHelperProvider;

  public MoreViewModel_Factory(Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    this.errorManagerProvider = errorManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public MoreViewModel get() {
    // The no-argument constructor runs first and the three injections follow, so these fields are
    // still unset while the constructor runs.
    MoreViewModel instance = newInstance();
    // Each get() asks every provider again, so whether view models share these objects depends on
    // how each provider is scoped.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    BaseViewModel_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    return instance;
  }

  public static MoreViewModel_Factory create(Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new MoreViewModel_Factory(errorManagerProvider, dataRepositoryProvider, preferenceHelperProvider);
  }

  /**
   * Plain construction with no injection; the inherited fields stay unset unless the
   * BaseViewModel_MembersInjector methods are applied afterwards.
   */
  public static MoreViewModel newInstance() {
    return new MoreViewModel();
  }
}
