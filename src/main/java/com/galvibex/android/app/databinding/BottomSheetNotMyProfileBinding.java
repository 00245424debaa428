/*
 * Gives typed access to the views of the sheet that shows another user's profile. It covers a
 * header bar, loading and error views, and a content area with the profile header, avatar,
 * username, level badge, info block, a titled games list, a second list and an empty high-score
 * layout. The private constructor resolves every child by id from the LinearLayout root that
 * inflate creates. The empty high-score view is wrapped in its own binding instead of being stored
 * as a bare view. Callers read the public fields, and getRoot() returns the root for display.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;
import com.galvibex.android.app.view.LevelBadgeView;
import com.galvibex.android.app.view.LoadingView;
import com.galvibex.android.app.view.ProfileHeaderView;
import com.galvibex.android.app.view.ProfileInfoView;
import com.galvibex.android.app.view.UserBalanceActionBar;

/**
 * View binding for bottom_sheet_not_my_profile: another user's header, avatar, name, level badge
 * and high scores.
 */
public final class BottomSheetNotMyProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserBalanceActionBar header;

  @NonNull
  public final LoadingView loadingView;

  /**
   * The error text sits in the same tree as loadingView and contentView; this binding sets none of
   * their visibility.
   */
  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout profileRoot;

  @NonNull
  public final ProfileHeaderView profileHeader;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView usernameTextView;

  @NonNull
  public final LevelBadgeView levelBadgeView;

  @NonNull
  public final ProfileInfoView profileInfo;

  @NonNull
  public final TextView gamesTitle;

  /**
   * gamesList and recyclerView are two distinct RecyclerViews, each found by its own id, so an
   * adapter set on one does not reach the other.
   */
  @NonNull
  public final RecyclerView gamesList;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding for the included empty high-score layout, not a view; its children are
   * reached through this object.
   */
  @NonNull
  public final ViewHighscoreEmptyBinding highscoreEmptyView;

  @NonNull
  public final TextView analyticsInfoTextView;

  @NonNull
  public final TextView showUserHighscoresBtn;

  /**
   * Fields are filled in declaration order. Each is a plain by-id lookup except
   * highscoreEmptyView, which goes through another binding's bind.
   */
  private BottomSheetNotMyProfileBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.header = rootView.findViewById(R.id.header);
    this.loadingView = rootView.findViewById(R.id.loadingView);
    this.errorTextView = rootView.findViewById(R.id.errorTextView);
    this.contentView = rootView.findViewById(R.id.contentView);
    this.profileRoot = rootView.findViewById(R.id.profileRoot);
    this.profileHeader = rootView.findViewById(R.id.profileHeader);
    this.avatarImageView = rootView.findViewById(R.id.avatarImageView);
    this.usernameTextView = rootView.findViewById(R.id.usernameTextView);
    this.levelBadgeView = rootView.findViewById(R.id.levelBadgeView);
    this.profileInfo = rootView.findViewById(R.id.profileInfo);
    this.gamesTitle = rootView.findViewById(R.id.gamesTitle);
    this.gamesList = rootView.findViewById(R.id.gamesList);
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
    // Stores the result of ViewHighscoreEmptyBinding.bind applied to the view with id
    // highscoreEmptyView, not the view itself.
    this.highscoreEmptyView = ViewHighscoreEmptyBinding.bind(rootView.findViewById(R.id.highscoreEmptyView));
    this.analyticsInfoTextView = rootView.findViewById(R.id.analyticsInfoTextView);
    // The field name is camel case but the id is show_user_highscores_btn, so renaming either side
    // means keeping this lookup in step.
    this.showUserHighscoresBtn = rootView.findViewById(R.id.show_user_highscores_btn);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNotMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNotMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView below does the attaching, so attachToParent
    // true needs a non-null parent, and the root must be a LinearLayout.
    View root = inflater.inflate(R.layout.bottom_sheet_not_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new BottomSheetNotMyProfileBinding((LinearLayout) root);
  }
}
