/*
 * Registers BrowserViewModel with Dagger multibindings. BindsModule adds the view model to a
 * ViewModel map keyed by its class name, and KeyModule adds the same name to a string set.
 */
package com.elrino.bookreader.ui.main.upload.browser;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BrowserViewModel_HiltModules {
  private BrowserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must stay identical to the string KeyModule provides, so both must follow the
     * class if it is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.elrino.bookreader.ui.main.upload.browser.BrowserViewModel")
    public abstract ViewModel binds(BrowserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elrino.bookreader.ui.main.upload.browser.BrowserViewModel";
    }
  }
}
