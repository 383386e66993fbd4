package com.example.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.bookreader.R;

/**
 * View binding for the {@code font_popup} layout.
 */
public final class FontPopupBinding implements ViewBinding {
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
    public final ImageButton fontsBrowse;

    @NonNull
    public final LinearLayout fontsFrame;

    @NonNull
    public final RecyclerView fontsList;

    @NonNull
    public final TextView fontsText;

    @NonNull
    public final ImageButton fontsizeMinus;

    @NonNull
    public final ImageButton fontsizePlus;

    @NonNull
    public final SeekBar fontsizeSeek;

    @NonNull
    public final TextView fontsizeText;

    @NonNull
    public final CheckBox ignoreEmbeddedFonts;

    private FontPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageButton fontsBrowse,
            @NonNull LinearLayout fontsFrame, @NonNull RecyclerView fontsList,
            @NonNull TextView fontsText, @NonNull ImageButton fontsizeMinus,
            @NonNull ImageButton fontsizePlus, @NonNull SeekBar fontsizeSeek,
            @NonNull TextView fontsizeText, @NonNull CheckBox ignoreEmbeddedFonts) {
        this.rootView = rootView;
        this.fontsBrowse = fontsBrowse;
        this.fontsFrame = fontsFrame;
        this.fontsList = fontsList;
        this.fontsText = fontsText;
        this.fontsizeMinus = fontsizeMinus;
        this.fontsizePlus = fontsizePlus;
        this.fontsizeSeek = fontsizeSeek;
        this.fontsizeText = fontsizeText;
        this.ignoreEmbeddedFonts = ignoreEmbeddedFonts;
    }

    /**
     * Inflate the layout corresponding to this class without a parent.
     *
     * @param inflater The layout inflater used to inflate the layout.
     * @return An instance of this class.
     */
    @NonNull
    public static FontPopupBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FontPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching; parent is used only to create the
        // root's LayoutParams, and attaching is done explicitly below.
        View root = inflater.inflate(R.layout.font_popup, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it without
        // a check.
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
    public static FontPopupBinding bind(@NonNull View view) {
        // Updated before each of the nine lookups, so after a break it names the first missing
        // view in this fixed order: fonts_browse, fonts_frame, fonts_list, fonts_text,
        // fontsize_minus, fontsize_plus, fontsize_seek, fontsize_text, ignore_embedded_fonts.
        // Reordering the lookups changes which ID is reported when several are missing.
        int id;
        missingId: {
            id = R.id.fonts_browse;
            ImageButton fontsBrowse = view.findViewById(id);
            if (fontsBrowse == null) {
                break missingId;
            }

            // Looked up as a LinearLayout child, separate from the LinearLayout root held in
            // rootView.
            id = R.id.fonts_frame;
            LinearLayout fontsFrame = view.findViewById(id);
            if (fontsFrame == null) {
                break missingId;
            }

            id = R.id.fonts_list;
            RecyclerView fontsList = view.findViewById(id);
            if (fontsList == null) {
                break missingId;
            }

            id = R.id.fonts_text;
            TextView fontsText = view.findViewById(id);
            if (fontsText == null) {
                break missingId;
            }

            id = R.id.fontsize_minus;
            ImageButton fontsizeMinus = view.findViewById(id);
            if (fontsizeMinus == null) {
                break missingId;
            }

            id = R.id.fontsize_plus;
            ImageButton fontsizePlus = view.findViewById(id);
            if (fontsizePlus == null) {
                break missingId;
            }

            id = R.id.fontsize_seek;
            SeekBar fontsizeSeek = view.findViewById(id);
            if (fontsizeSeek == null) {
                break missingId;
            }

            id = R.id.fontsize_text;
            TextView fontsizeText = view.findViewById(id);
            if (fontsizeText == null) {
                break missingId;
            }

            // Last required lookup; getting past it means all nine children were found.
            id = R.id.ignore_embedded_fonts;
            CheckBox ignoreEmbeddedFonts = view.findViewById(id);
            if (ignoreEmbeddedFonts == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout; arguments must stay in
            // the constructor's parameter order, since several share a type.
            return new FontPopupBinding((LinearLayout) view, fontsBrowse, fontsFrame, fontsList,
                    fontsText, fontsizeMinus, fontsizePlus, fontsizeSeek, fontsizeText,
                    ignoreEmbeddedFonts);
        }
        // Converts the failing ID to its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
