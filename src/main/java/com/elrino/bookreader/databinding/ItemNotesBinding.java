/*
 * Base binding for the item_notes layout. The subclass constructor sets the final fields
 * guideLine, imgDelete, txtName and txtNote. The static inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_notes, and the bind overloads end in
 * ViewDataBinding.bind with the same layout. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemNotesBinding extends ViewDataBinding {
  @NonNull
  public final View guideLine;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNote;

  protected ItemNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View guideLine, ImageView imgDelete, TextView txtName, TextView txtNote) {
    // ItemNotesBindingImpl passes 0 for _localFieldCount, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLine = guideLine;
    this.imgDelete = imgDelete;
    this.txtName = txtName;
    this.txtNote = txtNote;
  }

  @NonNull
  public static ItemNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight through to the inflater; with attachToRoot true, the view
    // is added to root.
    return ViewDataBinding.<ItemNotesBinding>inflateInternal(inflater, R.layout.item_notes, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNotesBinding>inflateInternal(inflater, R.layout.item_notes, null, false, component);
  }

  public static ItemNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from item_notes, because the layout ID chooses the binding type.
    return (ItemNotesBinding)bind(component, view, R.layout.item_notes);
  }
}
