/*
 * Carries only the rebind bookkeeping for the supported raffle row: a dirty flag set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, each under this
 * object's lock. The sixteen views pass straight to the base constructor, setVariable accepts any
 * id without storing it, and onFieldChange reports nothing.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.galvibex.android.app.view.PromoBadgeView;
import com.galvibex.android.app.view.button.ButtonView;
import com.galvibex.android.app.view.onboarding.NewFingerAnimationView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * No variables or expressions exist, so a rebind leaves the views untouched.
 */
public class SectionPrizeRaffleBindingImpl extends SectionPrizeRaffleBinding  {

    public long mDirtyFlags;

    public SectionPrizeRaffleBindingImpl(DataBindingComponent bindingComponent, View root,
            TextView d,
            ImageView p,
            TextView k,
            RecyclerView i,
            View c,
            View b,
            ButtonView h,
            View a,
            PromoBadgeView q,
            TextView r,
            View l,
            View m,
            View n,
            View o,
            NewFingerAnimationView e,
            TextView j) {
        // Arguments go through in the base constructor's order; reordering same-typed ones would
        // still compile.
        super(bindingComponent, root, d, p, k, i, c, b, h, a, q, r, l, m, n, o, e, j);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value would do, since executeBindings reads no bits.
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
        // True for every id, so setting an item or a view reports success while nothing changes.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
