/*
 * Binds the layout_auto_upload_file layout and exposes four typed views: imgUploadSuccess,
 * lnStatusUploadFile, progressUploadFile as a LottieAnimationView, and tvStatusUploadFile. The
 * short inflate and bind overloads fill in DataBindingUtil.getDefaultComponent() and forward. The
 * long ones pass the layout id to ViewDataBinding, which creates the concrete binding; its
 * constructor supplies the four views in this class's parameter order.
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

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.bookreader.R;

public abstract class LayoutAutoUploadFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgUploadSuccess;

  @NonNull
  public final LinearLayout lnStatusUploadFile;

  @NonNull
  public final LottieAnimationView progressUploadFile;

  @NonNull
  public final TextView tvStatusUploadFile;

  /**
   * Parameters follow field order, not the slot order used when mapping, so each subclass call
   * must line them up by type.
   */
  protected LayoutAutoUploadFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgUploadSuccess, LinearLayout lnStatusUploadFile,
      LottieAnimationView progressUploadFile, TextView tvStatusUploadFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUploadSuccess = imgUploadSuccess;
    this.lnStatusUploadFile = lnStatusUploadFile;
    this.progressUploadFile = progressUploadFile;
    this.tvStatusUploadFile = tvStatusUploadFile;
  }

  @NonNull
  public static LayoutAutoUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAutoUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, only when attachToRoot is true, receives the inflated tree.
    return ViewDataBinding.<LayoutAutoUploadFileBinding>inflateInternal(inflater, R.layout.layout_auto_upload_file, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAutoUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAutoUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the tree stays detached until the caller adds getRoot().
    return ViewDataBinding.<LayoutAutoUploadFileBinding>inflateInternal(inflater, R.layout.layout_auto_upload_file, null, false, component);
  }

  @NonNull
  public static LayoutAutoUploadFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAutoUploadFileBinding bind(@NonNull View view, @Nullable Object component) {
    // For an already inflated view; the cast expects a binding for layout_auto_upload_file to come
    // back.
    return (LayoutAutoUploadFileBinding)bind(component, view, R.layout.layout_auto_upload_file);
  }
}
