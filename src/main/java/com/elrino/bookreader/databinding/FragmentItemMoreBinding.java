/*
 * Plain view binding for R.layout.fragment_item_more, exposing ten required child views under a
 * LinearLayout root. inflate always inflates detached, adds the root to parent only when asked,
 * and then calls bind. bind looks up each id in a fixed order and stops at the first miss. That id
 * becomes a NullPointerException message instead of a field left null.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrino.bookreader.R;

public final class FragmentItemMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCollections;

  @NonNull
  public final LinearLayout llOptionsItemMore;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcvCollection;

  @NonNull
  public final TextView txtAddToCollection;

  @NonNull
  public final TextView txtMarkAsFinish;

  @NonNull
  public final TextView txtRemoveFromCollection;

  @NonNull
  public final TextView txtShareBook;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View vHorizontal;

  private FragmentItemMoreBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCollections, @NonNull LinearLayout llOptionsItemMore,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rcvCollection,
      @NonNull TextView txtAddToCollection, @NonNull TextView txtMarkAsFinish,
      @NonNull TextView txtRemoveFromCollection, @NonNull TextView txtShareBook,
      @NonNull TextView txtTitle, @NonNull View vHorizontal) {
    this.rootView = rootView;
    this.flCollections = flCollections;
    this.llOptionsItemMore = llOptionsItemMore;
    this.pbLoading = pbLoading;
    this.rcvCollection = rcvCollection;
    this.txtAddToCollection = txtAddToCollection;
    this.txtMarkAsFinish = txtMarkAsFinish;
    this.txtRemoveFromCollection = txtRemoveFromCollection;
    this.txtShareBook = txtShareBook;
    this.txtTitle = txtTitle;
    this.vHorizontal = vHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root keeps the parent's layout params while attaching is done
    // manually. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemMoreBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept for the error message
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that was
    // missing.
    missingId: {
      // Lookups run in field order. If both flCollections and pbLoading are missing, only
      // flCollections is reported.
      id = R.id.flCollections;
      FrameLayout flCollections = rootView.findViewById(id);
      if (flCollections == null) {
        break missingId;
      }

      id = R.id.llOptionsItemMore;
      LinearLayout llOptionsItemMore = rootView.findViewById(id);
      if (llOptionsItemMore == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rcvCollection;
      RecyclerView rcvCollection = rootView.findViewById(id);
      if (rcvCollection == null) {
        break missingId;
      }

      id = R.id.txtAddToCollection;
      TextView txtAddToCollection = rootView.findViewById(id);
      if (txtAddToCollection == null) {
        break missingId;
      }

      id = R.id.txtMarkAsFinish;
      TextView txtMarkAsFinish = rootView.findViewById(id);
      if (txtMarkAsFinish == null) {
        break missingId;
      }

      id = R.id.txtRemoveFromCollection;
      TextView txtRemoveFromCollection = rootView.findViewById(id);
      if (txtRemoveFromCollection == null) {
        break missingId;
      }

      id = R.id.txtShareBook;
      TextView txtShareBook = rootView.findViewById(id);
      if (txtShareBook == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.vHorizontal;
      View vHorizontal = rootView.findViewById(id);
      if (vHorizontal == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentItemMoreBinding((LinearLayout) rootView, flCollections, llOptionsItemMore,
          pbLoading, rcvCollection, txtAddToCollection, txtMarkAsFinish, txtRemoveFromCollection,
          txtShareBook, txtTitle, vHorizontal);
    }
    // Turns the numeric id into its resource name, such as ".../txtShareBook", so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
