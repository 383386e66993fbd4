package com.example.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.bookreader.R;

/**
 * View binding for the {@code bm_color} layout.
 */
public final class BmColorBinding implements ViewBinding {
    /**
     * @return the root view for this binding.
     */
    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final ImageView color;

    private BmColorBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkbox,
            @NonNull ImageView color) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.color = color;
    }

    /**
     * Inflate the layout corresponding to this class without a parent.
     *
     * @param inflater The layout inflater used to inflate the layout.
     * @return An instance of this class.
     */
    @NonNull
    public static BmColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout corresponding to this class and attach it to {@code parent}
     * if {@code attachToParent} is {@code true}.
     *
     * @param inflater The layout inflater used to inflate the layout.
     * @param parent The {@link ViewGroup} used as the {@link ViewGroup#getLayoutParams() LayoutParams} source.
     * @param attachToParent {@code true} to add the inflated view to {@code parent}.
     * @return An instance of this class.
     */
    @NonNull
    public static BmColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching; parent is used only to build the root's
        // LayoutParams, and attaching is done below.
        View root = inflater.inflate(R.layout.bm_color, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing layout corresponding to this class via its root {@link View}.
     *
     * @param view The root view of the associated layout.
     * @return An instance of this class.
     * @throws NullPointerException if a required child view is missing.
     */
    @NonNull
    public static BmColorBinding bind(@NonNull View view) {
        // After a break this still holds the ID that failed, so the exception names the first
        // missing view, checked in the order checkbox, then color.
        int id;
        missingId: {
            id = R.id.checkbox;
            ImageView checkbox = view.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.color;
            ImageView color = view.findViewById(id);
            if (color == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new BmColorBinding((FrameLayout) view, checkbox, color);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
