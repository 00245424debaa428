/*
 * Fills the game-list bottom sheet's five view fields from the inflated tree, without binding any
 * data. The public constructor collects the views via mapBindings into a five-slot array laid out
 * by VIEW_ID_MAP. The private constructor casts them into the superclass parameters and
 * invalidates the binding. The remaining methods only manage a single dirty bit.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvibex.android.app.R;

public class BottomSheetGameListBindingImpl extends BottomSheetGameListBinding  {

    /**
     * Four ids fill slots 1 to 4 and slot 0 is the root FrameLayout, so mapBindings gets size 5.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.loadingView, 1);
        VIEW_ID_MAP.put(R.id.list, 2);
        VIEW_ID_MAP.put(R.id.noHighscores, 3);
        VIEW_ID_MAP.put(R.id.userBalanceView, 4);
    }

    public BottomSheetGameListBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
    }
    private BottomSheetGameListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in parameter order, not slot order: the list (slot 2) comes before loadingView
        // (slot 1), so each cast must match the view in its slot.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[0]
            , (com.galvibex.android.app.view.EndlessRecyclerView) bindings[2]
            , (com.galvibex.android.app.view.LoadingView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.galvibex.android.app.view.UserBalanceActionBar) bindings[4]
            );
        // The root's tag is cleared here because rootLayout is slot 0, the root, and setRootTag
        // then stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a full rebind; requestRebind then schedules a pass that ends in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, because the layout declares no variables.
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
            // Clearing the flag is the whole bind pass, since no view depends on binding data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
