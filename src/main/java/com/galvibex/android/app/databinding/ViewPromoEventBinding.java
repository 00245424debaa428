/*
 * Binds the promo event card layout: a root LinearLayout and thirty-two child views, among them
 * image views for each promo kind, text views, a timer text, badge views and clickable cards. Both
 * inflate overloads route into bind, which looks up each child by id, stops at the first missing
 * one with a NullPointerException naming it, and only then builds the binding. Since findViewById
 * returns the generic type of its target, each assignment also casts, so a view of the wrong class
 * throws ClassCastException at that lookup. After construction every field holds a found view,
 * which callers can use without null checks.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;
import com.galvibex.android.app.view.PromoBadgeView;
import com.galvibex.android.app.view.TextViewWithImage;

/**
 * View binding for view_promo_event (a promo event card on Home: image per event type, texts, timer, badge and button).
 */
public final class ViewPromoEventBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this id passes the cast.
   */
  @NonNull
  public final View backgroundView;

  /**
   * button and cardView are both CardViews, so the layout must use CardView or a subclass at both
   * ids.
   */
  @NonNull
  public final CardView button;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final CardView cardView;

  /**
   * customImageView and customImageViewForeground are separate fields found by separate ids.
   */
  @NonNull
  public final ImageView customImageView;

  @NonNull
  public final ImageView customImageViewForeground;

  /**
   * glow and glowImageView are separate fields, each bound from its own id.
   */
  @NonNull
  public final ImageView glow;

  @NonNull
  public final ImageView leaderboardImageView;

  @NonNull
  public final ImageView luckyGameImageView;

  @NonNull
  public final ImageView lottoImageView;

  @NonNull
  public final ImageView placeholder;

  /**
   * promoBadgeView and promoBadge are separate PromoBadgeView fields from two ids.
   */
  @NonNull
  public final PromoBadgeView promoBadgeView;

  @NonNull
  public final ImageView prizesWeekImageView;

  /**
   * Declared as a TextView; the view under this id must be a TextView or the assignment in bind
   * throws.
   */
  @NonNull
  public final TextView referralImageView;

  @NonNull
  public final TextView text;

  /**
   * Typed as TextViewWithImage, so the layout must use that class at this id.
   */
  @NonNull
  public final TextViewWithImage title;

  @NonNull
  public final ImageView weeklyDrawImageView;

  /**
   * wofImageView and wheelOfFortuneImageView are separate fields bound from different ids.
   */
  @NonNull
  public final ImageView wofImageView;

  @NonNull
  public final TextView timeToEnd;

  /**
   * A NestedScrollView field; the cast in bind requires that class or a subclass there.
   */
  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final FrameLayout customImageFrame;

  @NonNull
  public final ImageView wheelOfFortuneImageView;

  @NonNull
  public final ImageView dailyLeaderboardImageView;

  @NonNull
  public final ImageView weeklyContestDrawImageView;

  @NonNull
  public final ImageView luckyGamesImageView;

  @NonNull
  public final ImageView prizesThisWeekImageView;

  @NonNull
  public final ImageView glowImageView;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * A FrameLayout field; any other class under this id fails the cast in bind.
   */
  @NonNull
  public final FrameLayout clickArea;

  @NonNull
  public final PromoBadgeView promoBadge;

  /**
   * Receives only views that bind has checked, so construction happens after every lookup has
   * succeeded. Many parameters share a type, so the call in bind must keep this exact order or
   * fields swap silently.
   */
  private ViewPromoEventBinding(@NonNull LinearLayout rootView, @NonNull View backgroundView, @NonNull CardView button, @NonNull TextView buttonText, @NonNull CardView cardView, @NonNull ImageView customImageView, @NonNull ImageView customImageViewForeground, @NonNull ImageView glow, @NonNull ImageView leaderboardImageView, @NonNull ImageView luckyGameImageView, @NonNull ImageView lottoImageView, @NonNull ImageView placeholder, @NonNull PromoBadgeView promoBadgeView, @NonNull ImageView prizesWeekImageView, @NonNull TextView referralImageView, @NonNull TextView text, @NonNull TextViewWithImage title, @NonNull ImageView weeklyDrawImageView, @NonNull ImageView wofImageView, @NonNull TextView timeToEnd, @NonNull NestedScrollView contentLayout, @NonNull FrameLayout customImageFrame, @NonNull ImageView wheelOfFortuneImageView, @NonNull ImageView dailyLeaderboardImageView, @NonNull ImageView weeklyContestDrawImageView, @NonNull ImageView luckyGamesImageView, @NonNull ImageView prizesThisWeekImageView, @NonNull ImageView glowImageView, @NonNull TextView timerText, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull FrameLayout clickArea, @NonNull PromoBadgeView promoBadge) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.button = button;
    this.buttonText = buttonText;
    this.cardView = cardView;
    this.customImageView = customImageView;
    this.customImageViewForeground = customImageViewForeground;
    this.glow = glow;
    this.leaderboardImageView = leaderboardImageView;
    this.luckyGameImageView = luckyGameImageView;
    this.lottoImageView = lottoImageView;
    this.placeholder = placeholder;
    this.promoBadgeView = promoBadgeView;
    this.prizesWeekImageView = prizesWeekImageView;
    this.referralImageView = referralImageView;
    this.text = text;
    this.title = title;
    this.weeklyDrawImageView = weeklyDrawImageView;
    this.wofImageView = wofImageView;
    this.timeToEnd = timeToEnd;
    this.contentLayout = contentLayout;
    this.customImageFrame = customImageFrame;
    this.wheelOfFortuneImageView = wheelOfFortuneImageView;
    this.dailyLeaderboardImageView = dailyLeaderboardImageView;
    this.weeklyContestDrawImageView = weeklyContestDrawImageView;
    this.luckyGamesImageView = luckyGamesImageView;
    this.prizesThisWeekImageView = prizesThisWeekImageView;
    this.glowImageView = glowImageView;
    this.timerText = timerText;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.clickArea = clickArea;
    this.promoBadge = promoBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromoEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the root has no container layout params until added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromoEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done below by hand and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_promo_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Sending inflated views through bind gives them the same checks as views bound later.
    return bind(root);
  }

  @NonNull
  public static ViewPromoEventBinding bind(@NonNull View rootView) {
    // Lookups run in constructor order, and each check throws at once, so with several ids missing
    // only the first is reported.
    View backgroundView = rootView.findViewById(R.id.backgroundView);
    if (backgroundView == null) {
      // getResourceName yields package:type/name, so this message ends in
      // "<package>:id/backgroundView".
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.backgroundView));
    }
    // The implicit cast from findViewById runs before the null check, so a view of the wrong class
    // throws ClassCastException, not this NullPointerException.
    CardView button = rootView.findViewById(R.id.button);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button));
    }
    TextView buttonText = rootView.findViewById(R.id.buttonText);
    if (buttonText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.buttonText));
    }
    CardView cardView = rootView.findViewById(R.id.cardView);
    if (cardView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cardView));
    }
    ImageView customImageView = rootView.findViewById(R.id.customImageView);
    if (customImageView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.customImageView));
    }
    ImageView customImageViewForeground = rootView.findViewById(R.id.customImageViewForeground);
    if (customImageViewForeground == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.customImageViewForeground));
    }
    ImageView glow = rootView.findViewById(R.id.glow);
    if (glow == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.glow));
    }
    ImageView leaderboardImageView = rootView.findViewById(R.id.leaderboardImageView);
    if (leaderboardImageView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.leaderboardImageView));
    }
    ImageView luckyGameImageView = rootView.findViewById(R.id.luckyGameImageView);
    if (luckyGameImageView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.luckyGameImageView));
    }
    ImageView lottoImageView = rootView.findViewById(R.id.lottoImageView);
    if (lottoImageView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lottoImageView));
    }
    // If the layout repeats an id, findViewById returns the first match in its traversal, and only
    // that view is bound.
    ImageView placeholder = rootView.findViewById(R.id.placeholder);
    if (placeholder == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.placeholder));
    }
    PromoBadgeView promoBadgeView = rootView.findViewById(R.id.promoBadgeView);
    if (promoBadgeView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.promoBadgeView));
    }
    ImageView prizesWeekImageView = rootView.findViewById(R.id.prizesWeekImageView);
    if (prizesWeekImageView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.prizesWeekImageView));
    }
    // The lookup casts to TextView, so the layout must put a TextView under this id.
    TextView referralImageView = rootView.findViewById(R.id.referralImageView);
    if (referralImageView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.referralImageView));
    }
    TextView text = rootView.findViewById(R.id.text);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text));
    }
    // A plain TextView under this id would fail the cast to TextViewWithImage.
    TextViewWithImage title = rootView.findViewById(R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    ImageView weeklyDrawImageView = rootView.findViewById(R.id.weeklyDrawImageView);
    if (weeklyDrawImageView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.weeklyDrawImageView));
    }
    ImageView wofImageView = rootView.findViewById(R.id.wofImageView);
    if (wofImageView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.wofImageView));
    }
    TextView timeToEnd = rootView.findViewById(R.id.timeToEnd);
    if (timeToEnd == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.timeToEnd));
    }
    // Needs a NestedScrollView under contentLayout; a plain ScrollView would fail the cast.
    NestedScrollView contentLayout = rootView.findViewById(R.id.contentLayout);
    if (contentLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.contentLayout));
    }
    FrameLayout customImageFrame = rootView.findViewById(R.id.customImageFrame);
    if (customImageFrame == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.customImageFrame));
    }
    ImageView wheelOfFortuneImageView = rootView.findViewById(R.id.wheelOfFortuneImageView);
    if (wheelOfFortuneImageView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.wheelOfFortuneImageView));
    }
    ImageView dailyLeaderboardImageView = rootView.findViewById(R.id.dailyLeaderboardImageView);
    if (dailyLeaderboardImageView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dailyLeaderboardImageView));
    }
    ImageView weeklyContestDrawImageView = rootView.findViewById(R.id.weeklyContestDrawImageView);
    if (weeklyContestDrawImageView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.weeklyContestDrawImageView));
    }
    ImageView luckyGamesImageView = rootView.findViewById(R.id.luckyGamesImageView);
    if (luckyGamesImageView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.luckyGamesImageView));
    }
    ImageView prizesThisWeekImageView = rootView.findViewById(R.id.prizesThisWeekImageView);
    if (prizesThisWeekImageView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.prizesThisWeekImageView));
    }
    ImageView glowImageView = rootView.findViewById(R.id.glowImageView);
    if (glowImageView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.glowImageView));
    }
    TextView timerText = rootView.findViewById(R.id.timerText);
    if (timerText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.timerText));
    }
    TextView titleText = rootView.findViewById(R.id.titleText);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleText));
    }
    TextView descriptionText = rootView.findViewById(R.id.descriptionText);
    if (descriptionText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.descriptionText));
    }
    FrameLayout clickArea = rootView.findViewById(R.id.clickArea);
    if (clickArea == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.clickArea));
    }
    // This is the last lookup; reaching it means all thirty-one earlier views were found.
    PromoBadgeView promoBadge = rootView.findViewById(R.id.promoBadge);
    if (promoBadge == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.promoBadge));
    }
    // Arguments follow constructor order, so inserting a new view means changing the field list,
    // the constructor and this call together. The root cast runs last, so a non-LinearLayout root
    // fails only after all lookups pass.
    return new ViewPromoEventBinding((LinearLayout) rootView, backgroundView, button, buttonText, cardView, customImageView, customImageViewForeground, glow, leaderboardImageView, luckyGameImageView, lottoImageView, placeholder, promoBadgeView, prizesWeekImageView, referralImageView, text, title, weeklyDrawImageView, wofImageView, timeToEnd, contentLayout, customImageFrame, wheelOfFortuneImageView, dailyLeaderboardImageView, weeklyContestDrawImageView, luckyGamesImageView, prizesThisWeekImageView, glowImageView, timerText, titleText, descriptionText, clickArea, promoBadge);
  }
}
