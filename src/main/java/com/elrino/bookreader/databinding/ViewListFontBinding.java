/*
 * Wraps the view_list_font layout, exposing its RecyclerView as rcvFont. Static inflate and bind
 * factories pass that layout id to ViewDataBinding. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.bookreader.R;

public abstract class ViewListFontBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvFont;

  /**
   * The subclass supplies the RecyclerView it found in slot 1, together with 0 observable fields.
   */
  protected ViewListFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvFont) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvFont = rcvFont;
  }

  @NonNull
  public static ViewListFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only uses root, if any, for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListFontBinding>inflateInternal(inflater, R.layout.view_list_font, root, attachToRoot, component);
  }

  @NonNull
  public static ViewListFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the view detached, with no parent.
    return ViewDataBinding.<ViewListFontBinding>inflateInternal(inflater, R.layout.view_list_font, null, false, component);
  }

  @NonNull
  public static ViewListFontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListFontBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding tied to a view of view_list_font; the cast expects the view to come from
    // that layout.
    return (ViewListFontBinding)bind(component, view, R.layout.view_list_font);
  }
}
