/*
 * Gives typed access to the back image, the add-collection row and the collection list of the
 * fragment_all_collection layout. It creates instances by inflating that layout or by binding a
 * view already inflated from it. The factories forward the default component to the deprecated
 * overloads, which pass R.layout.fragment_all_collection to ViewDataBinding helpers. A concrete
 * subclass provides the views through the protected constructor.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.bookreader.R;

public abstract class FragmentAllCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llAddCollection;

  @NonNull
  public final RecyclerView rcvCollection;

  /**
   * The three views are stored as final fields in parameter order, so a subclass must pass them in
   * exactly this order.
   */
  protected FragmentAllCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, LinearLayout llAddCollection, RecyclerView rcvCollection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.llAddCollection = llAddCollection;
    this.rcvCollection = rcvCollection;
  }

  @NonNull
  public static FragmentAllCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component, so callers need only the inflater, parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_all_collection under root and returns the binding for that layout id.
    return ViewDataBinding.<FragmentAllCollectionBinding>inflateInternal(inflater, R.layout.fragment_all_collection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the caller must place the returned root itself.
    return ViewDataBinding.<FragmentAllCollectionBinding>inflateInternal(inflater, R.layout.fragment_all_collection, null, false, component);
  }

  @NonNull
  public static FragmentAllCollectionBinding bind(@NonNull View view) {
    // Reuses a view tree already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper's result has the base type for this layout id, hence the cast.
    return (FragmentAllCollectionBinding)bind(component, view, R.layout.fragment_all_collection);
  }
}
