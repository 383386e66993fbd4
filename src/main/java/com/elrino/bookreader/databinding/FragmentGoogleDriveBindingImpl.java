/*
 * Binds the Google Drive screen layout to typed fields. mapBindings walks the root once into a
 * 13-slot array: slot 0 is the ConstraintLayout root, slots 1–4 hold the bindings of four included
 * sub-layouts, and slots 5–12 hold plain views found by id. The constructor passes those slots to
 * the superclass and registers each include as a contained binding so that its changes reach
 * onFieldChange. mDirtyFlags keeps one bit per include (0x1–0x8) plus 0x10 for a full rebind.
 * executeBindings clears those bits and then runs each include's pending work.
 */
package com.elrino.bookreader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrino.bookreader.R;

public class FragmentGoogleDriveBindingImpl extends FragmentGoogleDriveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 13 matches the slot count given to mapBindings. setIncludes(0, ...) places the
        // includes under the view in slot 0. The three arrays are parallel:
        // "layout_access_google_drive" goes to slot 3 with R.layout.layout_access_google_drive.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_content_upload", "layout_request_access_google_drive", "layout_access_google_drive", "layout_choose_account"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.layout_header_content_upload,
                R.layout.layout_request_access_google_drive,
                R.layout.layout_access_google_drive,
                R.layout.layout_choose_account});
        // Maps each child id to its slot, so R.id.rcvManageAccount lands in bindings[5] and is
        // later cast to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rcvManageAccount, 5);
        sViewsWithIds.put(R.id.rcvBook, 6);
        sViewsWithIds.put(R.id.imgNoFileFound, 7);
        sViewsWithIds.put(R.id.txtNoFileFound, 8);
        sViewsWithIds.put(R.id.viewOverlay, 9);
        sViewsWithIds.put(R.id.lnLoading, 10);
        sViewsWithIds.put(R.id.progressLoadFile, 11);
        sViewsWithIds.put(R.id.txtLoadingFile, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces that with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentGoogleDriveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 must stay one more than the highest slot index used (12). Otherwise a view's
        // index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentGoogleDriveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, one per include, matching localFieldId 0–3
        // in onFieldChange. The casts follow the superclass parameter order, not slot order, so
        // bindings[7] comes first.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[7]
            , (com.elrino.bookreader.databinding.LayoutAccessGoogleDriveBinding) bindings[3]
            , (com.elrino.bookreader.databinding.LayoutChooseAccountBinding) bindings[4]
            , (com.elrino.bookreader.databinding.LayoutHeaderContentUploadBinding) bindings[1]
            , (com.elrino.bookreader.databinding.LayoutRequestAccessGoogleDriveBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        // Registering each include as contained routes its rebind requests through this binding.
        // It needs the include fields the super call just assigned.
        setContainedBinding(this.layoutAccessGoogleDrive);
        setContainedBinding(this.layoutChooseAccountGoogleDrive);
        setContainedBinding(this.layoutHeaderContentUpload);
        setContainedBinding(this.layoutRequestAccessGoogleDrive);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that identified the root view during mapBindings. setRootTag then
        // attaches this binding to the root so later lookups on that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last because invalidateAll dereferences all four include fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 rather than OR-ing it, because a full rebind makes any include bits
                // (0x1–0x8) redundant.
                mDirtyFlags = 0x10L;
        }
        // Each include is invalidated too; otherwise its own expressions would not be redone on
        // the next pass.
        layoutHeaderContentUpload.invalidateAll();
        layoutRequestAccessGoogleDrive.invalidateAll();
        layoutAccessGoogleDrive.invalidateAll();
        layoutChooseAccountGoogleDrive.invalidateAll();
        // Schedules executeBindings for later instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first, then each include in turn. The first one with pending
            // work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeaderContentUpload.hasPendingBindings()) {
            return true;
        }
        if (layoutRequestAccessGoogleDrive.hasPendingBindings()) {
            return true;
        }
        if (layoutAccessGoogleDrive.hasPendingBindings()) {
            return true;
        }
        if (layoutChooseAccountGoogleDrive.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for every variable id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down to each include so their observers follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeaderContentUpload.setLifecycleOwner(lifecycleOwner);
        layoutRequestAccessGoogleDrive.setLifecycleOwner(lifecycleOwner);
        layoutAccessGoogleDrive.setLifecycleOwner(lifecycleOwner);
        layoutChooseAccountGoogleDrive.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the include and its bit: 0 access→0x1, 1 request→0x2, 2 choose
        // account→0x4, 3 header→0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAccessGoogleDrive((com.elrino.bookreader.databinding.LayoutAccessGoogleDriveBinding) object, fieldId);
            case 1 :
                return onChangeLayoutRequestAccessGoogleDrive((com.elrino.bookreader.databinding.LayoutRequestAccessGoogleDriveBinding) object, fieldId);
            case 2 :
                return onChangeLayoutChooseAccountGoogleDrive((com.elrino.bookreader.databinding.LayoutChooseAccountBinding) object, fieldId);
            case 3 :
                return onChangeLayoutHeaderContentUpload((com.elrino.bookreader.databinding.LayoutHeaderContentUploadBinding) object, fieldId);
        }
        // Any other id reports no change, so no rebind is requested.
        return false;
    }
    // A field id of 0 means all properties of the binding changed
    private boolean onChangeLayoutAccessGoogleDrive(com.elrino.bookreader.databinding.LayoutAccessGoogleDriveBinding LayoutAccessGoogleDrive, int fieldId) {
        // Only the whole-binding signal sets the bit. Any other field id returns false and leaves
        // the flags as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRequestAccessGoogleDrive(com.elrino.bookreader.databinding.LayoutRequestAccessGoogleDriveBinding LayoutRequestAccessGoogleDrive, int fieldId) {
        // Same rule as above, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutChooseAccountGoogleDrive(com.elrino.bookreader.databinding.LayoutChooseAccountBinding LayoutChooseAccountGoogleDrive, int fieldId) {
        // Same rule, using bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHeaderContentUpload(com.elrino.bookreader.databinding.LayoutHeaderContentUploadBinding LayoutHeaderContentUpload, int fieldId) {
        // Same rule, using bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work starts, so a change that arrives
            // mid-pass sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending bindings now, in the order header,
        // request, access, choose account.
        executeBindingsOn(layoutHeaderContentUpload);
        executeBindingsOn(layoutRequestAccessGoogleDrive);
        executeBindingsOn(layoutAccessGoogleDrive);
        executeBindingsOn(layoutChooseAccountGoogleDrive);
    }
}
