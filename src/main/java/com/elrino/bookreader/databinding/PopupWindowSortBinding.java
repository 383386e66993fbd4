/*
 * Gives typed access to the three TextViews of the popup_window_sort layout, for author, recent
 * and title. Static inflate and bind methods hand that layout id to ViewDataBinding. Overloads
 * without a component supply DataBindingUtil's default component and delegate to the deprecated
 * forms.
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

public abstract class PopupWindowSortBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtSortByAuthor;

  @NonNull
  public final TextView txtSortByRecent;

  @NonNull
  public final TextView txtSortByTitle;

  /**
   * Arguments arrive in field-name order (author, recent, title), which is not the order of their
   * slots in the subclass table.
   */
  protected PopupWindowSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtSortByAuthor, TextView txtSortByRecent, TextView txtSortByTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtSortByAuthor = txtSortByAuthor;
    this.txtSortByRecent = txtSortByRecent;
    this.txtSortByTitle = txtSortByTitle;
  }

  @NonNull
  public static PopupWindowSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and, when attachToRoot is true, adds the view to root; when false, root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupWindowSortBinding>inflateInternal(inflater, R.layout.popup_window_sort, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWindowSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the layout params in the XML root are not resolved against any parent.
    return ViewDataBinding.<PopupWindowSortBinding>inflateInternal(inflater, R.layout.popup_window_sort, null, false, component);
  }

  @NonNull
  public static PopupWindowSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowSortBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view of this layout; the cast expects the view to come
    // from popup_window_sort.
    return (PopupWindowSortBinding)bind(component, view, R.layout.popup_window_sort);
  }
}
