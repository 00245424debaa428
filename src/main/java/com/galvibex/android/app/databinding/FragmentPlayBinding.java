/*
 * Declares the 28 views of the play screen and one bindable fragment, and leaves the fragment
 * setter abstract for a subclass. The constructor stores each view once in a final field.
 * getFragment returns whatever the subclass last stored in mFragment, or null before that. inflate
 * builds the view tree and the binding through ViewDataBinding.inflateInternal with no binding
 * component.
 */
package com.galvibex.android.app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentPlayBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The binding watches no observable fields, so the count is zero and the constructor passes
     * the literal 0.
     */
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final ImageView claimChest;
    @NonNull
    public final TextView currentLevelText;
    @NonNull
    public final TextView currentLevelText2;
    @NonNull
    public final com.galvibex.android.app.view.button.ButtonBackgroundView drawButtonBackground;
    @NonNull
    public final ImageView drawImage;
    @NonNull
    public final TextView drawText;
    @NonNull
    public final androidx.cardview.widget.CardView drawsBtn;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView drawsTooltipComposeView;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView leftIconsView;
    @NonNull
    public final FrameLayout loadingView;
    @NonNull
    public final androidx.cardview.widget.CardView miningBtn;
    @NonNull
    public final com.galvibex.android.app.view.button.ButtonBackgroundView miningButtonBackground;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView miningComposeView;
    @NonNull
    public final ImageView miningImage;
    @NonNull
    public final com.galvibex.android.app.view.button.ButtonBackgroundView miningPlayButtonBackground;
    @NonNull
    public final LinearLayout miningPlayButtonLayout;
    @NonNull
    public final TextView miningText;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView miningTooltipComposeView;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final androidx.cardview.widget.CardView playBtn;
    @NonNull
    public final com.galvibex.android.app.view.tropical_crush.ProgressionPathView progressionPath;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView questProgressBarComposeView;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView rightIconsView;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView streakFlameComposeView;
    @NonNull
    public final com.galvibex.android.app.view.UserBalanceActionBar userBalanceView;
    @NonNull
    public final ImageView villageBackground;
    @NonNull
    public final ImageView weeklyDrawBadge;
    /**
     * Public and bindable. getFragment reads it. Writing it directly instead of through
     * setFragment marks nothing dirty, so the views are not rebound.
     */
    @Bindable
    public com.galvibex.android.app.ui.fragment.PlayFragment mFragment;
    static {
        LOCAL_FIELD_COUNT = 0;
    }
    /**
     * Parameters follow alphabetical name order, not layout order. Many share a type: seven are
     * ComposeView, six are ImageView and three are ButtonBackgroundView. Mixing up two of the same
     * type compiles but wires a field to the wrong view, so a caller must pass them in exactly
     * this order.
     */
    public FragmentPlayBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, ImageView badge,
        ImageView claimChest, TextView currentLevelText, TextView currentLevelText2,
        com.galvibex.android.app.view.button.ButtonBackgroundView drawButtonBackground,
        ImageView drawImage, TextView drawText, androidx.cardview.widget.CardView drawsBtn,
        androidx.compose.ui.platform.ComposeView drawsTooltipComposeView,
        androidx.compose.ui.platform.ComposeView leftIconsView, FrameLayout loadingView,
        androidx.cardview.widget.CardView miningBtn,
        com.galvibex.android.app.view.button.ButtonBackgroundView miningButtonBackground,
        androidx.compose.ui.platform.ComposeView miningComposeView, ImageView miningImage,
        com.galvibex.android.app.view.button.ButtonBackgroundView miningPlayButtonBackground,
        LinearLayout miningPlayButtonLayout, TextView miningText,
        androidx.compose.ui.platform.ComposeView miningTooltipComposeView,
        androidx.core.widget.NestedScrollView nestedScrollView,
        androidx.cardview.widget.CardView playBtn,
        com.galvibex.android.app.view.tropical_crush.ProgressionPathView progressionPath,
        androidx.compose.ui.platform.ComposeView questProgressBarComposeView,
        androidx.compose.ui.platform.ComposeView rightIconsView,
        androidx.compose.ui.platform.ComposeView streakFlameComposeView,
        com.galvibex.android.app.view.UserBalanceActionBar userBalanceView, ImageView villageBackground,
        ImageView weeklyDrawBadge) {
        // Passes 0 local fields to ViewDataBinding, in line with LOCAL_FIELD_COUNT. The final
        // fields are assigned after this call and do not change afterwards.
        super((Object) _bindingComponent, _root, 0);
        this.badge = badge;
        this.claimChest = claimChest;
        this.currentLevelText = currentLevelText;
        this.currentLevelText2 = currentLevelText2;
        this.drawButtonBackground = drawButtonBackground;
        this.drawImage = drawImage;
        this.drawText = drawText;
        this.drawsBtn = drawsBtn;
        this.drawsTooltipComposeView = drawsTooltipComposeView;
        this.leftIconsView = leftIconsView;
        this.loadingView = loadingView;
        this.miningBtn = miningBtn;
        this.miningButtonBackground = miningButtonBackground;
        this.miningComposeView = miningComposeView;
        this.miningImage = miningImage;
        this.miningPlayButtonBackground = miningPlayButtonBackground;
        this.miningPlayButtonLayout = miningPlayButtonLayout;
        this.miningText = miningText;
        this.miningTooltipComposeView = miningTooltipComposeView;
        this.nestedScrollView = nestedScrollView;
        this.playBtn = playBtn;
        this.progressionPath = progressionPath;
        this.questProgressBarComposeView = questProgressBarComposeView;
        this.rightIconsView = rightIconsView;
        this.streakFlameComposeView = streakFlameComposeView;
        this.userBalanceView = userBalanceView;
        this.villageBackground = villageBackground;
        this.weeklyDrawBadge = weeklyDrawBadge;
    }
    /**
     * Abstract: storing the fragment, marking the binding dirty and notifying observers are left
     * to the subclass.
     */
    public abstract void setFragment(@Nullable com.galvibex.android.app.ui.fragment.PlayFragment fragment);

    @NonNull
    public static FragmentPlayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates layout fragment_play. The last argument is null, so no DataBindingComponent is
        // supplied. root and attachToRoot keep their LayoutInflater meaning, and the result is the
        // binding created for that layout.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galvibex.android.app.R.layout.fragment_play, root, attachToRoot, null);
    }

    @Nullable
    public com.galvibex.android.app.ui.fragment.PlayFragment getFragment() {
        // Returns the stored reference, which is null until a fragment has been set.
        return mFragment;
    }
}
