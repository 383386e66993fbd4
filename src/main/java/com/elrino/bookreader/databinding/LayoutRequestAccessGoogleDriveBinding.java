/*
 * Exposes four TextViews of the request-access layout as public final fields and offers static
 * entry points to inflate that layout or bind to a view already inflated from it. All overloads
 * pass the same layout id to ViewDataBinding, either through inflateInternal or bind. The views
 * come from LayoutRequestAccessGoogleDriveBindingImpl, which finds them in the tree and passes
 * them to the protected constructor by position. The non-deprecated overloads differ from the
 * deprecated ones only in supplying DataBindingUtil.getDefaultComponent().
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.bookreader.R;

public abstract class LayoutRequestAccessGoogleDriveBinding extends ViewDataBinding {
    /**
     * Each view field is set exactly once in the constructor; callers read them directly instead
     * of looking views up by id.
     */
    @NonNull
    public final TextView txtContentRequestAccess;

    @NonNull
    public final TextView txtContinueAccess;

    @NonNull
    public final TextView txtDenyAccess;

    @NonNull
    public final TextView txtHeaderRequestAccess;

    /**
     * The subclass passes 0 for _localFieldCount because nothing in this layout is observed. The
     * four TextViews must arrive in this order, since they share one type and a swap would compile
     * but bind the wrong view.
     */
    protected LayoutRequestAccessGoogleDriveBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView txtContentRequestAccess, TextView txtContinueAccess,
            TextView txtDenyAccess, TextView txtHeaderRequestAccess) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtContentRequestAccess = txtContentRequestAccess;
        this.txtContinueAccess = txtContinueAccess;
        this.txtDenyAccess = txtDenyAccess;
        this.txtHeaderRequestAccess = txtHeaderRequestAccess;
    }

    @NonNull
    public static LayoutRequestAccessGoogleDriveBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards, keeping parent and attach behaviour unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutRequestAccessGoogleDriveBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the new root is added to root; with false, root only supplies
        // layout params.
        return ViewDataBinding.<LayoutRequestAccessGoogleDriveBinding>inflateInternal(inflater, R.layout.layout_request_access_google_drive, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutRequestAccessGoogleDriveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutRequestAccessGoogleDriveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root is returned detached and without layout params from any
        // container.
        return ViewDataBinding.<LayoutRequestAccessGoogleDriveBinding>inflateInternal(inflater, R.layout.layout_request_access_google_drive, null, false, component);
    }

    public static LayoutRequestAccessGoogleDriveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRequestAccessGoogleDriveBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout id; the cast assumes
        // that binding is of this type.
        return (LayoutRequestAccessGoogleDriveBinding)bind(component, view, R.layout.layout_request_access_google_drive);
    }
}
