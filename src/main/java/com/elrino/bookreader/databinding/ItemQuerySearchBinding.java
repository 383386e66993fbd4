/*
 * Holds the ImageView ivLaunch and the TextView tvName of the item_query_search layout after one
 * lookup. Both inflate overloads inflate that layout and call bind. bind either returns a binding
 * around the root, cast to ConstraintLayout, or throws a NullPointerException naming the first
 * missing child ID.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrino.bookreader.R;

/**
 * A view binding class for rapidly binding views.
 */
public final class ItemQuerySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLaunch;

  @NonNull
  public final TextView tvName;

  private ItemQuerySearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLaunch,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLaunch = ivLaunch;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuerySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuerySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but not attached, so its layout params apply, and addView below
    // attaches only on request. attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_query_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuerySearchBinding bind(@NonNull View rootView) {
    // Any missing required view ends in an exception naming its ID.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break names the ID just searched; with both
      // children absent, ivLaunch is reported.
      id = R.id.ivLaunch;
      ImageView ivLaunch = (ImageView) rootView.findViewById(id);
      if (ivLaunch == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemQuerySearchBinding((ConstraintLayout) rootView, ivLaunch, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
