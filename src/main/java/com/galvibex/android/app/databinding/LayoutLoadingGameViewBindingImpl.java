/*
 * Concrete binding for the game-loading view: the constructor forwards ten views to the parent,
 * and a static table maps twelve resource ids to slots. No variables are stored and no fields are
 * observed, so the only state is a dirty mask. invalidateAll sets it to 0x1 and schedules a
 * rebind, hasPendingBindings reports whether it is non-zero, and executeBindings clears it without
 * writing to any view.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.HeadlineBorderTextView;

public class LayoutLoadingGameViewBindingImpl extends LayoutLoadingGameViewBinding {

    /**
     * Resource id to slot table, filled once at class load with slots 1 to 12.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero when idle; changed only inside synchronized blocks on this instance.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.loadingBg, 1);
        sViewsWithIds.put(R.id.winFirstMissionAndGetCashImage3, 2);
        sViewsWithIds.put(R.id.winFirstMissionAndGetCashImage3Background, 3);
        sViewsWithIds.put(R.id.prizesLogo, 4);
        sViewsWithIds.put(R.id.winFirstMissionAndGetCashImage, 5);
        sViewsWithIds.put(R.id.winFirstMissionAndGetCashImage2, 6);
        sViewsWithIds.put(R.id.textLayoutB, 7);
        sViewsWithIds.put(R.id.textLayoutD, 8);
        sViewsWithIds.put(R.id.loadingText, 9);
        sViewsWithIds.put(R.id.loadingTextBig, 10);
        sViewsWithIds.put(R.id.loadingImg, 11);
        sViewsWithIds.put(R.id.loadingText2, 12);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the entire pass; for example, the mask of 0x1 left by
            // invalidateAll becomes 0, and hasPendingBindings then returns false.
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind does not hold this
        // instance's monitor.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id as handled and keeps no value.
        return true;
    }

    public LayoutLoadingGameViewBindingImpl(DataBindingComponent bindingComponent, View root, ImageView loadingBg,
            LinearLayout textLayoutB, HeadlineBorderTextView loadingTextBig, TextView loadingText,
            HeadlineBorderTextView loadingText2, ImageView loadingImg, LinearLayout textLayoutD,
            ImageView winFirstMissionAndGetCashImage, ImageView winFirstMissionAndGetCashImage2,
            ImageView winFirstMissionAndGetCashImage3) {
        super(bindingComponent, root, loadingBg, textLayoutB, loadingTextBig, loadingText, loadingText2, loadingImg,
                textLayoutD, winFirstMissionAndGetCashImage, winFirstMissionAndGetCashImage2,
                winFirstMissionAndGetCashImage3);
    }
}
