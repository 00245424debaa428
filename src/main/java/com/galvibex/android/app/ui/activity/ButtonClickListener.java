/*
 * One click listener shared by many views, choosing its behaviour from an integer action set at
 * construction. Actions 6 to 17 pass the clicked view to a static handler on the matching view
 * class. Any action outside 0 to 17 goes to the profile icon handler.
 */
package com.galvibex.android.app.ui.activity;

import android.view.View;

import com.galvibex.android.app.ui.fragment.ShopFragment;
import com.galvibex.android.app.ui.fragment.WithdrawFragment;
import com.galvibex.android.app.ui.fragment.dialog.ClaimRewardDialogFragment;
import com.galvibex.android.app.ui.fragment.dialog.InAppMessageDialogFragment;
import com.galvibex.android.app.view.DailyLeaderboardPanelView;
import com.galvibex.android.app.view.UserBalanceActionBar;
import com.galvibex.android.app.view.game.GameBottomDialogsView;
import com.galvibex.android.app.view.game.Match3GameDialogsView;
import com.galvibex.android.app.view.game.game_dialog.GameOverNoInternetGameDialogView;
import com.galvibex.android.app.view.game_section.LastWinnersView;
import com.galvibex.android.app.view.lucky_game.scratcher.ScratcherView;
import com.galvibex.android.app.view.play.RightIconsView;

public final class ButtonClickListener implements View.OnClickListener {

	public ButtonClickListener(int action) {
		this.action = action;
	}

	public final int action;

	private final void noOp(View v) {}

	@Override
	public final void onClick(View v) {
		// Actions 0 to 5 call no handler: 0 and 2 to 5 only read a companion field, and 1 breaks
		// straight out of the switch. Because nothing follows the switch, break and return end the
		// method alike.
		switch(action) {
			case 0: {
				SplashActivity.Companion companion = SplashActivity.companion;
				return;
			}
			case 1:
				break;
			case 2: {
				ShopFragment.Companion companion = ShopFragment.companion;
				break;
			}
			case 3: {
				WithdrawFragment.Companion companion = WithdrawFragment.companion;
				return;
			}
			case 4: {
				ClaimRewardDialogFragment.Companion companion = ClaimRewardDialogFragment.companion;
				return;
			}
			case 5: {
				InAppMessageDialogFragment.Companion companion = InAppMessageDialogFragment.companion;
				return;
			}
			case 6:
				DailyLeaderboardPanelView.ignoreClick(v);
				return;
			case 7:
				UserBalanceActionBar.postShopSectionMoveEvent(v);
				return;
			case 8:
				UserBalanceActionBar.onNoOpClick(v);
				return;
			case 9:
				GameBottomDialogsView.onWidgetClick(v);
				return;
			case 10:
				Match3GameDialogsView.onWidgetClicked(v);
				return;
			case 11:
				GameOverNoInternetGameDialogView.onEmptyClick(v);
				return;
			case 12:
				LastWinnersView.onViewClick(v);
				return;
			case 13:
				ScratcherView.ignoreViewClick(v);
				return;
			// Actions 14 to 17 and the default all route to RightIconsView, one handler per icon,
			// so a negative code or any code of 18 and above reaches the profile handler.
			case 14:
				RightIconsView.onGiftsIconClick(v);
				return;
			case 15:
				RightIconsView.onStreakIconClick(v);
				return;
			case 16:
				RightIconsView.onCalendarIconClick(v);
				return;
			case 17:
				RightIconsView.onRewardIconClick(v);
				return;
			default:
				RightIconsView.onProfileIconClick(v);
				return;
		}
	}
}
