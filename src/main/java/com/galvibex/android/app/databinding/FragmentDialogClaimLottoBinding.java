/*
 * Holds typed references to the views of the lotto claim dialog. These are cash and ticket reward
 * rows, a title, animation and confetti views, a balance bar and two rows of LottoNumberView. The
 * two rows each have five numbered views and one lucky number view, one for the winning numbers
 * and one for the your numbers. The concrete binding finds the views in the inflated layout and
 * passes them to this constructor, which keeps each one in a final field. There is no inflate
 * helper here, and no data variables or observable fields are bound.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galvibex.android.app.view.LottoNumberView;
import com.galvibex.android.app.view.RewardedVideoButtonsView;
import com.galvibex.android.app.view.UserBalanceActionBar;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class FragmentDialogClaimLottoBinding extends ViewDataBinding {
    /**
     * Zero agrees with the 0 passed to the superclass, so no observable field listeners are
     * created.
     */
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final TextView cashRewardText;
    @NonNull
    public final LinearLayout cashRewardLayout;
    @NonNull
    public final TextView firstTitleText;
    @NonNull
    public final LottieAnimationView lottieAnimation;
    @NonNull
    public final RewardedVideoButtonsView rewardedVideoButtons;
    @NonNull
    public final ImageView ticketImage;
    @NonNull
    public final TextView ticketsRewardText;
    @NonNull
    public final LinearLayout ticketsRewardLayout;
    @NonNull
    public final UserBalanceActionBar userBalanceBar;
    @NonNull
    public final KonfettiView viewKonfetti;
    /**
     * The winning group is one lucky number view followed by five numbered views, in the same
     * order as the constructor parameters.
     */
    @NonNull
    public final LottoNumberView winningLuckyNumberView;
    @NonNull
    public final LottoNumberView winningNumber1View;
    @NonNull
    public final LottoNumberView winningNumber2View;
    @NonNull
    public final LottoNumberView winningNumber3View;
    @NonNull
    public final LottoNumberView winningNumber4View;
    @NonNull
    public final LottoNumberView winningNumber5View;
    /**
     * The your group has the same shape as the winning group: a lucky number view, then the
     * numbers 1 to 5.
     */
    @NonNull
    public final LottoNumberView yourLuckyNumberView;
    @NonNull
    public final LottoNumberView yourNumber1View;
    @NonNull
    public final LottoNumberView yourNumber2View;
    @NonNull
    public final LottoNumberView yourNumber3View;
    @NonNull
    public final LottoNumberView yourNumber4View;
    @NonNull
    public final LottoNumberView yourNumber5View;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The views are assigned exactly as passed. The 22 view arguments must keep this order, cash
     * reward first and the your-number row last. Swapping two arguments of the same type, such as
     * two LottoNumberViews, would not fail to compile and would bind the wrong view silently.
     */
    public FragmentDialogClaimLottoBinding(DataBindingComponent _bindingComponent, View _root, TextView cashRewardText, LinearLayout cashRewardLayout, TextView firstTitleText, LottieAnimationView lottieAnimation, RewardedVideoButtonsView rewardedVideoButtons, ImageView ticketImage, TextView ticketsRewardText, LinearLayout ticketsRewardLayout, UserBalanceActionBar userBalanceBar, KonfettiView viewKonfetti, LottoNumberView winningLuckyNumberView, LottoNumberView winningNumber1View, LottoNumberView winningNumber2View, LottoNumberView winningNumber3View, LottoNumberView winningNumber4View, LottoNumberView winningNumber5View, LottoNumberView yourLuckyNumberView, LottoNumberView yourNumber1View, LottoNumberView yourNumber2View, LottoNumberView yourNumber3View, LottoNumberView yourNumber4View, LottoNumberView yourNumber5View) {
        super((Object) _bindingComponent, _root, 0);
        this.cashRewardText = cashRewardText;
        this.cashRewardLayout = cashRewardLayout;
        this.firstTitleText = firstTitleText;
        this.lottieAnimation = lottieAnimation;
        this.rewardedVideoButtons = rewardedVideoButtons;
        this.ticketImage = ticketImage;
        this.ticketsRewardText = ticketsRewardText;
        this.ticketsRewardLayout = ticketsRewardLayout;
        this.userBalanceBar = userBalanceBar;
        this.viewKonfetti = viewKonfetti;
        this.winningLuckyNumberView = winningLuckyNumberView;
        this.winningNumber1View = winningNumber1View;
        this.winningNumber2View = winningNumber2View;
        this.winningNumber3View = winningNumber3View;
        this.winningNumber4View = winningNumber4View;
        this.winningNumber5View = winningNumber5View;
        this.yourLuckyNumberView = yourLuckyNumberView;
        this.yourNumber1View = yourNumber1View;
        this.yourNumber2View = yourNumber2View;
        this.yourNumber3View = yourNumber3View;
        this.yourNumber4View = yourNumber4View;
        this.yourNumber5View = yourNumber5View;
    }

}
