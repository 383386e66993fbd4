/*
 * Wraps the item_content_tree layout: a FrameLayout root containing a ConstraintLayout with an
 * expand image and two text views. inflate creates the tree and passes it to bind. bind finds the
 * four children in order and either returns the holder or throws, naming the first missing id.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrino.bookreader.R;

public final class ItemContentTreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView txtPageIndex;

  @NonNull
  public final TextView txtTitle;

  /**
   * The FrameLayout root and the ConstraintLayout mainLayout are separate views, and mainLayout is
   * looked up by id like the other children.
   */
  private ItemContentTreeBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgExpand,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView txtPageIndex,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgExpand = imgExpand;
    this.mainLayout = mainLayout;
    this.txtPageIndex = txtPageIndex;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentTreeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root starts without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the LayoutParams; attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_content_tree, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentTreeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run imgExpand, mainLayout, txtPageIndex, txtTitle; the first missing one ends the
      // block.
      id = R.id.imgExpand;
      ImageView imgExpand = rootView.findViewById(id);
      if (imgExpand == null) {
        break missingId;
      }

      // findViewById searches the root and all descendants, so mainLayout's children such as
      // txtTitle are found from the root too.
      id = R.id.mainLayout;
      ConstraintLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.txtPageIndex;
      TextView txtPageIndex = rootView.findViewById(id);
      if (txtPageIndex == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemContentTreeBinding((FrameLayout) rootView, imgExpand, mainLayout, txtPageIndex,
          txtTitle);
    }
    // Maps the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
