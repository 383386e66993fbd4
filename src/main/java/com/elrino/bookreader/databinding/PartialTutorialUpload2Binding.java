/*
 * Exposes the done button of the partial_tutorial_upload_2 layout. Its static inflate and bind
 * entry points all resolve to ViewDataBinding's handling of that layout id. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated forms that take one.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.bookreader.R;

public abstract class PartialTutorialUpload2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  /**
   * The concrete binding passes the button it found in the inflated tree; _localFieldCount is the
   * number of observable fields that subclass tracks.
   */
  protected PartialTutorialUpload2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
  }

  @NonNull
  public static PartialTutorialUpload2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialTutorialUpload2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartialTutorialUpload2Binding>inflateInternal(inflater, R.layout.partial_tutorial_upload_2, root, attachToRoot, component);
  }

  @NonNull
  public static PartialTutorialUpload2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialTutorialUpload2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view stays detached and no parent layout
    // params are applied to its root.
    return ViewDataBinding.<PartialTutorialUpload2Binding>inflateInternal(inflater, R.layout.partial_tutorial_upload_2, null, false, component);
  }

  @NonNull
  public static PartialTutorialUpload2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialTutorialUpload2Binding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from partial_tutorial_upload_2; the cast
    // expects that layout.
    return (PartialTutorialUpload2Binding)bind(component, view, R.layout.partial_tutorial_upload_2);
  }
}
