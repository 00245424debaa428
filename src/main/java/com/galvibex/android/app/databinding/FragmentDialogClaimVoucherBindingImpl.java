/*
 * Binds the claim-voucher dialog layout to typed views. Six ids map to slots 1 to 6, and
 * mapBindings fills a seven-slot array from the inflated tree. The private constructor casts those
 * slots into the superclass. With no variables or observed fields, binding state is a single dirty
 * flag that invalidateAll sets and executeBindings clears.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvibex.android.app.R;

public class FragmentDialogClaimVoucherBindingImpl extends FragmentDialogClaimVoucherBinding {

    /**
     * Starts at -1L so a new binding counts as pending; guarded by this object's lock.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.codeLayout, 2);
        sViewsWithIds.put(R.id.code, 3);
        sViewsWithIds.put(R.id.btnClaimInArc8, 4);
        sViewsWithIds.put(R.id.useLaterBtn, 5);
        sViewsWithIds.put(R.id.userBalanceView, 6);
    }

    public FragmentDialogClaimVoucherBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Seven slots: the root at 0 plus indexes 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentDialogClaimVoucherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not index order: btnClaimInArc8 at 4 is
        // cast to a CardView first, and codeLayout at 2 to a FrameLayout.
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Clears the CoordinatorLayout root's tag first, then records this binding on the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Value 1 is nonzero, so hasPendingBindings answers true until the requested
                // rebind runs executeBindings.
                mDirtyFlags = 1;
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
