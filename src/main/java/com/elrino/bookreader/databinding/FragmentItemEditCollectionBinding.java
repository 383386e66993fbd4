/*
 * Plain view binding, without data binding, for R.layout.fragment_item_edit_collection. inflate
 * always inflates detached and then optionally adds the root to the parent. bind looks up four
 * required children by id and throws NullPointerException naming the first one it cannot find. The
 * root must be a LinearLayout because bind casts it to one.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrino.bookreader.R;

public final class FragmentItemEditCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOptionsItemMore;

  @NonNull
  public final TextView txtDeleteCollection;

  @NonNull
  public final TextView txtRenameCollection;

  @NonNull
  public final View vHorizontal;

  private FragmentItemEditCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOptionsItemMore, @NonNull TextView txtDeleteCollection,
      @NonNull TextView txtRenameCollection, @NonNull View vHorizontal) {
    this.rootView = rootView;
    this.llOptionsItemMore = llOptionsItemMore;
    this.txtDeleteCollection = txtDeleteCollection;
    this.txtRenameCollection = txtRenameCollection;
    this.vHorizontal = vHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemEditCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemEditCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still gives the root the parent's layout params.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_item_edit_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemEditCollectionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept for the error message
    int id;
    // A lookup that returns null breaks out of this block with id still holding the failed id.
    // Only a complete lookup reaches the return inside the block.
    missingId: {
      id = R.id.llOptionsItemMore;
      LinearLayout llOptionsItemMore = rootView.findViewById(id);
      if (llOptionsItemMore == null) {
        break missingId;
      }

      id = R.id.txtDeleteCollection;
      TextView txtDeleteCollection = rootView.findViewById(id);
      if (txtDeleteCollection == null) {
        break missingId;
      }

      id = R.id.txtRenameCollection;
      TextView txtRenameCollection = rootView.findViewById(id);
      if (txtRenameCollection == null) {
        break missingId;
      }

      id = R.id.vHorizontal;
      View vHorizontal = rootView.findViewById(id);
      if (vHorizontal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentItemEditCollectionBinding((LinearLayout) rootView, llOptionsItemMore,
          txtDeleteCollection, txtRenameCollection, vHorizontal);
    }
    // getResourceName gives the "package:id/name" form. For example, a missing rename view reports
    // ".../txtRenameCollection".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
