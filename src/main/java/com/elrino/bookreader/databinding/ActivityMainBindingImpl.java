/*
 * Holds the concrete binding for the main screen. mapBindings fills a seven-slot array. Slot 0
 * holds the root ConstraintLayout, slot 1 the included auto-upload binding, and slots 2 to 6 the
 * views with ids. The shimmer banner is found only as a plain view by id and is wrapped
 * separately. Only the auto-upload binding takes part in invalidation, pending checks, the
 * lifecycle owner and execution.
 */
package com.elrino.bookreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.bookreader.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Only the auto-upload include is listed, so mapBindings builds no binding for slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"layout_auto_upload_file"},
            new int[] {1},
            new int[] {R.layout.layout_auto_upload_file});
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the matching bindings[n] cast in the private constructor.
        sViewsWithIds.put(R.id.fragmentContainerView, 2);
        sViewsWithIds.put(R.id.frAds, 3);
        sViewsWithIds.put(R.id.bannerAds, 4);
        sViewsWithIds.put(R.id.shimmerReload, 5);
        sViewsWithIds.put(R.id.bottomAppBar, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[5] is wrapped with LayoutShimmerBannerBinding.bind, or null is passed when it
        // is absent. That binding is never registered as contained, so invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings here never reach it.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (com.elrino.bookreader.databinding.LayoutAutoUploadFileBinding) bindings[1]
            , (bindings[5] != null) ? com.elrino.bookreader.databinding.LayoutShimmerBannerBinding.bind((android.view.View) bindings[5]) : null
            );
        setContainedBinding(this.layoutAutoUploadFile);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with flag 1 before invalidating the include and scheduling a
                // rebind.
                mDirtyFlags = 0x2L;
        }
        layoutAutoUploadFile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if either this binding's flags or the included binding report pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutAutoUploadFile.hasPendingBindings()) {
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
        // Passes the owner to the included binding too, so its observers follow the same
        // lifecycle.
        layoutAutoUploadFile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAutoUploadFile((com.elrino.bookreader.databinding.LayoutAutoUploadFileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAutoUploadFile(com.elrino.bookreader.databinding.LayoutAutoUploadFileBinding LayoutAutoUploadFile, int fieldId) {
        // Only field id 0, a whole-object change, marks flag 0 dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a change flagged during execution
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(layoutAutoUploadFile);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAutoUploadFile
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
