/*
 * Registers MoreViewModel with Dagger under its fully qualified class name. BindsModule maps that
 * string key to the view model, and KeyModule adds the same string to a set of keys.
 */
package com.elrino.bookreader.ui.reader.more;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MoreViewModel_HiltModules {
  private MoreViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key has to match the string KeyModule.provide() returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.elrino.bookreader.ui.reader.more.MoreViewModel")
    public abstract ViewModel binds(MoreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elrino.bookreader.ui.reader.more.MoreViewModel";
    }
  }
}
