/*
 * Gives typed access to the bookmark list and the no-data view of the fragment_bookmarks layout.
 * It builds instances by inflating that layout or by binding a view already inflated from it. Each
 * factory passes R.layout.fragment_bookmarks to a ViewDataBinding helper, supplying the default
 * component when the caller gives none. The concrete subclass provides both views through the
 * protected constructor.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.bookreader.R;

public abstract class FragmentBookmarksBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lnNoData;

  @NonNull
  public final RecyclerView rcvBookmarks;

  /**
   * Views are stored in parameter order, lnNoData first, and a subclass must keep that order.
   */
  protected FragmentBookmarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lnNoData, RecyclerView rcvBookmarks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnNoData = lnNoData;
    this.rcvBookmarks = rcvBookmarks;
  }

  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the overload that takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_bookmarks under root and returns the binding for that layout id.
    return ViewDataBinding.<FragmentBookmarksBinding>inflateInternal(inflater, R.layout.fragment_bookmarks, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the returned view tree is detached.
    return ViewDataBinding.<FragmentBookmarksBinding>inflateInternal(inflater, R.layout.fragment_bookmarks, null, false, component);
  }

  @NonNull
  public static FragmentBookmarksBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from fragment_bookmarks.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookmarksBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper returns the base type for this layout id, so the result is cast.
    return (FragmentBookmarksBinding)bind(component, view, R.layout.fragment_bookmarks);
  }
}
