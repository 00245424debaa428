/*
 * Concrete data binding for the gem purchase dialog, with nothing to bind. Its one dirty-flag
 * word, guarded by the object's monitor, is set by invalidateAll and cleared by executeBindings,
 * and hasPendingBindings reports whether it is set. setVariable and onFieldChange both return
 * false, so no variable or observable field ever reaches the views.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.view.BezelImageView;
import com.galvibex.android.app.view.button.ButtonView;
import com.galvibex.android.app.view.common.TitleView;

public class FragmentDialogBuyInGameItemBindingImpl extends FragmentDialogBuyInGameItemBinding {

    /**
     * Zero means the views are up to date; invalidateAll writes 1.
     */
    public long mDirtyFlags;

    public FragmentDialogBuyInGameItemBindingImpl(DataBindingComponent bindingComponent, View root, ImageView closeBtn,
            ButtonView purchaseBtn, TitleView itemName, TextView gems, BezelImageView image) {
        super(bindingComponent, root, closeBtn, purchaseBtn, itemName, gems, image);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a pass that ends in executeBindings, which clears the flag.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
