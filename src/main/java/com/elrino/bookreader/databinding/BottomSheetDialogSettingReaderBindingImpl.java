/*
 * Fills the settings bottom sheet's thirteen view fields from an inflated tree whose root is a
 * LinearLayout. A static table assigns each view id a slot from 1 to 13, the public constructor
 * has mapBindings collect a 14-slot array, and the private constructor casts each slot and passes
 * it to the superclass in that class's parameter order. Nothing is bound to data, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty bit.
 */
package com.elrino.bookreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.bookreader.R;

public class BottomSheetDialogSettingReaderBindingImpl extends BottomSheetDialogSettingReaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order below, not the superclass's parameter order, so each entry must
        // agree with the cast that reads its slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgThemeWhite, 1);
        sViewsWithIds.put(R.id.imgThemeYellow, 2);
        sViewsWithIds.put(R.id.imgThemeGray, 3);
        sViewsWithIds.put(R.id.imgThemeBlack, 4);
        sViewsWithIds.put(R.id.seekkBarBrightness, 5);
        sViewsWithIds.put(R.id.switchScrolling, 6);
        sViewsWithIds.put(R.id.seekbarFontSize, 7);
        sViewsWithIds.put(R.id.txtSizeFont, 8);
        sViewsWithIds.put(R.id.cslSelectFont, 9);
        sViewsWithIds.put(R.id.txtFont, 10);
        sViewsWithIds.put(R.id.imgArrowDown, 11);
        sViewsWithIds.put(R.id.groupFont, 12);
        sViewsWithIds.put(R.id.groupFontName, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public BottomSheetDialogSettingReaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the 13 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BottomSheetDialogSettingReaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cslSelectFont is the first view parameter but reads slot 9. imgThemeWhite, at slot 1, is
        // the seventh view argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.SeekBar) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 must be a LinearLayout, or the cast fails.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag is cleared before setRootTag marks the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock pairs with the lock in invalidateAll. A
        // concurrent invalidation is therefore either seen here or left pending.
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
