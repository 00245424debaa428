/*
 * Concrete binding for the instant raffle reward dialog. It finds the views with ids in an
 * inflated tree and hands them to the abstract parent, cast to their types. The public constructor
 * fills an array through mapBindings. The private one casts each slot into its field, clears the
 * root tag, attaches this binding to the root and marks it dirty. The layout has no variables, so
 * a rebind only clears mDirtyFlags, the one piece of state, which is read and written under the
 * binding's own lock.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galvibex.android.app.R;
import com.galvibex.android.app.view.RewardBoxView;
import com.galvibex.android.app.view.RewardedVideoButtonsView;
import com.galvibex.android.app.view.UserBalanceActionBar;
import com.galvibex.android.app.view.button.ButtonView;

import nl.dionsegijn.konfetti.KonfettiView;

public class FragmentDialogClaimInstantRaffleRewardBindingImpl extends FragmentDialogClaimInstantRaffleRewardBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Keys each view id to its slot in the array that mapBindings fills. Slot 0 is left for
        // the root, so the ten ids take slots 1 to 10 and the array needs 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.paypalLayout, 3);
        sViewsWithIds.put(R.id.paypalImage, 4);
        sViewsWithIds.put(R.id.rewardBox, 5);
        sViewsWithIds.put(R.id.claimPaypal, 6);
        sViewsWithIds.put(R.id.rewardedVideoButtonsView, 7);
        sViewsWithIds.put(R.id.userBalanceView, 8);
        sViewsWithIds.put(R.id.lottieView, 9);
        sViewsWithIds.put(R.id.viewKonfetti, 10);
    }

    public FragmentDialogClaimInstantRaffleRewardBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the tree under root and stores each view whose id is in sViewsWithIds
        // at that id's slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentDialogClaimInstantRaffleRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go by slot, not by parameter position. For example, slot 6 holds the view from
        // R.id.claimPaypal and becomes claimPaypalButton, and slot 1 holds R.id.title and becomes
        // titleText. Changing the table without changing these indices would bind the wrong views
        // or make a cast throw.
        this(bindingComponent, root, (ButtonView) bindings[6], (LottieAnimationView) bindings[9], (ImageView) bindings[4], (FrameLayout) bindings[3], (RewardBoxView) bindings[5], (RewardedVideoButtonsView) bindings[7], (TextView) bindings[1], (TextView) bindings[2], (UserBalanceActionBar) bindings[8], (KonfettiView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can return it later for that view.
        setRootTag(root);
        // Raises the dirty flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    public FragmentDialogClaimInstantRaffleRewardBindingImpl(DataBindingComponent bindingComponent, View root, ButtonView claimPaypalButton, LottieAnimationView lottieAnimation, ImageView paypalImage, FrameLayout paypalLayout, RewardBoxView rewardBox, RewardedVideoButtonsView rewardedVideoButtons, TextView titleText, TextView subtitleText, UserBalanceActionBar userBalanceBar, KonfettiView konfettiView) {
        super(bindingComponent, root, claimPaypalButton, lottieAnimation, paypalImage, paypalLayout, rewardBox, rewardedVideoButtons, titleText, subtitleText, userBalanceBar, konfettiView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the value 1 is ever set here, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from invalidateAll until executeBindings resets the flag to 0.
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
            // No view depends on a variable, so the pass has nothing to update and only marks the
            // binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
