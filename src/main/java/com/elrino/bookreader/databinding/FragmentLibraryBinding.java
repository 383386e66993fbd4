/*
 * Exposes nine view references of the fragment_library layout: two lists with see-all labels, a
 * search icon and a grid icon, a sort spinner, and an empty-state text with its group. It also
 * offers static factories that inflate the layout or bind an existing view. The three-argument and
 * one-argument inflate calls and the one-argument bind pass the default component to their
 * deprecated overloads, which hand the layout id to ViewDataBinding. The fields are final and are
 * set once by the subclass constructor.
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

public abstract class FragmentLibraryBinding extends ViewDataBinding {
  @NonNull
  public final Group groupNothingToShow;

  @NonNull
  public final ImageView imgGrid;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RecyclerView rcvAllBook;

  @NonNull
  public final RecyclerView rcvCollection;

  /**
   * A CustomSpinner from the app's widget package, so the concrete class casts the mapped view to
   * that exact type.
   */
  @NonNull
  public final CustomSpinner spinSortBy;

  @NonNull
  public final TextView txtNothingToShow;

  @NonNull
  public final TextView txtSeeAllBook;

  @NonNull
  public final TextView txtSeeAllCollection;

  /**
   * Parameters arrive in alphabetical field order, not in view-slot order; the subclass supplies
   * the matching casts.
   */
  protected FragmentLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupNothingToShow, ImageView imgGrid, ImageView imgSearch, RecyclerView rcvAllBook,
      RecyclerView rcvCollection, CustomSpinner spinSortBy, TextView txtNothingToShow,
      TextView txtSeeAllBook, TextView txtSeeAllCollection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupNothingToShow = groupNothingToShow;
    this.imgGrid = imgGrid;
    this.imgSearch = imgSearch;
    this.rcvAllBook = rcvAllBook;
    this.rcvCollection = rcvCollection;
    this.spinSortBy = spinSortBy;
    this.txtNothingToShow = txtNothingToShow;
    this.txtSeeAllBook = txtSeeAllBook;
    this.txtSeeAllCollection = txtSeeAllCollection;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; the binding is returned in both
    // cases.
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, null, false, component);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View view) {
    // Uses the default component, which stays null unless the app has set one through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLibraryBinding)bind(component, view, R.layout.fragment_library);
  }
}
