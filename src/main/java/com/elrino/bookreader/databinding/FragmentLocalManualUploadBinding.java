/*
 * Collects twenty public final fields for the fragment_local_manual_upload layout: eighteen views
 * and two nested bindings for included layouts. The views are search and cancel controls, a
 * select-all checkbox, counters, a book list, loading and no-file groups with their text and
 * progress bar, and two tutorial steps with icons and a done button. Static inflate and bind
 * methods build the concrete binding for that layout, and the component-free overloads pass the
 * default component along. Only the subclass constructor writes the fields.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.bookreader.R;

public abstract class FragmentLocalManualUploadBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDone;

  @NonNull
  public final CheckBox cbxSelectAll;

  /**
   * Group fields are ConstraintLayout helpers; setting visibility on a group applies it to every
   * view the group references.
   */
  @NonNull
  public final Group groupLoading;

  @NonNull
  public final Group groupNoFileFound;

  @NonNull
  public final Group groupTotal;

  @NonNull
  public final Group groupTutorial1;

  @NonNull
  public final Group groupTutorial2;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgTutorial;

  /**
   * A nested binding rather than a view: its views are reached through this object, and the
   * concrete class keeps it in step with this one for invalidation, pending checks and lifecycle
   * owner.
   */
  @NonNull
  public final PartialFilterUploadBinding layoutFilter;

  @NonNull
  public final LayoutHeaderContentUploadBinding layoutHeaderContentUpload;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcvBookOnThisPhone;

  /**
   * The AndroidX appcompat SearchView, not the platform android.widget one.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtNoFileFound;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtTutorial1;

  @NonNull
  public final TextView txtTutorial2;

  /**
   * Parameters are ordered alphabetically by field name, which has nothing to do with the view
   * slots the subclass reads them from.
   */
  protected FragmentLocalManualUploadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDone, CheckBox cbxSelectAll, Group groupLoading,
      Group groupNoFileFound, Group groupTotal, Group groupTutorial1, Group groupTutorial2,
      ImageView imgNext, ImageView imgTutorial, PartialFilterUploadBinding layoutFilter,
      LayoutHeaderContentUploadBinding layoutHeaderContentUpload, ProgressBar pbLoading,
      RecyclerView rcvBookOnThisPhone, SearchView searchView, TextView txtCancel, TextView txtCount,
      TextView txtNoFileFound, TextView txtTotal, TextView txtTutorial1, TextView txtTutorial2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.cbxSelectAll = cbxSelectAll;
    this.groupLoading = groupLoading;
    this.groupNoFileFound = groupNoFileFound;
    this.groupTotal = groupTotal;
    this.groupTutorial1 = groupTutorial1;
    this.groupTutorial2 = groupTutorial2;
    this.imgNext = imgNext;
    this.imgTutorial = imgTutorial;
    this.layoutFilter = layoutFilter;
    this.layoutHeaderContentUpload = layoutHeaderContentUpload;
    this.pbLoading = pbLoading;
    this.rcvBookOnThisPhone = rcvBookOnThisPhone;
    this.searchView = searchView;
    this.txtCancel = txtCancel;
    this.txtCount = txtCount;
    this.txtNoFileFound = txtNoFileFound;
    this.txtTotal = txtTotal;
    this.txtTutorial1 = txtTutorial1;
    this.txtTutorial2 = txtTutorial2;
  }

  @NonNull
  public static FragmentLocalManualUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalManualUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding already holds its two included bindings, created during mapping.
    return ViewDataBinding.<FragmentLocalManualUploadBinding>inflateInternal(inflater, R.layout.fragment_local_manual_upload, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocalManualUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Root null and attachToRoot false, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalManualUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLocalManualUploadBinding>inflateInternal(inflater, R.layout.fragment_local_manual_upload, null, false, component);
  }

  @NonNull
  public static FragmentLocalManualUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalManualUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing view also builds bindings for the two included layouts inside it.
    return (FragmentLocalManualUploadBinding)bind(component, view, R.layout.fragment_local_manual_upload);
  }
}
