/*
 * Binds the item_vertical_book layout to typed fields with plain view lookups, not the data
 * binding runtime. bind finds five children by id in a fixed order and, if every one exists, wraps
 * them with the root ConstraintLayout. inflate inflates the layout, optionally adds it to the
 * parent, and then calls bind. The object only holds references and never updates the views.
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
import com.elrino.bookreader.widget.CircleProgressBar;

public final class ItemVerticalBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressBar circleProgressBar;

  @NonNull
  public final ImageView imgBook;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtNameBook;

  private ItemVerticalBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressBar circleProgressBar, @NonNull ImageView imgBook,
      @NonNull ImageView imgMore, @NonNull TextView txtAuthor, @NonNull TextView txtNameBook) {
    this.rootView = rootView;
    this.circleProgressBar = circleProgressBar;
    this.imgBook = imgBook;
    this.imgMore = imgMore;
    this.txtAuthor = txtAuthor;
    this.txtNameBook = txtNameBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalBookBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the inflated view detached, without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here, so parent only supplies layout params; adding the view
    // explicitly means bind always receives the layout's own root. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_vertical_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalBookBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.circleProgressBar;
      CircleProgressBar circleProgressBar = rootView.findViewById(id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.imgBook;
      ImageView imgBook = rootView.findViewById(id);
      if (imgBook == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.txtAuthor;
      TextView txtAuthor = rootView.findViewById(id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txtNameBook;
      TextView txtNameBook = rootView.findViewById(id);
      if (txtNameBook == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemVerticalBookBinding((ConstraintLayout) rootView, circleProgressBar, imgBook,
          imgMore, txtAuthor, txtNameBook);
    }
    // Example: with imgMore absent, the block breaks at that step with id = R.id.imgMore, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
