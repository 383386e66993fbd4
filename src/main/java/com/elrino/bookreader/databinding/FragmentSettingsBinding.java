/*
 * Holds typed references to a ConstraintLayout and five TextViews of the fragment_settings layout.
 * Its static factories inflate that layout or attach to a root that already exists. Each inflate
 * or bind overload passes R.layout.fragment_settings to ViewDataBinding. The overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(). A subclass sets the six final
 * fields once through the protected constructor.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.bookreader.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cslLanguage;

  @NonNull
  public final TextView txtAboutUs;

  @NonNull
  public final TextView txtFeedBack;

  @NonNull
  public final TextView txtNameLanguage;

  @NonNull
  public final TextView txtNoAds;

  @NonNull
  public final TextView txtRateThisApp;

  /**
   * The view parameters follow alphabetical field order (cslLanguage first, txtRateThisApp last),
   * and a subclass must pass the views in that order.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cslLanguage, TextView txtAboutUs, TextView txtFeedBack,
      TextView txtNameLanguage, TextView txtNoAds, TextView txtRateThisApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cslLanguage = cslLanguage;
    this.txtAboutUs = txtAboutUs;
    this.txtFeedBack = txtFeedBack;
    this.txtNameLanguage = txtNameLanguage;
    this.txtNoAds = txtNoAds;
    this.txtRateThisApp = txtRateThisApp;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only provides layout parameters, and the view is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view gets no parent layout parameters and stays
    // detached.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires view to be the root of an inflated fragment_settings layout, or the lookup cannot
    // return this type.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
