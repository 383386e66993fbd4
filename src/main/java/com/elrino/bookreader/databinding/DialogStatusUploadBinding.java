/*
 * Gives typed access to the image and three text views of the dialog_status_upload layout. It
 * builds instances by inflating that layout or by binding a view already inflated from it. The
 * convenience overloads fill in the default component and forward to the deprecated ones, which
 * call the ViewDataBinding helpers with R.layout.dialog_status_upload. The concrete subclass
 * supplies the views through the protected constructor.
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

public abstract class DialogStatusUploadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgStatusUpload;

  @NonNull
  public final TextView txtContentUpload;

  @NonNull
  public final TextView txtOk;

  @NonNull
  public final TextView txtTitleUpload;

  /**
   * Parameters follow field-name order, not layout order. A subclass must pass each view in the
   * matching position, or a field will point at the wrong text view.
   */
  protected DialogStatusUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgStatusUpload, TextView txtContentUpload, TextView txtOk,
      TextView txtTitleUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgStatusUpload = imgStatusUpload;
    this.txtContentUpload = txtContentUpload;
    this.txtOk = txtOk;
    this.txtTitleUpload = txtTitleUpload;
  }

  @NonNull
  public static DialogStatusUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need not supply their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStatusUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_status_upload under root and returns the binding registered for that layout
    // id.
    return ViewDataBinding.<DialogStatusUploadBinding>inflateInternal(inflater, R.layout.dialog_status_upload, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStatusUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStatusUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<DialogStatusUploadBinding>inflateInternal(inflater, R.layout.dialog_status_upload, null, false, component);
  }

  @NonNull
  public static DialogStatusUploadBinding bind(@NonNull View view) {
    // Used when the view tree already exists and only the typed fields are needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStatusUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper returns the base ViewDataBinding type for this layout id, hence the cast.
    return (DialogStatusUploadBinding)bind(component, view, R.layout.dialog_status_upload);
  }
}
