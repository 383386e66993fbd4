/*
 * Gives typed access to eight views of the fragment_list_book layout: back, edit and list-type
 * icons, a title, a sort spinner, a book list, and an empty-state text with its group. Static
 * inflate and bind methods create the concrete binding for that layout id, and the simpler
 * overloads forward the default component to the deprecated ones. The subclass constructor is the
 * only writer of the final fields.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.bookreader.R;
import com.elrino.bookreader.widget.CustomSpinner;

public abstract class FragmentListBookBinding extends ViewDataBinding {
  @NonNull
  public final Group groupEmptyBook;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgTypeList;

  @NonNull
  public final RecyclerView rcvListBook;

  @NonNull
  public final CustomSpinner spinSortBy;

  @NonNull
  public final TextView txtNothingToShow;

  @NonNull
  public final TextView txtTitle;

  /**
   * _localFieldCount is forwarded unchanged; the concrete class passes 0 because it tracks no
   * observables.
   */
  protected FragmentListBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupEmptyBook, ImageView imgBack, ImageView imgEdit, ImageView imgTypeList,
      RecyclerView rcvListBook, CustomSpinner spinSortBy, TextView txtNothingToShow,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupEmptyBook = groupEmptyBook;
    this.imgBack = imgBack;
    this.imgEdit = imgEdit;
    this.imgTypeList = imgTypeList;
    this.rcvListBook = rcvListBook;
    this.spinSortBy = spinSortBy;
    this.txtNothingToShow = txtNothingToShow;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentListBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument only fixes the return type; the library picks the binding from the
    // layout id.
    return ViewDataBinding.<FragmentListBookBinding>inflateInternal(inflater, R.layout.fragment_list_book, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like inflating with root null and attachToRoot false, so the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<FragmentListBookBinding>inflateInternal(inflater, R.layout.fragment_list_book, null, false, component);
  }

  @NonNull
  public static FragmentListBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from fragment_list_book instead of inflating a new one.
    return (FragmentListBookBinding)bind(component, view, R.layout.fragment_list_book);
  }
}
