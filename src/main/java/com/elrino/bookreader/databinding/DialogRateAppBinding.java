/*
 * Gives typed access to the three text views of the dialog_rate_app layout. It creates instances
 * either by inflating that layout or by attaching to a view that was already inflated from it.
 * Every factory ends in a ViewDataBinding helper that receives R.layout.dialog_rate_app, and a
 * concrete subclass fills the fields through the protected constructor.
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

public abstract class DialogRateAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final TextView txtLoveIt;

  @NonNull
  public final TextView txtNotReally;

  /**
   * Subclasses pass in the views they found in the inflated tree. The fields are final, so each
   * binding keeps the same three views for its whole life.
   */
  protected DialogRateAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtAppName, TextView txtLoveIt, TextView txtNotReally) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtAppName = txtAppName;
    this.txtLoveIt = txtLoveIt;
    this.txtNotReally = txtNotReally;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component, so this overload behaves like the deprecated one
    // below called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_rate_app under root and returns the binding the helper creates for that
    // layout id.
    return ViewDataBinding.<DialogRateAppBinding>inflateInternal(inflater, R.layout.dialog_rate_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the returned root view has no parent until
    // the caller adds it somewhere.
    return ViewDataBinding.<DialogRateAppBinding>inflateInternal(inflater, R.layout.dialog_rate_app, null, false, component);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRateAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper looks the binding up by layout id and returns the base ViewDataBinding type, so
    // the result is cast to this class.
    return (DialogRateAppBinding)bind(component, view, R.layout.dialog_rate_app);
  }
}
