/*
 * Creates the download-failed dialog binding from an inflated root in two steps: the public
 * constructor collects the tagged views into a four-slot array, and the private constructor hands
 * slots 1 and 2 to the base class, clears the root tag, links the binding to the root and requests
 * a first pass. Binding passes just clear the dirty mask.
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
import com.galvibex.android.app.view.button.ButtonView;

public class LayoutDialogDownloadingGameFailedBindingImpl extends LayoutDialogDownloadingGameFailedBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * -1 marks every bit pending until the constructor's invalidateAll sets 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.difficultyView, 1);
        viewIdMap.put(R.id.reloadButton, 2);
        viewIdMap.put(R.id.dialogTitle, 3);
    }


    public LayoutDialogDownloadingGameFailedBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // the layout's views are looked up first, keyed by the ids in viewIdMap
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private LayoutDialogDownloadingGameFailedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold the difficulty view and slot 2 the reload button, as listed in
        // viewIdMap.
        super(bindingComponent, root, (MissionDifficultyView) bindings[1], (ButtonView) bindings[2]);
        DialogTitleView dialogTitle = (DialogTitleView) bindings[3];
        // The root in slot 0 must be a CoordinatorLayout; its tag is cleared once the views are
        // mapped.
        CoordinatorLayout _binding_0 = (CoordinatorLayout) bindings[0];
        _binding_0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; executeBindings then sets the mask to 0 and hasPendingBindings
        // turns false.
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
