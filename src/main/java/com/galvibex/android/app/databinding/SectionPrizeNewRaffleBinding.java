/*
 * Gives the instant-money raffle row typed access to its fifteen views so screen code can fill
 * them directly. The constructor stores each argument in the field of the same name, in the order
 * the generated subclass passes them, and registers no observed fields. inflate goes through
 * DataBindingUtil, which creates the binding class mapped to section_prize_new_raffle.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.galvibex.android.app.view.button.ButtonView;
import com.galvibex.android.app.view.onboarding.NewFingerAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvibex.android.app.R;

/**
 * An instant-money raffle row: countdown, prize, the user's stamps, the entry button and the onboarding hint.
 */
public abstract class SectionPrizeNewRaffleBinding extends ViewDataBinding {
  /**
   * Set to zero in the static block, matching the zero passed to the ViewDataBinding constructor.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final TextView drawsIn;

  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final TextView prizeText;

  @NonNull
  public final TextView nameLabel;

  /**
   * A RecyclerView, so its rows appear only through the adapter and layout manager the caller
   * attaches.
   */
  @NonNull
  public final RecyclerView stampsList;

  @NonNull
  public final ButtonView entryButton;

  @NonNull
  public final TextView completedLabel;

  @NonNull
  public final TextView luckyGameText;

  @NonNull
  public final TextView winnerStampText;

  @NonNull
  public final FrameLayout tapOverlay;

  @NonNull
  public final TextView tapHint;

  @NonNull
  public final TextView promoLabel;

  @NonNull
  public final TextView promoHint;

  /**
   * Typed as the app's NewFingerAnimationView, so that class's own methods are callable without a
   * cast.
   */
  @NonNull
  public final NewFingerAnimationView pulseView;

  @NonNull
  public final TextView unlockButton;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public SectionPrizeNewRaffleBinding(DataBindingComponent _bindingComponent, View _root,
      TextView drawsIn,
      ImageView prizeImage,
      TextView prizeText,
      TextView nameLabel,
      RecyclerView stampsList,
      ButtonView entryButton,
      TextView completedLabel,
      TextView luckyGameText,
      TextView winnerStampText,
      FrameLayout tapOverlay,
      TextView tapHint,
      TextView promoLabel,
      TextView promoHint,
      NewFingerAnimationView pulseView,
      TextView unlockButton) {
    super((Object) _bindingComponent, _root, 0);
    this.drawsIn = drawsIn;
    this.prizeImage = prizeImage;
    this.prizeText = prizeText;
    this.nameLabel = nameLabel;
    this.stampsList = stampsList;
    this.entryButton = entryButton;
    this.completedLabel = completedLabel;
    this.luckyGameText = luckyGameText;
    this.winnerStampText = winnerStampText;
    this.tapOverlay = tapOverlay;
    this.tapHint = tapHint;
    this.promoLabel = promoLabel;
    this.promoHint = promoHint;
    this.pulseView = pulseView;
    this.unlockButton = unlockButton;
  }

  @NonNull
  public static SectionPrizeNewRaffleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The result comes from the data binding mapper for this layout and must be a subclass of this
    // type; no single-argument overload exists, so callers always pass a parent and an attach
    // flag.
    return DataBindingUtil.inflate(inflater, R.layout.section_prize_new_raffle, root, attachToRoot);
  }
}
