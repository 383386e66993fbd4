/*
 * Maps the reader screen's inflated views into typed fields. A static table gives 22 view ids
 * their slots, the public constructor has mapBindings fill a 23-slot array from the tree, and the
 * private constructor hands the slots to the superclass. Nothing is bound to data, so rebinding
 * only sets, reports and clears a single dirty bit.
 */
package com.elrino.bookreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.bookreader.R;

public class ActivityReaderBindingImpl extends ActivityReaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so these ids take slots 1 to 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.btnFonts, 3);
        sViewsWithIds.put(R.id.btnContents, 4);
        sViewsWithIds.put(R.id.cbxBookmarks, 5);
        sViewsWithIds.put(R.id.btnSearch, 6);
        sViewsWithIds.put(R.id.svSearch, 7);
        sViewsWithIds.put(R.id.txtCancel, 8);
        sViewsWithIds.put(R.id.groupOptionReader, 9);
        sViewsWithIds.put(R.id.readerView, 10);
        sViewsWithIds.put(R.id.lnPopUpSearch, 11);
        sViewsWithIds.put(R.id.imgPrev, 12);
        sViewsWithIds.put(R.id.txtDescriptionTotal, 13);
        sViewsWithIds.put(R.id.imgNext, 14);
        sViewsWithIds.put(R.id.rlPage, 15);
        sViewsWithIds.put(R.id.txtPage, 16);
        sViewsWithIds.put(R.id.txtPageLeft, 17);
        sViewsWithIds.put(R.id.sbPage, 18);
        sViewsWithIds.put(R.id.tvUploadSuccess, 19);
        sViewsWithIds.put(R.id.frAds, 20);
        sViewsWithIds.put(R.id.frameMore, 21);
        sViewsWithIds.put(R.id.viewLoading, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityReaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 23 slots: slot 0 for the root plus the 22 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityReaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields. The casts follow the superclass's
        // parameter order rather than slot order, so the first argument is slot 2 (btnBack) and
        // the second is slot 4 (btnContents). Changing the table or these casts without the other
        // would give a view to the wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.example.bookreader.widgets.FBReaderView) bindings[10]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.SeekBar) bindings[18]
            , (androidx.appcompat.widget.SearchView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ProgressBar) bindings[22]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Slot 0 holds the root ConstraintLayout. Its layout tag is cleared, then setRootTag
        // records this binding on the root so that a later bind of the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks the whole layout as needing a rebind. It replaces the
                // all-ones starting value with just that bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so any id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is no case to handle, so every change is reported as not
        // affecting this binding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the same lock as invalidateAll keeps a concurrent
        // invalidation from being lost. The copy is not used afterwards because no expression
        // depends on it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
