/*
 * Wraps the item_collection layout, a LinearLayout root holding an image and a text view, with
 * typed fields for both. Both inflate overloads end in bind. bind looks each child up by id,
 * throws if one is absent, and otherwise builds the holder around the given root.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrino.bookreader.R;

public final class ItemCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCollection;

  @NonNull
  public final TextView txtCollectionName;

  private ItemCollectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCollection,
      @NonNull TextView txtCollectionName) {
    this.rootView = rootView;
    this.imgCollection = imgCollection;
    this.txtCollectionName = txtCollectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from parent without adding
    // the view; the add happens below only when requested.
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imgCollection;
      ImageView imgCollection = rootView.findViewById(id);
      if (imgCollection == null) {
        break missingId;
      }

      id = R.id.txtCollectionName;
      TextView txtCollectionName = rootView.findViewById(id);
      if (txtCollectionName == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException
      // after both children are found.
      return new ItemCollectionBinding((LinearLayout) rootView, imgCollection, txtCollectionName);
    }
    // id still holds the lookup that failed. If only the text view is absent, it is
    // R.id.txtCollectionName, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
