/*
 * Exposes the four CheckBoxes of the upload filter layout as public final fields, with static
 * methods to inflate that layout or bind an already-inflated view. Each overload forwards to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The
 * non-deprecated overloads add DataBindingUtil.getDefaultComponent().
 * PartialFilterUploadBindingImpl finds the checkboxes and passes them to the protected constructor
 * in parameter order.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.bookreader.R;

public abstract class PartialFilterUploadBinding extends ViewDataBinding {
    /**
     * Callers read these fields directly, for example to query checked state; each is set once at
     * construction.
     */
    @NonNull
    public final CheckBox cbxEpub;

    @NonNull
    public final CheckBox cbxFb2;

    @NonNull
    public final CheckBox cbxMobi;

    @NonNull
    public final CheckBox cbxPdf;

    /**
     * All four arguments are CheckBoxes, so a reordered call would compile but put the wrong box
     * in each field. The subclass passes _localFieldCount as 0.
     */
    protected PartialFilterUploadBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CheckBox cbxEpub, CheckBox cbxFb2, CheckBox cbxMobi,
            CheckBox cbxPdf) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbxEpub = cbxEpub;
        this.cbxFb2 = cbxFb2;
        this.cbxMobi = cbxMobi;
        this.cbxPdf = cbxPdf;
    }

    @NonNull
    public static PartialFilterUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialFilterUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent supplies layout params, and attachToRoot decides whether the new root is also
        // added to it.
        return ViewDataBinding.<PartialFilterUploadBinding>inflateInternal(inflater, R.layout.partial_filter_upload, root, attachToRoot, component);
    }

    @NonNull
    public static PartialFilterUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialFilterUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with no parent, and leaves attaching to the caller.
        return ViewDataBinding.<PartialFilterUploadBinding>inflateInternal(inflater, R.layout.partial_filter_upload, null, false, component);
    }

    public static PartialFilterUploadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartialFilterUploadBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up or creates the binding for a view inflated from this layout id and casts it to
        // this type.
        return (PartialFilterUploadBinding)bind(component, view, R.layout.partial_filter_upload);
    }
}
