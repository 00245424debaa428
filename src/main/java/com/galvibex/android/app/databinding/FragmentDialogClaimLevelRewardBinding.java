/*
 * Holds typed references to the eight views of the level reward dialog, among them a ComposeView,
 * a Lottie animation view and a confetti view. Two static inflate methods load the layout through
 * the data binding library. The one-argument form delegates to the three-argument form with no
 * parent. The concrete binding passes the found views to this constructor, which stores them in
 * final fields. No variables or observable fields are bound.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galvibex.android.app.R;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.galvibex.android.app.view.DialogTitleView;
import com.galvibex.android.app.view.RewardedVideoButtonsView;
import com.galvibex.android.app.view.UserBalanceActionBar;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class FragmentDialogClaimLevelRewardBinding extends ViewDataBinding {
    /**
     * Zero here agrees with the 0 given to the superclass, so the binding registers no field
     * listeners.
     */
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final DialogTitleView dialogTitleView;
    @NonNull
    public final ComposeView drawComposeView;
    @NonNull
    public final LottieAnimationView lottieAnimation;
    @NonNull
    public final RewardedVideoButtonsView rewardedVideoButtons;
    @NonNull
    public final TextView ticketsText;
    @NonNull
    public final ImageView ticketsIconImage;
    @NonNull
    public final UserBalanceActionBar userBalanceBar;
    @NonNull
    public final KonfettiView konfettiView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The views are expected already found and cast to these types, and they are assigned as
     * given. The concrete binding supplies them from mapped slots, not in layout order.
     */
    public FragmentDialogClaimLevelRewardBinding(DataBindingComponent _bindingComponent, View _root, DialogTitleView dialogTitleView, ComposeView drawComposeView, LottieAnimationView lottieAnimation, RewardedVideoButtonsView rewardedVideoButtons, TextView ticketsText, ImageView ticketsIconImage, UserBalanceActionBar userBalanceBar, KonfettiView konfettiView) {
        super((Object) _bindingComponent, _root, 0);
        this.dialogTitleView = dialogTitleView;
        this.drawComposeView = drawComposeView;
        this.lottieAnimation = lottieAnimation;
        this.rewardedVideoButtons = rewardedVideoButtons;
        this.ticketsText = ticketsText;
        this.ticketsIconImage = ticketsIconImage;
        this.userBalanceBar = userBalanceBar;
        this.konfettiView = konfettiView;
    }

    @NonNull
    public static FragmentDialogClaimLevelRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is not placed in any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogClaimLevelRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout resource decides which views exist. The null argument means no
        // DataBindingComponent is used.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_claim_level_reward, root, attachToRoot, null);
    }
}
