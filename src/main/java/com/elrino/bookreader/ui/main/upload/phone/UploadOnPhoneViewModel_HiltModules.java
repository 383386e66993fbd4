/*
 * Registers UploadOnPhoneViewModel with Hilt under its fully qualified class name. BindsModule
 * puts the view model into a string-keyed map of ViewModel bindings, and KeyModule adds the same
 * name to a set of keys. The two strings must match exactly, or a lookup by this key would find
 * nothing in the map.
 */
package com.elrino.bookreader.ui.main.upload.phone;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UploadOnPhoneViewModel_HiltModules {
  /**
   * The private constructor keeps this outer class from being instantiated, since it only groups
   * the two modules.
   */
  private UploadOnPhoneViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elrino.bookreader.ui.main.upload.phone.UploadOnPhoneViewModel")
    public abstract ViewModel binds(UploadOnPhoneViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elrino.bookreader.ui.main.upload.phone.UploadOnPhoneViewModel";
    }
  }
}
