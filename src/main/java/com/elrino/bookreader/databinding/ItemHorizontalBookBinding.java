/*
 * Caches the five children of the item_horizontal_book layout as public final fields: a CardView,
 * a CircleProgressBar, an ImageView and two TextViews. The two inflate overloads inflate that
 * layout and then call bind. bind looks up each child by ID in a fixed order and stops at the
 * first one missing, throwing a NullPointerException that carries that ID's resource name. Only
 * when all five are found does it build the binding around the root, cast to ConstraintLayout.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrino.bookreader.R;
import com.elrino.bookreader.widget.CircleProgressBar;

/**
 * A view binding class for rapidly binding views.
 */
public final class ItemHorizontalBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final CircleProgressBar circleProgressBar2;

  @NonNull
  public final ImageView imgBook;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtNameBook;

  private ItemHorizontalBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardImage, @NonNull CircleProgressBar circleProgressBar2,
      @NonNull ImageView imgBook, @NonNull TextView txtAuthor, @NonNull TextView txtNameBook) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.circleProgressBar2 = circleProgressBar2;
    this.imgBook = imgBook;
    this.txtAuthor = txtAuthor;
    this.txtNameBook = txtNameBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets the parent's layout params,
    // and addView does the attaching. attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_horizontal_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalBookBinding bind(@NonNull View rootView) {
    // Any missing required view ends in an exception naming its ID.
    int id;
    missingId: {
      // Lookups run cardImage, circleProgressBar2, imgBook, txtAuthor, txtNameBook. id is
      // reassigned before each one, so if imgBook and txtAuthor are both missing, the message
      // names imgBook.
      id = R.id.cardImage;
      CardView cardImage = (CardView) rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.circleProgressBar2;
      CircleProgressBar circleProgressBar2 = (CircleProgressBar) rootView.findViewById(id);
      if (circleProgressBar2 == null) {
        break missingId;
      }

      id = R.id.imgBook;
      ImageView imgBook = (ImageView) rootView.findViewById(id);
      if (imgBook == null) {
        break missingId;
      }

      id = R.id.txtAuthor;
      TextView txtAuthor = (TextView) rootView.findViewById(id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txtNameBook;
      TextView txtNameBook = (TextView) rootView.findViewById(id);
      if (txtNameBook == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another class throws ClassCastException
      // rather than reaching the missing-view message.
      return new ItemHorizontalBookBinding((ConstraintLayout) rootView, cardImage,
          circleProgressBar2, imgBook, txtAuthor, txtNameBook);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
