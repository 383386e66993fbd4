/*
 * Binds the layout_choose_account layout and exposes three typed views: the RecyclerView
 * rcvChooseAccount and the TextViews txtCancel and txtContinue. The short inflate and bind
 * overloads add DataBindingUtil.getDefaultComponent() and forward. The long ones give the layout
 * id to ViewDataBinding, which creates the concrete binding whose constructor hands over the three
 * views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.bookreader.R;

public abstract class LayoutChooseAccountBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvChooseAccount;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtContinue;

  /**
   * All three views come from the already inflated tree, and the final fields are set once here.
   */
  protected LayoutChooseAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvChooseAccount, TextView txtCancel, TextView txtContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvChooseAccount = rcvChooseAccount;
    this.txtCancel = txtCancel;
    this.txtContinue = txtContinue;
  }

  @NonNull
  public static LayoutChooseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChooseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, only when attachToRoot is true, receives the inflated tree.
    return ViewDataBinding.<LayoutChooseAccountBinding>inflateInternal(inflater, R.layout.layout_choose_account, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChooseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChooseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<LayoutChooseAccountBinding>inflateInternal(inflater, R.layout.layout_choose_account, null, false, component);
  }

  @NonNull
  public static LayoutChooseAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChooseAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view inflated earlier; the cast expects a binding for layout_choose_account to come
    // back.
    return (LayoutChooseAccountBinding)bind(component, view, R.layout.layout_choose_account);
  }
}
