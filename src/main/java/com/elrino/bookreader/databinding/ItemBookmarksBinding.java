/*
 * Exposes the four views of the item_bookmarks layout: a divider, a trash image and two text
 * views. Static helpers either inflate the layout or bind an existing view. The non-deprecated
 * helpers fetch DataBindingUtil's default component and call the deprecated ones. Those give
 * ViewDataBinding the R.layout.item_bookmarks id, and the concrete binding it creates fills these
 * fields through the protected constructor.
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

public abstract class ItemBookmarksBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imvTrash;

  @NonNull
  public final TextView txtChapter;

  @NonNull
  public final TextView txtPage;

  /**
   * Stores the views it is given. The two TextView parameters share a type, so their order is the
   * only thing keeping txtChapter and txtPage apart.
   */
  protected ItemBookmarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView imvTrash, TextView txtChapter, TextView txtPage) {
    // The base class is told how many observable local fields exist; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.imvTrash = imvTrash;
    this.txtChapter = txtChapter;
    this.txtPage = txtPage;
  }

  @NonNull
  public static ItemBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses whether the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_bookmarks, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding by layout id, with the caller's component.
    return ViewDataBinding.<ItemBookmarksBinding>inflateInternal(inflater, R.layout.item_bookmarks, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component, parentless inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_bookmarks, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the view is returned detached.
    return ViewDataBinding.<ItemBookmarksBinding>inflateInternal(inflater, R.layout.item_bookmarks, null, false, component);
  }

  public static ItemBookmarksBinding bind(@NonNull View view) {
    // Adopts a view already inflated from item_bookmarks, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemBookmarksBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type; the layout id selects which binding the base builds.
    return (ItemBookmarksBinding)bind(component, view, R.layout.item_bookmarks);
  }
}
