/*
 * Concrete binding for item_book_upload. On construction it maps the tree into a six-slot array,
 * hands the five id'd views to the parent, and flags itself for a rebind. The layout has no
 * variables or observables, so a rebind only clears mDirtyFlags, which hasPendingBindings reads.
 * Flag access is synchronized on this instance.
 */
package com.elrino.bookreader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.bookreader.R;

public class ItemBookUploadBindingImpl extends ItemBookUploadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order in which the ids are listed, starting at 1 because slot 0
        // holds the root ConstraintLayout.
        sViewsWithIds.put(R.id.cvAvatarBook, 1);
        sViewsWithIds.put(R.id.imgAvatarBook, 2);
        sViewsWithIds.put(R.id.txtNameBook, 3);
        sViewsWithIds.put(R.id.txtInformationFile, 4);
        sViewsWithIds.put(R.id.imgSelectBook, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBookUploadBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: one for the root and five for the mapped ids. No included layouts, hence the
        // null sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBookUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here matches the parent constructor, not the slots. For example, txtNameBook
        // sits in slot 3 but goes last, while imgSelectBook (slot 5) goes third.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's plain tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the binding dirty. The initial all-ones value is replaced by 1
                // here during construction.
                mDirtyFlags = 0x1L;
        }
        // The base class decides when executeBindings actually runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist to set; any id gets true and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does, since nothing is bound to these views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
