/*
 * Fills the fields of a MoreViewModel that already exists. injectMembers() takes an error manager,
 * data repository and preference helper from the providers given to create(). It hands each one to
 * BaseViewModel_MembersInjector, in the same order MoreViewModel_Factory.get() uses for new
 * instances.
 */
package com.elrino.bookreader.ui.reader.more;

import com.elrino.bookreader.base.BaseViewModel_MembersInjector;
import com.elrino.bookreader.data.DataRepositorySource;
import com.elrino.bookreader.data.error.ErrorManager;
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreViewModel_MembersInjector implements MembersInjector<MoreViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<DataRepositorySource> dataRepositoryProvider;

  private final Provider<SharedPreferenceHelper> preferenceHelperProvider;

  public MoreViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    this.errorManagerProvider = errorManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers do not depend on this class; each call
   * builds a new injector.
   */
  public static MembersInjector<MoreViewModel> create(
      Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new MoreViewModel_MembersInjector(errorManagerProvider, dataRepositoryProvider, preferenceHelperProvider);
  }

  @Override
  public void injectMembers(MoreViewModel instance) {
    // Each call asks the providers for values again, so injecting the same instance twice may
    // replace its fields with different objects unless the providers are scoped.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    BaseViewModel_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }
}
