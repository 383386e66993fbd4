/*
 * Binds the library footer layout: a FrameLayout root holding a button row, a next button, a
 * progress bar and a stop image. inflate builds the tree from R.layout.library_footer and passes
 * it to bind, which checks the four children in a fixed order and throws a NullPointerException
 * naming the first absent ID. The root is held twice, as the private rootView returned by getRoot
 * and as the public libraryFooter field.
 */
package com.example.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.bookreader.R;

public final class LibraryFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout libraryFooter;

  @NonNull
  public final LinearLayout searchFooterButtons;

  @NonNull
  public final Button searchFooterNext;

  @NonNull
  public final ProgressBar searchFooterProgress;

  @NonNull
  public final ImageView searchFooterStop;

  private LibraryFooterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout libraryFooter,
      @NonNull LinearLayout searchFooterButtons, @NonNull Button searchFooterNext,
      @NonNull ProgressBar searchFooterProgress, @NonNull ImageView searchFooterStop) {
    this.rootView = rootView;
    this.libraryFooter = libraryFooter;
    this.searchFooterButtons = searchFooterButtons;
    this.searchFooterNext = searchFooterNext;
    this.searchFooterProgress = searchFooterProgress;
    this.searchFooterStop = searchFooterStop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it supply layout params; attaching
    // happens only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.library_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The footer's ID belongs to the root itself, so it is taken by casting instead of a search;
      // a root that is not a FrameLayout throws ClassCastException here, before any child is
      // checked.
      FrameLayout libraryFooter = (FrameLayout) rootView;

      // Checks run in this order and stop at the first null. For example, if both the button row
      // and the stop image are missing, only search_footer_buttons is reported.
      id = R.id.search_footer_buttons;
      LinearLayout searchFooterButtons = rootView.findViewById(id);
      if (searchFooterButtons == null) {
        break missingId;
      }

      id = R.id.search_footer_next;
      Button searchFooterNext = rootView.findViewById(id);
      if (searchFooterNext == null) {
        break missingId;
      }

      id = R.id.search_footer_progress;
      ProgressBar searchFooterProgress = rootView.findViewById(id);
      if (searchFooterProgress == null) {
        break missingId;
      }

      id = R.id.search_footer_stop;
      ImageView searchFooterStop = rootView.findViewById(id);
      if (searchFooterStop == null) {
        break missingId;
      }

      // rootView and libraryFooter are the same object, so a change made through one is seen
      // through the other.
      return new LibraryFooterBinding((FrameLayout) rootView, libraryFooter, searchFooterButtons,
          searchFooterNext, searchFooterProgress, searchFooterStop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
