/*
 * Connects a BaseActivity bound to ActivityReaderBinding to Hilt. A listener registered in the
 * constructor injects ReaderActivity through ReaderActivity_GeneratedInjector, cast from
 * generatedComponent(), as soon as the context is available. The ActivityComponentManager behind
 * that component is made lazily under a lock. View models are created through Hilt's default
 * factory.
 */
package com.elrino.bookreader.ui.reader;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import com.elrino.bookreader.base.BaseActivity;
import com.elrino.bookreader.databinding.ActivityReaderBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Written in the form Hilt's processor generates (Hilt 2.38.1): ReaderActivity extends it and is injected
 * from the app's component when its context becomes available.
 */
public abstract class Hilt_ReaderActivity extends BaseActivity<ActivityReaderBinding> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ReaderActivity(int layout) {
    super(layout);
    // ComponentActivity signals context availability at the start of onCreate, so registering here
    // means injected fields are ready once a subclass's super.onCreate call returns.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile check avoids locking after creation; the recheck under componentManagerLock
    // prevents two managers when threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Setting the flag before injecting means any later callback does nothing.
    if (!injected) {
      injected = true;
      ((ReaderActivity_GeneratedInjector) this.generatedComponent()).injectReaderActivity(UnsafeCasts.<ReaderActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt supplies this activity's view models, and the superclass factory is the fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
