/*
 * Binds the recent-book layout: a RelativeLayout root holding a controls row, an FBReaderView, a
 * text view and a pages row. inflate builds the tree from R.layout.recent and passes it to bind,
 * which requires all four IDs and reports the first missing one by resource name in a
 * NullPointerException.
 */
package com.example.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.bookreader.R;
import com.example.bookreader.widgets.FBReaderView;

public final class RecentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout recentControls;

  /**
   * Only a reference is held here; this binding does not configure the reader widget or load
   * anything into it.
   */
  @NonNull
  public final FBReaderView recentFbview;

  @NonNull
  public final TextView recentJson;

  @NonNull
  public final LinearLayout recentPages;

  private RecentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout recentControls,
      @NonNull FBReaderView recentFbview, @NonNull TextView recentJson,
      @NonNull LinearLayout recentPages) {
    this.rootView = rootView;
    this.recentControls = recentControls;
    this.recentFbview = recentFbview;
    this.recentJson = recentJson;
    this.recentPages = recentPages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params while inflating; the root is added to it only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup. For example, with recent_json and recent_pages both
      // missing, recent_controls and recent_fbview pass, id is recent_json at the break, and only
      // that name appears in the message.
      id = R.id.recent_controls;
      LinearLayout recentControls = rootView.findViewById(id);
      if (recentControls == null) {
        break missingId;
      }

      id = R.id.recent_fbview;
      FBReaderView recentFbview = rootView.findViewById(id);
      if (recentFbview == null) {
        break missingId;
      }

      id = R.id.recent_json;
      TextView recentJson = rootView.findViewById(id);
      if (recentJson == null) {
        break missingId;
      }

      id = R.id.recent_pages;
      LinearLayout recentPages = rootView.findViewById(id);
      if (recentPages == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, and only after all
      // four lookups have succeeded.
      return new RecentBinding((RelativeLayout) rootView, recentControls, recentFbview, recentJson,
          recentPages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
