/*
 * Concrete lives info binding that owns a single dirty flag. invalidateAll sets it under the
 * instance lock and requests a rebind, and hasPendingBindings reads it under the same lock.
 * executeBindings clears it, since no variables or expressions exist to apply to the views.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.view.button.ButtonView;
import com.galvibex.android.app.view.common.TitleView;

/**
 * Passes every view straight to the base constructor and adds only the dirty flag.
 */
public class FragmentDialogLivesInfoBindingImpl extends FragmentDialogLivesInfoBinding {

    public long mDirtyFlags;

    public FragmentDialogLivesInfoBindingImpl(DataBindingComponent bindingComponent, View root, ImageView closeBtn,
            View btnRefill, ButtonView btnGoToShop, ButtonView btnGetOneLife, View tvUnlimited, View tvUntil,
            TextView tvLivesInfo, View llHealth, View tvRegeneratesIn, TextView tvUnlimitedUntil, TextView tvTime,
            TitleView dvHeaderTitle) {
        super(bindingComponent, root, closeBtn, btnRefill, btnGoToShop, btnGetOneLife, tvUnlimited, tvUntil, tvLivesInfo,
                llHealth, tvRegeneratesIn, tvUnlimitedUntil, tvTime, dvHeaderTitle);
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
        // Returns false for every variable id, so any setVariable call reports that the binding
        // has no such variable.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever calls for a rebind.
        return false;
    }
}
