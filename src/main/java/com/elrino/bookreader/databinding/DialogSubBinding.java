/*
 * Gives typed access to the close image and five text views of the dialog_sub layout, including
 * the monthly, annual and subscribe text views. It builds instances by inflating the layout or by
 * binding an existing view from it. Every factory path ends in a ViewDataBinding helper that is
 * given R.layout.dialog_sub. The default-component overloads simply forward to the deprecated
 * overloads that take an explicit component.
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

public abstract class DialogSubBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtAnnually;

  @NonNull
  public final TextView txtMonthly;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtTermOfService;

  /**
   * Arguments arrive in field-name order. The subclass maps its slot numbers onto this order, so
   * reordering these parameters also requires changing that mapping.
   */
  protected DialogSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSubscribe, ImageView imgClose, TextView txtAnnually, TextView txtMonthly,
      TextView txtPrivacyPolicy, TextView txtTermOfService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscribe = btnSubscribe;
    this.imgClose = imgClose;
    this.txtAnnually = txtAnnually;
    this.txtMonthly = txtMonthly;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtTermOfService = txtTermOfService;
  }

  @NonNull
  public static DialogSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_sub under root and returns the binding created for that layout id.
    return ViewDataBinding.<DialogSubBinding>inflateInternal(inflater, R.layout.dialog_sub, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view tree.
    return ViewDataBinding.<DialogSubBinding>inflateInternal(inflater, R.layout.dialog_sub, null, false, component);
  }

  @NonNull
  public static DialogSubBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper returns the base type for this layout id, so the result is cast to this class.
    return (DialogSubBinding)bind(component, view, R.layout.dialog_sub);
  }
}
