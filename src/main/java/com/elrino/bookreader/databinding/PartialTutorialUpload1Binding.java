/*
 * Gives typed access to the first upload-tutorial layout: a nested ConstraintLayout, a
 * LinearLayout, a Switch, an ImageView and four TextViews, held as public final fields. The static
 * inflate and bind overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout's id. The data binding library resolves that id to the binding class that finds the
 * views and calls the protected constructor. The overloads without a component argument only add
 * DataBindingUtil.getDefaultComponent().
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.bookreader.R;

public abstract class PartialTutorialUpload1Binding extends ViewDataBinding {
    /**
     * A container inside the layout rather than its root; the root is reached through getRoot.
     */
    @NonNull
    public final ConstraintLayout csAutoUpload;

    @NonNull
    public final ImageView imgNext;

    /**
     * Exposed so callers can read or change the switch state directly; the binding itself writes
     * no value to it.
     */
    @NonNull
    public final Switch swAutoUploadTutorial;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final TextView txtAutoUpload;

    @NonNull
    public final TextView txtHintAutoUpload;

    @NonNull
    public final TextView txtNext;

    @NonNull
    public final TextView txtTutorialAutoUpload;

    /**
     * The eight views must arrive in this exact order. The four TextViews share a type, so
     * swapping two of them would compile but bind each field to the wrong text.
     */
    protected PartialTutorialUpload1Binding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout csAutoUpload, ImageView imgNext,
            Switch swAutoUploadTutorial, LinearLayout toolbar, TextView txtAutoUpload,
            TextView txtHintAutoUpload, TextView txtNext, TextView txtTutorialAutoUpload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.csAutoUpload = csAutoUpload;
        this.imgNext = imgNext;
        this.swAutoUploadTutorial = swAutoUploadTutorial;
        this.toolbar = toolbar;
        this.txtAutoUpload = txtAutoUpload;
        this.txtHintAutoUpload = txtHintAutoUpload;
        this.txtNext = txtNext;
        this.txtTutorialAutoUpload = txtTutorialAutoUpload;
    }

    @NonNull
    public static PartialTutorialUpload1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialTutorialUpload1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent gives the new root its layout params, and attachToRoot decides whether the
        // root is added to it.
        return ViewDataBinding.<PartialTutorialUpload1Binding>inflateInternal(inflater, R.layout.partial_tutorial_upload_1, root, attachToRoot, component);
    }

    @NonNull
    public static PartialTutorialUpload1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialTutorialUpload1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and false, so the root comes back detached and the caller must add it
        // somewhere.
        return ViewDataBinding.<PartialTutorialUpload1Binding>inflateInternal(inflater, R.layout.partial_tutorial_upload_1, null, false, component);
    }

    public static PartialTutorialUpload1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartialTutorialUpload1Binding bind(@NonNull View view,
            @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout id; the cast expects
        // that binding to be this type.
        return (PartialTutorialUpload1Binding)bind(component, view, R.layout.partial_tutorial_upload_1);
    }
}
