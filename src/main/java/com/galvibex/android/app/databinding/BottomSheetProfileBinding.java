/*
 * Binds the profile sheet's LinearLayout root. It exposes the user's card (avatar, full name,
 * nickname, stats, anonymous hint, edit and logout controls), a header bar and a title. The rest
 * are image buttons for rating, social pages, missions, help, policy, terms and contest rules, the
 * account buttons, four switches, the version text and a hidden section. The private constructor
 * resolves all twenty-nine children by id once. The single inflate overload creates the tree,
 * attaches it to the parent if asked, and returns the binding.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;
import com.galvibex.android.app.view.BezelImageView;
import com.galvibex.android.app.view.ClaimingView;
import com.galvibex.android.app.view.UserBalanceActionBar;

/**
 * View binding for bottom_sheet_profile: the user's card (avatar, names, stats, edit and logout),
 * the settings switches, the links and the account buttons.
 */
public final class BottomSheetProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anonymousHint;

  /**
   * Two logout controls exist: this FrameLayout and the ImageView logoutBtn, each with its own id,
   * so a change to logout handling has both to consider.
   */
  @NonNull
  public final FrameLayout logoutButton;

  /**
   * Likewise, editButton (a FrameLayout) and editBtn (a CardView) are distinct views with separate
   * ids.
   */
  @NonNull
  public final FrameLayout editButton;

  @NonNull
  public final BezelImageView avatarImage;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView nickname;

  /**
   * A ClaimingView used for the stats; only that class's methods set what it shows.
   */
  @NonNull
  public final ClaimingView statsView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final UserBalanceActionBar header;

  @NonNull
  public final CardView editBtn;

  @NonNull
  public final ImageView rateAppBtn;

  @NonNull
  public final ImageView joinFbBtn;

  @NonNull
  public final ImageView joinInstagramBtn;

  @NonNull
  public final ImageView gameMissionBtn;

  @NonNull
  public final ImageView actionBtn;

  @NonNull
  public final ImageView testBtn;

  /**
   * One of four SwitchCompat toggles, alongside initialSwitch, soundsSwitch and vibrationSwitch;
   * each is bound independently and none is given a state here.
   */
  @NonNull
  public final SwitchCompat jsLogSwitch;

  @NonNull
  public final ImageView faqsBtn;

  @NonNull
  public final ImageView privacyPolicyBtn;

  @NonNull
  public final ImageView termsAndConditionBtn;

  @NonNull
  public final ImageView contestRulesBtn;

  @NonNull
  public final ImageView logoutBtn;

  /**
   * deleteAccountBtn is a TextView while the other account actions are ImageViews, so styling or
   * enabling differs by type.
   */
  @NonNull
  public final TextView deleteAccountBtn;

  @NonNull
  public final ImageView saveYourProgressBtn;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final SwitchCompat initialSwitch;

  @NonNull
  public final SwitchCompat soundsSwitch;

  @NonNull
  public final SwitchCompat vibrationSwitch;

  /**
   * A FrameLayout whose contents come from the layout; this binding does not change its
   * visibility.
   */
  @NonNull
  public final FrameLayout hiddenSection;

  /**
   * Each lookup runs once from the root in declaration order; later changes to the tree do not
   * update these fields.
   */
  private BottomSheetProfileBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.anonymousHint = rootView.findViewById(R.id.anonymousHint);
    this.logoutButton = rootView.findViewById(R.id.logoutButton);
    this.editButton = rootView.findViewById(R.id.editButton);
    this.avatarImage = rootView.findViewById(R.id.avatarImage);
    this.fullName = rootView.findViewById(R.id.fullName);
    this.nickname = rootView.findViewById(R.id.nickname);
    this.statsView = rootView.findViewById(R.id.statsView);
    this.titleText = rootView.findViewById(R.id.titleText);
    this.header = rootView.findViewById(R.id.header);
    this.editBtn = rootView.findViewById(R.id.editBtn);
    this.rateAppBtn = rootView.findViewById(R.id.rateAppBtn);
    this.joinFbBtn = rootView.findViewById(R.id.joinFbBtn);
    this.joinInstagramBtn = rootView.findViewById(R.id.joinInstagramBtn);
    this.gameMissionBtn = rootView.findViewById(R.id.gameMissionBtn);
    this.actionBtn = rootView.findViewById(R.id.actionBtn);
    this.testBtn = rootView.findViewById(R.id.testBtn);
    this.jsLogSwitch = rootView.findViewById(R.id.jsLogSwitch);
    this.faqsBtn = rootView.findViewById(R.id.faqsBtn);
    this.privacyPolicyBtn = rootView.findViewById(R.id.privacyPolicyBtn);
    this.termsAndConditionBtn = rootView.findViewById(R.id.termsAndConditionBtn);
    this.contestRulesBtn = rootView.findViewById(R.id.contestRulesBtn);
    this.logoutBtn = rootView.findViewById(R.id.logoutBtn);
    this.deleteAccountBtn = rootView.findViewById(R.id.deleteAccountBtn);
    this.saveYourProgressBtn = rootView.findViewById(R.id.saveYourProgressBtn);
    this.versionText = rootView.findViewById(R.id.versionText);
    this.initialSwitch = rootView.findViewById(R.id.initialSwitch);
    this.soundsSwitch = rootView.findViewById(R.id.soundsSwitch);
    this.vibrationSwitch = rootView.findViewById(R.id.vibrationSwitch);
    this.hiddenSection = rootView.findViewById(R.id.hiddenSection);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below attaches, so attachToParent true
    // needs a non-null parent, and the root must be a LinearLayout.
    View root = inflater.inflate(R.layout.bottom_sheet_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new BottomSheetProfileBinding((LinearLayout) root);
  }
}
