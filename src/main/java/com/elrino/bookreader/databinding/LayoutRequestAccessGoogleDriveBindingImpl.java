/*
 * Builds the concrete binding for the request-access layout from a single walk of the view tree.
 * mapBindings returns an array with the root ConstraintLayout at 0 and each id from sViewsWithIds
 * at its listed index; the constructor then casts those entries into the parent's fields. No
 * variables or observed fields exist. invalidateAll, hasPendingBindings and executeBindings
 * therefore manage only mDirtyFlags, and a rebind changes no views.
 */
package com.elrino.bookreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elrino.bookreader.R;

public class LayoutRequestAccessGoogleDriveBindingImpl extends LayoutRequestAccessGoogleDriveBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root takes slot 0 and the four ids take 1 to 4, giving the 5 slots requested from
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtHeaderRequestAccess, 1);
        sViewsWithIds.put(R.id.txtContentRequestAccess, 2);
        sViewsWithIds.put(R.id.txtDenyAccess, 3);
        sViewsWithIds.put(R.id.txtContinueAccess, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutRequestAccessGoogleDriveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutRequestAccessGoogleDriveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every argument is a TextView, so the indices alone decide the fields.
        // txtHeaderRequestAccess is mapped to 1, so bindings[1] goes last, into the
        // txtHeaderRequestAccess parameter, and txtContentRequestAccess at 2 goes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's existing tag before setRootTag stores this binding on it, so the view
        // can be mapped back to its binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the dirty bit set so a first pass is scheduled, even though it has nothing
        // to write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag value stands for all state; there are no per-variable bits to
                // track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so this is never a reason to rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and returns true without keeping the value, because the layout
        // has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, and hasPendingBindings reports false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
