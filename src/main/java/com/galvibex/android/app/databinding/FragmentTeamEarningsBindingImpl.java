/*
 * Concrete team-earnings binding that receives its eleven views directly and passes them to the
 * parent in the parent's parameter order. It accepts the fragment and view-model ids without
 * keeping either value, so no view is bound from data. invalidateAll sets bit 2 of mDirtyFlags,
 * hasPendingBindings reports it and executeBindings clears it.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.galvibex.android.app.R;
import com.galvibex.android.app.view.LoadingView;
import com.galvibex.android.app.view.RewardBoxView;
import com.galvibex.android.app.view.RewardedVideoButtonsView;
import com.galvibex.android.app.view.UserBalanceActionBar;
import com.galvibex.android.app.view.button.ButtonView;

public class FragmentTeamEarningsBindingImpl extends FragmentTeamEarningsBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 11; title is index 7 yet the second constructor argument, because the
        // argument order follows the parent constructor rather than this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.darkLayout, 1);
        sViewsWithIds.put(R.id.dialogContent, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.rewardBox, 4);
        sViewsWithIds.put(R.id.rewardedVideoButtonsView, 5);
        sViewsWithIds.put(R.id.loadingView, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.userBalanceView, 8);
        sViewsWithIds.put(R.id.lottieView, 9);
        sViewsWithIds.put(R.id.claimProgress, 10);
        sViewsWithIds.put(R.id.claimButton, 11);
    }

    public FragmentTeamEarningsBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayout darkLayout,
            View title, FrameLayout dialogContent, LoadingView loadingView, LottieAnimationView lottieView,
            FrameLayout contentLayout, RewardBoxView rewardBox, RewardedVideoButtonsView rewardedVideoButtons,
            UserBalanceActionBar userBalanceView, ProgressBar claimProgress, ButtonView claimButton) {
        // Views pass through unchanged; no tags are cleared and no initial rebind is requested, so
        // mDirtyFlags stays 0 until invalidateAll.
        super(bindingComponent, root, darkLayout, title, dialogContent, loadingView, lottieView, contentLayout,
                rewardBox, rewardedVideoButtons, userBalanceView, claimProgress, claimButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x4, so a second call before the rebind leaves the same value.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings, which here only clears the flag.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whichever bit it holds.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The values are only type-checked; this layout binds neither of them.
        if (3 == variableId) {
            // Null passes the cast; a wrong type throws ClassCastException before variableSet is
            // returned.
            com.galvibex.android.app.ui.fragment.TeamEarningsFragment fragment = (com.galvibex.android.app.ui.fragment.TeamEarningsFragment) variable;
        }
        else if (7 == variableId) {
            com.galvibex.android.app.viewModel.TeamEarningsViewModel viewModel = (com.galvibex.android.app.viewModel.TeamEarningsViewModel) variable;
        }
        else {
            // Ids other than 3 and 7 return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false for every field change means observable data never marks this binding
        // dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock and changes no view.
            mDirtyFlags = 0;
        }
    }
    // Pending-rebind bits; zero when nothing is pending.
    public long mDirtyFlags;
}
