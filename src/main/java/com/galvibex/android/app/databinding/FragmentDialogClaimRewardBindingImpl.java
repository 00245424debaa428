/*
 * Connects the claim-reward dialog layout to typed view references. The static table gives each
 * view id an index, and the public constructor walks the inflated tree into an array by those
 * indexes. The private constructor then casts each slot and hands it to the superclass. The layout
 * binds no variables or observed fields, so the rebind cycle only tracks one pending flag:
 * construction and invalidateAll set it, and executeBindings clears it.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvibex.android.app.R;

public class FragmentDialogClaimRewardBindingImpl extends FragmentDialogClaimRewardBinding {

    /**
     * Pending-rebind bits, read and written under this object's lock; -1L sets every bit, so a
     * fresh instance reports pending work even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps each layout view id to its slot in the bindings array; indexes run 1 to 19 and slot 0
     * is left for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundView, 1);
        sViewsWithIds.put(R.id.composeView, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.cashConfettiView, 4);
        sViewsWithIds.put(R.id.confettiView, 5);
        sViewsWithIds.put(R.id.rewardsScrollView, 6);
        sViewsWithIds.put(R.id.rewardsLayout, 7);
        sViewsWithIds.put(R.id.assetPackImage, 8);
        sViewsWithIds.put(R.id.inGameRewardLayout, 9);
        sViewsWithIds.put(R.id.inGameRewardAmount, 10);
        sViewsWithIds.put(R.id.continueBtn, 11);
        sViewsWithIds.put(R.id.skipBtn, 12);
        sViewsWithIds.put(R.id.claimAssetPackBtn, 13);
        sViewsWithIds.put(R.id.inGameRewardGlow, 14);
        sViewsWithIds.put(R.id.doubleRewardLayout, 15);
        sViewsWithIds.put(R.id.doubleItAgainTooltip, 16);
        sViewsWithIds.put(R.id.doubleRewardBtn, 17);
        sViewsWithIds.put(R.id.justClaim, 18);
        sViewsWithIds.put(R.id.justClaimBtn, 19);
    }

    public FragmentDialogClaimRewardBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Array size 20 is one more than the highest index, 19, so every mapped index fits; no
        // include map is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private FragmentDialogClaimRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, which is alphabetical by id name rather than by
        // index, so an index changed in the table must also be changed in the matching cast here;
        // for example skipBtn is index 12 and arrives as a TextView, and rewardsScrollView at 6
        // arrives as a HorizontalScrollView.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.galvibex.android.app.view.button.ButtonView) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.galvibex.android.app.view.button.ButtonView) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (com.galvibex.android.app.view.button.ButtonView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (com.galvibex.android.app.view.button.ButtonView) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // After the FrameLayout root's tag is cleared, this stores the binding on the root view so
        // it can later be looked up from that view.
        setRootTag(root);
        // Sets the flag and requests the first rebind, so a new instance is bound once before it
        // is shown.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With nothing to copy into views, a rebind only clears the flags, so hasPendingBindings
        // turns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // Runs after the lock is released, so the lock covers only the flag write.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending: -1L at creation or 1 after invalidateAll gives true,
            // and 0 after executeBindings gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are accepted and nothing is stored, so the call always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }
}
