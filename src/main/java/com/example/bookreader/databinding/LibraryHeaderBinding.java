/*
 * Binds the library header layout: a LinearLayout root around an EqualLinearLayout toolbar with
 * favourites, news, parent and search controls. inflate builds the tree from
 * R.layout.library_header and passes it to bind. FragmentLibraryBinding.bind also calls bind, on
 * the header view it finds inside the library screen. All six children are required, and bind
 * reports the first absent one by resource name in a NullPointerException.
 */
package com.example.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.bookreader.R;
import com.github.axet.androidlibrary.widgets.EqualLinearLayout;

public final class LibraryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view below is found with findViewById on the root, which searches the whole subtree, so
   * these views need only be descendants of the root, not direct children of it.
   */
  @NonNull
  public final EqualLinearLayout searchHeaderToolbar;

  @NonNull
  public final FrameLayout searchHeaderToolbarFavs;

  /**
   * Found under its own ID, separately from the favourites frame, so it must carry that ID even if
   * it sits inside the frame.
   */
  @NonNull
  public final TextView searchHeaderToolbarFavsName;

  @NonNull
  public final ImageButton searchHeaderToolbarNews;

  @NonNull
  public final LinearLayout searchHeaderToolbarParent;

  @NonNull
  public final ImageButton searchHeaderToolbarSearch;

  private LibraryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull EqualLinearLayout searchHeaderToolbar,
      @NonNull FrameLayout searchHeaderToolbarFavs,
      @NonNull TextView searchHeaderToolbarFavsName, @NonNull ImageButton searchHeaderToolbarNews,
      @NonNull LinearLayout searchHeaderToolbarParent,
      @NonNull ImageButton searchHeaderToolbarSearch) {
    this.rootView = rootView;
    this.searchHeaderToolbar = searchHeaderToolbar;
    this.searchHeaderToolbarFavs = searchHeaderToolbarFavs;
    this.searchHeaderToolbarFavsName = searchHeaderToolbarFavsName;
    this.searchHeaderToolbarNews = searchHeaderToolbarNews;
    this.searchHeaderToolbarParent = searchHeaderToolbarParent;
    this.searchHeaderToolbarSearch = searchHeaderToolbarSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; it receives the root only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.library_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so at a break id holds exactly the ID that failed.
      // For example, with favs_name missing, toolbar and favs are found, id is
      // search_header_toolbar_favs_name at the break, and that name goes into the message.
      id = R.id.search_header_toolbar;
      EqualLinearLayout searchHeaderToolbar = rootView.findViewById(id);
      if (searchHeaderToolbar == null) {
        break missingId;
      }

      id = R.id.search_header_toolbar_favs;
      FrameLayout searchHeaderToolbarFavs = rootView.findViewById(id);
      if (searchHeaderToolbarFavs == null) {
        break missingId;
      }

      id = R.id.search_header_toolbar_favs_name;
      TextView searchHeaderToolbarFavsName = rootView.findViewById(id);
      if (searchHeaderToolbarFavsName == null) {
        break missingId;
      }

      id = R.id.search_header_toolbar_news;
      ImageButton searchHeaderToolbarNews = rootView.findViewById(id);
      if (searchHeaderToolbarNews == null) {
        break missingId;
      }

      id = R.id.search_header_toolbar_parent;
      LinearLayout searchHeaderToolbarParent = rootView.findViewById(id);
      if (searchHeaderToolbarParent == null) {
        break missingId;
      }

      id = R.id.search_header_toolbar_search;
      ImageButton searchHeaderToolbarSearch = rootView.findViewById(id);
      if (searchHeaderToolbarSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, so when this is reached from FragmentLibraryBinding, the
      // header view found there must be a LinearLayout as well.
      return new LibraryHeaderBinding((LinearLayout) rootView, searchHeaderToolbar,
          searchHeaderToolbarFavs, searchHeaderToolbarFavsName, searchHeaderToolbarNews,
          searchHeaderToolbarParent, searchHeaderToolbarSearch);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
