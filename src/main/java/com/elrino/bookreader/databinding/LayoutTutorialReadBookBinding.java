/*
 * Binds the tutorial overlay of the book reader, whose root is a BlurView, to eleven child views:
 * four ImageViews and seven TextViews. inflate always inflates without attaching, optionally adds
 * the root to the parent, and then hands the root to bind. bind looks up each required id in a
 * fixed order and builds the binding only when all are found; otherwise it reports the first
 * missing id. The root is kept both as rootView and as viewTutor.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrino.bookreader.R;

import eightbitlab.com.blurview.BlurView;

/**
 * A view Binding object can inflate XML layout resources and provide direct access to all the
 * views that have IDs in that layout.
 *
 * <p>To get an instance of a view binding, use from {@link #inflate} or {@link
 * #inflate(LayoutInflater, ViewGroup, boolean)} methods.
 *
 * <p>To bind to a view that was already inflated, like a view returned from {@link
 * android.app.Activity#findViewById(int)}, use the {@link #bind(View)} method.
 */
@SuppressWarnings("unchecked")
public final class LayoutTutorialReadBookBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; bind stores the same object in
   * viewTutor.
   */
  @NonNull
  private final BlurView rootView;

  @NonNull
  public final ImageView imgFullScreen;

  @NonNull
  public final ImageView imgNavigatePage;

  @NonNull
  public final ImageView imgSwipeLeft;

  @NonNull
  public final ImageView imgSwipeRight;

  @NonNull
  public final TextView txtDesFullScreen;

  @NonNull
  public final TextView txtDesMovePage;

  @NonNull
  public final TextView txtDesNavigatePage;

  @NonNull
  public final TextView txtFullScreen;

  @NonNull
  public final TextView txtMovePage;

  @NonNull
  public final TextView txtNavigatePage;

  @NonNull
  public final TextView txtTip;

  /**
   * Not a child lookup: it refers to the root BlurView itself, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final BlurView viewTutor;

  /**
   * Private so instances come only from bind, which guarantees that every argument was found and
   * is non-null.
   */
  private LayoutTutorialReadBookBinding(@NonNull BlurView rootView, @NonNull ImageView imgFullScreen,
      @NonNull ImageView imgNavigatePage, @NonNull ImageView imgSwipeLeft,
      @NonNull ImageView imgSwipeRight, @NonNull TextView txtDesFullScreen,
      @NonNull TextView txtDesMovePage, @NonNull TextView txtDesNavigatePage,
      @NonNull TextView txtFullScreen, @NonNull TextView txtMovePage,
      @NonNull TextView txtNavigatePage, @NonNull TextView txtTip, @NonNull BlurView viewTutor) {
    this.rootView = rootView;
    this.imgFullScreen = imgFullScreen;
    this.imgNavigatePage = imgNavigatePage;
    this.imgSwipeLeft = imgSwipeLeft;
    this.imgSwipeRight = imgSwipeRight;
    this.txtDesFullScreen = txtDesFullScreen;
    this.txtDesMovePage = txtDesMovePage;
    this.txtDesNavigatePage = txtDesNavigatePage;
    this.txtFullScreen = txtFullScreen;
    this.txtMovePage = txtMovePage;
    this.txtNavigatePage = txtNavigatePage;
    this.txtTip = txtTip;
    this.viewTutor = viewTutor;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTutorialReadBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTutorialReadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and false keeps the inflater from attaching the
    // view. With attachToParent true a non-null parent is needed, since addView is then called on
    // it.
    View root = inflater.inflate(R.layout.layout_tutorial_read_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and detached paths go through the same id checks in bind.
    return bind(root);
  }

  @NonNull
  public static LayoutTutorialReadBookBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the lookup that failed.
    missingId: {
      // id is reassigned before each lookup so the error path knows which view was missing. For
      // example, if imgSwipeLeft is absent, id is still R.id.imgSwipeLeft when the break runs, and
      // any views found earlier are discarded.
      id = R.id.imgFullScreen;
      ImageView imgFullScreen = rootView.findViewById(id);
      if (imgFullScreen == null) {
        break missingId;
      }

      id = R.id.imgNavigatePage;
      ImageView imgNavigatePage = rootView.findViewById(id);
      if (imgNavigatePage == null) {
        break missingId;
      }

      id = R.id.imgSwipeLeft;
      ImageView imgSwipeLeft = rootView.findViewById(id);
      if (imgSwipeLeft == null) {
        break missingId;
      }

      id = R.id.imgSwipeRight;
      ImageView imgSwipeRight = rootView.findViewById(id);
      if (imgSwipeRight == null) {
        break missingId;
      }

      id = R.id.txtDesFullScreen;
      TextView txtDesFullScreen = rootView.findViewById(id);
      if (txtDesFullScreen == null) {
        break missingId;
      }

      id = R.id.txtDesMovePage;
      TextView txtDesMovePage = rootView.findViewById(id);
      if (txtDesMovePage == null) {
        break missingId;
      }

      id = R.id.txtDesNavigatePage;
      TextView txtDesNavigatePage = rootView.findViewById(id);
      if (txtDesNavigatePage == null) {
        break missingId;
      }

      id = R.id.txtFullScreen;
      TextView txtFullScreen = rootView.findViewById(id);
      if (txtFullScreen == null) {
        break missingId;
      }

      id = R.id.txtMovePage;
      TextView txtMovePage = rootView.findViewById(id);
      if (txtMovePage == null) {
        break missingId;
      }

      id = R.id.txtNavigatePage;
      TextView txtNavigatePage = rootView.findViewById(id);
      if (txtNavigatePage == null) {
        break missingId;
      }

      id = R.id.txtTip;
      TextView txtTip = rootView.findViewById(id);
      if (txtTip == null) {
        break missingId;
      }

      // Needs no lookup; the cast fails with ClassCastException if the given root is not a
      // BlurView.
      BlurView viewTutor = (BlurView) rootView;

      // Reached only if all eleven lookups succeeded, which is what lets every field be declared
      // @NonNull.
      return new LayoutTutorialReadBookBinding((BlurView) rootView, imgFullScreen,
          imgNavigatePage, imgSwipeLeft, imgSwipeRight, txtDesFullScreen, txtDesMovePage,
          txtDesNavigatePage, txtFullScreen, txtMovePage, txtNavigatePage, txtTip, viewTutor);
    }
    // Turns the numeric id into its resource name so the message names the view rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, e.g. "Missing required view with ID:
    // com.elrino.bookreader:id/txtTip".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
