package com.example.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.bookreader.R;

/**
 * View binding for the {@code dialog_loading_search} layout.
 */
public final class DialogLoadingSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This layout exposes no child views, so the root is the only field.
     */
    private DialogLoadingSearchBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the layout corresponding to this class without a parent.
     *
     * @param inflater The layout inflater used to inflate the layout.
     * @return An instance of this class.
     */
    @NonNull
    public static DialogLoadingSearchBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static DialogLoadingSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only supplies LayoutParams, and a true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_loading_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing layout corresponding to this class via its root {@link View}.
     *
     * @param view The root view to bind.
     * @return An instance of this class.
     * @throws NullPointerException if {@code view == null}.
     */
    @NonNull
    public static DialogLoadingSearchBinding bind(@NonNull View view) {
        // @NonNull is not enforced at runtime; a null view fails here with the message "rootView",
        // since there are no child lookups to catch it.
        if (view == null) {
          throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new DialogLoadingSearchBinding((LinearLayout) view);
    }
}
