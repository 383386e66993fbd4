/*
 * Concrete binding for fragment_dropbox. It locates the layout's views once and keeps the three
 * included layouts' bindings as children, forwarding lifecycle, invalidation and execution to
 * them. A long of dirty bits records which child reported a full change, plus one bit for a whole
 * rebind. onFieldChange and invalidateAll set bits, and executeBindings clears them and runs each
 * child. executeBindings does no work on this layout's own views, so every pass consists of the
 * children's work.
 */
package com.elrino.bookreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrino.bookreader.R;

public class FragmentDropboxBindingImpl extends FragmentDropboxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: index 0 is the root, 1 to 3 hold the included layouts and 4 to 11 the
        // views with ids, matching the indexes the constructor reads.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The includes sit directly under the root at index 0; names, slot indexes and layout ids
        // are parallel arrays and must stay in the same order.
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_content_upload", "layout_access_dropbox", "layout_choose_account"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_header_content_upload, R.layout.layout_access_dropbox,
                R.layout.layout_choose_account});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcvManageAccount, 4);
        sViewsWithIds.put(R.id.rcvBook, 5);
        sViewsWithIds.put(R.id.imgNoFileFound, 6);
        sViewsWithIds.put(R.id.txtNoFileFound, 7);
        sViewsWithIds.put(R.id.viewOverlay, 8);
        sViewsWithIds.put(R.id.lnLoading, 9);
        sViewsWithIds.put(R.id.progressLoadFile, 10);
        sViewsWithIds.put(R.id.txtLoadingFile, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll replaces this with the rebind bit alone.
     */
    private long mDirtyFlags = -1L;

    public FragmentDropboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills an array indexed as the static
        // tables define, so views are looked up only here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDropboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, one per included binding, matching ids 0 to 2 in
        // onFieldChange; each cast reads its slot from the static tables, e.g. rcvManageAccount at
        // 4 and rcvBook at 5.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (com.elrino.bookreader.databinding.LayoutAccessDropboxBinding) bindings[2]
            , (com.elrino.bookreader.databinding.LayoutChooseAccountBinding) bindings[3]
            , (com.elrino.bookreader.databinding.LayoutHeaderContentUploadBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Marks each included binding as contained by this one, which is what lets the methods
        // below drive them as children.
        setContainedBinding(this.layoutAccessDropbox);
        setContainedBinding(this.layoutChooseAccountDropbox);
        setContainedBinding(this.layoutHeaderUpload);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Schedules the first binding pass for this layout and all three children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: bit 3 (0x8) stands for a full rebind and supersedes any
                // child bits; the children are invalidated directly afterwards.
                mDirtyFlags = 0x8L;
        }
        layoutHeaderUpload.invalidateAll();
        layoutAccessDropbox.invalidateAll();
        layoutChooseAccountDropbox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the children are asked afterwards, outside it, and
        // the first child with pending work ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeaderUpload.hasPendingBindings()) {
            return true;
        }
        if (layoutAccessDropbox.hasPendingBindings()) {
            return true;
        }
        if (layoutChooseAccountDropbox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the same owner on keeps the children's observation tied to the lifecycle that
        // this binding uses.
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeaderUpload.setLifecycleOwner(lifecycleOwner);
        layoutAccessDropbox.setLifecycleOwner(lifecycleOwner);
        layoutChooseAccountDropbox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the choose-account child, 1 the access child and 2 the header child;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutChooseAccountDropbox((com.elrino.bookreader.databinding.LayoutChooseAccountBinding) object, fieldId);
            case 1 :
                return onChangeLayoutAccessDropbox((com.elrino.bookreader.databinding.LayoutAccessDropboxBinding) object, fieldId);
            case 2 :
                return onChangeLayoutHeaderUpload((com.elrino.bookreader.databinding.LayoutHeaderContentUploadBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that all properties changed
    private boolean onChangeLayoutChooseAccountDropbox(com.elrino.bookreader.databinding.LayoutChooseAccountBinding LayoutChooseAccountDropbox, int fieldId) {
        // Only a whole-object change sets the bit; a single-property change returns false and
        // leaves the flags alone. Example: from flags 0 this gives 0x1, so hasPendingBindings
        // returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAccessDropbox(com.elrino.bookreader.databinding.LayoutAccessDropboxBinding LayoutAccessDropbox, int fieldId) {
        // Example: flags 0x1 become 0x3 here, recording both children.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHeaderUpload(com.elrino.bookreader.databinding.LayoutHeaderContentUploadBinding LayoutHeaderUpload, int fieldId) {
        // Example: after the two children above, flags 0x3 become 0x7.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so a change reported while they execute sets its
            // bit again instead of being wiped out.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings within this pass, in the order header, access, then
        // choose-account.
        executeBindingsOn(layoutHeaderUpload);
        executeBindingsOn(layoutAccessDropbox);
        executeBindingsOn(layoutChooseAccountDropbox);
    }
    /* flag mapping
        flag 0 (0x1L): layoutChooseAccountDropbox
        flag 1 (0x2L): layoutAccessDropbox
        flag 2 (0x4L): layoutHeaderUpload
        flag 3 (0x8L): null
    flag mapping end*/
}
