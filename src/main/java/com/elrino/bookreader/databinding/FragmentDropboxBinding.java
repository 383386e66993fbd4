/*
 * Declares the typed handle to the fragment_dropbox layout. Each public field holds either one
 * view or one included layout's own binding, set once by the constructor and never reassigned.
 * Callers get an instance through the static inflate or bind methods. Each of them resolves the
 * layout id and a binding component and hands off to the ViewDataBinding base class. The
 * non-deprecated overloads differ from the deprecated ones only in passing DataBindingUtil's
 * default component for the caller.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.bookreader.R;

public abstract class FragmentDropboxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNoFileFound;

  /**
   * Holds an included layout's binding rather than a plain view, so the inner views are reached
   * through this object's own fields.
   */
  @NonNull
  public final LayoutAccessDropboxBinding layoutAccessDropbox;

  @NonNull
  public final LayoutChooseAccountBinding layoutChooseAccountDropbox;

  @NonNull
  public final LayoutHeaderContentUploadBinding layoutHeaderUpload;

  @NonNull
  public final LinearLayout lnLoading;

  @NonNull
  public final LottieAnimationView progressLoadFile;

  @NonNull
  public final RecyclerView rcvBook;

  @NonNull
  public final RecyclerView rcvManageAccount;

  @NonNull
  public final TextView txtLoadingFile;

  @NonNull
  public final TextView txtNoFileFound;

  @NonNull
  public final View viewOverlay;

  /**
   * Receives views that a subclass has already located; _localFieldCount tells the base class how
   * many observed slots to track, and the subclass in this document passes one per included
   * binding.
   */
  protected FragmentDropboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNoFileFound, LayoutAccessDropboxBinding layoutAccessDropbox,
      LayoutChooseAccountBinding layoutChooseAccountDropbox,
      LayoutHeaderContentUploadBinding layoutHeaderUpload, LinearLayout lnLoading,
      LottieAnimationView progressLoadFile, RecyclerView rcvBook, RecyclerView rcvManageAccount,
      TextView txtLoadingFile, TextView txtNoFileFound, View viewOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNoFileFound = imgNoFileFound;
    this.layoutAccessDropbox = layoutAccessDropbox;
    this.layoutChooseAccountDropbox = layoutChooseAccountDropbox;
    this.layoutHeaderUpload = layoutHeaderUpload;
    this.lnLoading = lnLoading;
    this.progressLoadFile = progressLoadFile;
    this.rcvBook = rcvBook;
    this.rcvManageAccount = rcvManageAccount;
    this.txtLoadingFile = txtLoadingFile;
    this.txtNoFileFound = txtNoFileFound;
    this.viewOverlay = viewOverlay;
  }

  @NonNull
  public static FragmentDropboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which may be null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDropboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters for the new root view.
    return ViewDataBinding.<FragmentDropboxBinding>inflateInternal(inflater, R.layout.fragment_dropbox, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDropboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDropboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is given, so the root view gets no parent layout parameters and stays detached.
    return ViewDataBinding.<FragmentDropboxBinding>inflateInternal(inflater, R.layout.fragment_dropbox, null, false, component);
  }

  public static FragmentDropboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDropboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_dropbox layout, the same layout id
    // that inflate uses.
    return (FragmentDropboxBinding)bind(component, view, R.layout.fragment_dropbox);
  }
}
