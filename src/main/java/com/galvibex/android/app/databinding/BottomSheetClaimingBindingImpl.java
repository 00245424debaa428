/*
 * Fills the claiming bottom sheet's seven view fields from the inflated tree and accepts two
 * variables without binding them. The public constructor uses mapBindings with VIEW_ID_MAP to
 * gather the views into an eight-slot array. The private constructor then hands them to the
 * superclass in its parameter order and marks the binding dirty. setVariable takes a fragment
 * under id 3 and a view model under id 7 but discards both. As a result, executeBindings only
 * clears the dirty flag.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvibex.android.app.R;
import com.galvibex.android.app.ui.bottom_sheet.ClaimingBottomSheetFragment;
import com.galvibex.android.app.viewModel.ClaimingViewModel;

public class BottomSheetClaimingBindingImpl extends BottomSheetClaimingBinding  {

    /**
     * Slots 1 to 7 hold the seven id'd views; slot 0 is the root FrameLayout, so mapBindings is
     * sized 8.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.userBalanceView, 1);
        VIEW_ID_MAP.put(R.id.informationButton, 2);
        VIEW_ID_MAP.put(R.id.contentLayout, 3);
        VIEW_ID_MAP.put(R.id.claimingComposeView, 4);
        VIEW_ID_MAP.put(R.id.claimingView, 5);
        VIEW_ID_MAP.put(R.id.showMeHow, 6);
        VIEW_ID_MAP.put(R.id.loading, 7);
    }

    public BottomSheetClaimingBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP));
    }
    private BottomSheetClaimingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (com.galvibex.android.app.view.ClaimingView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.galvibex.android.app.view.LoadingView) bindings[7]
            , (com.galvibex.android.app.view.button.ButtonView) bindings[6]
            , (com.galvibex.android.app.view.UserBalanceActionBar) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view; the
        // root's plain tag was cleared just above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x4 as its full-invalidate marker; hasPendingBindings only checks for
                // any nonzero value, so the exact bit does not change behaviour here.
                mDirtyFlags = 0x4L;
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
        // For id 3 or 7 the value is cast and returns true; a wrong type throws
        // ClassCastException, null passes the cast, and every other id returns false.
        boolean variableSet = true;
        // Variables are accepted but not bound to any view
        if (3 == variableId) {
            ClaimingBottomSheetFragment parent = (ClaimingBottomSheetFragment) variable;
        }
        else if (7 == variableId) {
            ClaimingViewModel model = (ClaimingViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the flag under the lock so hasPendingBindings reports false afterwards; no
            // view is written because no variable is stored.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
