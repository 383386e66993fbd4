package com.example.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.bookreader.R;

/**
 * View binding for the {@code bm_item} layout.
 */
public final class BmItemBinding implements ViewBinding {
    /**
     * @return the root view for this binding.
     */
    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView expand;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView text;

    private BmItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView expand,
            @NonNull ImageView image, @NonNull TextView name, @NonNull TextView text) {
        this.rootView = rootView;
        this.expand = expand;
        this.image = image;
        this.name = name;
        this.text = text;
    }

    /**
     * Inflate the layout corresponding to this class without a parent.
     *
     * @param inflater The layout inflater used to inflate the layout.
     * @return An instance of this class.
     */
    @NonNull
    public static BmItemBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static BmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; parent only supplies LayoutParams, so the explicit
        // addView below is the single place the root joins parent.
        View root = inflater.inflate(R.layout.bm_item, parent, false);
        // A true attachToParent with a null parent ends in a NullPointerException from addView.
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
    public static BmItemBinding bind(@NonNull View view) {
        // Tracks the ID being looked up; on a break it identifies the first missing view, tried in
        // the order expand, image, name, text.
        int id;
        missingId: {
            id = R.id.expand;
            ImageView expand = view.findViewById(id);
            if (expand == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = view.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = view.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = view.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // All four children were found; the cast throws ClassCastException if the root is not
            // a LinearLayout.
            return new BmItemBinding((LinearLayout) view, expand, image, name, text);
        }
        // Turns the numeric ID into its resource name, so the message shows a readable name
        // instead of a number.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
