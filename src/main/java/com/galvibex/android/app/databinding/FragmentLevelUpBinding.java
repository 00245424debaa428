/*
 * Base level-up binding that stores thirteen views passed in by a subclass and offers one inflate
 * taking only an inflater. No observable fields are registered, so the views change only when code
 * sets them through these fields.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galvibex.android.app.R;
import com.galvibex.android.app.view.RewardBoxView;
import com.galvibex.android.app.view.RewardedVideoButtonsView;
import com.galvibex.android.app.view.UserBalanceActionBar;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Data-binding base for the level-up screen (LevelUpFragment). It declares no bindable variables.
 */
public abstract class FragmentLevelUpBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundView;

    @NonNull
    public final View overlay;

    @NonNull
    public final KonfettiView particlesView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final UserBalanceActionBar userBalance;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final FrameLayout levelView;

    @NonNull
    public final ImageView levelBadge;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView congratulationsText;

    @NonNull
    public final RewardBoxView rewardBox;

    @NonNull
    public final RewardedVideoButtonsView rewardedVideoButtons;

    /**
     * Arguments are stored in declared order; backgroundView and overlay are both View, and
     * titleView, messageView and congratulationsText are all TextView, so a swap within either
     * group compiles and puts a view in the wrong field.
     */
    public FragmentLevelUpBinding(DataBindingComponent bindingComponent, View root, View backgroundView, View overlay,
            KonfettiView particlesView, LottieAnimationView animationView, UserBalanceActionBar userBalance,
            TextView titleView, FrameLayout levelView, ImageView levelBadge, TextView messageView,
            LinearLayout contentLayout, TextView congratulationsText, RewardBoxView rewardBox,
            RewardedVideoButtonsView rewardedVideoButtons) {
        // The 0 registers no observable fields with ViewDataBinding.
        super((Object) bindingComponent, root, 0);
        this.backgroundView = backgroundView;
        this.overlay = overlay;
        this.particlesView = particlesView;
        this.animationView = animationView;
        this.userBalance = userBalance;
        this.titleView = titleView;
        this.levelView = levelView;
        this.levelBadge = levelBadge;
        this.messageView = messageView;
        this.contentLayout = contentLayout;
        this.congratulationsText = congratulationsText;
        this.rewardBox = rewardBox;
        this.rewardedVideoButtons = rewardedVideoButtons;
    }

    @NonNull
    public static FragmentLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's XML layout params are
        // dropped and the caller must add getRoot() to a container itself; the binding comes back
        // cast to this type, so the layout must map to a subclass of it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_level_up, null, false, null);
    }
}
