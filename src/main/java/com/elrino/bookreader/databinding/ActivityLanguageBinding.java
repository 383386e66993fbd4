/*
 * Gives typed access to the language screen's layout: the back image, the binding of the included
 * auto-upload layout, and the list. Each inflate or bind overload either supplies the default
 * binding component and delegates, or calls into ViewDataBinding with this layout's id. The result
 * is cast to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.bookreader.R;

public abstract class ActivityLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackLanguage;

  @NonNull
  public final LayoutAutoUploadFileBinding layoutAutoUploadFile;

  @NonNull
  public final RecyclerView rcvLanguage;

  /**
   * The fields are final and set only here, so a subclass must pass the found views in exactly
   * this parameter order. _localFieldCount sizes the base class's table of observed fields.
   */
  protected ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBackLanguage, LayoutAutoUploadFileBinding layoutAutoUploadFile,
      RecyclerView rcvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackLanguage = imgBackLanguage;
    this.layoutAutoUploadFile = layoutAutoUploadFile;
    this.rcvLanguage = rcvLanguage;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; when false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, null, false, component);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_language instead of inflating a new one.
    return (ActivityLanguageBinding)bind(component, view, R.layout.activity_language);
  }
}
