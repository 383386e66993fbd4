/*
 * Holds typed references to the search field, two RecyclerViews, an ImageView and four TextViews
 * of fragment_search. It also has static factories that inflate that layout or attach to an
 * already inflated root. Every inflate and bind overload forwards to ViewDataBinding with
 * R.layout.fragment_search. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A subclass supplies all eight views once through the
 * protected constructor, and the fields are final after that.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.bookreader.R;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNotFound;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtClearAll;

  @NonNull
  public final TextView txtNoResult;

  @NonNull
  public final TextView txtRecent;

  /**
   * The eight view parameters are in alphabetical field order. A subclass must pass the views in
   * this order, or a field will hold the wrong view or a cast will fail.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNotFound, RecyclerView rvResult, RecyclerView rvSearch, SearchView svSearch,
      TextView txtCancel, TextView txtClearAll, TextView txtNoResult, TextView txtRecent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNotFound = imgNotFound;
    this.rvResult = rvResult;
    this.rvSearch = rvSearch;
    this.svSearch = svSearch;
    this.txtCancel = txtCancel;
    this.txtClearAll = txtClearAll;
    this.txtNoResult = txtNoResult;
    this.txtRecent = txtRecent;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout parameters, and the caller
    // attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only when view is the root of an inflated fragment_search layout.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
