/*
 * Concrete binding for the level reward dialog. The public constructor asks mapBindings for an
 * array of views keyed by the id table. The private constructor casts the slots into the parent's
 * fields, clears the tag on the root, attaches the binding to the root and calls invalidateAll.
 * That sets the dirty flag and schedules executeBindings, which only clears the flag again because
 * nothing in the layout is bound to data. The flag is guarded by synchronizing on the binding.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galvibex.android.app.R;
import com.galvibex.android.app.view.DialogTitleView;
import com.galvibex.android.app.view.RewardedVideoButtonsView;
import com.galvibex.android.app.view.UserBalanceActionBar;

import nl.dionsegijn.konfetti.KonfettiView;

public class FragmentDialogClaimLevelRewardBindingImpl extends FragmentDialogClaimLevelRewardBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot map for mapBindings. Slot 0 is the root, so eight ids fill slots 1 to 8 and the
        // lookup array needs 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tickets, 1);
        sViewsWithIds.put(R.id.ticketsIcon, 2);
        sViewsWithIds.put(R.id.rewardedVideoButtonsView, 3);
        sViewsWithIds.put(R.id.dialogTitle, 4);
        sViewsWithIds.put(R.id.drawCompose, 5);
        sViewsWithIds.put(R.id.userBalanceView, 6);
        sViewsWithIds.put(R.id.lottieView, 7);
        sViewsWithIds.put(R.id.viewKonfetti, 8);
    }

    public FragmentDialogClaimLevelRewardBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 9 is the array size mapBindings fills. The root goes in slot 0 and each table id goes in
        // its mapped slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentDialogClaimLevelRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index comes from the table above. For example, slot 4 is R.id.dialogTitle and
        // becomes dialogTitleView, and slot 3 is R.id.rewardedVideoButtonsView. The slots are
        // passed in the parent's parameter order, so 4, 5, 7, 3, 1, 2, 6, 8.
        this(bindingComponent, root, (DialogTitleView) bindings[4], (ComposeView) bindings[5], (LottieAnimationView) bindings[7], (RewardedVideoButtonsView) bindings[3], (TextView) bindings[1], (ImageView) bindings[2], (UserBalanceActionBar) bindings[6], (KonfettiView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root so the library can find it again from the view.
        setRootTag(root);
        // Marks the binding dirty so one rebind pass is queued right after construction.
        invalidateAll();
    }

    public FragmentDialogClaimLevelRewardBindingImpl(DataBindingComponent bindingComponent, View root, DialogTitleView dialogTitleView, ComposeView drawComposeView, LottieAnimationView lottieAnimation, RewardedVideoButtonsView rewardedVideoButtons, TextView ticketsText, ImageView ticketsIconImage, UserBalanceActionBar userBalanceBar, KonfettiView konfettiView) {
        super(bindingComponent, root, dialogTitleView, drawComposeView, lottieAnimation, rewardedVideoButtons, ticketsText, ticketsIconImage, userBalanceBar, konfettiView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending, and 1 is the only value this code sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work between invalidateAll and the next executeBindings.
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No data-bound views exist, so executing bindings only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
