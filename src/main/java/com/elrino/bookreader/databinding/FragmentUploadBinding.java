/*
 * Holds typed references to the four TextViews of the fragment_upload layout. It also offers
 * static factories that inflate that layout or attach to an already inflated root. Each inflate or
 * bind overload hands R.layout.fragment_upload to ViewDataBinding. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). A subclass sets the four final
 * fields once through the protected constructor.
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

public abstract class FragmentUploadBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtBrowser;

  @NonNull
  public final TextView txtDropbox;

  @NonNull
  public final TextView txtGoogleDrive;

  @NonNull
  public final TextView txtPhone;

  /**
   * The TextView parameters are in alphabetical field order, and a subclass must supply them in
   * that order, because all four share one type and a swap would not fail at the cast.
   */
  protected FragmentUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtBrowser, TextView txtDropbox, TextView txtGoogleDrive, TextView txtPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtBrowser = txtBrowser;
    this.txtDropbox = txtDropbox;
    this.txtGoogleDrive = txtGoogleDrive;
    this.txtPhone = txtPhone;
  }

  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only contributes layout parameters, and the caller
    // attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUploadBinding>inflateInternal(inflater, R.layout.fragment_upload, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so no parent layout parameters apply.
    return ViewDataBinding.<FragmentUploadBinding>inflateInternal(inflater, R.layout.fragment_upload, null, false, component);
  }

  @NonNull
  public static FragmentUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an inflated fragment_upload layout.
    return (FragmentUploadBinding)bind(component, view, R.layout.fragment_upload);
  }
}
