/*
 * Sets the three injected fields of any BaseViewModel, subclasses included, from providers given
 * once at construction. Each injectMembers call pulls one value from each provider in field order
 * and passes it to the matching static setter. The static setters can also assign a single field
 * without an injector instance.
 */
package com.elrino.bookreader.base;

import com.elrino.bookreader.data.DataRepositorySource;
import com.elrino.bookreader.data.error.ErrorManager;
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<DataRepositorySource> dataRepositoryProvider;

  private final Provider<SharedPreferenceHelper> preferenceHelperProvider;

  public BaseViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    this.errorManagerProvider = errorManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<BaseViewModel> create(Provider<ErrorManager> errorManagerProvider,
      Provider<DataRepositorySource> dataRepositoryProvider,
      Provider<SharedPreferenceHelper> preferenceHelperProvider) {
    return new BaseViewModel_MembersInjector(errorManagerProvider, dataRepositoryProvider, preferenceHelperProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // Each call asks the providers again, so whether two view models share an instance depends on
    // each provider's scope. If a get throws, the later fields stay unset, and reading one from
    // Kotlin throws UninitializedPropertyAccessException.
    injectErrorManager(instance, errorManagerProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  public static void injectErrorManager(BaseViewModel instance, ErrorManager errorManager) {
    instance.errorManager = errorManager;
  }

  public static void injectDataRepository(BaseViewModel instance,
      DataRepositorySource dataRepository) {
    instance.dataRepository = dataRepository;
  }

  public static void injectPreferenceHelper(BaseViewModel instance,
      SharedPreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
