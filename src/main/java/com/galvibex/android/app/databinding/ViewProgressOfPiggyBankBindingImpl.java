/*
 * Connects the piggy bank progress layout to its base class. The five child ids get slots 1 to 5,
 * mapBindings gathers the matching views from the root into a six-entry array, and the private
 * constructor casts each entry to the type the base class expects. Dirty state lives in a single
 * long guarded by the instance lock. Construction leaves it at 0x1, and executeBindings only
 * clears it.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;

public class ViewProgressOfPiggyBankBindingImpl extends ViewProgressOfPiggyBankBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        android.util.SparseIntArray viewIdsHelper = new android.util.SparseIntArray();
        viewIdsHelper.put(R.id.tooltipProgress, 1);
        viewIdsHelper.put(R.id.piggyBankTicketsText, 2);
        viewIdsHelper.put(R.id.tooltipProgress2, 3);
        viewIdsHelper.put(R.id.piggyBankProgressView, 4);
        viewIdsHelper.put(R.id.piggyBankCapacity, 5);
        sViewsWithIds = viewIdsHelper;
    }

    public ViewProgressOfPiggyBankBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ViewProgressOfPiggyBankBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.Nullable Object[] bindings) {
        // The argument order follows the base constructor, not the slot order. The capacity text
        // comes from slot 5, the progress bar from 4 and the tickets text from 2, then the two
        // tooltips from 1 and 3. Reordering the id table therefore means updating these indices
        // too.
        super(bindingComponent, root, 
            (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
