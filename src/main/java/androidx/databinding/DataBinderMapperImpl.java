package androidx.databinding;

import android.view.View;

import com.galvibex.android.app.R;
import com.galvibex.android.app.databinding.*;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps layout ids to their data-binding implementations. The data-binding compiler would generate
 * this class; it is hand-written here from the *BindingImpl classes of this project. DataBindingUtil
 * instantiates it by name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final Map<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

    static {
        TAG_TO_LAYOUT.put("layout/activity_home_0", R.layout.activity_home);
        TAG_TO_LAYOUT.put("layout/activity_splash_0", R.layout.activity_splash);
        TAG_TO_LAYOUT.put("layout/bottom_sheet_asset_leaderboard_list_0", R.layout.bottom_sheet_asset_leaderboard_list);
        TAG_TO_LAYOUT.put("layout/bottom_sheet_asset_leaderboard_ranking_0", R.layout.bottom_sheet_asset_leaderboard_ranking);
        TAG_TO_LAYOUT.put("layout/bottom_sheet_claiming_0", R.layout.bottom_sheet_claiming);
        TAG_TO_LAYOUT.put("layout/bottom_sheet_draw_0", R.layout.bottom_sheet_draw);
        TAG_TO_LAYOUT.put("layout/bottom_sheet_edit_profile_0", R.layout.bottom_sheet_edit_profile);
        TAG_TO_LAYOUT.put("layout/bottom_sheet_enter_draw_0", R.layout.bottom_sheet_enter_draw);
        TAG_TO_LAYOUT.put("layout/bottom_sheet_game_list_0", R.layout.bottom_sheet_game_list);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_claim_instant_raffle_reward_0", R.layout.fragment_dialog_claim_instant_raffle_reward);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_claim_level_reward_0", R.layout.fragment_dialog_claim_level_reward);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_claim_lotto_0", R.layout.fragment_dialog_claim_lotto);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_claim_mining_0", R.layout.fragment_dialog_claim_mining);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_claim_reward_0", R.layout.fragment_dialog_claim_reward);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_claim_voucher_0", R.layout.fragment_dialog_claim_voucher);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_contest_entered_0", R.layout.fragment_dialog_contest_entered);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_create_your_profile_0", R.layout.fragment_dialog_create_your_profile);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_first_cash_0", R.layout.fragment_dialog_first_cash);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_high_amount_withdrawal_0", R.layout.fragment_dialog_high_amount_withdrawal);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_how_lotto_works_0", R.layout.fragment_dialog_how_lotto_works);
        TAG_TO_LAYOUT.put("layout/fragment_new_game_0", R.layout.fragment_new_game);
        TAG_TO_LAYOUT.put("layout/fragment_new_game_match3_0", R.layout.fragment_new_game_match3);
        TAG_TO_LAYOUT.put("layout/fragment_not_my_profile_0", R.layout.fragment_not_my_profile);
        TAG_TO_LAYOUT.put("layout/fragment_play_0", R.layout.fragment_play);
        TAG_TO_LAYOUT.put("layout/fragment_play_prizes_detail_0", R.layout.fragment_play_prizes_detail);
        TAG_TO_LAYOUT.put("layout/fragment_play_prizes_second_0", R.layout.fragment_play_prizes_second);
        TAG_TO_LAYOUT.put("layout/fragment_quest_tester_0", R.layout.fragment_quest_tester);
        TAG_TO_LAYOUT.put("layout/fragment_referral_reward_0", R.layout.fragment_referral_reward);
        TAG_TO_LAYOUT.put("layout/fragment_shop_0", R.layout.fragment_shop);
        TAG_TO_LAYOUT.put("layout/fragment_team_earnings_0", R.layout.fragment_team_earnings);
        TAG_TO_LAYOUT.put("layout/fragment_test_0", R.layout.fragment_test);
        TAG_TO_LAYOUT.put("layout/fragment_withdraw_0", R.layout.fragment_withdraw);
        TAG_TO_LAYOUT.put("layout/fragment_wof_0", R.layout.fragment_wof);
        TAG_TO_LAYOUT.put("layout/layout_asset_leaderboard_row_0", R.layout.layout_asset_leaderboard_row);
        TAG_TO_LAYOUT.put("layout/layout_avatar_row_0", R.layout.layout_avatar_row);
        TAG_TO_LAYOUT.put("layout/layout_before_game_toolbar_0", R.layout.layout_before_game_toolbar);
        TAG_TO_LAYOUT.put("layout/layout_button_row_0", R.layout.layout_button_row);
        TAG_TO_LAYOUT.put("layout/layout_daily_checkin_row_0", R.layout.layout_daily_checkin_row);
        TAG_TO_LAYOUT.put("layout/layout_dialog_download_game_0", R.layout.layout_dialog_download_game);
        TAG_TO_LAYOUT.put("layout/layout_dialog_downloading_game_failed_0", R.layout.layout_dialog_downloading_game_failed);
        TAG_TO_LAYOUT.put("layout/layout_dialog_game_over_failed_0", R.layout.layout_dialog_game_over_failed);
        TAG_TO_LAYOUT.put("layout/layout_get_new_missions_game_dialog_0", R.layout.layout_get_new_missions_game_dialog);
        TAG_TO_LAYOUT.put("layout/layout_item_in_shop_big_row_0", R.layout.layout_item_in_shop_big_row);
        TAG_TO_LAYOUT.put("layout/layout_item_in_shop_row_0", R.layout.layout_item_in_shop_row);
        TAG_TO_LAYOUT.put("layout/layout_items_in_shop_row_0", R.layout.layout_items_in_shop_row);
        TAG_TO_LAYOUT.put("layout/layout_last_winners_0", R.layout.layout_last_winners);
        TAG_TO_LAYOUT.put("layout/layout_loading_game_view_0", R.layout.layout_loading_game_view);
        TAG_TO_LAYOUT.put("layout/layout_loading_next_mission_game_dialog_0", R.layout.layout_loading_next_mission_game_dialog);
        TAG_TO_LAYOUT.put("layout/layout_locked_games_row_0", R.layout.layout_locked_games_row);
        TAG_TO_LAYOUT.put("layout/layout_title_row_0", R.layout.layout_title_row);
        TAG_TO_LAYOUT.put("layout/layout_title_with_question_icon_row_0", R.layout.layout_title_with_question_icon_row);
        TAG_TO_LAYOUT.put("layout/view_profile_header_0", R.layout.view_profile_header);
        TAG_TO_LAYOUT.put("layout/view_progress_of_piggy_bank_0", R.layout.view_progress_of_piggy_bank);
        TAG_TO_LAYOUT.put("layout/view_progression_0", R.layout.view_progression);
        TAG_TO_LAYOUT.put("layout/view_progression_path_0", R.layout.view_progression_path);
        TAG_TO_LAYOUT.put("layout/view_progression_path_prizes_0", R.layout.view_progression_path_prizes);
        TAG_TO_LAYOUT.put("layout/view_progression_prizes_0", R.layout.view_progression_prizes);
        TAG_TO_LAYOUT.put("layout/view_promo_badge_0", R.layout.view_promo_badge);
        TAG_TO_LAYOUT.put("layout/view_promo_bubble_0", R.layout.view_promo_bubble);
        TAG_TO_LAYOUT.put("layout/view_promo_event_0", R.layout.view_promo_event);
        TAG_TO_LAYOUT.put("layout/view_promo_event_dialog_0", R.layout.view_promo_event_dialog);
        TAG_TO_LAYOUT.put("layout/view_stripe_title_match3_0", R.layout.view_stripe_title_match3);
        TAG_TO_LAYOUT.put("layout/view_sun_beams_0", R.layout.view_sun_beams);
        TAG_TO_LAYOUT.put("layout/view_sun_beams2_0", R.layout.view_sun_beams2);
        TAG_TO_LAYOUT.put("layout/view_tab_0", R.layout.view_tab);
        TAG_TO_LAYOUT.put("layout/view_tab_bar_0", R.layout.view_tab_bar);
        TAG_TO_LAYOUT.put("layout/view_tabs_0", R.layout.view_tabs);
        TAG_TO_LAYOUT.put("layout/view_title_0", R.layout.view_title);
        TAG_TO_LAYOUT.put("layout/view_total_prize_given_away_0", R.layout.view_total_prize_given_away);
        TAG_TO_LAYOUT.put("layout/view_tourneys_bubble_0", R.layout.view_tourneys_bubble);
        TAG_TO_LAYOUT.put("layout/view_user_balance_action_bar_0", R.layout.view_user_balance_action_bar);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.activity_home) {
            if ("layout/activity_home_0".equals(tag)) {
                return new ActivityHomeBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        } else if (layoutId == R.layout.activity_splash) {
            if ("layout/activity_splash_0".equals(tag)) {
                return new ActivitySplashBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        } else if (layoutId == R.layout.bottom_sheet_asset_leaderboard_list) {
            if ("layout/bottom_sheet_asset_leaderboard_list_0".equals(tag)) {
                return new BottomSheetAssetLeaderboardListBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_asset_leaderboard_list is invalid. Received: " + tag);
        } else if (layoutId == R.layout.bottom_sheet_asset_leaderboard_ranking) {
            if ("layout/bottom_sheet_asset_leaderboard_ranking_0".equals(tag)) {
                return new BottomSheetAssetLeaderboardRankingBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_asset_leaderboard_ranking is invalid. Received: " + tag);
        } else if (layoutId == R.layout.bottom_sheet_claiming) {
            if ("layout/bottom_sheet_claiming_0".equals(tag)) {
                return new BottomSheetClaimingBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_claiming is invalid. Received: " + tag);
        } else if (layoutId == R.layout.bottom_sheet_draw) {
            if ("layout/bottom_sheet_draw_0".equals(tag)) {
                return new BottomSheetDrawBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_draw is invalid. Received: " + tag);
        } else if (layoutId == R.layout.bottom_sheet_edit_profile) {
            if ("layout/bottom_sheet_edit_profile_0".equals(tag)) {
                return new BottomSheetEditProfileBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_edit_profile is invalid. Received: " + tag);
        } else if (layoutId == R.layout.bottom_sheet_enter_draw) {
            if ("layout/bottom_sheet_enter_draw_0".equals(tag)) {
                return new BottomSheetEnterDrawBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_enter_draw is invalid. Received: " + tag);
        } else if (layoutId == R.layout.bottom_sheet_game_list) {
            if ("layout/bottom_sheet_game_list_0".equals(tag)) {
                return new BottomSheetGameListBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_game_list is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_claim_instant_raffle_reward) {
            if ("layout/fragment_dialog_claim_instant_raffle_reward_0".equals(tag)) {
                return new FragmentDialogClaimInstantRaffleRewardBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.button.ButtonView) view.findViewById(R.id.claimPaypal),
                        (com.airbnb.lottie.LottieAnimationView) view.findViewById(R.id.lottieView),
                        (android.widget.ImageView) view.findViewById(R.id.paypalImage),
                        (android.widget.FrameLayout) view.findViewById(R.id.paypalLayout),
                        (com.galvibex.android.app.view.RewardBoxView) view.findViewById(R.id.rewardBox),
                        (com.galvibex.android.app.view.RewardedVideoButtonsView) view.findViewById(R.id.rewardedVideoButtonsView),
                        (android.widget.TextView) view.findViewById(R.id.title),
                        (android.widget.TextView) view.findViewById(R.id.subtitle),
                        (com.galvibex.android.app.view.UserBalanceActionBar) view.findViewById(R.id.userBalanceView),
                        (nl.dionsegijn.konfetti.KonfettiView) view.findViewById(R.id.viewKonfetti));
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_claim_instant_raffle_reward is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_claim_level_reward) {
            if ("layout/fragment_dialog_claim_level_reward_0".equals(tag)) {
                return new FragmentDialogClaimLevelRewardBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.DialogTitleView) view.findViewById(R.id.dialogTitle),
                        (androidx.compose.ui.platform.ComposeView) view.findViewById(R.id.drawCompose),
                        (com.airbnb.lottie.LottieAnimationView) view.findViewById(R.id.lottieView),
                        (com.galvibex.android.app.view.RewardedVideoButtonsView) view.findViewById(R.id.rewardedVideoButtonsView),
                        (android.widget.TextView) view.findViewById(R.id.tickets),
                        (android.widget.ImageView) view.findViewById(R.id.ticketsIcon),
                        (com.galvibex.android.app.view.UserBalanceActionBar) view.findViewById(R.id.userBalanceView),
                        (nl.dionsegijn.konfetti.KonfettiView) view.findViewById(R.id.viewKonfetti));
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_claim_level_reward is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_claim_lotto) {
            if ("layout/fragment_dialog_claim_lotto_0".equals(tag)) {
                return new FragmentDialogClaimLottoBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_claim_lotto is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_claim_mining) {
            if ("layout/fragment_dialog_claim_mining_0".equals(tag)) {
                return new FragmentDialogClaimMiningBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_claim_mining is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_claim_reward) {
            if ("layout/fragment_dialog_claim_reward_0".equals(tag)) {
                return new FragmentDialogClaimRewardBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_claim_reward is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_claim_voucher) {
            if ("layout/fragment_dialog_claim_voucher_0".equals(tag)) {
                return new FragmentDialogClaimVoucherBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_claim_voucher is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_contest_entered) {
            if ("layout/fragment_dialog_contest_entered_0".equals(tag)) {
                return new FragmentDialogContestEnteredBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.button.ButtonView) view.findViewById(R.id.closeBtn),
                        (android.widget.TextView) view.findViewById(R.id.description),
                        (com.galvibex.android.app.view.DialogTitleView) view.findViewById(R.id.dialogTitle),
                        (android.widget.TextView) view.findViewById(R.id.enteredTickets),
                        (android.widget.TextView) view.findViewById(R.id.enteredTicketsDoubleDot),
                        (android.widget.ImageView) view.findViewById(R.id.enteredTicketsIcon),
                        (android.widget.TextView) view.findViewById(R.id.subtitle));
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_contest_entered is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_create_your_profile) {
            if ("layout/fragment_dialog_create_your_profile_0".equals(tag)) {
                return new FragmentDialogCreateYourProfileBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.BezelImageView) view.findViewById(R.id.avatar),
                        (androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.avatarList),
                        (android.widget.ImageView) view.findViewById(R.id.closeBtn),
                        (android.widget.EditText) view.findViewById(R.id.nickname),
                        (android.widget.TextView) view.findViewById(R.id.nicknameLabel),
                        (com.galvibex.android.app.view.button.ButtonView) view.findViewById(R.id.saveButton));
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_create_your_profile is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_first_cash) {
            if ("layout/fragment_dialog_first_cash_0".equals(tag)) {
                return new FragmentDialogFirstCashBindingImpl(
                        component,
                        view,
                        (android.widget.TextView) view.findViewById(R.id.description),
                        (com.galvibex.android.app.view.button.ButtonView) view.findViewById(R.id.keepPlayingButton),
                        (android.widget.TextView) view.findViewById(R.id.title));
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_first_cash is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_high_amount_withdrawal) {
            if ("layout/fragment_dialog_high_amount_withdrawal_0".equals(tag)) {
                return new FragmentDialogHighAmountWithdrawalBindingImpl(
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.closeBtn),
                        (android.widget.TextView) view.findViewById(R.id.dialogTitle),
                        component,
                        (com.galvibex.android.app.view.button.ButtonView) view.findViewById(R.id.continueButton));
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_high_amount_withdrawal is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_how_lotto_works) {
            if ("layout/fragment_dialog_how_lotto_works_0".equals(tag)) {
                return new FragmentDialogHowLottoWorksBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_how_lotto_works is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_new_game) {
            if ("layout/fragment_new_game_0".equals(tag)) {
                return new FragmentNewGameBindingImpl(component, view, 0);
            }
            throw new IllegalArgumentException("The tag for fragment_new_game is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_new_game_match3) {
            if ("layout/fragment_new_game_match3_0".equals(tag)) {
                return new FragmentNewGameMatch3BindingImpl(
                        component,
                        view,
                        (android.view.View) view.findViewById(R.id.gameContentLayout),
                        (com.galvibex.android.app.view.game.Match3GameDialogsView) view.findViewById(R.id.gameDialogsView),
                        (androidx.compose.ui.platform.ComposeView) view.findViewById(R.id.composeView),
                        (android.widget.ImageView) view.findViewById(R.id.settingsBtn),
                        (android.widget.TextView) view.findViewById(R.id.progressDialog),
                        (com.galvibex.gamewebview.GameWebView) view.findViewById(R.id.webView));
            }
            throw new IllegalArgumentException("The tag for fragment_new_game_match3 is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_not_my_profile) {
            if ("layout/fragment_not_my_profile_0".equals(tag)) {
                return new FragmentNotMyProfileBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_not_my_profile is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_play) {
            if ("layout/fragment_play_0".equals(tag)) {
                return new FragmentPlayBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_play is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_play_prizes_detail) {
            if ("layout/fragment_play_prizes_detail_0".equals(tag)) {
                return new FragmentPlayPrizesDetailBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_play_prizes_detail is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_play_prizes_second) {
            if ("layout/fragment_play_prizes_second_0".equals(tag)) {
                return new FragmentPlayPrizesSecondBindingImpl(
                        component,
                        view,
                        (androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.list),
                        (com.galvibex.android.app.view.LoadingView) view.findViewById(R.id.loadingView));
            }
            throw new IllegalArgumentException("The tag for fragment_play_prizes_second is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_quest_tester) {
            if ("layout/fragment_quest_tester_0".equals(tag)) {
                return new FragmentQuestTesterBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.BackActionBarView) view.findViewById(R.id.actionBar),
                        (androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.list),
                        (com.galvibex.android.app.view.LoadingView) view.findViewById(R.id.loadingView));
            }
            throw new IllegalArgumentException("The tag for fragment_quest_tester is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_referral_reward) {
            if ("layout/fragment_referral_reward_0".equals(tag)) {
                return new FragmentReferralRewardBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.BezelImageView) view.findViewById(R.id.avatar),
                        (android.widget.TextView) view.findViewById(R.id.claimBtn),
                        (android.widget.TextView) view.findViewById(R.id.description),
                        (com.airbnb.lottie.LottieAnimationView) view.findViewById(R.id.lottieViewBattleSuccessTickets),
                        (android.widget.TextView) view.findViewById(R.id.reward),
                        (android.widget.ImageView) view.findViewById(R.id.ticketReferralRewardImage),
                        (android.widget.TextView) view.findViewById(R.id.title),
                        (nl.dionsegijn.konfetti.KonfettiView) view.findViewById(R.id.viewKonfetti),
                        (com.galvibex.android.app.view.UserBalanceActionBar) view.findViewById(R.id.viewUserBalances));
            }
            throw new IllegalArgumentException("The tag for fragment_referral_reward is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_shop) {
            if ("layout/fragment_shop_0".equals(tag)) {
                return new FragmentShopBindingImpl(
                        component,
                        view,
                        (android.widget.FrameLayout) view,
                        (androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.contentList),
                        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) view.findViewById(R.id.layoutSwipe),
                        (com.galvibex.android.app.view.LoadingView) view.findViewById(R.id.loadingView),
                        (com.galvibex.android.app.view.UserBalanceActionBar) view.findViewById(R.id.userBalanceActionBar));
            }
            throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_team_earnings) {
            if ("layout/fragment_team_earnings_0".equals(tag)) {
                return new FragmentTeamEarningsBindingImpl(
                        component,
                        view,
                        (android.widget.LinearLayout) view.findViewById(R.id.darkLayout),
                        (android.view.View) view.findViewById(R.id.title),
                        (android.widget.FrameLayout) view.findViewById(R.id.dialogContent),
                        (com.galvibex.android.app.view.LoadingView) view.findViewById(R.id.loadingView),
                        (com.airbnb.lottie.LottieAnimationView) view.findViewById(R.id.lottieView),
                        (android.widget.FrameLayout) view.findViewById(R.id.contentLayout),
                        (com.galvibex.android.app.view.RewardBoxView) view.findViewById(R.id.rewardBox),
                        (com.galvibex.android.app.view.RewardedVideoButtonsView) view.findViewById(R.id.rewardedVideoButtonsView),
                        (com.galvibex.android.app.view.UserBalanceActionBar) view.findViewById(R.id.userBalanceView));
            }
            throw new IllegalArgumentException("The tag for fragment_team_earnings is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_test) {
            if ("layout/fragment_test_0".equals(tag)) {
                return new FragmentTestBindingImpl(component, view, 0);
            }
            throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_withdraw) {
            if ("layout/fragment_withdraw_0".equals(tag)) {
                return new FragmentWithdrawBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_wof) {
            if ("layout/fragment_wof_0".equals(tag)) {
                return new FragmentWofBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_wof is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_asset_leaderboard_row) {
            if ("layout/layout_asset_leaderboard_row_0".equals(tag)) {
                return new LayoutAssetLeaderboardRowBindingImpl(
                        component,
                        view,
                        (androidx.cardview.widget.CardView) view.findViewById(R.id.card),
                        (android.widget.TextView) view.findViewById(R.id.titleText),
                        (android.widget.ImageView) view.findViewById(R.id.firstPrizeIcon),
                        (android.widget.ImageView) view.findViewById(R.id.coverImage),
                        (android.widget.TextView) view.findViewById(R.id.myPosition),
                        (com.galvibex.android.app.view.button.ButtonView) view.findViewById(R.id.playBtn),
                        (android.widget.FrameLayout) view.findViewById(R.id.firstPrize),
                        (androidx.compose.ui.platform.ComposeView) view.findViewById(R.id.timerComposeView));
            }
            throw new IllegalArgumentException("The tag for layout_asset_leaderboard_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_avatar_row) {
            if ("layout/layout_avatar_row_0".equals(tag)) {
                return new LayoutAvatarRowBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.BezelImageView) view.findViewById(R.id.avatar),
                        (android.widget.ImageView) view.findViewById(R.id.check));
            }
            throw new IllegalArgumentException("The tag for layout_avatar_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_before_game_toolbar) {
            if ("layout/layout_before_game_toolbar_0".equals(tag)) {
                return new LayoutBeforeGameToolbarBindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.closeBtn),
                        (android.widget.LinearLayout) view.findViewById(R.id.missionCompleteLayout));
            }
            throw new IllegalArgumentException("The tag for layout_before_game_toolbar is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_button_row) {
            if ("layout/layout_button_row_0".equals(tag)) {
                return new LayoutButtonRowBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.button.ButtonView) view.findViewById(R.id.button));
            }
            throw new IllegalArgumentException("The tag for layout_button_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_daily_checkin_row) {
            if ("layout/layout_daily_checkin_row_0".equals(tag)) {
                return new LayoutDailyCheckinRowBindingImpl(
                        component,
                        view,
                        (android.view.View) view.findViewById(R.id.topLine),
                        (android.view.View) view.findViewById(R.id.bottomLine));
            }
            throw new IllegalArgumentException("The tag for layout_daily_checkin_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_dialog_download_game) {
            if ("layout/layout_dialog_download_game_0".equals(tag)) {
                return new LayoutDialogDownloadGameBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_dialog_download_game is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_dialog_downloading_game_failed) {
            if ("layout/layout_dialog_downloading_game_failed_0".equals(tag)) {
                return new LayoutDialogDownloadingGameFailedBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_dialog_downloading_game_failed is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_dialog_game_over_failed) {
            if ("layout/layout_dialog_game_over_failed_0".equals(tag)) {
                return new LayoutDialogGameOverFailedBindingImpl(
                        component,
                        view,
                        (androidx.compose.ui.platform.ComposeView) view.findViewById(R.id.composeView));
            }
            throw new IllegalArgumentException("The tag for layout_dialog_game_over_failed is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_get_new_missions_game_dialog) {
            if ("layout/layout_get_new_missions_game_dialog_0".equals(tag)) {
                return new LayoutGetNewMissionsGameDialogBindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.check1),
                        (android.widget.ImageView) view.findViewById(R.id.check2),
                        (android.widget.ImageView) view.findViewById(R.id.check3),
                        (androidx.cardview.widget.CardView) view.findViewById(R.id.questsCompletedLayout),
                        (android.widget.TextView) view.findViewById(R.id.questsCompletedTitle),
                        (android.widget.ImageView) view.findViewById(R.id.gemsIcon),
                        (com.galvibex.android.app.view.BezelImageView) view.findViewById(R.id.image1),
                        (com.galvibex.android.app.view.BezelImageView) view.findViewById(R.id.image2),
                        (com.galvibex.android.app.view.BezelImageView) view.findViewById(R.id.image3),
                        (android.widget.TextView) view.findViewById(R.id.newMissions),
                        (android.widget.ProgressBar) view.findViewById(R.id.progress),
                        (android.widget.TextView) view.findViewById(R.id.title),
                        (com.galvibex.android.app.view.TextViewWithImage) view.findViewById(R.id.unlockText),
                        (android.widget.FrameLayout) view.findViewById(R.id.loadingBtn),
                        (android.widget.TextView) view.findViewById(R.id.gemsCount),
                        (com.galvibex.android.app.view.UserBalanceActionBar) view.findViewById(R.id.viewUserBalance));
            }
            throw new IllegalArgumentException("The tag for layout_get_new_missions_game_dialog is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_item_in_shop_big_row) {
            if ("layout/layout_item_in_shop_big_row_0".equals(tag)) {
                return new LayoutItemInShopBigRowBindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.promoCardPicture),
                        (android.widget.LinearLayout) view.findViewById(R.id.timeToEndLayout),
                        (android.widget.TextView) view.findViewById(R.id.name),
                        (android.widget.TextView) view.findViewById(R.id.timeToEnd),
                        (android.widget.ImageView) view.findViewById(R.id.image),
                        (android.widget.RelativeLayout) view.findViewById(R.id.currencyLayout),
                        (android.widget.TextView) view.findViewById(R.id.currencyText),
                        (android.widget.ImageView) view.findViewById(R.id.currencyIcon),
                        (android.widget.TextView) view.findViewById(R.id.fullPrice),
                        (android.widget.TextView) view.findViewById(R.id.fullPriceText),
                        (android.widget.TextView) view.findViewById(R.id.price),
                        (android.widget.TextView) view.findViewById(R.id.discount),
                        (android.widget.ImageView) view.findViewById(R.id.fullPriceCurrencyIcon),
                        (android.widget.LinearLayout) view.findViewById(R.id.fullPriceLayout),
                        (android.widget.ImageView) view.findViewById(R.id.priceCurrencyIcon),
                        (androidx.cardview.widget.CardView) view.findViewById(R.id.rootLayout),
                        (android.widget.TextView) view.findViewById(R.id.newOfferTag),
                        (android.widget.FrameLayout) view.findViewById(R.id.priceLayout));
            }
            throw new IllegalArgumentException("The tag for layout_item_in_shop_big_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_item_in_shop_row) {
            if ("layout/layout_item_in_shop_row_0".equals(tag)) {
                return new LayoutItemInShopRowBindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.backgroundView),
                        (androidx.cardview.widget.CardView) view.findViewById(R.id.card),
                        (android.widget.ImageView) view.findViewById(R.id.currencyIcon),
                        (android.widget.TextView) view.findViewById(R.id.currencyText),
                        (android.widget.TextView) view.findViewById(R.id.discount),
                        (android.widget.ImageView) view.findViewById(R.id.fullPriceCurrencyIcon),
                        (android.widget.RelativeLayout) view.findViewById(R.id.fullPriceLayout),
                        (android.widget.TextView) view.findViewById(R.id.fullPriceText),
                        (android.widget.ImageView) view.findViewById(R.id.image),
                        (android.widget.TextView) view.findViewById(R.id.multipliedTag),
                        (android.widget.TextView) view.findViewById(R.id.newOfferTag),
                        (android.widget.TextView) view.findViewById(R.id.popularTag),
                        (android.widget.ImageView) view.findViewById(R.id.priceCurrencyIcon),
                        (android.widget.FrameLayout) view.findViewById(R.id.timeToEndLayout),
                        (android.widget.TextView) view.findViewById(R.id.timeToEnd),
                        (android.widget.FrameLayout) view.findViewById(R.id.priceLayout),
                        (android.widget.TextView) view.findViewById(R.id.title));
            }
            throw new IllegalArgumentException("The tag for layout_item_in_shop_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_items_in_shop_row) {
            if ("layout/layout_items_in_shop_row_0".equals(tag)) {
                return new LayoutItemsInShopRowBindingImpl(
                        component,
                        view,
                        (androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.recyclerView));
            }
            throw new IllegalArgumentException("The tag for layout_items_in_shop_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_last_winners) {
            if ("layout/layout_last_winners_0".equals(tag)) {
                return new LayoutLastWinnersBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.BezelImageView) view.findViewById(R.id.avatar),
                        (android.widget.TextView) view.findViewById(R.id.winnerName),
                        (android.widget.TextView) view.findViewById(R.id.prize),
                        (android.widget.TextView) view.findViewById(R.id.time),
                        (android.widget.LinearLayout) view.findViewById(R.id.container));
            }
            throw new IllegalArgumentException("The tag for layout_last_winners is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_loading_game_view) {
            if ("layout/layout_loading_game_view_0".equals(tag)) {
                return new LayoutLoadingGameViewBindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.loadingBg),
                        (android.widget.LinearLayout) view.findViewById(R.id.textLayoutB),
                        (com.galvibex.android.app.view.HeadlineBorderTextView) view.findViewById(R.id.loadingTextBig),
                        (android.widget.TextView) view.findViewById(R.id.loadingText),
                        (com.galvibex.android.app.view.HeadlineBorderTextView) view.findViewById(R.id.loadingText2),
                        (android.widget.ImageView) view.findViewById(R.id.loadingImg),
                        (android.widget.LinearLayout) view.findViewById(R.id.textLayoutD),
                        (android.widget.ImageView) view.findViewById(R.id.winFirstMissionAndGetCashImage),
                        (android.widget.ImageView) view.findViewById(R.id.winFirstMissionAndGetCashImage2),
                        (android.widget.ImageView) view.findViewById(R.id.winFirstMissionAndGetCashImage3));
            }
            throw new IllegalArgumentException("The tag for layout_loading_game_view is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_loading_next_mission_game_dialog) {
            if ("layout/layout_loading_next_mission_game_dialog_0".equals(tag)) {
                return new LayoutLoadingNextMissionGameDialogBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.BezelImageView) view.findViewById(R.id.missionImage),
                        (android.widget.ProgressBar) view.findViewById(R.id.progress),
                        (android.widget.TextView) view.findViewById(R.id.title));
            }
            throw new IllegalArgumentException("The tag for layout_loading_next_mission_game_dialog is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_locked_games_row) {
            if ("layout/layout_locked_games_row_0".equals(tag)) {
                return new LayoutLockedGamesRowBindingImpl(
                        component,
                        view,
                        (androidx.cardview.widget.CardView) view.findViewById(R.id.card),
                        (com.galvibex.android.app.view.LevelProgressView) view.findViewById(R.id.levelProgressView),
                        (androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.list),
                        (android.widget.TextView) view.findViewById(R.id.unlockTitle),
                        (android.widget.TextView) view.findViewById(R.id.yourLevel),
                        (android.widget.TextView) view.findViewById(R.id.xps));
            }
            throw new IllegalArgumentException("The tag for layout_locked_games_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_title_row) {
            if ("layout/layout_title_row_0".equals(tag)) {
                return new LayoutTitleRowBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.common.TitleView) view.findViewById(R.id.titleView));
            }
            throw new IllegalArgumentException("The tag for layout_title_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_title_with_question_icon_row) {
            if ("layout/layout_title_with_question_icon_row_0".equals(tag)) {
                return new LayoutTitleWithQuestionIconRowBindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.questionBtn),
                        (com.galvibex.android.app.view.common.TitleView) view.findViewById(R.id.titleView));
            }
            throw new IllegalArgumentException("The tag for layout_title_with_question_icon_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_profile_header) {
            if ("layout/view_profile_header_0".equals(tag)) {
                return new ViewProfileHeaderBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for view_profile_header is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_progress_of_piggy_bank) {
            if ("layout/view_progress_of_piggy_bank_0".equals(tag)) {
                return new ViewProgressOfPiggyBankBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for view_progress_of_piggy_bank is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_progression) {
            if ("layout/view_progression_0".equals(tag)) {
                return new ViewProgressionBindingImpl(
                        component,
                        view,
                        (android.widget.FrameLayout) view.findViewById(R.id.lock),
                        (android.widget.ImageView) view.findViewById(R.id.questBackground),
                        (android.widget.ImageView) view.findViewById(R.id.normalBackground),
                        (android.widget.ImageView) view.findViewById(R.id.glow),
                        (android.widget.FrameLayout) view.findViewById(R.id.questBackground2),
                        (android.widget.ImageView) view.findViewById(R.id.questNumber),
                        (android.widget.ImageView) view.findViewById(R.id.skull));
            }
            throw new IllegalArgumentException("The tag for view_progression is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_progression_path) {
            if ("layout/view_progression_path_0".equals(tag)) {
                return new ViewProgressionPathBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for view_progression_path is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_progression_path_prizes) {
            if ("layout/view_progression_path_prizes_0".equals(tag)) {
                return new ViewProgressionPathPrizesBindingImpl(
                        component,
                        view,
                        (android.widget.TextView) view.findViewById(R.id.gameName),
                        (com.galvibex.android.app.view.play.ProgressionPrizesView) view.findViewById(R.id.level1),
                        (com.galvibex.android.app.view.play.ProgressionPrizesView) view.findViewById(R.id.level2),
                        (com.galvibex.android.app.view.play.ProgressionPrizesView) view.findViewById(R.id.level3),
                        (com.galvibex.android.app.view.play.ProgressionPrizesView) view.findViewById(R.id.level4),
                        (android.widget.ImageView) view.findViewById(R.id.path1_2),
                        (android.widget.ImageView) view.findViewById(R.id.path2_3),
                        (android.widget.ImageView) view.findViewById(R.id.path3_4));
            }
            throw new IllegalArgumentException("The tag for view_progression_path_prizes is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_progression_prizes) {
            if ("layout/view_progression_prizes_0".equals(tag)) {
                return new ViewProgressionPrizesBindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.gameImage),
                        (android.widget.ImageView) view.findViewById(R.id.lock),
                        (android.widget.ImageView) view.findViewById(R.id.normalBackground),
                        (android.widget.ImageView) view.findViewById(R.id.questBackground),
                        (android.widget.ImageView) view.findViewById(R.id.questBackground2),
                        (android.widget.ImageView) view.findViewById(R.id.rewardBackground),
                        (android.widget.ImageView) view.findViewById(R.id.rewardBackground2),
                        (android.widget.FrameLayout) view.findViewById(R.id.rewardLayout),
                        (android.widget.TextView) view.findViewById(R.id.rewardText));
            }
            throw new IllegalArgumentException("The tag for view_progression_prizes is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_promo_badge) {
            if ("layout/view_promo_badge_0".equals(tag)) {
                return new ViewPromoBadgeBindingImpl(
                        component,
                        view,
                        (android.widget.TextView) view.findViewById(R.id.promoBadge));
            }
            throw new IllegalArgumentException("The tag for view_promo_badge is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_promo_bubble) {
            if ("layout/view_promo_bubble_0".equals(tag)) {
                return new ViewPromoBubbleBindingImpl(component, view, 0);
            }
            throw new IllegalArgumentException("The tag for view_promo_bubble is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_promo_event) {
            if ("layout/view_promo_event_0".equals(tag)) {
                return new ViewPromoEventBindingImpl(
                        component,
                        view,
                        (android.view.View) view.findViewById(R.id.backgroundView),
                        (androidx.cardview.widget.CardView) view.findViewById(R.id.button),
                        (android.widget.TextView) view.findViewById(R.id.buttonText),
                        (androidx.cardview.widget.CardView) view.findViewById(R.id.cardView),
                        (android.widget.ImageView) view.findViewById(R.id.customImageView),
                        (android.widget.ImageView) view.findViewById(R.id.customImageViewForeground),
                        (android.widget.ImageView) view.findViewById(R.id.glow),
                        (android.widget.ImageView) view.findViewById(R.id.leaderboardImageView),
                        (android.widget.ImageView) view.findViewById(R.id.luckyGameImageView),
                        (android.widget.ImageView) view.findViewById(R.id.lottoImageView),
                        (android.widget.ImageView) view.findViewById(R.id.placeholder),
                        (com.galvibex.android.app.view.PromoBadgeView) view.findViewById(R.id.promoBadgeView),
                        (android.widget.ImageView) view.findViewById(R.id.prizesWeekImageView),
                        (android.widget.TextView) view.findViewById(R.id.referralImageView),
                        (android.widget.TextView) view.findViewById(R.id.text),
                        (com.galvibex.android.app.view.TextViewWithImage) view.findViewById(R.id.title),
                        (android.widget.ImageView) view.findViewById(R.id.weeklyDrawImageView),
                        (android.widget.ImageView) view.findViewById(R.id.wofImageView));
            }
            throw new IllegalArgumentException("The tag for view_promo_event is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_promo_event_dialog) {
            if ("layout/view_promo_event_dialog_0".equals(tag)) {
                return new ViewPromoEventDialogBindingImpl(
                        component,
                        view,
                        (android.widget.FrameLayout) view.findViewById(R.id.dialogBackgroundView),
                        (com.galvibex.android.app.view.button.ButtonView) view.findViewById(R.id.dialogCloseBtn),
                        (android.widget.ImageView) view.findViewById(R.id.dialogCloseBtn2),
                        (android.widget.ImageView) view.findViewById(R.id.dialogImage),
                        (android.widget.TextView) view.findViewById(R.id.dialogPromoBadgeView),
                        (android.widget.TextView) view.findViewById(R.id.dialogSubtitle),
                        (android.widget.TextView) view.findViewById(R.id.dialogTimeToEnd),
                        (com.galvibex.android.app.view.DialogTitleView) view.findViewById(R.id.dialogTitle));
            }
            throw new IllegalArgumentException("The tag for view_promo_event_dialog is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_stripe_title_match3) {
            if ("layout/view_stripe_title_match3_0".equals(tag)) {
                return new ViewStripeTitleMatch3BindingImpl(
                        component,
                        view,
                        (android.widget.TextView) view.findViewById(R.id.stripeTitleText));
            }
            throw new IllegalArgumentException("The tag for view_stripe_title_match3 is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_sun_beams) {
            if ("layout/view_sun_beams_0".equals(tag)) {
                return new ViewSunBeamsBindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.big),
                        (android.widget.ImageView) view.findViewById(R.id.small));
            }
            throw new IllegalArgumentException("The tag for view_sun_beams is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_sun_beams2) {
            if ("layout/view_sun_beams2_0".equals(tag)) {
                return new ViewSunBeams2BindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.big),
                        (android.widget.ImageView) view.findViewById(R.id.small));
            }
            throw new IllegalArgumentException("The tag for view_sun_beams2 is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_tab) {
            if ("layout/view_tab_0".equals(tag)) {
                return new ViewTabBindingImpl(
                        component,
                        view,
                        (android.widget.FrameLayout) view.findViewById(R.id.container),
                        (android.widget.TextView) view.findViewById(R.id.text));
            }
            throw new IllegalArgumentException("The tag for view_tab is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_tab_bar) {
            if ("layout/view_tab_bar_0".equals(tag)) {
                return new ViewTabBarBindingImpl(
                        component,
                        view,
                        (android.widget.TextView) view.findViewById(R.id.freeSpinsBubble),
                        (android.widget.FrameLayout) view.findViewById(R.id.freeSpinsBubbleContainer),
                        (com.galvibex.android.app.view.CustomTabView) view.findViewById(R.id.shop),
                        (com.galvibex.android.app.view.CustomTabView) view.findViewById(R.id.spin),
                        (com.galvibex.android.app.view.CustomTabView) view.findViewById(R.id.play),
                        (com.galvibex.android.app.view.CustomTabView) view.findViewById(R.id.luckyGame),
                        (com.galvibex.android.app.view.CustomTabView) view.findViewById(R.id.withdraw));
            }
            throw new IllegalArgumentException("The tag for view_tab_bar is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_tabs) {
            if ("layout/view_tabs_0".equals(tag)) {
                return new ViewTabsBindingImpl(
                        component,
                        view,
                        (android.widget.LinearLayout) view.findViewById(R.id.tabsLayout));
            }
            throw new IllegalArgumentException("The tag for view_tabs is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_title) {
            if ("layout/view_title_0".equals(tag)) {
                return new ViewTitleBindingImpl(
                        component,
                        view,
                        (android.widget.TextView) view.findViewById(R.id.title));
            }
            throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_total_prize_given_away) {
            if ("layout/view_total_prize_given_away_0".equals(tag)) {
                return new ViewTotalPrizeGivenAwayBindingImpl(
                        component,
                        view,
                        (android.widget.TextView) view.findViewById(R.id.money));
            }
            throw new IllegalArgumentException("The tag for view_total_prize_given_away is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_tourneys_bubble) {
            if ("layout/view_tourneys_bubble_0".equals(tag)) {
                return new ViewTourneysBubbleBindingImpl(
                        component,
                        view,
                        (android.widget.FrameLayout) view.findViewById(R.id.bubbleLayout));
            }
            throw new IllegalArgumentException("The tag for view_tourneys_bubble is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_user_balance_action_bar) {
            if ("layout/view_user_balance_action_bar_0".equals(tag)) {
                return new ViewUserBalanceActionBarBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.BezelImageView) view.findViewById(R.id.avatar),
                        (android.widget.ImageView) view.findViewById(R.id.gemsImage),
                        (android.widget.FrameLayout) view.findViewById(R.id.gemsLayout2),
                        (android.widget.TextView) view.findViewById(R.id.gems2),
                        (android.widget.ImageView) view.findViewById(R.id.cashImageView),
                        (android.widget.FrameLayout) view.findViewById(R.id.ticketsLayout),
                        (android.widget.TextView) view.findViewById(R.id.tickets),
                        (android.widget.TextView) view.findViewById(R.id.livesTime),
                        (android.widget.FrameLayout) view.findViewById(R.id.livesLayout),
                        (android.widget.FrameLayout) view.findViewById(R.id.cashLayout),
                        (android.widget.ImageView) view.findViewById(R.id.livesImageView),
                        (android.widget.TextView) view.findViewById(R.id.lives),
                        (android.widget.FrameLayout) view.findViewById(R.id.gemsLayout),
                        (android.widget.TextView) view.findViewById(R.id.gems),
                        (android.widget.LinearLayout) view.findViewById(R.id.secondRowLayout),
                        (android.widget.ImageView) view.findViewById(R.id.ticketImage),
                        (android.widget.TextView) view.findViewById(R.id.backBtn),
                        (android.widget.FrameLayout) view.findViewById(R.id.backBtnLayout));
            }
            throw new IllegalArgumentException("The tag for view_user_balance_action_bar is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has a <merge> root, so there is never more than one root view.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer id = TAG_TO_LAYOUT.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
