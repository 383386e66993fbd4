/*
 * Concrete binding for fragment_local: it maps nine slots from the view tree, wraps slots 7 and 8
 * in ViewStubProxy objects, and links each proxy to this binding. There are no variables or
 * observed fields, so executeBindings clears the dirty bits and then pushes pending bindings into
 * whichever tutorial stubs have been inflated with a binding. Construction ends with
 * invalidateAll, which sets bit 0x1 and requests a rebind.
 */
package com.elrino.bookreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.bookreader.R;

public class FragmentLocalBindingImpl extends FragmentLocalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imgHeaderBack, 2);
        sViewsWithIds.put(R.id.csAutoUpload, 3);
        sViewsWithIds.put(R.id.swAutoUpload, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.rlManualUpload, 6);
        // Stub slots: mapBindings stores the raw ViewStub in each, and the constructor wraps it.
        sViewsWithIds.put(R.id.viewStubTutorial1, 7);
        sViewsWithIds.put(R.id.viewStubTutorial2, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentLocalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLocalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Linking the containing binding lets each stub, once inflated, build its own binding with
        // this binding's component.
        this.viewStubTutorial1.setContainingBinding(this);
        this.viewStubTutorial2.setContainingBinding(this);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if (viewStubTutorial1.getBinding() != null) {
            executeBindingsOn(viewStubTutorial1.getBinding());
        }
        // Checked separately, because either stub may be inflated without the other.
        if (viewStubTutorial2.getBinding() != null) {
            executeBindingsOn(viewStubTutorial2.getBinding());
        }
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
