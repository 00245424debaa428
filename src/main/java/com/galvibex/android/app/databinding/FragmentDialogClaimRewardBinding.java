/*
 * Holds typed references to the nineteen views of the claim reward dialog. They include three
 * linear layouts with text, image and button views, two Lottie animations, a ComposeView, a
 * CardView and a horizontal scroll view around rewardsLayout. The static inflate method loads the
 * layout through the data binding library, which creates the concrete binding. That binding passes
 * the found views to this constructor. No variables or observable fields are bound, so the class
 * only exposes views.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galvibex.android.app.R;
import com.galvibex.android.app.view.button.ButtonView;

public abstract class FragmentDialogClaimRewardBinding extends ViewDataBinding {
    /**
     * Zero matches the 0 the constructor passes to the superclass, so no observable fields are
     * tracked.
     */
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final ImageView assetPackImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final LottieAnimationView firstLottieAnimation;
    @NonNull
    public final ButtonView firstButton;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final LottieAnimationView secondLottieAnimation;
    @NonNull
    public final ButtonView continueBtn;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final ButtonView thirdButton;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final ButtonView fourthButton;
    @NonNull
    public final LinearLayout rewardsLayout;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView title;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Each view is stored as given, so the nineteen arguments must come in exactly this order.
     * Several share a type, such as ImageView, ButtonView and TextView. A swapped pair of the same
     * type would still compile and would bind the wrong view.
     */
    public FragmentDialogClaimRewardBinding(DataBindingComponent _bindingComponent, View _root, ImageView assetPackImage, ImageView secondImage, LottieAnimationView firstLottieAnimation, ButtonView firstButton, ComposeView composeView, LottieAnimationView secondLottieAnimation, ButtonView continueBtn, LinearLayout firstLayout, ButtonView thirdButton, LinearLayout secondLayout, TextView firstText, ImageView thirdImage, CardView cardView, TextView secondText, ButtonView fourthButton, LinearLayout rewardsLayout, HorizontalScrollView scrollView, TextView thirdText, TextView title) {
        super((Object) _bindingComponent, _root, 0);
        this.assetPackImage = assetPackImage;
        this.secondImage = secondImage;
        this.firstLottieAnimation = firstLottieAnimation;
        this.firstButton = firstButton;
        this.composeView = composeView;
        this.secondLottieAnimation = secondLottieAnimation;
        this.continueBtn = continueBtn;
        this.firstLayout = firstLayout;
        this.thirdButton = thirdButton;
        this.secondLayout = secondLayout;
        this.firstText = firstText;
        this.thirdImage = thirdImage;
        this.cardView = cardView;
        this.secondText = secondText;
        this.fourthButton = fourthButton;
        this.rewardsLayout = rewardsLayout;
        this.scrollView = scrollView;
        this.thirdText = thirdText;
        this.title = title;
    }

    @NonNull
    public static FragmentDialogClaimRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The null last argument means no DataBindingComponent is used. With attachToRoot false,
        // the inflated tree stays out of root, though root can still supply its layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_claim_reward, root, attachToRoot, null);
    }
}
