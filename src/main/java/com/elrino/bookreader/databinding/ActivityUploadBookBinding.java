/*
 * Gives the upload-book layout a typed binding that exposes its fragment container view. The
 * inflate overloads build the tree from activity_upload_book, and the bind overloads wrap an
 * existing tree. The overloads without a component supply DataBindingUtil's default before
 * forwarding to the deprecated ones that do the work.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.elrino.bookreader.R;

public abstract class ActivityUploadBookBinding extends ViewDataBinding {
  /**
   * This is the host view for fragments. It is set once by the constructor and, being final, never
   * reassigned.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  protected ActivityUploadBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainerView = fragmentContainerView;
  }

  @NonNull
  public static ActivityUploadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged, so a non-null root can either receive the
    // new tree or only lend it layout parameters.
    return ViewDataBinding.<ActivityUploadBookBinding>inflateInternal(inflater, R.layout.activity_upload_book, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadBookBinding>inflateInternal(inflater, R.layout.activity_upload_book, null, false, component);
  }

  @NonNull
  public static ActivityUploadBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_upload_book tree for the returned binding to match
    // this type.
    return (ActivityUploadBookBinding)bind(component, view, R.layout.activity_upload_book);
  }
}
