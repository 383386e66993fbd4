/*
 * Concrete binding for fragment_local_manual_upload that owns two child bindings for included
 * layouts as well as its plain views. The constructor maps 21 slots and builds the children at
 * slots 1 and 2 while mapping. Dirty bits 0x1 and 0x2 record a change in the header or filter
 * child, and 0x4 records a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to both children, so the three bindings are rebound, checked
 * and scoped as one tree.
 */
package com.elrino.bookreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.bookreader.R;

public class FragmentLocalManualUploadBindingImpl extends FragmentLocalManualUploadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 slots in all: slot 0 for the root, slots 1 and 2 for the includes, and slots 3 to 20
        // for the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Both includes sit directly under slot 0, the root. The names, slot indexes and layout
        // ids line up by position, so the header goes to slot 1 and the filter to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_content_upload", "partial_filter_upload"},
            new int[] {1, 2},
            new int[] {R.layout.layout_header_content_upload, R.layout.partial_filter_upload});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 3);
        sViewsWithIds.put(R.id.txtCancel, 4);
        sViewsWithIds.put(R.id.txtTotal, 5);
        sViewsWithIds.put(R.id.txtCount, 6);
        sViewsWithIds.put(R.id.cbxSelectAll, 7);
        sViewsWithIds.put(R.id.rcvBookOnThisPhone, 8);
        sViewsWithIds.put(R.id.groupTotal, 9);
        sViewsWithIds.put(R.id.pbLoading, 10);
        sViewsWithIds.put(R.id.groupLoading, 11);
        sViewsWithIds.put(R.id.txtNoFileFound, 12);
        sViewsWithIds.put(R.id.groupNoFileFound, 13);
        sViewsWithIds.put(R.id.imgTutorial, 14);
        sViewsWithIds.put(R.id.txtTutorial1, 15);
        sViewsWithIds.put(R.id.imgNext, 16);
        sViewsWithIds.put(R.id.txtTutorial2, 17);
        sViewsWithIds.put(R.id.btnDone, 18);
        sViewsWithIds.put(R.id.groupTutorial1, 19);
        sViewsWithIds.put(R.id.groupTutorial2, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentLocalManualUploadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentLocalManualUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two ids, 0 and 1, that onFieldChange maps to the header
        // and filter bindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[18]
            , (android.widget.CheckBox) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (com.elrino.bookreader.databinding.PartialFilterUploadBinding) bindings[2]
            , (com.elrino.bookreader.databinding.LayoutHeaderContentUploadBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        // Records this binding as each child's container, which ties the child's rebinds to this
        // one.
        setContainedBinding(this.layoutHeaderContentUpload);
        setContainedBinding(this.layoutFilter);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the whole-layout flag; setting it alone drops any child bits, and
                // both children are then invalidated directly.
                mDirtyFlags = 0x4L;
        }
        layoutHeaderContentUpload.invalidateAll();
        layoutFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending when either child is, even with its own flags at 0, for
        // example after a child is invalidated on its own.
        if (layoutHeaderContentUpload.hasPendingBindings()) {
            return true;
        }
        if (layoutFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so anything lifecycle-aware they bind follows the same
        // lifecycle.
        layoutHeaderContentUpload.setLifecycleOwner(lifecycleOwner);
        layoutFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the header child and 1 the filter child; any other id returns
            // false, meaning no rebind.
            case 0 :
                return onChangeLayoutHeaderContentUpload((com.elrino.bookreader.databinding.LayoutHeaderContentUploadBinding) object, fieldId);
            case 1 :
                return onChangeLayoutFilter((com.elrino.bookreader.databinding.PartialFilterUploadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeaderContentUpload(com.elrino.bookreader.databinding.LayoutHeaderContentUploadBinding LayoutHeaderContentUpload, int fieldId) {
        // Only fieldId 0, the id the library uses for a change of the whole object, counts here; a
        // single-property change returns false and sets no bit. For example, flags 0x0 become 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFilter(com.elrino.bookreader.databinding.PartialFilterUploadBinding LayoutFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The same rule applies to the filter child, whose bit is 0x2; if the header
                    // bit is already set, 0x1 becomes 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copied flags are not read again; clearing them is what ends the pending state at
            // this level.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(layoutHeaderContentUpload);
        // Runs the filter child after the header child, both after this level's flags have been
        // cleared.
        executeBindingsOn(layoutFilter);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeaderContentUpload
        flag 1 (0x2L): layoutFilter
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
