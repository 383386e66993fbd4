package com.example.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.example.bookreader.R;

/**
 * View binding for the {@code app_bar_main} layout.
 */
public final class AppBarMainBinding implements ViewBinding {
    /**
     * @return the root view for this binding.
     */
    @Override
    @NonNull
    public final CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button fab;

    @NonNull
    public final Toolbar toolbar;

    private AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull Button fab,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.fab = fab;
        this.toolbar = toolbar;
    }

    /**
     * Inflate the layout corresponding to this class without a parent.
     *
     * @param inflater The layout inflater used to inflate the layout.
     * @return An instance of this class.
     */
    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no LayoutParams from a parent and is not attached.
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
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never told to attach, so parent only supplies LayoutParams for the root;
        // adding to parent happens below, so the root is added once at most.
        View root = inflater.inflate(R.layout.app_bar_main, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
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
    public static AppBarMainBinding bind(@NonNull View view) {
        // Holds the ID of the latest lookup, so after a break it names the first required view not
        // found; fab is checked before toolbar.
        int id;
        missingId: {
            id = R.id.fab;
            Button fab = view.findViewById(id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = view.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a CoordinatorLayout.
            return new AppBarMainBinding((CoordinatorLayout) view,
                    fab, toolbar);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
