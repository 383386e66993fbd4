/*
 * Owns the application-wide dependency component and uses it to inject the application object. The
 * component manager calls the supplier below when it first needs the component, and
 * generatedComponent hands out that one component. In onCreate, the component fills BookApp's
 * injected fields before the platform's onCreate runs.
 */
package com.elrino.bookreader;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Written in the form Hilt's processor generates (Hilt 2.38.1): BookApp extends it. It creates the
 * app's component once, on first use, and injects the application in onCreate.
 */
public abstract class Hilt_BookApp extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The module provides Hilt_BookApp.this, the application, as the context; the anonymous
      // supplier is not the context.
      return DaggerBookApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_BookApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Subclasses that override onCreate must call this method, or their injected fields are never
   * set.
   */
  @CallSuper
  @Override
  public void onCreate() {
    ((BookApp_GeneratedInjector) generatedComponent()).injectBookApp(UnsafeCasts.<BookApp>unsafeCast(this));
    // This runs after injection, so code reached from the platform's onCreate already sees the
    // injected fields.
    super.onCreate();
  }
}
