/*
 * Registers AllCollectionViewModel with the dependency graph. The view model goes into a map of
 * ViewModel keyed by its fully qualified class name, and the same name goes into a set of strings.
 * The two string literals have to match for the key and the map entry to refer to the same view
 * model.
 */
package com.elrino.bookreader.ui.main.library;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AllCollectionViewModel_HiltModules {
  private AllCollectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes AllCollectionViewModel as a plain ViewModel under the string key.
     */
    @Binds
    @IntoMap
    @StringKey("com.elrino.bookreader.ui.main.library.AllCollectionViewModel")
    public abstract ViewModel binds(AllCollectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the class name to a set, where a duplicate string would be kept only once.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.elrino.bookreader.ui.main.library.AllCollectionViewModel";
    }
  }
}
