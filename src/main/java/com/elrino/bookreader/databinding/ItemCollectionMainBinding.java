/*
 * Wraps the item_collection_main layout, whose root is a ConstraintLayout, exposing a
 * MaterialCardView, two images and three text views. inflate produces the view tree and always
 * finishes through bind. bind resolves the six children in a fixed order and either builds the
 * holder or throws naming the first id it could not find. Nothing here holds state beyond the
 * final view references.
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

public final class ItemCollectionMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardImage;

  @NonNull
  public final ImageView imgCollection;

  @NonNull
  public final ImageView imgFrame;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDetailCollection;

  @NonNull
  public final TextView txtNameCollection;

  private ItemCollectionMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardImage, @NonNull ImageView imgCollection,
      @NonNull ImageView imgFrame, @NonNull TextView txtAmount,
      @NonNull TextView txtDetailCollection, @NonNull TextView txtNameCollection) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.imgCollection = imgCollection;
    this.imgFrame = imgFrame;
    this.txtAmount = txtAmount;
    this.txtDetailCollection = txtDetailCollection;
    this.txtNameCollection = txtNameCollection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root gets LayoutParams only when later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies LayoutParams here; the view is never attached by the
    // inflater itself.
    View root = inflater.inflate(R.layout.item_collection_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If imgFrame and txt_amount are both
      // absent, only imgFrame is reported.
      id = R.id.cardImage;
      MaterialCardView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.imgCollection;
      ImageView imgCollection = rootView.findViewById(id);
      if (imgCollection == null) {
        break missingId;
      }

      id = R.id.imgFrame;
      ImageView imgFrame = rootView.findViewById(id);
      if (imgFrame == null) {
        break missingId;
      }

      // The resource id is txt_amount while the field is txtAmount. Only the id decides which view
      // is found.
      id = R.id.txt_amount;
      TextView txtAmount = rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtDetailCollection;
      TextView txtDetailCollection = rootView.findViewById(id);
      if (txtDetailCollection == null) {
        break missingId;
      }

      id = R.id.txtNameCollection;
      TextView txtNameCollection = rootView.findViewById(id);
      if (txtNameCollection == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException even
      // though every child was found.
      return new ItemCollectionMainBinding((ConstraintLayout) rootView, cardImage, imgCollection,
          imgFrame, txtAmount, txtDetailCollection, txtNameCollection);
    }
    // Turns the failing id back into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
