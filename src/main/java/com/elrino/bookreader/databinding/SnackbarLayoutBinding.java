/*
 * Holds the views of snackbar_layout, a LinearLayout root with an image and two text views, using
 * plain view binding with no rebind cycle. inflate creates the tree and optionally attaches it.
 * bind then finds each child by id and builds the holder, throwing if any child is absent.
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

public final class SnackbarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSnackbar;

  @NonNull
  public final TextView txtAction;

  @NonNull
  public final TextView txtContent;

  private SnackbarLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSnackbar,
      @NonNull TextView txtAction, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.imgSnackbar = imgSnackbar;
    this.txtAction = txtAction;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards still lets parent supply layout params.
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.snackbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out reports the first child that is missing.
    missingId: {
      id = R.id.imgSnackbar;
      ImageView imgSnackbar = rootView.findViewById(id);
      if (imgSnackbar == null) {
        break missingId;
      }

      id = R.id.txtAction;
      TextView txtAction = rootView.findViewById(id);
      if (txtAction == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout.
      return new SnackbarLayoutBinding((LinearLayout) rootView, imgSnackbar, txtAction,
          txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking txtAction stops at the second lookup, and the message carries
    // that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
