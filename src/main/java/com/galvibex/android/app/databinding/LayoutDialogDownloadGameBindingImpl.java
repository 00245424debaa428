/*
 * Builds the download-game dialog binding from an inflated root: the public constructor finds the
 * tagged views, and the private one casts them into the base class fields, clears the root's tag,
 * attaches this binding to the root and schedules a first pass. With no variables or expressions,
 * each pass just clears the dirty mask.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.DialogTitleView;
import com.galvibex.android.app.view.MissionDifficultyView;
import com.galvibex.android.app.view.RewardBoxView;

public class LayoutDialogDownloadGameBindingImpl extends LayoutDialogDownloadGameBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * Starts at -1 (all bits set) so a pending binding is reported from the start; the
     * constructor's invalidateAll then narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.difficultyView, 1);
        viewIdMap.put(R.id.rewardBox, 2);
        viewIdMap.put(R.id.dialogTitle, 3);
    }


    /**
     * 4 is the size of the slot array: slot 0 for the root and slots 1 to 3 from viewIdMap.
     */
    public LayoutDialogDownloadGameBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // the layout's views are looked up first, keyed by the ids in viewIdMap
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private LayoutDialogDownloadGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match viewIdMap: 3 is the title, 1 the difficulty view and 2 the
        // reward box; a mismatch throws ClassCastException here.
        super(bindingComponent, root, (DialogTitleView) bindings[3], (MissionDifficultyView) bindings[1],
                (RewardBoxView) bindings[2]);
        // Slot 0 is the root, so the root view must be a CoordinatorLayout or this cast fails.
        CoordinatorLayout _binding_0 = (CoordinatorLayout) bindings[0];
        _binding_0.setTag(null);
        // setRootTag lets ViewDataBinding.getBinding find this binding from the root view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
