/*
 * Wheel-screen binding base that fills fifty view fields in its constructor from two sources:
 * thirty-one arrive as arguments, eighteen are found by id in the root, and toolbar reuses the
 * userBalanceView argument. The fragment is held in a public field that getFragment reads, while
 * setFragment is left to a subclass. inflate goes through DataBindingUtil, so the concrete class
 * comes from the layout's mapping.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import com.galvibex.android.app.R;

/**
 * Binding for the wheel-of-fortune screen. The views the fragment drives that have no binding slot
 * are looked up by id in the root. The fragment is its bindable variable.
 */
public abstract class FragmentWofBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Count of observable fields, zero here and matching the 0 passed to super.
     */
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final android.widget.ImageView backgroundView;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView confettiView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final com.galvibex.android.app.view.button.ButtonView continueButton;
    @NonNull
    public final com.galvibex.android.app.view.onboarding.NewFingerAnimationView fingerAnimation;
    @NonNull
    public final com.galvibex.android.app.view.LoadingView loadingView;
    @NonNull
    public final com.galvibex.android.app.view.lucky_game.LuckyGameView luckyGame;
    @NonNull
    public final android.widget.FrameLayout nextLuckyGame;
    @NonNull
    public final android.widget.TextView nextLuckyGameBadge;
    @NonNull
    public final android.widget.ImageView nextLuckyGameImage;
    @NonNull
    public final android.widget.LinearLayout nextSpinAvailableLayout;
    @NonNull
    public final android.widget.TextView nextSpinAvailableText;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView noLuckyGamesComposeView;
    @NonNull
    public final android.widget.FrameLayout noLuckyGamesLayout;
    @NonNull
    public final android.widget.ImageView notEnoughToSpinIcon;
    @NonNull
    public final android.widget.LinearLayout notEnoughToSpinLayout;
    @NonNull
    public final android.widget.TextView notEnoughToSpinText;
    @NonNull
    public final android.widget.FrameLayout previousLuckyGame;
    @NonNull
    public final android.widget.TextView previousLuckyGameBadge;
    @NonNull
    public final android.widget.ImageView previousLuckyGameImage;
    @NonNull
    public final android.widget.ImageView rewardIcon;
    @NonNull
    public final android.widget.LinearLayout rewardLayout;
    @NonNull
    public final com.galvibex.android.app.view.HeadlineBorderTextView rewardText;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final com.galvibex.android.app.view.button.ButtonView spinNow;
    @NonNull
    public final com.galvibex.android.app.view.UserBalanceActionBar userBalanceView;
    @NonNull
    public final android.widget.FrameLayout userBalanceViewLayout;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView wofComposeView;
    @NonNull
    public final com.galvibex.android.app.view.button.ButtonView wofLocked;
    @NonNull
    public final android.widget.LinearLayout wofLockedLayout;
    @NonNull
    public final android.widget.TextView wofLockedText;
    @NonNull
    public final com.galvibex.android.app.view.button.ButtonView actionButton;
    @NonNull
    public final com.galvibex.android.app.view.HeadlineBorderTextView borderedView;
    @NonNull
    public final android.view.View fullScreenOnlyView;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView luckyGameComposeView;
    @NonNull
    public final com.galvibex.android.app.view.lucky_game.lucky_wheel.LuckyWheelView luckyWheel;
    @NonNull
    public final android.widget.TextView nextLuckyGameFreeAssets;
    @NonNull
    public final android.widget.FrameLayout nextSpinLayout;
    @NonNull
    public final android.widget.TextView nextSpinTime;
    /**
     * Filled by its own lookup under id noLuckyGameComposeView, separately from the
     * noLuckyGamesComposeView argument, so the two fields may hold different views.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView noLuckyGameComposeView;
    /**
     * Looked up under noLuckyGameLayout, independent of the noLuckyGamesLayout argument.
     */
    @NonNull
    public final android.widget.FrameLayout noLuckyGameLayout;
    @NonNull
    public final android.widget.TextView previousLuckyGameFreeAssets;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView rewardAnimation;
    @NonNull
    public final android.widget.TextView rewardValue;
    @NonNull
    public final com.galvibex.android.app.view.button.ButtonView spinButton;
    @NonNull
    public final android.widget.FrameLayout spinButtonLayout;
    /**
     * Holds the userBalanceView argument rather than a lookup, so toolbar and userBalanceView are
     * one object.
     */
    @NonNull
    public final com.galvibex.android.app.view.UserBalanceActionBar toolbar;
    @NonNull
    public final android.widget.FrameLayout toolbarContainer;
    @NonNull
    public final com.galvibex.android.app.view.button.ButtonView wofLockedButton;
    @NonNull
    public final com.galvibex.android.app.view.onboarding.NewFingerAnimationView wofOnboardingHint;
    /**
     * Public and not final, so code can write it without going through setFragment; it stays null
     * until set.
     */
    @Bindable
    public com.galvibex.android.app.ui.fragment.WofFragment mFragment;
    static {
        LOCAL_FIELD_COUNT = 0;
    }
    /**
     * Arguments are stored in declared order, and many share a type (five FrameLayouts, five
     * ImageViews, five TextViews, five LinearLayouts, three ButtonViews, two ComposeViews), so a
     * swapped pair compiles but puts each view in the other's field.
     */
    public FragmentWofBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root,
        android.widget.ImageView backgroundView,
        com.airbnb.lottie.LottieAnimationView confettiView,
        android.widget.LinearLayout contentLayout,
        com.galvibex.android.app.view.button.ButtonView continueButton,
        com.galvibex.android.app.view.onboarding.NewFingerAnimationView fingerAnimation,
        com.galvibex.android.app.view.LoadingView loadingView,
        com.galvibex.android.app.view.lucky_game.LuckyGameView luckyGame,
        android.widget.FrameLayout nextLuckyGame,
        android.widget.TextView nextLuckyGameBadge,
        android.widget.ImageView nextLuckyGameImage,
        android.widget.LinearLayout nextSpinAvailableLayout,
        android.widget.TextView nextSpinAvailableText,
        androidx.compose.ui.platform.ComposeView noLuckyGamesComposeView,
        android.widget.FrameLayout noLuckyGamesLayout,
        android.widget.ImageView notEnoughToSpinIcon,
        android.widget.LinearLayout notEnoughToSpinLayout,
        android.widget.TextView notEnoughToSpinText,
        android.widget.FrameLayout previousLuckyGame,
        android.widget.TextView previousLuckyGameBadge,
        android.widget.ImageView previousLuckyGameImage,
        android.widget.ImageView rewardIcon,
        android.widget.LinearLayout rewardLayout,
        com.galvibex.android.app.view.HeadlineBorderTextView rewardText,
        android.widget.FrameLayout rootLayout,
        com.galvibex.android.app.view.button.ButtonView spinNow,
        com.galvibex.android.app.view.UserBalanceActionBar userBalanceView,
        android.widget.FrameLayout userBalanceViewLayout,
        androidx.compose.ui.platform.ComposeView wofComposeView,
        com.galvibex.android.app.view.button.ButtonView wofLocked,
        android.widget.LinearLayout wofLockedLayout,
        android.widget.TextView wofLockedText) {
        // The 0 registers no observable fields with ViewDataBinding.
        super((Object) _bindingComponent, _root, 0);
        this.backgroundView = backgroundView;
        this.confettiView = confettiView;
        this.contentLayout = contentLayout;
        this.continueButton = continueButton;
        this.fingerAnimation = fingerAnimation;
        this.loadingView = loadingView;
        this.luckyGame = luckyGame;
        this.nextLuckyGame = nextLuckyGame;
        this.nextLuckyGameBadge = nextLuckyGameBadge;
        this.nextLuckyGameImage = nextLuckyGameImage;
        this.nextSpinAvailableLayout = nextSpinAvailableLayout;
        this.nextSpinAvailableText = nextSpinAvailableText;
        this.noLuckyGamesComposeView = noLuckyGamesComposeView;
        this.noLuckyGamesLayout = noLuckyGamesLayout;
        this.notEnoughToSpinIcon = notEnoughToSpinIcon;
        this.notEnoughToSpinLayout = notEnoughToSpinLayout;
        this.notEnoughToSpinText = notEnoughToSpinText;
        this.previousLuckyGame = previousLuckyGame;
        this.previousLuckyGameBadge = previousLuckyGameBadge;
        this.previousLuckyGameImage = previousLuckyGameImage;
        this.rewardIcon = rewardIcon;
        this.rewardLayout = rewardLayout;
        this.rewardText = rewardText;
        this.rootLayout = rootLayout;
        this.spinNow = spinNow;
        this.userBalanceView = userBalanceView;
        this.userBalanceViewLayout = userBalanceViewLayout;
        this.wofComposeView = wofComposeView;
        this.wofLocked = wofLocked;
        this.wofLockedLayout = wofLockedLayout;
        this.wofLockedText = wofLockedText;
        // From here the fields are searched in _root and its descendants at construction time, so
        // each id must already be in the inflated tree; views added later are not picked up.
        this.actionButton = _root.findViewById(R.id.actionButton);
        this.borderedView = _root.findViewById(R.id.borderedView);
        this.fullScreenOnlyView = _root.findViewById(R.id.fullScreenOnlyView);
        this.luckyGameComposeView = _root.findViewById(R.id.luckyGameComposeView);
        // luckyWheel is a LuckyWheelView found by id, a separate field from the LuckyGameView
        // argument luckyGame.
        this.luckyWheel = _root.findViewById(R.id.luckyWheel);
        this.nextLuckyGameFreeAssets = _root.findViewById(R.id.nextLuckyGameFreeAssets);
        // nextSpinLayout and nextSpinTime are separate lookups from the nextSpinAvailableLayout
        // and nextSpinAvailableText arguments.
        this.nextSpinLayout = _root.findViewById(R.id.nextSpinLayout);
        this.nextSpinTime = _root.findViewById(R.id.nextSpinTime);
        this.noLuckyGameComposeView = _root.findViewById(R.id.noLuckyGameComposeView);
        this.noLuckyGameLayout = _root.findViewById(R.id.noLuckyGameLayout);
        this.previousLuckyGameFreeAssets = _root.findViewById(R.id.previousLuckyGameFreeAssets);
        this.rewardAnimation = _root.findViewById(R.id.rewardAnimation);
        this.rewardValue = _root.findViewById(R.id.rewardValue);
        // spinButton is looked up under its own id, distinct from the spinNow argument, although
        // both are ButtonView.
        this.spinButton = _root.findViewById(R.id.spinButton);
        this.spinButtonLayout = _root.findViewById(R.id.spinButtonLayout);
        // The tab has one balance bar: the fragment sets it up as toolbar, the spin and its prizes edit it as userBalanceView.
        this.toolbar = userBalanceView;
        // toolbarContainer is a FrameLayout found by id, filled independently of the
        // userBalanceViewLayout argument.
        this.toolbarContainer = _root.findViewById(R.id.toolbarContainer);
        // wofLockedButton is filled by lookup, while wofLocked came in as an argument; both are
        // ButtonView and are set independently.
        this.wofLockedButton = _root.findViewById(R.id.wofLockedButton);
        // wofOnboardingHint is a second NewFingerAnimationView field, looked up separately from
        // the fingerAnimation argument.
        this.wofOnboardingHint = _root.findViewById(R.id.wofOnboardingHint);
    }

    @NonNull
    public static FragmentWofBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil creates the binding class mapped to fragment_wof and returns it typed as
        // this class; parent and attachToParent are forwarded unchanged.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_wof, parent, attachToParent);
    }

    @Nullable
    public com.galvibex.android.app.ui.fragment.WofFragment getFragment() {
        // Returns the field as it is, null until a value is written.
        return mFragment;
    }

    /**
     * Each subclass decides how the fragment is stored and whether setting it schedules a rebind.
     */
    public abstract void setFragment(@Nullable com.galvibex.android.app.ui.fragment.WofFragment fragment);
}
