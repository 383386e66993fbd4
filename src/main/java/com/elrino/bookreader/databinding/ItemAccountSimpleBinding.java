/*
 * Exposes the item_account_simple layout as a binding with two typed views, imgSelectAccount and
 * txtEmailAccount. The short inflate and bind overloads add DataBindingUtil.getDefaultComponent()
 * and forward. The long ones give the layout id to ViewDataBinding, which creates the concrete
 * binding; that binding's constructor hands the two views to this class.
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

public abstract class ItemAccountSimpleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSelectAccount;

  @NonNull
  public final TextView txtEmailAccount;

  /**
   * Both views come from the already inflated tree, and the final fields are set once here.
   */
  protected ItemAccountSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSelectAccount, TextView txtEmailAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelectAccount = imgSelectAccount;
    this.txtEmailAccount = txtEmailAccount;
  }

  @NonNull
  public static ItemAccountSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, only when attachToRoot is true, receives the inflated tree.
    return ViewDataBinding.<ItemAccountSimpleBinding>inflateInternal(inflater, R.layout.item_account_simple, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ItemAccountSimpleBinding>inflateInternal(inflater, R.layout.item_account_simple, null, false, component);
  }

  @NonNull
  public static ItemAccountSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view inflated earlier; the cast expects a binding for item_account_simple to come
    // back.
    return (ItemAccountSimpleBinding)bind(component, view, R.layout.item_account_simple);
  }
}
