/*
 * Base referral-reward binding that stores nine views passed in by a subclass and inflates the
 * dialog through DataBindingUtil. No observable fields are registered, so the views change only
 * when code sets them through these fields.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galvibex.android.app.R;
import com.galvibex.android.app.view.BezelImageView;
import com.galvibex.android.app.view.UserBalanceActionBar;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Holds the referral reward dialog views: the inviter's avatar and texts, the reward, the
 * balance bar the tickets fly to, the tickets animation and the konfetti.
 */
public abstract class FragmentReferralRewardBinding extends ViewDataBinding {
  @NonNull
  public final BezelImageView avatar;
  @NonNull
  public final TextView claimBtn;
  @NonNull
  public final TextView description;
  @NonNull
  public final LottieAnimationView lottieViewBattleSuccessTickets;
  @NonNull
  public final TextView reward;
  @NonNull
  public final ImageView ticketReferralRewardImage;
  @NonNull
  public final TextView title;
  @NonNull
  public final KonfettiView viewKonfetti;
  @NonNull
  public final UserBalanceActionBar viewUserBalances;

  /**
   * Arguments are stored in declared order; claimBtn, description, reward and title are all
   * TextView, so a swap among them compiles and puts a text in the wrong view.
   */
  public FragmentReferralRewardBinding(DataBindingComponent _bindingComponent, View _root,
      BezelImageView avatar, TextView claimBtn, TextView description,
      LottieAnimationView lottieViewBattleSuccessTickets, TextView reward,
      ImageView ticketReferralRewardImage, TextView title, KonfettiView viewKonfetti,
      UserBalanceActionBar viewUserBalances) {
    // The 0 registers no observable fields with ViewDataBinding.
    super((Object) _bindingComponent, _root, 0);
    this.avatar = avatar;
    this.claimBtn = claimBtn;
    this.description = description;
    this.lottieViewBattleSuccessTickets = lottieViewBattleSuccessTickets;
    this.reward = reward;
    this.ticketReferralRewardImage = ticketReferralRewardImage;
    this.title = title;
    this.viewKonfetti = viewKonfetti;
    this.viewUserBalances = viewUserBalances;
  }

  @NonNull
  public static FragmentReferralRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's XML layout params are dropped and the caller adds
    // getRoot() itself; DataBindingUtil returns the binding mapped to the layout, typed as this
    // class, so the layout must map to a subclass of it.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_referral_reward, null, false);
  }
}
