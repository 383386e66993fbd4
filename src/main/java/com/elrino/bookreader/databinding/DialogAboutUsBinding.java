/*
 * Gives the about-us dialog layout a typed binding whose one public field is its back image view.
 * The inflate overloads create the tree from dialog_about_us, and the bind overloads wrap an
 * existing one. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which call inflateInternal or bind.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.bookreader.R;

public abstract class DialogAboutUsBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so it stays the same view for the binding's lifetime.
   */
  @NonNull
  public final ImageView imgBackAboutUs;

  protected DialogAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBackAboutUs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackAboutUs = imgBackAboutUs;
  }

  @NonNull
  public static DialogAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the new tree to root.
    return ViewDataBinding.<DialogAboutUsBinding>inflateInternal(inflater, R.layout.dialog_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAboutUsBinding>inflateInternal(inflater, R.layout.dialog_about_us, null, false, component);
  }

  @NonNull
  public static DialogAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a dialog_about_us tree for the cast to this type to succeed.
    return (DialogAboutUsBinding)bind(component, view, R.layout.dialog_about_us);
  }
}
