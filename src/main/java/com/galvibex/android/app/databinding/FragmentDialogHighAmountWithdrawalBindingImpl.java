/*
 * Binds the high-amount-withdrawal dialog layout to its views. The id table gives dialogTitle,
 * continueButton and closeBtn indexes 1 to 3, and the root-taking constructor collects them with
 * mapBindings. The private constructor casts each slot and passes it through the view-taking
 * constructor to the superclass. A dirty flag then drives the rebind cycle, with invalidateAll
 * setting it and executeBindings clearing it.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.button.ButtonView;

public class FragmentDialogHighAmountWithdrawalBindingImpl extends FragmentDialogHighAmountWithdrawalBinding {

    /**
     * Defaults to 0; the array-taking constructor sets it through invalidateAll, while the
     * view-taking constructor leaves it at 0. Guarded by this object's lock.
     */
    public long mDirtyFlags;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogTitle, 1);
        sViewsWithIds.put(R.id.continueButton, 2);
        sViewsWithIds.put(R.id.closeBtn, 3);
    }

    public FragmentDialogHighAmountWithdrawalBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 4 slots: the root plus the three mapped ids.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentDialogHighAmountWithdrawalBindingImpl(View root, DataBindingComponent bindingComponent, Object[] objs) {
        // Slot 3 (closeBtn) becomes closeButton, slot 1 (dialogTitle) becomes the title view and
        // slot 2 the continue button, in the view-taking constructor's odd argument order; the
        // root's tag is cleared afterwards.
        this(root, (ImageView) objs[3], (TextView) objs[1], bindingComponent, (ButtonView) objs[2]);
        ((View) objs[0]).setTag(null);
        // Stores this binding on the root view, then marks it dirty and requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Takes views found elsewhere; unlike the root-taking path, it sets no root tag and requests
     * no rebind.
     */
    public FragmentDialogHighAmountWithdrawalBindingImpl(View root, ImageView closeButton,
            TextView titleView, DataBindingComponent bindingComponent,
            ButtonView continueButton) {
        super(root, closeButton, titleView, bindingComponent, continueButton);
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
                // Bit 0x1 stays set until executeBindings runs, so hasPendingBindings reports true
                // in between.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
