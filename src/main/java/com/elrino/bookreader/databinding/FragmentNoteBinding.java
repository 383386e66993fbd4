/*
 * Holds typed references to the RecyclerView, LinearLayout and ProgressBar of the fragment_note
 * layout, with static factories that inflate it or attach to an existing root. Each inflate or
 * bind overload passes R.layout.fragment_note to ViewDataBinding. The overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(). The three final fields are set
 * once, by a subclass, through the protected constructor.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.bookreader.R;

public abstract class FragmentNoteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lnNoData;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final RecyclerView rcvNotes;

  /**
   * The view parameters are in alphabetical field order (lnNoData, progressView, rcvNotes), and a
   * subclass must supply them in that order.
   */
  protected FragmentNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lnNoData, ProgressBar progressView, RecyclerView rcvNotes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnNoData = lnNoData;
    this.progressView = progressView;
    this.rcvNotes = rcvNotes;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only lends layout parameters, and the caller adds
    // the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoteBinding>inflateInternal(inflater, R.layout.fragment_note, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the parent supplies no layout parameters.
    return ViewDataBinding.<FragmentNoteBinding>inflateInternal(inflater, R.layout.fragment_note, null, false, component);
  }

  @NonNull
  public static FragmentNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an inflated fragment_note layout.
    return (FragmentNoteBinding)bind(component, view, R.layout.fragment_note);
  }
}
