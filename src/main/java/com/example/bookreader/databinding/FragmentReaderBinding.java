/*
 * Binds the reader screen layout, a FrameLayout root holding one required FBReaderView. inflate
 * builds the tree from R.layout.fragment_reader and passes it to bind, which throws a
 * NullPointerException carrying the resource name if main_view is absent.
 */
package com.example.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.bookreader.R;
import com.example.bookreader.widgets.FBReaderView;

public final class FragmentReaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FBReaderView mainView;

  private FragmentReaderBinding(@NonNull FrameLayout rootView, @NonNull FBReaderView mainView) {
    this.rootView = rootView;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; the root is added to it only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.main_view;
      FBReaderView mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException after the
      // lookup has already succeeded.
      return new FragmentReaderBinding((FrameLayout) rootView, mainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
