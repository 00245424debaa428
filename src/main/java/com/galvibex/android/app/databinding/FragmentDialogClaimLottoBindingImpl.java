/*
 * Concrete binding for the lotto claim dialog. The public constructor builds a slot array through
 * mapBindings from a 24-entry id table. The private constructor hands the cast slots straight to
 * the parent constructor, clears the tag on the CoordinatorLayout root, attaches itself to the
 * root and calls invalidateAll. Rebinding touches no views, because no layout variables exist, and
 * only clears the dirty flag. The flag is the only state here and is read and written under a lock
 * on the binding.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galvibex.android.app.R;
import com.galvibex.android.app.view.LottoNumberView;
import com.galvibex.android.app.view.RewardedVideoButtonsView;
import com.galvibex.android.app.view.UserBalanceActionBar;

import nl.dionsegijn.konfetti.KonfettiView;

public class FragmentDialogClaimLottoBindingImpl extends FragmentDialogClaimLottoBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root, so the 24 ids take slots 1 to 24 and the array passed to
        // mapBindings has 25 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstTitle, 1);
        sViewsWithIds.put(R.id.winningNumber1, 2);
        sViewsWithIds.put(R.id.winningNumber2, 3);
        sViewsWithIds.put(R.id.winningNumber3, 4);
        sViewsWithIds.put(R.id.winningNumber4, 5);
        sViewsWithIds.put(R.id.winningNumber5, 6);
        sViewsWithIds.put(R.id.winningLuckyNumber, 7);
        sViewsWithIds.put(R.id.yourNumber1, 8);
        sViewsWithIds.put(R.id.yourNumber2, 9);
        sViewsWithIds.put(R.id.yourNumber3, 10);
        sViewsWithIds.put(R.id.yourNumber4, 11);
        sViewsWithIds.put(R.id.yourNumber5, 12);
        sViewsWithIds.put(R.id.yourLuckyNumber, 13);
        sViewsWithIds.put(R.id.ticketsRewardLayout, 14);
        sViewsWithIds.put(R.id.ticketsReward, 15);
        sViewsWithIds.put(R.id.ticketImage, 16);
        sViewsWithIds.put(R.id.cashRewardLayout, 17);
        sViewsWithIds.put(R.id.cashReward, 18);
        sViewsWithIds.put(R.id.cashImage, 19);
        sViewsWithIds.put(R.id.rewardedVideoButtonsView, 20);
        sViewsWithIds.put(R.id.dialogTitle, 21);
        sViewsWithIds.put(R.id.userBalanceView, 22);
        sViewsWithIds.put(R.id.lottieView, 23);
        sViewsWithIds.put(R.id.viewKonfetti, 24);
    }

    public FragmentDialogClaimLottoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills the array by walking the inflated tree and matching each view id
        // against the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private FragmentDialogClaimLottoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter list, not slot order. For example, the lucky
        // number in slot 7 comes before the numbers in slots 2 to 6, and cashReward in slot 18
        // comes first. After super returns, bindings[0] is cast to CoordinatorLayout, so the
        // layout root must be one or the cast throws.
        super(bindingComponent, root
            , (TextView) bindings[18]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[1]
            , (LottieAnimationView) bindings[23]
            , (RewardedVideoButtonsView) bindings[20]
            , (ImageView) bindings[16]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[14]
            , (UserBalanceActionBar) bindings[22]
            , (KonfettiView) bindings[24]
            , (LottoNumberView) bindings[7]
            , (LottoNumberView) bindings[2]
            , (LottoNumberView) bindings[3]
            , (LottoNumberView) bindings[4]
            , (LottoNumberView) bindings[5]
            , (LottoNumberView) bindings[6]
            , (LottoNumberView) bindings[13]
            , (LottoNumberView) bindings[8]
            , (LottoNumberView) bindings[9]
            , (LottoNumberView) bindings[10]
            , (LottoNumberView) bindings[11]
            , (LottoNumberView) bindings[12]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Stores the binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Leaves the flag at 1 and queues the first rebind pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the value 1 is written, and any nonzero value is read as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This is true after invalidateAll and false again once executeBindings runs.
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
            // No views depend on variables, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
