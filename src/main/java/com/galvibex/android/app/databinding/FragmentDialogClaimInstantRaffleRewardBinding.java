/*
 * Holds typed references to the ten views of the instant raffle reward dialog, so callers use
 * fields instead of looking views up by id. The static inflate method inflates the layout through
 * the data binding library, which builds the concrete binding. That binding's constructor receives
 * the views already found and stores each one in a final field. No layout variables or observable
 * fields are bound, so the object carries views and nothing else.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class FragmentDialogClaimInstantRaffleRewardBinding extends ViewDataBinding {
    /**
     * Zero matches the count passed to the superclass constructor, so no observable fields are
     * watched.
     */
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final ButtonView claimPaypalButton;
    @NonNull
    public final LottieAnimationView lottieAnimation;
    @NonNull
    public final ImageView paypalImage;
    @NonNull
    public final FrameLayout paypalLayout;
    @NonNull
    public final RewardBoxView rewardBox;
    @NonNull
    public final RewardedVideoButtonsView rewardedVideoButtons;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final UserBalanceActionBar userBalanceBar;
    @NonNull
    public final KonfettiView konfettiView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The views arrive already found and cast, and this constructor only assigns them. The
     * trailing 0 tells ViewDataBinding to set up no field listeners. Callers must pass the views
     * in this parameter order, which is not the order of their slots in the layout table.
     */
    public FragmentDialogClaimInstantRaffleRewardBinding(DataBindingComponent _bindingComponent, View _root, ButtonView claimPaypalButton, LottieAnimationView lottieAnimation, ImageView paypalImage, FrameLayout paypalLayout, RewardBoxView rewardBox, RewardedVideoButtonsView rewardedVideoButtons, TextView titleText, TextView subtitleText, UserBalanceActionBar userBalanceBar, KonfettiView konfettiView) {
        super((Object) _bindingComponent, _root, 0);
        this.claimPaypalButton = claimPaypalButton;
        this.lottieAnimation = lottieAnimation;
        this.paypalImage = paypalImage;
        this.paypalLayout = paypalLayout;
        this.rewardBox = rewardBox;
        this.rewardedVideoButtons = rewardedVideoButtons;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.userBalanceBar = userBalanceBar;
        this.konfettiView = konfettiView;
    }

    @NonNull
    public static FragmentDialogClaimInstantRaffleRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The null last argument means no DataBindingComponent is used. With attachToRoot false,
        // the inflated tree is not added to root, though root can still supply its layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_claim_instant_raffle_reward, root, attachToRoot, null);
    }
}
