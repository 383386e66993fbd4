/*
 * Binds the library screen layout to typed view references. inflate builds the tree from
 * R.layout.fragment_library, attaches it only on request, and hands it to bind, which looks up the
 * grid and then the header and throws a NullPointerException naming the first missing ID. The
 * header is not kept as a plain View: it is wrapped through LibraryHeaderBinding.bind, so its own
 * six children are checked too and are reachable through libraryHeader.
 */
package com.example.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.bookreader.R;

public final class FragmentLibraryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final LibraryHeaderBinding libraryHeader;

  private FragmentLibraryBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView grid,
      @NonNull LibraryHeaderBinding libraryHeader) {
    this.rootView = rootView;
    this.grid = grid;
    this.libraryHeader = libraryHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so layout attributes on
    // the root that depend on a parent are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params without attaching; addView then
    // runs only when asked, and attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.grid;
      RecyclerView grid = rootView.findViewById(id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.library_header;
      View libraryHeader = rootView.findViewById(id);
      if (libraryHeader == null) {
        break missingId;
      }
      // A header that lacks one of its own children throws from this nested bind, and the message
      // names that child's ID rather than library_header.
      LibraryHeaderBinding binding_libraryHeader = LibraryHeaderBinding.bind(libraryHeader);

      return new FragmentLibraryBinding((RelativeLayout) rootView, grid, binding_libraryHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
