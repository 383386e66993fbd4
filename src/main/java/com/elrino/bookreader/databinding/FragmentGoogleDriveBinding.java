/*
 * Declares the typed handle to the fragment_google_drive layout. It has the same shape as the
 * Dropbox handle in this document but holds four included layout bindings, one of them for
 * requesting access. The static inflate and bind overloads resolve the layout id and a binding
 * component and delegate to ViewDataBinding. The constructor stores, in final fields, the views
 * that a subclass has already located.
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

public abstract class FragmentGoogleDriveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNoFileFound;

  /**
   * A binding of an included layout, not a view; its own fields give access to the inner views.
   */
  @NonNull
  public final LayoutAccessGoogleDriveBinding layoutAccessGoogleDrive;

  @NonNull
  public final LayoutChooseAccountBinding layoutChooseAccountGoogleDrive;

  @NonNull
  public final LayoutHeaderContentUploadBinding layoutHeaderContentUpload;

  /**
   * The included binding that the Dropbox handle lacks; it is reached the same way as the other
   * included layouts.
   */
  @NonNull
  public final LayoutRequestAccessGoogleDriveBinding layoutRequestAccessGoogleDrive;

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
   * The parameter order decides which located view lands in which field, so a subclass must pass
   * them in exactly this sequence; _localFieldCount sets how many observed slots the base class
   * tracks.
   */
  protected FragmentGoogleDriveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNoFileFound, LayoutAccessGoogleDriveBinding layoutAccessGoogleDrive,
      LayoutChooseAccountBinding layoutChooseAccountGoogleDrive,
      LayoutHeaderContentUploadBinding layoutHeaderContentUpload,
      LayoutRequestAccessGoogleDriveBinding layoutRequestAccessGoogleDrive, LinearLayout lnLoading,
      LottieAnimationView progressLoadFile, RecyclerView rcvBook, RecyclerView rcvManageAccount,
      TextView txtLoadingFile, TextView txtNoFileFound, View viewOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNoFileFound = imgNoFileFound;
    this.layoutAccessGoogleDrive = layoutAccessGoogleDrive;
    this.layoutChooseAccountGoogleDrive = layoutChooseAccountGoogleDrive;
    this.layoutHeaderContentUpload = layoutHeaderContentUpload;
    this.layoutRequestAccessGoogleDrive = layoutRequestAccessGoogleDrive;
    this.lnLoading = lnLoading;
    this.progressLoadFile = progressLoadFile;
    this.rcvBook = rcvBook;
    this.rcvManageAccount = rcvManageAccount;
    this.txtLoadingFile = txtLoadingFile;
    this.txtNoFileFound = txtNoFileFound;
    this.viewOverlay = viewOverlay;
  }

  @NonNull
  public static FragmentGoogleDriveBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentGoogleDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; with true, the inflated tree
    // is also added to root.
    return ViewDataBinding.<FragmentGoogleDriveBinding>inflateInternal(inflater, R.layout.fragment_google_drive, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoogleDriveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the same default component as the overloads above, with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGoogleDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container, so the root gets no parent layout parameters and is not attached.
    return ViewDataBinding.<FragmentGoogleDriveBinding>inflateInternal(inflater, R.layout.fragment_google_drive, null, false, component);
  }

  public static FragmentGoogleDriveBinding bind(@NonNull View view) {
    // Delegates with the default component, the same as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentGoogleDriveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_google_drive layout, the same
    // layout id that inflate uses.
    return (FragmentGoogleDriveBinding)bind(component, view, R.layout.fragment_google_drive);
  }
}
