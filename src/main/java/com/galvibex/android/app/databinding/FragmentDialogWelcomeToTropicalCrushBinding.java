/*
 * Base welcome-dialog binding that stores eleven views passed in by a subclass and inflates the
 * dialog through ViewDataBinding.inflateInternal. Nothing is observed, so the views change only
 * when code sets them through these fields.
 */
package com.galvibex.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the welcome dialog of the bundled match-3 game: its title, the balance bar the tickets fly to, the reward boxes and the collect/play buttons. It declares no bindable variables.
 */
public abstract class FragmentDialogWelcomeToTropicalCrushBinding extends ViewDataBinding {
    @NonNull
    public final com.galvibex.android.app.view.RewardBoxView claimTicketsView;
    @NonNull
    public final com.galvibex.android.app.view.common.TitleView dialogTitle;
    @NonNull
    public final com.galvibex.android.app.view.UserBalanceActionBar ticketsCounter;
    @NonNull
    public final com.galvibex.android.app.view.RewardBoxView rewardBox;
    @NonNull
    public final android.widget.ImageView collectTicketsBtn;
    @NonNull
    public final android.widget.ImageView letsPlayBtn;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationContainer;
    @NonNull
    public final android.widget.TextView introText;
    @NonNull
    public final android.widget.ProgressBar loadingView;
    @NonNull
    public final android.widget.LinearLayout claimLayout;
    @NonNull
    public final nl.dionsegijn.konfetti.KonfettiView viewKonfetti;

    /**
     * Arguments are stored in declared order; claimTicketsView and rewardBox are both
     * RewardBoxView, and collectTicketsBtn and letsPlayBtn are both ImageView, so only position
     * tells each pair apart and a swap compiles.
     */
    public FragmentDialogWelcomeToTropicalCrushBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
        com.galvibex.android.app.view.RewardBoxView claimTicketsView, com.galvibex.android.app.view.common.TitleView dialogTitle, com.galvibex.android.app.view.UserBalanceActionBar ticketsCounter, com.galvibex.android.app.view.RewardBoxView rewardBox, android.widget.ImageView collectTicketsBtn, android.widget.ImageView letsPlayBtn, com.airbnb.lottie.LottieAnimationView animationContainer,
        android.widget.TextView introText, android.widget.ProgressBar loadingView, android.widget.LinearLayout claimLayout, nl.dionsegijn.konfetti.KonfettiView viewKonfetti) {
        // The 0 means no observable fields are registered with ViewDataBinding.
        super((Object) bindingComponent, root, 0);
        this.claimTicketsView = claimTicketsView;
        this.dialogTitle = dialogTitle;
        this.ticketsCounter = ticketsCounter;
        this.rewardBox = rewardBox;
        this.collectTicketsBtn = collectTicketsBtn;
        this.letsPlayBtn = letsPlayBtn;
        this.animationContainer = animationContainer;
        this.introText = introText;
        this.loadingView = loadingView;
        this.claimLayout = claimLayout;
        this.viewKonfetti = viewKonfetti;
    }

    @NonNull
    public static FragmentDialogWelcomeToTropicalCrushBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes null as the binding component; the layout's binding comes back cast to this type,
        // so the layout must map to a subclass of it, while root and attachToRoot go to the
        // inflater unchanged.
        return ViewDataBinding.inflateInternal(inflater, com.galvibex.android.app.R.layout.fragment_dialog_welcome_to_tropical_crush, root, attachToRoot, null);
    }
}
