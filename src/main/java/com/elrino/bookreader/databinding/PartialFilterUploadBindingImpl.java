/*
 * Builds the concrete binding for the upload filter layout. mapBindings walks the tree once,
 * placing the root ConstraintLayout at 0 and each checkbox at the index given in sViewsWithIds;
 * the constructor then casts those entries into the parent's fields. The layout has no variables
 * or observed fields. The binding lifecycle therefore only toggles mDirtyFlags, and
 * executeBindings never changes the checkboxes.
 */
package com.elrino.bookreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elrino.bookreader.R;

public class PartialFilterUploadBindingImpl extends PartialFilterUploadBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 belong to the checkboxes and 0 to the root, hence the 5 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbxPdf, 1);
        sViewsWithIds.put(R.id.cbxEpub, 2);
        sViewsWithIds.put(R.id.cbxMobi, 3);
        sViewsWithIds.put(R.id.cbxFb2, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public PartialFilterUploadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PartialFilterUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must mirror sViewsWithIds. cbxPdf is put at 1, so bindings[1] is the last
        // argument, filling cbxPdf, and cbxEpub at 2 comes first. A wrong index would silently
        // swap two checkboxes.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's current tag; setRootTag then ties this binding to the root so it can be
        // retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags the binding dirty so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag value is enough, as no variable needs a bit of its own.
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
        // No field is observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, because no variables are declared.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, clearing the flags completes the pass, and checked
            // state set by the user is left as it is.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
