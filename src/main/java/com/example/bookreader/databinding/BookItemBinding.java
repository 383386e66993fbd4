package com.example.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.bookreader.R;

/**
 * View binding for the {@code book_item} layout.
 */
public final class BookItemBinding implements ViewBinding {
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
    public final TextView bookAuthors;

    @NonNull
    public final ImageView bookCover;

    @NonNull
    public final ProgressBar bookProgress;

    @NonNull
    public final TextView bookTitle;

    private BookItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bookAuthors,
            @NonNull ImageView bookCover, @NonNull ProgressBar bookProgress,
            @NonNull TextView bookTitle) {
        this.rootView = rootView;
        this.bookAuthors = bookAuthors;
        this.bookCover = bookCover;
        this.bookProgress = bookProgress;
        this.bookTitle = bookTitle;
    }

    /**
     * Inflate the layout corresponding to this class without a parent.
     *
     * @param inflater The layout inflater used to inflate the layout.
     * @return An instance of this class.
     */
    @NonNull
    public static BookItemBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static BookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach, so parent serves only as the LayoutParams source;
        // attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.book_item, parent, false);
        // parent must be non-null when attachToParent is true; addView is called on it without a
        // check.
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
    public static BookItemBinding bind(@NonNull View view) {
        // Keeps the ID of the most recent lookup, so the thrown message names the first missing
        // child, in the order book_authors, book_cover, book_progress, book_title.
        int id;
        missingId: {
            id = R.id.book_authors;
            TextView bookAuthors = view.findViewById(id);
            if (bookAuthors == null) {
                break missingId;
            }

            id = R.id.book_cover;
            ImageView bookCover = view.findViewById(id);
            if (bookCover == null) {
                break missingId;
            }

            id = R.id.book_progress;
            ProgressBar bookProgress = view.findViewById(id);
            if (bookProgress == null) {
                break missingId;
            }

            id = R.id.book_title;
            TextView bookTitle = view.findViewById(id);
            if (bookTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new BookItemBinding((LinearLayout) view, bookAuthors, bookCover, bookProgress,
                    bookTitle);
        }
        // Converts the failed ID to its resource name for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
