/*
 * Registers SettingViewModel with Dagger multibindings. BindsModule puts it into a map of
 * ViewModel bindings under its fully qualified class name, and KeyModule contributes that same
 * name to a set of strings.
 */
package com.elrino.bookreader.ui.main.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingViewModel_HiltModules {
  private SettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elrino.bookreader.ui.main.settings.SettingViewModel")
    public abstract ViewModel binds(SettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match the StringKey on BindsModule.binds exactly, so the set entry and the map key
      // name the same view model.
      return "com.elrino.bookreader.ui.main.settings.SettingViewModel";
    }
  }
}
