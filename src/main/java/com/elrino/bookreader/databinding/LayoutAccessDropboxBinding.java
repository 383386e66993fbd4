/*
 * Gives the layout_access_dropbox layout a binding with one typed view, txtAddAccountDropbox. The
 * short inflate and bind overloads add DataBindingUtil.getDefaultComponent() and forward to the
 * long ones. The long ones pass the layout id to ViewDataBinding so it can create the concrete
 * binding that supplies the view.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.bookreader.R;

public abstract class LayoutAccessDropboxBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtAddAccountDropbox;

  /**
   * The view comes from the already inflated tree and is stored once in a final field.
   */
  protected LayoutAccessDropboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtAddAccountDropbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtAddAccountDropbox = txtAddAccountDropbox;
  }

  @NonNull
  public static LayoutAccessDropboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAccessDropboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params and, only when attachToRoot is true, receives the inflated tree.
    return ViewDataBinding.<LayoutAccessDropboxBinding>inflateInternal(inflater, R.layout.layout_access_dropbox, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAccessDropboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAccessDropboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller adds getRoot() to a container itself.
    return ViewDataBinding.<LayoutAccessDropboxBinding>inflateInternal(inflater, R.layout.layout_access_dropbox, null, false, component);
  }

  @NonNull
  public static LayoutAccessDropboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAccessDropboxBinding bind(@NonNull View view, @Nullable Object component) {
    // For an already inflated view; the cast expects a binding for layout_access_dropbox to come
    // back.
    return (LayoutAccessDropboxBinding)bind(component, view, R.layout.layout_access_dropbox);
  }
}
