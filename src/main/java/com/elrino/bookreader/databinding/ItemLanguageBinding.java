/*
 * Base binding for the item_language layout. The subclass constructor fills the ImageViews
 * imgFlagLanguage and imgSelectLanguage and the TextView txtNameLanguage, which stay final. The
 * static methods are the entry points: each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_language, and each bind overload ends in
 * ViewDataBinding.bind with the same layout. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.bookreader.R;

public abstract class ItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgFlagLanguage;

  @NonNull
  public final ImageView imgSelectLanguage;

  @NonNull
  public final TextView txtNameLanguage;

  protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgFlagLanguage, ImageView imgSelectLanguage, TextView txtNameLanguage) {
    // _localFieldCount is the number of observable fields the base class tracks;
    // ItemLanguageBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFlagLanguage = imgFlagLanguage;
    this.imgSelectLanguage = imgSelectLanguage;
    this.txtNameLanguage = txtNameLanguage;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so LayoutInflater's usual rule holds: with
    // attachToRoot true, the view is added to root.
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attaching, so the root is inflated without parent layout params.
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, null, false, component);
  }

  public static ItemLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID decides which binding is built, and the cast assumes view came from
    // item_language.
    return (ItemLanguageBinding)bind(component, view, R.layout.item_language);
  }
}
