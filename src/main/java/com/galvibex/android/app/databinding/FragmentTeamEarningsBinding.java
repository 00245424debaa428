/*
 * Base binding for the team-earnings screen. It stores the eleven views handed to its constructor
 * in final fields, among them a dialog content frame, a reward box, rewarded-video buttons, a
 * balance bar and a claim button with its progress bar. It declares no variables, setters or
 * inflate method. FragmentTeamEarningsBindingImpl adds the dirty-flag handling on top of these
 * references.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTeamEarningsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout darkLayout;

    /**
     * Typed as a plain View, so callers need a cast to reach any text or image methods.
     */
    @NonNull
    public final View title;

    @NonNull
    public final android.widget.FrameLayout dialogContent;

    @NonNull
    public final com.galvibex.android.app.view.LoadingView loadingView;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieView;

    @NonNull
    public final android.widget.FrameLayout contentLayout;

    @NonNull
    public final com.galvibex.android.app.view.RewardBoxView rewardBox;

    @NonNull
    public final com.galvibex.android.app.view.RewardedVideoButtonsView rewardedVideoButtons;

    @NonNull
    public final com.galvibex.android.app.view.UserBalanceActionBar userBalanceView;

    @NonNull
    public final android.widget.ProgressBar claimProgress;

    @NonNull
    public final com.galvibex.android.app.view.button.ButtonView claimButton;

    public FragmentTeamEarningsBinding(DataBindingComponent _bindingComponent, View _root
        , LinearLayout darkLayout
        , View title
        , android.widget.FrameLayout dialogContent
        , com.galvibex.android.app.view.LoadingView loadingView
        , com.airbnb.lottie.LottieAnimationView lottieView
        , android.widget.FrameLayout contentLayout
        , com.galvibex.android.app.view.RewardBoxView rewardBox
        , com.galvibex.android.app.view.RewardedVideoButtonsView rewardedVideoButtons
        , com.galvibex.android.app.view.UserBalanceActionBar userBalanceView
        , android.widget.ProgressBar claimProgress
        , com.galvibex.android.app.view.button.ButtonView claimButton
        ) {
        // A local field count of 0 means no observable fields are tracked for this layout.
        super((Object) _bindingComponent, _root, 0);
        // Each argument is stored as given with no null check, so the @NonNull fields depend on
        // callers passing real views.
        this.darkLayout = darkLayout;
        this.title = title;
        this.dialogContent = dialogContent;
        this.loadingView = loadingView;
        this.lottieView = lottieView;
        this.contentLayout = contentLayout;
        this.rewardBox = rewardBox;
        this.rewardedVideoButtons = rewardedVideoButtons;
        this.userBalanceView = userBalanceView;
        this.claimProgress = claimProgress;
        this.claimButton = claimButton;
    }
}
