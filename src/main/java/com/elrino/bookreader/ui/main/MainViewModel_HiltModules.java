/*
 * Registers MainViewModel with Hilt's view model lookup. BindsModule adds it to a map of ViewModel
 * bindings keyed by its class name, and KeyModule adds the same name to a set of keys.
 */
package com.elrino.bookreader.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elrino.bookreader.ui.main.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same text as the StringKey on binds above, so the key set and the binding map
      // name the class identically.
      return "com.elrino.bookreader.ui.main.MainViewModel";
    }
  }
}
