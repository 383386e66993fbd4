/*
 * Binds the notes row layout. mapBindings fills 5 slots: the root ConstraintLayout in 0, and the
 * views with IDs txtNote, imgDelete, guideLine and txtName in 1 to 4. The constructor passes those
 * views to the superclass in its parameter order, untags the root and registers this binding on
 * it. mDirtyFlags, read and written under synchronized(this), is the only changing state:
 * invalidateAll sets it, hasPendingBindings checks it and executeBindings clears it.
 */
package com.elrino.bookreader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.bookreader.R;

public class ItemNotesBindingImpl extends ItemNotesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot must be unique and below the count of 5 given to mapBindings, with slot 0 left
        // for the root.
        sViewsWithIds.put(R.id.txtNote, 1);
        sViewsWithIds.put(R.id.imgDelete, 2);
        sViewsWithIds.put(R.id.guideLine, 3);
        sViewsWithIds.put(R.id.txtName, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemNotesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is guideLine, imgDelete, txtName, txtNote as the superclass expects, so the
        // slots read are 3, 2, 4, 1 rather than 1 to 4.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used on the root. setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts. After invalidateAll that is 0x1, and after executeBindings
                // the value is 0.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (count 0), so every id falls to default and no rebind is
        // requested.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
