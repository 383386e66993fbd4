/*
 * Builds the concrete home binding. mapBindings scans the ScrollView root into 23 slots: slot 0 is
 * the root and slots 1–22 are the id'd views. The constructor hands those views to the superclass
 * in the order of its parameters. There are no includes and no observed fields, so dirty tracking
 * is the single bit 0x1. invalidateAll sets that bit and executeBindings clears it, with nothing
 * else to evaluate.
 */
package com.elrino.bookreader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrino.bookreader.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no included sub-layouts to resolve.
        sIncludes = null;
        // Each id maps to a slot. For example, R.id.flLoading maps to 22, and bindings[22] becomes
        // the FrameLayout argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtAppName, 1);
        sViewsWithIds.put(R.id.imgSearch, 2);
        sViewsWithIds.put(R.id.txtTitleReading, 3);
        sViewsWithIds.put(R.id.txtSeeAll, 4);
        sViewsWithIds.put(R.id.rcvBookReading, 5);
        sViewsWithIds.put(R.id.groupReadingNow, 6);
        sViewsWithIds.put(R.id.txtReadingGoals, 7);
        sViewsWithIds.put(R.id.ctlReadingGoals, 8);
        sViewsWithIds.put(R.id.doubleCircleProgressBar, 9);
        sViewsWithIds.put(R.id.imgReadingActivitySettings, 10);
        sViewsWithIds.put(R.id.txtTitleReadingTime, 11);
        sViewsWithIds.put(R.id.txtReadingTime, 12);
        sViewsWithIds.put(R.id.txtReadBookTitle, 13);
        sViewsWithIds.put(R.id.txtReadBook, 14);
        sViewsWithIds.put(R.id.txtWantToRead, 15);
        sViewsWithIds.put(R.id.txtSeeAllWantToRead, 16);
        sViewsWithIds.put(R.id.rcvBookWantToRead, 17);
        sViewsWithIds.put(R.id.groupWantToRead, 18);
        sViewsWithIds.put(R.id.imgNothingToShow, 19);
        sViewsWithIds.put(R.id.txtNothingToShow, 20);
        sViewsWithIds.put(R.id.groupNothingToShow, 21);
        sViewsWithIds.put(R.id.flLoading, 22);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root plus the 22 id'd views; it must exceed the highest slot index, which is
        // 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed fields are registered, so onFieldChange
        // receives nothing to dispatch.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.elrino.bookreader.widget.DoubleCircleProgressBar) bindings[9]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, only its own flag decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this does, so hasPendingBindings returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
