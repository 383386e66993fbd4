/*
 * Registers ManualUploadViewModel for Hilt's view model lookup. KeyModule puts its class-name
 * string into a set of strings, and BindsModule binds the view model into a ViewModel map under
 * that same string.
 */
package com.elrino.bookreader.ui.main.upload.local;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ManualUploadViewModel_HiltModules {
  private ManualUploadViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elrino.bookreader.ui.main.upload.local.ManualUploadViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must stay identical to the string returned by KeyModule.provide, or a lookup keyed
     * from the set will not reach this view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.elrino.bookreader.ui.main.upload.local.ManualUploadViewModel")
    public abstract ViewModel binds(ManualUploadViewModel vm);
  }
}
