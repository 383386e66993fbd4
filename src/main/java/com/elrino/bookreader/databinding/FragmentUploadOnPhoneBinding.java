/*
 * Gives typed entry points for the fragment_upload_on_phone layout through the data binding base
 * class. Each short overload fills in DataBindingUtil.getDefaultComponent() and forwards to a
 * longer one. The longer ones pass the layout id to ViewDataBinding, which creates the concrete
 * binding. No child view fields are exposed, so callers reach views only through the root.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.bookreader.R;

public abstract class FragmentUploadOnPhoneBinding extends ViewDataBinding {
  protected FragmentUploadOnPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentUploadOnPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadOnPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, receives the inflated tree.
    return ViewDataBinding.<FragmentUploadOnPhoneBinding>inflateInternal(inflater, R.layout.fragment_upload_on_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUploadOnPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadOnPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree stays detached, and the caller must add getRoot()
    // where it is needed.
    return ViewDataBinding.<FragmentUploadOnPhoneBinding>inflateInternal(inflater, R.layout.fragment_upload_on_phone, null, false, component);
  }

  @NonNull
  public static FragmentUploadOnPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadOnPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view inflated earlier; the cast expects the library to return a binding for this
    // layout id.
    return (FragmentUploadOnPhoneBinding)bind(component, view, R.layout.fragment_upload_on_phone);
  }
}
