/*
 * Wraps the fragment_local layout: a toolbar with a back icon, an auto-upload row with its switch,
 * a divider, a manual-upload row, and two view stubs for tutorial content. The stubs are exposed
 * as ViewStubProxy objects so callers can inflate them later and reach whatever binding they
 * produce. Static inflate and bind methods build the concrete binding, and the overloads without a
 * component use the default one.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrino.bookreader.R;

public abstract class FragmentLocalBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout csAutoUpload;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgHeaderBack;

  @NonNull
  public final RelativeLayout rlManualUpload;

  @NonNull
  public final SwitchCompat swAutoUpload;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Until the stub is inflated through this proxy, its getBinding() is null; isInflated tells the
   * two states apart.
   */
  @NonNull
  public final ViewStubProxy viewStubTutorial1;

  @NonNull
  public final ViewStubProxy viewStubTutorial2;

  /**
   * Receives proxies already built around the stubs; the subclass links them back to itself after
   * this constructor returns.
   */
  protected FragmentLocalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout csAutoUpload, View divider, ImageView imgHeaderBack,
      RelativeLayout rlManualUpload, SwitchCompat swAutoUpload, ConstraintLayout toolbar,
      ViewStubProxy viewStubTutorial1, ViewStubProxy viewStubTutorial2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csAutoUpload = csAutoUpload;
    this.divider = divider;
    this.imgHeaderBack = imgHeaderBack;
    this.rlManualUpload = rlManualUpload;
    this.swAutoUpload = swAutoUpload;
    this.toolbar = toolbar;
    this.viewStubTutorial1 = viewStubTutorial1;
    this.viewStubTutorial2 = viewStubTutorial2;
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a parent is given, the inflated root gets layout params from it, and attachToRoot
    // decides whether the root is also added to it.
    return ViewDataBinding.<FragmentLocalBinding>inflateInternal(inflater, R.layout.fragment_local, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLocalBinding>inflateInternal(inflater, R.layout.fragment_local, null, false, component);
  }

  @NonNull
  public static FragmentLocalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for fragment_local.
    return (FragmentLocalBinding)bind(component, view, R.layout.fragment_local);
  }
}
