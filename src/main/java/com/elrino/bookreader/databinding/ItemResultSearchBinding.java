/*
 * Caches the five children of the item_result_search layout: two ImageViews, a MaterialCardView
 * and two TextViews. Both inflate overloads inflate that layout and pass the root to bind. bind
 * looks up each child by ID in a fixed order and stops at the first one that is missing, throwing
 * a NullPointerException that names that ID. Only when all five are present does it build the
 * binding around the root, cast to ConstraintLayout.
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
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class for rapidly binding views.
 */
public final class ItemResultSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgBook;

  @NonNull
  public final MaterialCardView mcvImageBook;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtTitle;

  private ItemResultSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgBook, @NonNull MaterialCardView mcvImageBook,
      @NonNull TextView txtAuthor, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgBook = imgBook;
    this.mcvImageBook = mcvImageBook;
    this.txtAuthor = txtAuthor;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params;
    // attaching happens below only if asked. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_result_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultSearchBinding bind(@NonNull View rootView) {
    // Any missing required view ends in an exception naming its ID.
    int id;
    missingId: {
      // The order is imgAvatar, imgBook, mcvImageBook, txtAuthor, txtTitle. id tracks the current
      // lookup, so if mcvImageBook and txtTitle are both missing, mcvImageBook is the one named.
      id = R.id.imgAvatar;
      ImageView imgAvatar = (ImageView) rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgBook;
      ImageView imgBook = (ImageView) rootView.findViewById(id);
      if (imgBook == null) {
        break missingId;
      }

      id = R.id.mcvImageBook;
      MaterialCardView mcvImageBook = (MaterialCardView) rootView.findViewById(id);
      if (mcvImageBook == null) {
        break missingId;
      }

      id = R.id.txtAuthor;
      TextView txtAuthor = (TextView) rootView.findViewById(id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root of another class throws
      // ClassCastException instead of the missing-view message.
      return new ItemResultSearchBinding((ConstraintLayout) rootView, imgAvatar, imgBook,
          mcvImageBook, txtAuthor, txtTitle);
    }
    // Reached only by a break. getResourceName gives the package:type/entry name of the failed ID
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
