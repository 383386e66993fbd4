/*
 * Gives typed access to the views of the header layout used for content upload: two ImageViews and
 * two TextViews, held as public final fields. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The concrete
 * subclass, LayoutHeaderContentUploadBindingImpl, locates the views and passes them to the
 * protected constructor. The non-deprecated overloads only add
 * DataBindingUtil.getDefaultComponent() as the component argument.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.bookreader.R;

public abstract class LayoutHeaderContentUploadBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and never reassigned, so holding a reference to the binding
     * is the same as holding these views.
     */
    @NonNull
    public final ImageView imgAddAccount;

    @NonNull
    public final ImageView imgHeaderBack;

    @NonNull
    public final TextView txtNameContentUpload;

    @NonNull
    public final TextView txtUpload;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because the layout
     * observes no fields. The subclass supplies the views by position, so reordering these
     * parameters changes which view lands in which field.
     */
    protected LayoutHeaderContentUploadBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imgAddAccount, ImageView imgHeaderBack,
            TextView txtNameContentUpload, TextView txtUpload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAddAccount = imgAddAccount;
        this.imgHeaderBack = imgHeaderBack;
        this.txtNameContentUpload = txtNameContentUpload;
        this.txtUpload = txtUpload;
    }

    @NonNull
    public static LayoutHeaderContentUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so callers that never set one can ignore the parameter.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHeaderContentUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent is used for the new root's layout params, and attachToRoot decides whether
        // the root is also added to it.
        return ViewDataBinding.<LayoutHeaderContentUploadBinding>inflateInternal(inflater, R.layout.layout_header_content_upload, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutHeaderContentUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHeaderContentUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached and the caller must add
        // it to a view group.
        return ViewDataBinding.<LayoutHeaderContentUploadBinding>inflateInternal(inflater, R.layout.layout_header_content_upload, null, false, component);
    }

    public static LayoutHeaderContentUploadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutHeaderContentUploadBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Resolves the binding for a view already inflated from this layout id; the cast relies on
        // that binding being this type.
        return (LayoutHeaderContentUploadBinding)bind(component, view, R.layout.layout_header_content_upload);
    }
}
