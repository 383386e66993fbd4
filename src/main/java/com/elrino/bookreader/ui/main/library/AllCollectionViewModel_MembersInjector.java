package com.elrino.bookreader.ui.main.library;

import com.elrino.bookreader.base.BaseViewModel_MembersInjector;
import com.elrino.bookreader.data.DataRepositorySource;
import com.elrino.bookreader.data.error.ErrorManager;
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three dependencies of an existing AllCollectionViewModel object by delegating each one
 * to BaseViewModel_MembersInjector. It follows the same steps AllCollectionViewModel_Factory.get
 * runs after construction, so both paths leave the object with an error manager, a repository and
 * a preference helper. The providers are kept in final fields and queried again on every
 * injectMembers call.
 */
public final class AllCollectionViewModel_MembersInjector implements MembersInjector<AllCollectionViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<DataRepositorySource> dataRepositoryProvider;

  private final Provider<SharedPreferenceHelper> preferenceHelperProvider;

  /**
   * Keeps the providers without calling them.
   */
  public AllCollectionViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    this.errorManagerProvider = errorManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  /**
   * Returns the injector behind the MembersInjector interface, so callers only see injectMembers.
   */
  public static MembersInjector<AllCollectionViewModel> create(
      Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new AllCollectionViewModel_MembersInjector(errorManagerProvider, dataRepositoryProvider, preferenceHelperProvider);
  }

  @Override
  public void injectMembers(AllCollectionViewModel instance) {
    // Sets the fields in the same order the factory uses: error manager, repository, then
    // preference helper.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    BaseViewModel_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }
}
