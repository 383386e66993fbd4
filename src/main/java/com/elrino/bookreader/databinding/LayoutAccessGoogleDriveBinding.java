/*
 * Binds the layout_access_google_drive layout and exposes one typed view, the CardView
 * cvSignInGoogle. The short inflate and bind overloads supply
 * DataBindingUtil.getDefaultComponent() and forward. The long ones give the layout id to
 * ViewDataBinding, which builds the concrete binding whose constructor passes the card in.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.bookreader.R;

public abstract class LayoutAccessGoogleDriveBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvSignInGoogle;

  /**
   * The card comes from the already inflated tree and is stored once in a final field.
   */
  protected LayoutAccessGoogleDriveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvSignInGoogle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSignInGoogle = cvSignInGoogle;
  }

  @NonNull
  public static LayoutAccessGoogleDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAccessGoogleDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params and, only when attachToRoot is true, receives the inflated tree.
    return ViewDataBinding.<LayoutAccessGoogleDriveBinding>inflateInternal(inflater, R.layout.layout_access_google_drive, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAccessGoogleDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAccessGoogleDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller places getRoot() itself.
    return ViewDataBinding.<LayoutAccessGoogleDriveBinding>inflateInternal(inflater, R.layout.layout_access_google_drive, null, false, component);
  }

  @NonNull
  public static LayoutAccessGoogleDriveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAccessGoogleDriveBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view inflated earlier; the cast expects a binding for layout_access_google_drive to
    // come back.
    return (LayoutAccessGoogleDriveBinding)bind(component, view, R.layout.layout_access_google_drive);
  }
}
