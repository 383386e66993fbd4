package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrino.bookreader.R;
import com.facebook.shimmer.ShimmerFrameLayout;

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
public final class LayoutShimmerBannerBinding implements ViewBinding {
  /**
   * The layout's root is itself a ShimmerFrameLayout, so getRoot returns it with that type.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  private LayoutShimmerBannerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the inflater returns the layout's own root rather than
    // the parent. The parent is still used for layout params.
    View root = inflater.inflate(R.layout.layout_shimmer_banner, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerBannerBinding bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a ShimmerFrameLayout.
    return new LayoutShimmerBannerBinding((ShimmerFrameLayout) rootView);
  }
}
