/*
 * Binds the navigation header layout, a LinearLayout root holding an AdaptiveImageView and a
 * TextView. inflate builds the tree from R.layout.nav_header_main and passes it to bind, which
 * requires both IDs and throws a NullPointerException naming the first one not found.
 */
package com.example.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.bookreader.R;
import com.github.axet.androidlibrary.widgets.AdaptiveImageView;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdaptiveImageView imageView;

  @NonNull
  public final TextView navVersion;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView,
      @NonNull AdaptiveImageView imageView, @NonNull TextView navVersion) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.navVersion = navVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while inflating; the root is added to it only when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The image is checked first, so a layout missing both views reports only the imageView ID.
      id = R.id.imageView;
      AdaptiveImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nav_version;
      TextView navVersion = rootView.findViewById(id);
      if (navVersion == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even though
      // both lookups succeeded.
      return new NavHeaderMainBinding((LinearLayout) rootView, imageView, navVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
