/*
 * Concrete binding for the referral-reward layout. It holds nine views, from an avatar and text
 * fields to a Lottie animation and a confetti view, which the constructor passes to the parent
 * unchanged. The layout has no variables: setVariable returns true for any id. The dirty-flag
 * methods only record and clear a pending rebind and never update a view.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.galvibex.android.app.R;
import com.galvibex.android.app.view.BezelImageView;
import com.galvibex.android.app.view.UserBalanceActionBar;

import nl.dionsegijn.konfetti.KonfettiView;

public class FragmentReferralRewardBindingImpl extends FragmentReferralRewardBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 9 for the nine views; the constructor takes its views as arguments and does
        // not read this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.reward, 4);
        sViewsWithIds.put(R.id.ticketReferralRewardImage, 5);
        sViewsWithIds.put(R.id.claimBtn, 6);
        sViewsWithIds.put(R.id.viewUserBalances, 7);
        sViewsWithIds.put(R.id.lottieViewBattleSuccessTickets, 8);
        sViewsWithIds.put(R.id.viewKonfetti, 9);
    }

    public FragmentReferralRewardBindingImpl(DataBindingComponent bindingComponent, View root, BezelImageView avatar,
            TextView claimBtn, TextView description, LottieAnimationView lottieViewBattleSuccessTickets,
            TextView reward, ImageView ticketReferralRewardImage, TextView title, KonfettiView viewKonfetti,
            UserBalanceActionBar viewUserBalances) {
        // Arguments run in alphabetical order of name, not in the index order of sViewsWithIds:
        // avatar, index 1, comes first, but claimBtn, index 6, comes second.
        super(bindingComponent, root, avatar, claimBtn, description, lottieViewBattleSuccessTickets, reward,
                ticketReferralRewardImage, title, viewKonfetti, viewUserBalances);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, and executeBindings clears it without checking it.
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
        // This layout has no variables; every id is reported as set.
        boolean variableSet = true;
            // Returning true for every id means the caller always sees success, whatever variable
            // it passes.
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the flag only; the views keep whatever the layout inflated.
            mDirtyFlags = 0;
        }
    }
    // Pending-rebind bits; zero when nothing is pending.
    public long mDirtyFlags;
}
