package com.example.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.bookreader.R;
import com.example.bookreader.widgets.WallpaperLayout;

/**
 * View binding for the {@code cover_generate} layout.
 */
public final class CoverGenerateBinding implements ViewBinding {
    /**
     * @return the root view for this binding.
     */
    @Override
    @NonNull
    public final WallpaperLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final WallpaperLayout rootView;

    @NonNull
    public final TextView author;

    @NonNull
    public final TextView title;

    private CoverGenerateBinding(@NonNull WallpaperLayout rootView, @NonNull TextView author,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.author = author;
        this.title = title;
    }

    /**
     * Inflate the layout corresponding to this class without a parent.
     *
     * @param inflater The layout inflater used to inflate the layout.
     * @return An instance of this class.
     */
    @NonNull
    public static CoverGenerateBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static CoverGenerateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets attachToParent false, so parent only provides LayoutParams; the
        // addView below is the only place the root is attached.
        View root = inflater.inflate(R.layout.cover_generate, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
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
    public static CoverGenerateBinding bind(@NonNull View view) {
        // Holds the ID of the current lookup, so after a break the exception names the first
        // missing view, checked in the order author, then title.
        int id;
        missingId: {
            id = R.id.author;
            TextView author = view.findViewById(id);
            if (author == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = view.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root must be a WallpaperLayout; any other type throws ClassCastException here.
            return new CoverGenerateBinding((WallpaperLayout) view, author, title);
        }
        // Converts the ID that failed into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
