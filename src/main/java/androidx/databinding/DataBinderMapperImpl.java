/*
 * Resolves data-binding lookups for the app's layouts. getLayoutId turns a root view's tag string
 * into a layout id through a static map that is filled once when the class loads. getDataBinder
 * takes a layout id and its inflated root view, finds the branch for that id, checks that the
 * root's tag is the exact string for that layout, and only then builds the binding. A wrong tag
 * throws; an unknown id returns null. The map and the branch chain are separate lists, so a new
 * layout needs both a map entry and a branch.
 */
package androidx.databinding;

import android.view.View;

import com.galvibex.android.app.R;
import com.galvibex.android.app.databinding.*;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps layout ids to their data-binding implementations. The data-binding compiler would generate
 * this class; it is hand-written here from the *BindingImpl classes of this project. DataBindingUtil
 * instantiates it by name. It maps the bindings that are in the build; a binding that comes off the pom's
 * excludes list gets its branch here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds the tag-to-layout pairs that getLayoutId reads. The static block fills it once, during
     * class initialization, and nothing in this class writes to it after that. A plain HashMap
     * suits this because every later access only reads. Keys must match, character for character,
     * the tags that getDataBinder compares against; the two sets of strings are typed out
     * separately.
     */
    private static final Map<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

    static {
        // Every key has the form "layout/" plus the layout resource name plus "_0". For example,
        // the root of view_finger_animation carries the tag "layout/view_finger_animation_0", so
        // getLayoutId returns R.layout.view_finger_animation for that string. A key with a
        // different suffix or prefix is not found, and getLayoutId returns 0 for it.
        TAG_TO_LAYOUT.put("layout/view_finger_animation_0", R.layout.view_finger_animation);
        TAG_TO_LAYOUT.put("layout/view_contest_progress_0", R.layout.view_contest_progress);
        TAG_TO_LAYOUT.put("layout/view_level_progress_0", R.layout.view_level_progress);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_welcome_to_tropical_crush_0", R.layout.fragment_dialog_welcome_to_tropical_crush);
        TAG_TO_LAYOUT.put("layout/view_reward_box_0", R.layout.view_reward_box);
        // This is the same tag that the first branch of getDataBinder checks for
        // R.layout.activity_home. If one of the two strings is changed, the other must change with
        // it. Otherwise getLayoutId and getDataBinder would disagree about which tag belongs to
        // this layout.
        TAG_TO_LAYOUT.put("layout/activity_home_0", R.layout.activity_home);
        TAG_TO_LAYOUT.put("layout/view_weekly_draw_progress_panel_0", R.layout.view_weekly_draw_progress_panel);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_promo_event_0", R.layout.fragment_dialog_promo_event);
        TAG_TO_LAYOUT.put("layout/bottom_sheet_unlock_draw_0", R.layout.bottom_sheet_unlock_draw);
        TAG_TO_LAYOUT.put("layout/bottom_sheet_with_list_0", R.layout.bottom_sheet_with_list);
        TAG_TO_LAYOUT.put("layout/layout_draw_row_0", R.layout.layout_draw_row);
        TAG_TO_LAYOUT.put("layout/activity_splash_0", R.layout.activity_splash);
        TAG_TO_LAYOUT.put("layout/bottom_sheet_asset_leaderboard_list_0", R.layout.bottom_sheet_asset_leaderboard_list);
        TAG_TO_LAYOUT.put("layout/bottom_sheet_asset_leaderboard_ranking_0", R.layout.bottom_sheet_asset_leaderboard_ranking);
        TAG_TO_LAYOUT.put("layout/bottom_sheet_claiming_0", R.layout.bottom_sheet_claiming);
        TAG_TO_LAYOUT.put("layout/bottom_sheet_draw_0", R.layout.bottom_sheet_draw);
        TAG_TO_LAYOUT.put("layout/bottom_sheet_edit_profile_0", R.layout.bottom_sheet_edit_profile);
        TAG_TO_LAYOUT.put("layout/bottom_sheet_enter_draw_0", R.layout.bottom_sheet_enter_draw);
        TAG_TO_LAYOUT.put("layout/bottom_sheet_game_list_0", R.layout.bottom_sheet_game_list);
        TAG_TO_LAYOUT.put("layout/bottom_sheet_multiplier_0", R.layout.bottom_sheet_multiplier);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_claim_instant_raffle_reward_0", R.layout.fragment_dialog_claim_instant_raffle_reward);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_claim_level_reward_0", R.layout.fragment_dialog_claim_level_reward);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_claim_lotto_0", R.layout.fragment_dialog_claim_lotto);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_claim_instant_raffle_reward_0", R.layout.fragment_dialog_claim_instant_raffle_reward);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_claim_mining_0", R.layout.fragment_dialog_claim_mining);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_claim_reward_0", R.layout.fragment_dialog_claim_reward);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_buy_in_game_item_0", R.layout.fragment_dialog_buy_in_game_item);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_claim_voucher_0", R.layout.fragment_dialog_claim_voucher);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_contest_entered_0", R.layout.fragment_dialog_contest_entered);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_create_your_profile_0", R.layout.fragment_dialog_create_your_profile);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_first_cash_0", R.layout.fragment_dialog_first_cash);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_sign_up_0", R.layout.fragment_dialog_sign_up);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_high_amount_withdrawal_0", R.layout.fragment_dialog_high_amount_withdrawal);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_locked_tournament_0", R.layout.fragment_dialog_locked_tournament);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_in_app_message_0", R.layout.fragment_dialog_in_app_message);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_out_of_lives_0", R.layout.fragment_dialog_out_of_lives);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_lives_info_0", R.layout.fragment_dialog_lives_info);
        // This key maps to the same layout whose binding getDataBinder builds with the longest
        // mixed argument list: several child views there are passed without a cast. The layout id
        // stored here is the one that branch compares against.
        TAG_TO_LAYOUT.put("layout/fragment_level_up_0", R.layout.fragment_level_up);
        TAG_TO_LAYOUT.put("layout/view_claiming_reward_new_0", R.layout.view_claiming_reward_new);
        TAG_TO_LAYOUT.put("layout/view_video_or_tickets_button_0", R.layout.view_video_or_tickets_button);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_how_lotto_works_0", R.layout.fragment_dialog_how_lotto_works);
        TAG_TO_LAYOUT.put("layout/fragment_new_game_0", R.layout.fragment_new_game);
        TAG_TO_LAYOUT.put("layout/fragment_new_game_match3_0", R.layout.fragment_new_game_match3);
        TAG_TO_LAYOUT.put("layout/fragment_not_my_profile_0", R.layout.fragment_not_my_profile);
        TAG_TO_LAYOUT.put("layout/fragment_play_0", R.layout.fragment_play);
        TAG_TO_LAYOUT.put("layout/fragment_play_prizes_detail_0", R.layout.fragment_play_prizes_detail);
        TAG_TO_LAYOUT.put("layout/fragment_play_prizes_second_0", R.layout.fragment_play_prizes_second);
        TAG_TO_LAYOUT.put("layout/fragment_quest_tester_0", R.layout.fragment_quest_tester);
        TAG_TO_LAYOUT.put("layout/layout_match3_game_dialogs_0", R.layout.layout_match3_game_dialogs);
        TAG_TO_LAYOUT.put("layout/fragment_referral_reward_0", R.layout.fragment_referral_reward);
        TAG_TO_LAYOUT.put("layout/fragment_shop_0", R.layout.fragment_shop);
        TAG_TO_LAYOUT.put("layout/fragment_team_earnings_0", R.layout.fragment_team_earnings);
        // This key resolves to fragment_test. Its branch in getDataBinder builds the binding from
        // the component, the view and a literal 0, with no child view lookups.
        TAG_TO_LAYOUT.put("layout/fragment_test_0", R.layout.fragment_test);
        TAG_TO_LAYOUT.put("layout/fragment_withdraw_0", R.layout.fragment_withdraw);
        TAG_TO_LAYOUT.put("layout/fragment_wof_0", R.layout.fragment_wof);
        TAG_TO_LAYOUT.put("layout/layout_asset_leaderboard_row_0", R.layout.layout_asset_leaderboard_row);
        TAG_TO_LAYOUT.put("layout/layout_avatar_row_0", R.layout.layout_avatar_row);
        TAG_TO_LAYOUT.put("layout/layout_pick_image_row_0", R.layout.layout_pick_image_row);
        TAG_TO_LAYOUT.put("layout/layout_before_game_toolbar_0", R.layout.layout_before_game_toolbar);
        TAG_TO_LAYOUT.put("layout/layout_button_row_0", R.layout.layout_button_row);
        TAG_TO_LAYOUT.put("layout/layout_daily_checkin_row_0", R.layout.layout_daily_checkin_row);
        TAG_TO_LAYOUT.put("layout/layout_dialog_download_game_0", R.layout.layout_dialog_download_game);
        TAG_TO_LAYOUT.put("layout/layout_game_count_down_0", R.layout.layout_game_count_down);
        TAG_TO_LAYOUT.put("layout/layout_dialog_downloading_game_failed_0", R.layout.layout_dialog_downloading_game_failed);
        TAG_TO_LAYOUT.put("layout/layout_dialog_game_over_failed_0", R.layout.layout_dialog_game_over_failed);
        TAG_TO_LAYOUT.put("layout/layout_dialog_no_internet_game_failed_0", R.layout.layout_dialog_no_internet_game_failed);
        TAG_TO_LAYOUT.put("layout/layout_get_new_missions_game_dialog_0", R.layout.layout_get_new_missions_game_dialog);
        TAG_TO_LAYOUT.put("layout/layout_item_in_shop_big_row_0", R.layout.layout_item_in_shop_big_row);
        TAG_TO_LAYOUT.put("layout/layout_item_in_shop_row_0", R.layout.layout_item_in_shop_row);
        TAG_TO_LAYOUT.put("layout/layout_items_in_shop_row_0", R.layout.layout_items_in_shop_row);
        TAG_TO_LAYOUT.put("layout/layout_last_winners_0", R.layout.layout_last_winners);
        TAG_TO_LAYOUT.put("layout/layout_loading_game_view_0", R.layout.layout_loading_game_view);
        TAG_TO_LAYOUT.put("layout/layout_loading_next_mission_game_dialog_0", R.layout.layout_loading_next_mission_game_dialog);
        TAG_TO_LAYOUT.put("layout/layout_locked_games_row_0", R.layout.layout_locked_games_row);
        TAG_TO_LAYOUT.put("layout/layout_ribbons_title_row_0", R.layout.layout_ribbons_title_row);
        TAG_TO_LAYOUT.put("layout/layout_space_row_0", R.layout.layout_space_row);
        TAG_TO_LAYOUT.put("layout/view_claiming_0", R.layout.view_claiming);
        TAG_TO_LAYOUT.put("layout/layout_title_row_0", R.layout.layout_title_row);
        TAG_TO_LAYOUT.put("layout/layout_title_middle_headline2_row_0", R.layout.layout_title_middle_headline2_row);
        TAG_TO_LAYOUT.put("layout/layout_title_with_question_icon_row_0", R.layout.layout_title_with_question_icon_row);
        TAG_TO_LAYOUT.put("layout/section_prize_new_raffle_0", R.layout.section_prize_new_raffle);
        TAG_TO_LAYOUT.put("layout/section_prize_raffle_0", R.layout.section_prize_raffle);
        TAG_TO_LAYOUT.put("layout/view_new_finger_animation_0", R.layout.view_new_finger_animation);
        // The key and resource name are used exactly as spelled. getDataBinder compares the same
        // spelling for R.layout.view_piel, and a mismatch in either place makes that lookup fail.
        TAG_TO_LAYOUT.put("layout/view_piel_0", R.layout.view_piel);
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
        TAG_TO_LAYOUT.put("layout/layout_friend_row_0", R.layout.layout_friend_row);
        TAG_TO_LAYOUT.put("layout/layout_mining_friend_row_0", R.layout.layout_mining_friend_row);
        TAG_TO_LAYOUT.put("layout/view_mining_friends_panel_0", R.layout.view_mining_friends_panel);
        TAG_TO_LAYOUT.put("layout/fragment_dialog_upgrade_mining_storage_capacity_0", R.layout.fragment_dialog_upgrade_mining_storage_capacity);
        TAG_TO_LAYOUT.put("layout/layout_mining_row_0", R.layout.layout_mining_row);
        TAG_TO_LAYOUT.put("layout/layout_mining_rate_row_0", R.layout.layout_mining_rate_row);
        TAG_TO_LAYOUT.put("layout/layout_mining_upgrade_row_0", R.layout.layout_mining_upgrade_row);
        TAG_TO_LAYOUT.put("layout/bottom_sheet_game_list_0", R.layout.bottom_sheet_game_list);
        TAG_TO_LAYOUT.put("layout/layout_new_missions_row_0", R.layout.layout_new_missions_row);
        TAG_TO_LAYOUT.put("layout/layout_quest_row_0", R.layout.layout_quest_row);
        TAG_TO_LAYOUT.put("layout/layout_quest_progress_row_0", R.layout.layout_quest_progress_row);
        TAG_TO_LAYOUT.put("layout/layout_game_mini_missions_row_0", R.layout.layout_game_mini_missions_row);
        TAG_TO_LAYOUT.put("layout/layout_mini_mission_play_screen_0", R.layout.layout_mini_mission_play_screen);
        TAG_TO_LAYOUT.put("layout/layout_dialog_start_mission_0", R.layout.layout_dialog_start_mission);
        // This is the last entry of the static block. Class initialization finishes before any
        // constructor or instance method of this class can run, so getLayoutId never sees a partly
        // filled map.
        TAG_TO_LAYOUT.put("layout/layout_dialog_paused_mission_0", R.layout.layout_dialog_paused_mission);
    }

    /**
     * Builds the binding for an inflated root view. The chain of if/else branches compares
     * layoutId with each R.layout constant in turn, and the first equal constant decides the
     * branch. Inside a branch, the root's tag must equal that layout's "layout/<name>_0" string,
     * or an IllegalArgumentException is thrown that names the layout and the tag it received. If
     * no constant matches, the method falls through to return null. component is handed on
     * unchanged to every binding constructor.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is read once as an Object and reused in every branch. Each check calls equals on
        // the string literal, not on the tag. A null tag therefore simply fails the check and
        // reaches the throw, whose message then ends in "Received: null"; it never causes a
        // NullPointerException here.
        Object tag = view.getTag();
        // Each branch compares against a single layout constant, and the R.layout ids of different
        // layouts are distinct. At most one branch can match, so the order of branches affects
        // only how many comparisons run before the match.
        if (layoutId == R.layout.activity_home) {
            if ("layout/activity_home_0".equals(tag)) {
                // Bindings built this way take just the root view and the component, in that
                // order. Any child view references are left to the binding class itself. Compare
                // the longer form used elsewhere in this method, which passes the component first
                // and then views looked up here.
                return new ActivityHomeBindingImpl(view, component);
            }
            // The exception is thrown when the layout id is known but the root carries a different
            // tag or none. For example, a root tagged "layout/activity_splash_0" passed with
            // R.layout.activity_home fails here, because only "layout/activity_home_0" is accepted
            // for this id.
            throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        } else if (layoutId == R.layout.bottom_sheet_enter_draw) {
            if ("layout/bottom_sheet_enter_draw_0".equals(tag)) {
                // This uses the same two-argument form as activity_home: root view first, then
                // component. Only the exact tag "layout/bottom_sheet_enter_draw_0" reaches this
                // constructor.
                return new BottomSheetEnterDrawBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_enter_draw is invalid. Received: " + tag);
        } else if (layoutId == R.layout.bottom_sheet_asset_leaderboard_list) {
            if ("layout/bottom_sheet_asset_leaderboard_list_0".equals(tag)) {
                // This is another two-argument construction. The tag check just above is the only
                // guard before the binding is created from the root.
                return new BottomSheetAssetLeaderboardListBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_asset_leaderboard_list is invalid. Received: " + tag);
        } else if (layoutId == R.layout.bottom_sheet_claiming) {
            if ("layout/bottom_sheet_claiming_0".equals(tag)) {
                // The view is passed before the component here. Branches that look up child views
                // reverse that order and start with the component.
                return new BottomSheetClaimingBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_claiming is invalid. Received: " + tag);
        } else if (layoutId == R.layout.bottom_sheet_draw) {
            if ("layout/bottom_sheet_draw_0".equals(tag)) {
                // As in the branches above, a tag mismatch never reaches this constructor; it
                // falls through to the throw below.
                return new BottomSheetDrawBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_draw is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_not_my_profile) {
            if ("layout/fragment_not_my_profile_0".equals(tag)) {
                // This binding is built from the root and the component only. No findViewById call
                // runs in this branch, so a missing child view cannot fail here.
                return new FragmentNotMyProfileBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_not_my_profile is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_play) {
            if ("layout/fragment_play_0".equals(tag)) {
                // This is again the two-argument form. The comparison with R.layout.fragment_play
                // decides the branch, and the tag check decides whether construction happens or an
                // exception is thrown.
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
                // This binding takes the component, the root, and two children looked up by id.
                // The list is cast to RecyclerView and the loading view to the app's LoadingView.
                // findViewById returns null when no view has that id, and casting null succeeds,
                // so a missing child arrives as a null argument. A child of another class throws
                // ClassCastException at this line instead.
                return new FragmentPlayPrizesSecondBindingImpl(
                        component,
                        view,
                        (androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.list),
                        (com.galvibex.android.app.view.LoadingView) view.findViewById(R.id.loadingView));
            }
            // The message names the layout, so a stack trace shows which layout was inflated with
            // a root that carries a foreign or missing tag.
            throw new IllegalArgumentException("The tag for fragment_play_prizes_second is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_wof) {
            if ("layout/fragment_wof_0".equals(tag)) {
                // This uses the two-argument form, root first. The tag tested just above must be
                // "layout/fragment_wof_0" exactly.
                return new FragmentWofBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_wof is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_contest_entered) {
            if ("layout/fragment_dialog_contest_entered_0".equals(tag)) {
                // The root and seven children are passed in this fixed order: close button,
                // description, dialog title, entered tickets text, its separator text, its icon,
                // and subtitle. Arguments are matched by position only, so swapping two lookups of
                // the same type, such as the TextViews, would compile and still bind the wrong
                // views.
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
        } else if (layoutId == R.layout.layout_draw_row) {
            if ("layout/layout_draw_row_0".equals(tag)) {
                // Eight children are passed after the component and root. Three of them are
                // ImageViews and three are TextViews, so argument order is the only thing that
                // keeps each lookup on its intended parameter; the compiler cannot catch a swap
                // among views of the same type. The CardView is looked up by R.id.card.
                return new LayoutDrawRowBindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.image),
                        (android.widget.ImageView) view.findViewById(R.id.currencyIcon),
                        (android.widget.TextView) view.findViewById(R.id.prizePool),
                        (android.widget.TextView) view.findViewById(R.id.timeLeft),
                        (android.widget.ImageView) view.findViewById(R.id.lockedIcon),
                        (android.widget.TextView) view.findViewById(R.id.participatingBadge),
                        (androidx.cardview.widget.CardView) view.findViewById(R.id.card),
                        (android.widget.ImageView) view.findViewById(R.id.actionButton));
            }
            // This throw is reached when R.layout.layout_draw_row matched but the tag did not. No
            // findViewById call has run at that point.
            throw new IllegalArgumentException("The tag for layout_draw_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_claim_lotto) {
            if ("layout/fragment_dialog_claim_lotto_0".equals(tag)) {
                // This is the short form: root and component only, and no child lookups happen in
                // this branch.
                return new FragmentDialogClaimLottoBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_claim_lotto is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_claim_instant_raffle_reward) {
            if ("layout/fragment_dialog_claim_instant_raffle_reward_0".equals(tag)) {
                // This binding is built from the root and the component alone. Its tag string also
                // appears twice in the map, once for each of two identical put calls, and both map
                // to the same layout.
                return new FragmentDialogClaimInstantRaffleRewardBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_claim_instant_raffle_reward is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_how_lotto_works) {
            if ("layout/fragment_dialog_how_lotto_works_0".equals(tag)) {
                // This is the two-argument constructor. The binding receives no child views from
                // this method.
                return new FragmentDialogHowLottoWorksBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_how_lotto_works is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_last_winners) {
            if ("layout/layout_last_winners_0".equals(tag)) {
                // The avatar is cast to the app's BezelImageView and the row container to
                // LinearLayout. Each cast is checked at run time, so changing a child's class in
                // the layout requires changing its cast here.
                return new LayoutLastWinnersBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.BezelImageView) view.findViewById(R.id.avatar),
                        (android.widget.TextView) view.findViewById(R.id.winnerName),
                        (android.widget.TextView) view.findViewById(R.id.prize),
                        (android.widget.TextView) view.findViewById(R.id.time),
                        (android.widget.LinearLayout) view.findViewById(R.id.container));
            }
            // This throw is reached when the id is layout_last_winners and the tag differs. The
            // text after "Received: " is the tag's string form, or "null" when the root has no
            // tag.
            throw new IllegalArgumentException("The tag for layout_last_winners is invalid. Received: " + tag);
        } else if (layoutId == R.layout.bottom_sheet_with_list) {
            if ("layout/bottom_sheet_with_list_0".equals(tag)) {
                // The third and fifth arguments come from two separate lookups of the same id.
                // Both therefore get the same view instance, or both get null. The two
                // RecyclerViews are looked up by different ids, recyclerView and rvContent.
                return new BottomSheetWithListBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.UserBalanceActionBar) view.findViewById(R.id.sheetView),
                        (androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.recyclerView),
                        // One balance bar: the draws list names it sheetView, the missions sheet bottomNavigationView.
                        (com.galvibex.android.app.view.UserBalanceActionBar) view.findViewById(R.id.sheetView),
                        (androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.rvContent));
            }
            // This throw is reached when the id matches but the tag does not. The check and the
            // message both use the name bottom_sheet_with_list.
            throw new IllegalArgumentException("The tag for bottom_sheet_with_list is invalid. Received: " + tag);
        } else if (layoutId == R.layout.bottom_sheet_unlock_draw) {
            if ("layout/bottom_sheet_unlock_draw_0".equals(tag)) {
                // The first child is cast to plain android.view.View, so any view class is
                // accepted for drawLink. The remaining casts are to specific classes and fail with
                // ClassCastException if the layout holds another type under that id.
                return new BottomSheetUnlockDrawBindingImpl(
                        component,
                        view,
                        (android.view.View) view.findViewById(R.id.drawLink),
                        (android.widget.FrameLayout) view.findViewById(R.id.linkContainer),
                        (android.widget.ImageView) view.findViewById(R.id.closeBtn),
                        (com.galvibex.android.app.view.button.ButtonView) view.findViewById(R.id.submitBtn),
                        (android.widget.EditText) view.findViewById(R.id.codeInput),
                        (android.widget.FrameLayout) view.findViewById(R.id.codeLayout),
                        (android.widget.TextView) view.findViewById(R.id.drawLinkText),
                        (android.widget.ImageView) view.findViewById(R.id.drawLinkIcon),
                        (android.widget.TextView) view.findViewById(R.id.errorText));
            }
            // This throw is reached when the tag differs from "layout/bottom_sheet_unlock_draw_0"
            // while the id matches.
            throw new IllegalArgumentException("The tag for bottom_sheet_unlock_draw is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_promo_event) {
            if ("layout/fragment_dialog_promo_event_0".equals(tag)) {
                // Only two children are passed. closeArea is cast to FrameLayout, and
                // contentLayout is cast to NestedScrollView from androidx.core.
                return new FragmentDialogPromoEventBindingImpl(
                        component,
                        view,
                        (android.widget.FrameLayout) view.findViewById(R.id.closeArea),
                        (androidx.core.widget.NestedScrollView) view.findViewById(R.id.contentLayout));
            }
            // This throw follows the same pattern as every other branch: a known layout id paired
            // with the wrong root tag.
            throw new IllegalArgumentException("The tag for fragment_dialog_promo_event is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_weekly_draw_progress_panel) {
            if ("layout/view_weekly_draw_progress_panel_0".equals(tag)) {
                // A single child, keepCollecting, is looked up and cast to TextView before the
                // binding is built.
                return new ViewWeeklyDrawProgressPanelBindingImpl(
                        component,
                        view,
                        (android.widget.TextView) view.findViewById(R.id.keepCollecting));
            }
            // This throw is reached on a tag mismatch for view_weekly_draw_progress_panel. The
            // message includes the received value so that it can be compared with the expected
            // tag.
            throw new IllegalArgumentException("The tag for view_weekly_draw_progress_panel is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_create_your_profile) {
            if ("layout/fragment_dialog_create_your_profile_0".equals(tag)) {
                // The six children follow the component and root in this order: avatar, avatar
                // list, close button, nickname field, its label, and save button. Each cast must
                // match both the layout's actual class and the constructor parameter at that
                // position.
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
            // This throw is reached on a tag mismatch for the create-your-profile dialog.
            throw new IllegalArgumentException("The tag for fragment_dialog_create_your_profile is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_first_cash) {
            if ("layout/fragment_dialog_first_cash_0".equals(tag)) {
                // Three children are looked up. The description and title are both cast to
                // TextView, so their order is the only thing that tells them apart.
                return new FragmentDialogFirstCashBindingImpl(
                        component,
                        view,
                        (android.widget.TextView) view.findViewById(R.id.description),
                        (com.galvibex.android.app.view.button.ButtonView) view.findViewById(R.id.keepPlayingButton),
                        (android.widget.TextView) view.findViewById(R.id.title));
            }
            // This throw is reached when the first-cash dialog id arrives with another tag.
            throw new IllegalArgumentException("The tag for fragment_dialog_first_cash is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_avatar_row) {
            if ("layout/layout_avatar_row_0".equals(tag)) {
                // The avatar is cast to BezelImageView and the check mark to ImageView. Both
                // lookups search the given root view and its descendants.
                return new LayoutAvatarRowBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.BezelImageView) view.findViewById(R.id.avatar),
                        (android.widget.ImageView) view.findViewById(R.id.check));
            }
            // This throw is reached on a tag mismatch for layout_avatar_row.
            throw new IllegalArgumentException("The tag for layout_avatar_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_pick_image_row) {
            if ("layout/layout_pick_image_row_0".equals(tag)) {
                // A single ImageView with id image is the only child lookup in this branch.
                return new LayoutPickImageRowBindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.image));
            }
            // This throw is reached on a tag mismatch for layout_pick_image_row.
            throw new IllegalArgumentException("The tag for layout_pick_image_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.bottom_sheet_asset_leaderboard_ranking) {
            if ("layout/bottom_sheet_asset_leaderboard_ranking_0".equals(tag)) {
                // This is the two-argument form: root, then component.
                return new BottomSheetAssetLeaderboardRankingBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_asset_leaderboard_ranking is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_test) {
            if ("layout/fragment_test_0".equals(tag)) {
                // This binding uses the component-first form, but its third argument is the
                // literal 0 rather than looked-up child views.
                return new FragmentTestBindingImpl(component, view, 0);
            }
            throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_before_game_toolbar) {
            if ("layout/layout_before_game_toolbar_0".equals(tag)) {
                // The close button is cast to ImageView here, while other branches cast their
                // closeBtn to ButtonView. The cast fits the class of that id inside this
                // particular layout.
                return new LayoutBeforeGameToolbarBindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.closeBtn),
                        (android.widget.LinearLayout) view.findViewById(R.id.missionCompleteLayout));
            }
            throw new IllegalArgumentException("The tag for layout_before_game_toolbar is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_game_count_down) {
            if ("layout/layout_game_count_down_0".equals(tag)) {
                // Both children are TextViews, expiresInText and countDownText, passed in that
                // order after the root.
                return new LayoutGameCountDownBindingImpl(
                        component,
                        view,
                        (android.widget.TextView) view.findViewById(R.id.expiresInText),
                        (android.widget.TextView) view.findViewById(R.id.countDownText));
            }
            throw new IllegalArgumentException("The tag for layout_game_count_down is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_dialog_paused_mission) {
            if ("layout/layout_dialog_paused_mission_0".equals(tag)) {
                // The only child is a ComposeView from androidx.compose.ui.platform, looked up by
                // R.id.composeView.
                return new LayoutDialogPausedMissionBindingImpl(
                        component,
                        view,
                        (androidx.compose.ui.platform.ComposeView) view.findViewById(R.id.composeView));
            }
            throw new IllegalArgumentException("The tag for layout_dialog_paused_mission is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_dialog_download_game) {
            if ("layout/layout_dialog_download_game_0".equals(tag)) {
                // This is the two-argument form, with no child lookups.
                return new LayoutDialogDownloadGameBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_dialog_download_game is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_dialog_downloading_game_failed) {
            if ("layout/layout_dialog_downloading_game_failed_0".equals(tag)) {
                // The binding is built from the root and the component only, once the tag matches.
                return new LayoutDialogDownloadingGameFailedBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_dialog_downloading_game_failed is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_dialog_game_over_failed) {
            if ("layout/layout_dialog_game_over_failed_0".equals(tag)) {
                // As in the paused-mission branch, this passes a single ComposeView with id
                // composeView. The same id can name different views in different layouts, because
                // each lookup searches only this root's tree.
                return new LayoutDialogGameOverFailedBindingImpl(
                        component,
                        view,
                        (androidx.compose.ui.platform.ComposeView) view.findViewById(R.id.composeView));
            }
            throw new IllegalArgumentException("The tag for layout_dialog_game_over_failed is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_dialog_no_internet_game_failed) {
            if ("layout/layout_dialog_no_internet_game_failed_0".equals(tag)) {
                // The difficulty child is cast to the app's MissionDifficultyView and the reload
                // button to ButtonView.
                return new LayoutDialogNoInternetGameFailedBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.MissionDifficultyView) view.findViewById(R.id.difficulty),
                        (com.galvibex.android.app.view.button.ButtonView) view.findViewById(R.id.reloadButton));
            }
            throw new IllegalArgumentException("The tag for layout_dialog_no_internet_game_failed is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_shop) {
            if ("layout/fragment_shop_0".equals(tag)) {
                // The third argument is the root view itself, cast to FrameLayout rather than
                // looked up. A root of any other class throws ClassCastException here, before any
                // child lookup runs. The list, swipe layout, loading view and balance bar follow.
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
        } else if (layoutId == R.layout.fragment_withdraw) {
            if ("layout/fragment_withdraw_0".equals(tag)) {
                // This is the two-argument form for fragment_withdraw.
                return new FragmentWithdrawBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_items_in_shop_row) {
            if ("layout/layout_items_in_shop_row_0".equals(tag)) {
                // The only child is a RecyclerView with id recyclerView. The same id is also used
                // by other layouts handled in this method, which is harmless because each lookup
                // runs on its own root.
                return new LayoutItemsInShopRowBindingImpl(
                        component,
                        view,
                        (androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.recyclerView));
            }
            throw new IllegalArgumentException("The tag for layout_items_in_shop_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_piel) {
            if ("layout/view_piel_0".equals(tag)) {
                // A single FrameLayout, looked up by pielLayout, is passed after the component and
                // root.
                return new ViewPielBindingImpl(
                        component,
                        view,
                        (android.widget.FrameLayout) view.findViewById(R.id.pielLayout));
            }
            throw new IllegalArgumentException("The tag for view_piel is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_progress_of_piggy_bank) {
            if ("layout/view_progress_of_piggy_bank_0".equals(tag)) {
                // The piggy bank progress binding takes only the root and the component.
                return new ViewProgressOfPiggyBankBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for view_progress_of_piggy_bank is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_progression) {
            if ("layout/view_progression_0".equals(tag)) {
                // Seven children are passed. lock and questBackground2 are cast to FrameLayout and
                // the rest to ImageView, so each lookup must stay aligned with a parameter of the
                // same class.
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
        } else if (layoutId == R.layout.view_progression_path_prizes) {
            if ("layout/view_progression_path_prizes_0".equals(tag)) {
                // The game name text comes first, then four ProgressionPrizesView lookups for
                // level1 to level4, then three ImageViews for the paths between consecutive
                // levels. Reordering the level lookups would still compile and would swap which
                // view each parameter gets.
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
                // Nine children are passed. Seven of them are ImageViews, so the order written
                // here is what fixes which image each parameter receives; rewardLayout is the only
                // FrameLayout and rewardText the only TextView.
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
        } else if (layoutId == R.layout.view_stripe_title_match3) {
            if ("layout/view_stripe_title_match3_0".equals(tag)) {
                // A single TextView with id stripeTitleText is the only child passed.
                return new ViewStripeTitleMatch3BindingImpl(
                        component,
                        view,
                        (android.widget.TextView) view.findViewById(R.id.stripeTitleText));
            }
            throw new IllegalArgumentException("The tag for view_stripe_title_match3 is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_progression_path) {
            if ("layout/view_progression_path_0".equals(tag)) {
                // This is the two-argument form for view_progression_path, unlike the three
                // progression branches around it that pass children.
                return new ViewProgressionPathBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for view_progression_path is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_promo_badge) {
            if ("layout/view_promo_badge_0".equals(tag)) {
                // The child promoBadge is cast to TextView before it is passed.
                return new ViewPromoBadgeBindingImpl(
                        component,
                        view,
                        (android.widget.TextView) view.findViewById(R.id.promoBadge));
            }
            throw new IllegalArgumentException("The tag for view_promo_badge is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_promo_bubble) {
            if ("layout/view_promo_bubble_0".equals(tag)) {
                // Like fragment_test, this branch passes the component, the root, and the literal
                // 0.
                return new ViewPromoBubbleBindingImpl(component, view, 0);
            }
            throw new IllegalArgumentException("The tag for view_promo_bubble is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_sun_beams) {
            if ("layout/view_sun_beams_0".equals(tag)) {
                // The big and small images are passed in that order. view_sun_beams2 below uses
                // the same two ids and casts.
                return new ViewSunBeamsBindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.big),
                        (android.widget.ImageView) view.findViewById(R.id.small));
            }
            throw new IllegalArgumentException("The tag for view_sun_beams is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_sun_beams2) {
            if ("layout/view_sun_beams2_0".equals(tag)) {
                // This has the same ids and order as view_sun_beams. Each lookup runs only inside
                // this layout's own root.
                return new ViewSunBeams2BindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.big),
                        (android.widget.ImageView) view.findViewById(R.id.small));
            }
            throw new IllegalArgumentException("The tag for view_sun_beams2 is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_tab) {
            if ("layout/view_tab_0".equals(tag)) {
                // The container and text children are cast to FrameLayout and TextView.
                return new ViewTabBindingImpl(
                        component,
                        view,
                        (android.widget.FrameLayout) view.findViewById(R.id.container),
                        (android.widget.TextView) view.findViewById(R.id.text));
            }
            throw new IllegalArgumentException("The tag for view_tab is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_tab_bar) {
            if ("layout/view_tab_bar_0".equals(tag)) {
                // The bubble text and its container come first, then five CustomTabView lookups:
                // shop, spin, play, luckyGame and withdraw. All five share one class, so their
                // order alone decides which tab each parameter receives.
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
                // A single LinearLayout with id tabsLayout is passed.
                return new ViewTabsBindingImpl(
                        component,
                        view,
                        (android.widget.LinearLayout) view.findViewById(R.id.tabsLayout));
            }
            throw new IllegalArgumentException("The tag for view_tabs is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_title) {
            if ("layout/view_title_0".equals(tag)) {
                // A single TextView with id title is passed.
                return new ViewTitleBindingImpl(
                        component,
                        view,
                        (android.widget.TextView) view.findViewById(R.id.title));
            }
            throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_total_prize_given_away) {
            if ("layout/view_total_prize_given_away_0".equals(tag)) {
                // The child with id money is cast to TextView.
                return new ViewTotalPrizeGivenAwayBindingImpl(
                        component,
                        view,
                        (android.widget.TextView) view.findViewById(R.id.money));
            }
            throw new IllegalArgumentException("The tag for view_total_prize_given_away is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_tourneys_bubble) {
            if ("layout/view_tourneys_bubble_0".equals(tag)) {
                // The child with id bubbleLayout is cast to FrameLayout.
                return new ViewTourneysBubbleBindingImpl(
                        component,
                        view,
                        (android.widget.FrameLayout) view.findViewById(R.id.bubbleLayout));
            }
            throw new IllegalArgumentException("The tag for view_tourneys_bubble is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_claim_mining) {
            if ("layout/fragment_dialog_claim_mining_0".equals(tag)) {
                // This is the two-argument form for the claim-mining dialog.
                return new FragmentDialogClaimMiningBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_claim_mining is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_claim_reward) {
            if ("layout/fragment_dialog_claim_reward_0".equals(tag)) {
                // This is the two-argument form for the claim-reward dialog.
                return new FragmentDialogClaimRewardBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_claim_reward is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_loading_game_view) {
            if ("layout/layout_loading_game_view_0".equals(tag)) {
                // Ten children are passed. Two loading texts are cast to the app's
                // HeadlineBorderTextView, and the three ImageViews at the end have ids that differ
                // only by a trailing number, so their order must match the constructor exactly.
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
                // The mission image is cast to BezelImageView, followed by a ProgressBar and a
                // title TextView.
                return new LayoutLoadingNextMissionGameDialogBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.BezelImageView) view.findViewById(R.id.missionImage),
                        (android.widget.ProgressBar) view.findViewById(R.id.progress),
                        (android.widget.TextView) view.findViewById(R.id.title));
            }
            throw new IllegalArgumentException("The tag for layout_loading_next_mission_game_dialog is invalid. Received: " + tag);
        } else if (layoutId == R.layout.bottom_sheet_multiplier) {
            if ("layout/bottom_sheet_multiplier_0".equals(tag)) {
                // Two RecyclerViews, levelsList and recyclerView, are separated by the header cast
                // to UserBalanceActionBar. Swapping the two list lookups would still compile.
                return new BottomSheetMultiplierBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.LoadingView) view.findViewById(R.id.loadingView),
                        (androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.levelsList),
                        (com.galvibex.android.app.view.UserBalanceActionBar) view.findViewById(R.id.header),
                        (androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.recyclerView));
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_multiplier is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_buy_in_game_item) {
            if ("layout/fragment_dialog_buy_in_game_item_0".equals(tag)) {
                // itemName is cast to the app's TitleView from its common package, not to
                // TextView.
                return new FragmentDialogBuyInGameItemBindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.closeBtn),
                        (com.galvibex.android.app.view.button.ButtonView) view.findViewById(R.id.purchaseBtn),
                        (com.galvibex.android.app.view.common.TitleView) view.findViewById(R.id.itemName),
                        (android.widget.TextView) view.findViewById(R.id.gems),
                        (com.galvibex.android.app.view.BezelImageView) view.findViewById(R.id.image));
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_buy_in_game_item is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_out_of_lives) {
            if ("layout/fragment_dialog_out_of_lives_0".equals(tag)) {
                // The single child is a ComposeView, as in the game-over and paused-mission
                // branches.
                return new FragmentDialogOutOfLivesBindingImpl(
                        component,
                        view,
                        (androidx.compose.ui.platform.ComposeView) view.findViewById(R.id.composeView));
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_out_of_lives is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_level_up) {
            if ("layout/fragment_level_up_0".equals(tag)) {
                // The first two children are passed without a cast. The generic return type of
                // findViewById takes on whatever type the constructor parameter declares, and a
                // mismatch still fails with ClassCastException at this call. The rest are cast
                // explicitly, including a KonfettiView and a LottieAnimationView from their
                // libraries.
                return new FragmentLevelUpBindingImpl(
                        component,
                        view,
                        view.findViewById(R.id.backgroundView),
                        view.findViewById(R.id.overlay),
                        (nl.dionsegijn.konfetti.KonfettiView) view.findViewById(R.id.particlesView),
                        (com.airbnb.lottie.LottieAnimationView) view.findViewById(R.id.animationView),
                        (com.galvibex.android.app.view.UserBalanceActionBar) view.findViewById(R.id.userBalance),
                        (android.widget.TextView) view.findViewById(R.id.titleView),
                        (android.widget.FrameLayout) view.findViewById(R.id.levelView),
                        (android.widget.ImageView) view.findViewById(R.id.levelBadge),
                        (android.widget.TextView) view.findViewById(R.id.messageView),
                        (android.widget.LinearLayout) view.findViewById(R.id.contentLayout),
                        (android.widget.TextView) view.findViewById(R.id.congratulationsText),
                        (com.galvibex.android.app.view.RewardBoxView) view.findViewById(R.id.rewardBox),
                        (com.galvibex.android.app.view.RewardedVideoButtonsView) view.findViewById(R.id.rewardedVideoButtons));
            }
            throw new IllegalArgumentException("The tag for fragment_level_up is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_lives_info) {
            if ("layout/fragment_dialog_lives_info_0".equals(tag)) {
                // Five of the lookups here have no cast and adopt the parameter type of their
                // position, as in fragment_level_up. Both btnGoToShop and btnGetOneLife are
                // ButtonViews, so their order must match the constructor.
                return new FragmentDialogLivesInfoBindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.closeBtn),
                        view.findViewById(R.id.btnRefill),
                        (com.galvibex.android.app.view.button.ButtonView) view.findViewById(R.id.btnGoToShop),
                        (com.galvibex.android.app.view.button.ButtonView) view.findViewById(R.id.btnGetOneLife),
                        view.findViewById(R.id.tvUnlimited),
                        view.findViewById(R.id.tvUntil),
                        (android.widget.TextView) view.findViewById(R.id.tvLivesInfo),
                        view.findViewById(R.id.llHealth),
                        view.findViewById(R.id.tvRegeneratesIn),
                        (android.widget.TextView) view.findViewById(R.id.tvUnlimitedUntil),
                        (android.widget.TextView) view.findViewById(R.id.tvTime),
                        (com.galvibex.android.app.view.common.TitleView) view.findViewById(R.id.dvHeaderTitle));
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_lives_info is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_claiming_reward_new) {
            if ("layout/view_claiming_reward_new_0".equals(tag)) {
                // The children are amount, image, container and label. amount and label are both
                // TextViews and are told apart only by position.
                return new ViewClaimingRewardNewBindingImpl(
                        component,
                        view,
                        (android.widget.TextView) view.findViewById(R.id.amount),
                        (android.widget.ImageView) view.findViewById(R.id.image),
                        (android.widget.LinearLayout) view.findViewById(R.id.container),
                        (android.widget.TextView) view.findViewById(R.id.label));
            }
            throw new IllegalArgumentException("The tag for view_claiming_reward_new is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_video_or_tickets_button) {
            if ("layout/view_video_or_tickets_button_0".equals(tag)) {
                // A single ButtonView with id button is passed.
                return new ViewVideoOrTicketsButtonBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.button.ButtonView) view.findViewById(R.id.button));
            }
            throw new IllegalArgumentException("The tag for view_video_or_tickets_button is invalid. Received: " + tag);
        } else if (layoutId == R.layout.activity_splash) {
            if ("layout/activity_splash_0".equals(tag)) {
                // This is the two-argument form for the splash activity's root.
                return new ActivitySplashBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_high_amount_withdrawal) {
            if ("layout/fragment_dialog_high_amount_withdrawal_0".equals(tag)) {
                // This is the two-argument form for the high-amount withdrawal dialog.
                return new FragmentDialogHighAmountWithdrawalBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_high_amount_withdrawal is invalid. Received: " + tag);
        } else if (layoutId == R.layout.bottom_sheet_edit_profile) {
            if ("layout/bottom_sheet_edit_profile_0".equals(tag)) {
                // This is the two-argument form for the edit-profile sheet.
                return new BottomSheetEditProfileBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_edit_profile is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_claim_voucher) {
            if ("layout/fragment_dialog_claim_voucher_0".equals(tag)) {
                // This is the two-argument form for the claim-voucher dialog.
                return new FragmentDialogClaimVoucherBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_claim_voucher is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_in_app_message) {
            if ("layout/fragment_dialog_in_app_message_0".equals(tag)) {
                // The close button is an ImageView. The title, message, copy and action children
                // are all cast to TextView and are distinguished only by their order.
                return new FragmentDialogInAppMessageBindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.closeBtn),
                        (android.widget.TextView) view.findViewById(R.id.titleText),
                        (android.widget.TextView) view.findViewById(R.id.messageText),
                        (android.widget.TextView) view.findViewById(R.id.copyButton),
                        (android.widget.TextView) view.findViewById(R.id.actionButton));
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_in_app_message is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_locked_tournament) {
            if ("layout/fragment_dialog_locked_tournament_0".equals(tag)) {
                // btnOutside and closeBtn2 are passed without a cast. The separate closeBtn lookup
                // comes last and is cast to ImageView, so this layout supplies two different close
                // views.
                return new FragmentDialogLockedTournamentBindingImpl(
                        component,
                        view,
                        view.findViewById(R.id.btnOutside),
                        view.findViewById(R.id.closeBtn2),
                        (com.galvibex.android.app.view.common.TitleView) view.findViewById(R.id.viewDialogTitle),
                        (android.widget.TextView) view.findViewById(R.id.tvLevel),
                        (android.widget.TextView) view.findViewById(R.id.tvLevelNext),
                        (android.widget.TextView) view.findViewById(R.id.tvYourLevel),
                        (android.widget.TextView) view.findViewById(R.id.tvCurrentExp),
                        (android.widget.ProgressBar) view.findViewById(R.id.ppvProgress),
                        (android.widget.ImageView) view.findViewById(R.id.closeBtn));
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_locked_tournament is invalid. Received: " + tag);
        } else if (layoutId == R.layout.section_prize_new_raffle) {
            if ("layout/section_prize_new_raffle_0".equals(tag)) {
                // Fifteen children are passed. The pulse view is cast to the app's
                // NewFingerAnimationView, and most of the others are TextViews whose order must
                // match the constructor's parameters one for one.
                return new SectionPrizeNewRaffleBindingImpl(
                        component,
                        view,
                        (android.widget.TextView) view.findViewById(R.id.drawsIn),
                        (android.widget.ImageView) view.findViewById(R.id.prizeImage),
                        (android.widget.TextView) view.findViewById(R.id.prizeText),
                        (android.widget.TextView) view.findViewById(R.id.nameLabel),
                        (androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.stampsList),
                        (com.galvibex.android.app.view.button.ButtonView) view.findViewById(R.id.entryButton),
                        (android.widget.TextView) view.findViewById(R.id.completedLabel),
                        (android.widget.TextView) view.findViewById(R.id.luckyGameText),
                        (android.widget.TextView) view.findViewById(R.id.winnerStampText),
                        (android.widget.FrameLayout) view.findViewById(R.id.tapOverlay),
                        (android.widget.TextView) view.findViewById(R.id.tapHint),
                        (android.widget.TextView) view.findViewById(R.id.promoLabel),
                        (android.widget.TextView) view.findViewById(R.id.promoHint),
                        (com.galvibex.android.app.view.onboarding.NewFingerAnimationView) view.findViewById(R.id.pulseView),
                        (android.widget.TextView) view.findViewById(R.id.unlockButton));
            }
            throw new IllegalArgumentException("The tag for section_prize_new_raffle is invalid. Received: " + tag);
        } else if (layoutId == R.layout.section_prize_raffle) {
            if ("layout/section_prize_raffle_0".equals(tag)) {
                // Sixteen children are looked up and passed in the order shown, seven of them as
                // plain View. Any change to the constructor's parameter order must be mirrored
                // here lookup by lookup.
                return new SectionPrizeRaffleBindingImpl(
                        component,
                        view,
                        (android.widget.TextView) view.findViewById(R.id.d),
                        (android.widget.ImageView) view.findViewById(R.id.p),
                        (android.widget.TextView) view.findViewById(R.id.k),
                        (androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.i),
                        (android.view.View) view.findViewById(R.id.c),
                        (android.view.View) view.findViewById(R.id.b),
                        (com.galvibex.android.app.view.button.ButtonView) view.findViewById(R.id.h),
                        (android.view.View) view.findViewById(R.id.a),
                        (com.galvibex.android.app.view.PromoBadgeView) view.findViewById(R.id.q),
                        (android.widget.TextView) view.findViewById(R.id.r),
                        (android.view.View) view.findViewById(R.id.l),
                        (android.view.View) view.findViewById(R.id.m),
                        (android.view.View) view.findViewById(R.id.n),
                        (android.view.View) view.findViewById(R.id.o),
                        (com.galvibex.android.app.view.onboarding.NewFingerAnimationView) view.findViewById(R.id.e),
                        (android.widget.TextView) view.findViewById(R.id.j));
            }
            throw new IllegalArgumentException("The tag for section_prize_raffle is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_new_finger_animation) {
            if ("layout/view_new_finger_animation_0".equals(tag)) {
                // The single child fingerImage is cast to ImageView.
                return new ViewNewFingerAnimationBindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.fingerImage));
            }
            throw new IllegalArgumentException("The tag for view_new_finger_animation is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_user_balance_action_bar) {
            if ("layout/view_user_balance_action_bar_0".equals(tag)) {
                // Eighteen children are passed, among them two ids gems and gems2 and two layouts
                // gemsLayout and gemsLayout2. Each pair is passed as separate lookups, and
                // positions keep them apart.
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
        } else if (layoutId == R.layout.fragment_dialog_sign_up) {
            if ("layout/fragment_dialog_sign_up_0".equals(tag)) {
                // The fourteen children include registerButton, cast to the app's
                // ButtonBackgroundView, and saveMoneyInfo, passed as plain View. The rest are cast
                // to their layout classes.
                return new FragmentDialogSignUpBindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.closeBtn),
                        (androidx.core.widget.NestedScrollView) view.findViewById(R.id.contentLayout),
                        (com.galvibex.android.app.view.button.ButtonView) view.findViewById(R.id.continueBtn),
                        (android.widget.TextView) view.findViewById(R.id.descriptionText),
                        (android.widget.FrameLayout) view.findViewById(R.id.errorLayout),
                        (android.widget.ImageView) view.findViewById(R.id.goBackBtn),
                        (android.widget.FrameLayout) view.findViewById(R.id.initialLayout),
                        (android.widget.FrameLayout) view.findViewById(R.id.registerBtnLayout),
                        (com.galvibex.android.app.view.button.ButtonBackgroundView) view.findViewById(R.id.registerButton),
                        (android.widget.TextView) view.findViewById(R.id.registerText),
                        (android.widget.FrameLayout) view.findViewById(R.id.revealedLayout),
                        (android.widget.ImageView) view.findViewById(R.id.saveMoneyIcon),
                        (android.view.View) view.findViewById(R.id.saveMoneyInfo),
                        (com.galvibex.android.app.view.common.TitleView) view.findViewById(R.id.titleView));
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_sign_up is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_item_in_shop_big_row) {
            if ("layout/layout_item_in_shop_big_row_0".equals(tag)) {
                // Eighteen children are passed. rootLayout is a CardView looked up by id, not the
                // root argument itself, and currencyLayout is a RelativeLayout.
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
                // Unlike the big row, fullPriceLayout is cast to RelativeLayout here and
                // timeToEndLayout to FrameLayout. The same id can name a different class in each
                // layout.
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
        } else if (layoutId == R.layout.layout_title_row) {
            if ("layout/layout_title_row_0".equals(tag)) {
                // A single TitleView with id titleView is passed.
                return new LayoutTitleRowBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.common.TitleView) view.findViewById(R.id.titleView));
            }
            throw new IllegalArgumentException("The tag for layout_title_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_title_with_question_icon_row) {
            if ("layout/layout_title_with_question_icon_row_0".equals(tag)) {
                // The question button comes before the title view, and the constructor relies on
                // that order.
                return new LayoutTitleWithQuestionIconRowBindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.questionBtn),
                        (com.galvibex.android.app.view.common.TitleView) view.findViewById(R.id.titleView));
            }
            throw new IllegalArgumentException("The tag for layout_title_with_question_icon_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_button_row) {
            if ("layout/layout_button_row_0".equals(tag)) {
                // A single ButtonView with id button is passed.
                return new LayoutButtonRowBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.button.ButtonView) view.findViewById(R.id.button));
            }
            throw new IllegalArgumentException("The tag for layout_button_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_daily_checkin_row) {
            if ("layout/layout_daily_checkin_row_0".equals(tag)) {
                // topLine and bottomLine are both passed as plain View, so they are told apart
                // only by order.
                return new LayoutDailyCheckinRowBindingImpl(
                        component,
                        view,
                        (android.view.View) view.findViewById(R.id.topLine),
                        (android.view.View) view.findViewById(R.id.bottomLine));
            }
            throw new IllegalArgumentException("The tag for layout_daily_checkin_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_claiming) {
            if ("layout/view_claiming_0".equals(tag)) {
                // A single RecyclerView with id recyclerView is passed.
                return new ViewClaimingBindingImpl(
                        component,
                        view,
                        (androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.recyclerView));
            }
            throw new IllegalArgumentException("The tag for view_claiming is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_asset_leaderboard_row) {
            if ("layout/layout_asset_leaderboard_row_0".equals(tag)) {
                // The last child is a ComposeView with id timerComposeView; card, texts, images
                // and the play button precede it.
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
        } else if (layoutId == R.layout.layout_title_middle_headline2_row) {
            if ("layout/layout_title_middle_headline2_row_0".equals(tag)) {
                // Only the component and the root are passed, in component-first order. This is
                // the reverse of the two-argument (view, component) form used in other branches.
                return new LayoutTitleMiddleHeadline2RowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_title_middle_headline2_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_space_row) {
            if ("layout/layout_space_row_0".equals(tag)) {
                // The child with id space is cast to the app's SpaceView from its common package.
                return new LayoutSpaceRowBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.common.SpaceView) view.findViewById(R.id.space));
            }
            throw new IllegalArgumentException("The tag for layout_space_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_ribbons_title_row) {
            if ("layout/layout_ribbons_title_row_0".equals(tag)) {
                // Eight children are passed, four of which are related ads-removed views whose
                // order must match the constructor.
                return new LayoutRibbonsTitleRowBindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.questionBtn),
                        (android.widget.TextView) view.findViewById(R.id.titleText),
                        (android.widget.LinearLayout) view.findViewById(R.id.container),
                        (android.widget.ImageView) view.findViewById(R.id.ribbonImage),
                        (android.widget.FrameLayout) view.findViewById(R.id.adsRemovedLayout),
                        (android.widget.TextView) view.findViewById(R.id.adsRemovedTimeText),
                        (android.widget.FrameLayout) view.findViewById(R.id.adsRemovedTimeLayout),
                        (android.widget.TextView) view.findViewById(R.id.adsRemovedText));
            }
            throw new IllegalArgumentException("The tag for layout_ribbons_title_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_friend_row) {
            if ("layout/layout_friend_row_0".equals(tag)) {
                // The avatar is followed by two TextViews, nameText and nicknameText, in that
                // order.
                return new LayoutFriendRowBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.BezelImageView) view.findViewById(R.id.avatar),
                        (android.widget.TextView) view.findViewById(R.id.nameText),
                        (android.widget.TextView) view.findViewById(R.id.nicknameText));
            }
            throw new IllegalArgumentException("The tag for layout_friend_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_mining_friend_row) {
            if ("layout/layout_mining_friend_row_0".equals(tag)) {
                // This is like the friend row, but the second text is handleText and a status icon
                // ImageView is added at the end.
                return new LayoutMiningFriendRowBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.BezelImageView) view.findViewById(R.id.avatar),
                        (android.widget.TextView) view.findViewById(R.id.nameText),
                        (android.widget.TextView) view.findViewById(R.id.handleText),
                        (android.widget.ImageView) view.findViewById(R.id.statusIcon));
            }
            throw new IllegalArgumentException("The tag for layout_mining_friend_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_upgrade_mining_storage_capacity) {
            if ("layout/fragment_dialog_upgrade_mining_storage_capacity_0".equals(tag)) {
                // The upgrade button comes first and the balance view last, cast to
                // UserBalanceActionBar. The two capacity TextViews and their icons sit in between
                // and must keep their positions.
                return new FragmentDialogUpgradeMiningStorageCapacityBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.button.ButtonView) view.findViewById(R.id.upgradeBtn),
                        (android.widget.ImageView) view.findViewById(R.id.closeBtn),
                        (android.widget.ProgressBar) view.findViewById(R.id.storageProgress),
                        (android.widget.TextView) view.findViewById(R.id.maxMiningCapacity),
                        (android.widget.TextView) view.findViewById(R.id.actualMiningCapacity),
                        (android.widget.ImageView) view.findViewById(R.id.actualMiningCapacityIcon),
                        (android.widget.ImageView) view.findViewById(R.id.maxMiningCapacityIcon),
                        (android.widget.ImageView) view.findViewById(R.id.upgradeIcon),
                        (android.widget.TextView) view.findViewById(R.id.upgradeCurrency),
                        (android.widget.TextView) view.findViewById(R.id.upgradeText),
                        (com.galvibex.android.app.view.UserBalanceActionBar) view.findViewById(R.id.balanceView));
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_upgrade_mining_storage_capacity is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_mining_row) {
            if ("layout/layout_mining_row_0".equals(tag)) {
                // Nine children are passed. prizePoolAmount and prizePoolImage are separate
                // lookups of different classes.
                return new LayoutMiningRowBindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.image),
                        (android.widget.TextView) view.findViewById(R.id.title),
                        (androidx.cardview.widget.CardView) view.findViewById(R.id.card),
                        (com.galvibex.android.app.view.button.ButtonView) view.findViewById(R.id.actionButton),
                        (android.widget.TextView) view.findViewById(R.id.prizePoolAmount),
                        (android.widget.ImageView) view.findViewById(R.id.prizePoolImage),
                        (android.widget.TextView) view.findViewById(R.id.timeText),
                        (android.widget.TextView) view.findViewById(R.id.codeEntryBadge),
                        (android.widget.TextView) view.findViewById(R.id.upgradeBadge));
            }
            throw new IllegalArgumentException("The tag for layout_mining_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_mining_rate_row) {
            if ("layout/layout_mining_rate_row_0".equals(tag)) {
                // The text comes before the icon: miningRateText, then miningRateIcon.
                return new LayoutMiningRateRowBindingImpl(
                        component,
                        view,
                        (android.widget.TextView) view.findViewById(R.id.miningRateText),
                        (android.widget.ImageView) view.findViewById(R.id.miningRateIcon));
            }
            throw new IllegalArgumentException("The tag for layout_mining_rate_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_mining_upgrade_row) {
            if ("layout/layout_mining_upgrade_row_0".equals(tag)) {
                // Twenty-one children are passed, the longest list in this method. Several
                // FrameLayouts and TextViews sit next to each other, so any reordering must be
                // mirrored in the constructor.
                return new LayoutMiningUpgradeRowBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.button.ButtonView) view.findViewById(R.id.buyButton),
                        (android.widget.TextView) view.findViewById(R.id.levelText),
                        (androidx.core.widget.NestedScrollView) view.findViewById(R.id.contentLayout),
                        (android.widget.ImageView) view.findViewById(R.id.lockIcon),
                        (android.widget.ImageView) view.findViewById(R.id.infoIcon),
                        (android.widget.TextView) view.findViewById(R.id.upgradeName),
                        (android.widget.ImageView) view.findViewById(R.id.upgradeIcon),
                        (android.widget.TextView) view.findViewById(R.id.currentSpeedText),
                        (android.widget.ImageView) view.findViewById(R.id.miningRateIcon),
                        (android.widget.TextView) view.findViewById(R.id.upgradeSpeedText),
                        (android.widget.ImageView) view.findViewById(R.id.upgradeMiningRateIcon),
                        (android.widget.FrameLayout) view.findViewById(R.id.endTimeLayout),
                        (android.widget.TextView) view.findViewById(R.id.endTimeText),
                        (android.widget.FrameLayout) view.findViewById(R.id.expiredLayout),
                        (android.widget.FrameLayout) view.findViewById(R.id.cooldownLayout),
                        (android.widget.TextView) view.findViewById(R.id.cooldownText),
                        (android.widget.FrameLayout) view.findViewById(R.id.speedUpgradeLayout),
                        (android.widget.FrameLayout) view.findViewById(R.id.maxLevelLayout),
                        (android.widget.FrameLayout) view.findViewById(R.id.requiredLevelLayout),
                        (android.widget.TextView) view.findViewById(R.id.requiredLevelText),
                        (android.widget.TextView) view.findViewById(R.id.requiredUpgradeNameText));
            }
            throw new IllegalArgumentException("The tag for layout_mining_upgrade_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_mining_friends_panel) {
            if ("layout/view_mining_friends_panel_0".equals(tag)) {
                // tabsView is cast to the app's TabsView, followed by a RecyclerView and a
                // TextView.
                return new ViewMiningFriendsPanelBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.common.TabsView) view.findViewById(R.id.tabsView),
                        (androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.recyclerView),
                        (android.widget.TextView) view.findViewById(R.id.textSub));
            }
            throw new IllegalArgumentException("The tag for view_mining_friends_panel is invalid. Received: " + tag);
        } else if (layoutId == R.layout.bottom_sheet_game_list) {
            if ("layout/bottom_sheet_game_list_0".equals(tag)) {
                // This is the two-argument form for the game-list sheet.
                return new BottomSheetGameListBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_game_list is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_reward_box) {
            if ("layout/view_reward_box_0".equals(tag)) {
                // Sixteen children are passed, including four FrameLayouts that are told apart
                // only by position.
                return new ViewRewardBoxBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.HeadlineBorderTextView) view.findViewById(R.id.doubleStamp),
                        (android.widget.TextView) view.findViewById(R.id.cashText),
                        (android.widget.TextView) view.findViewById(R.id.titleText),
                        (android.widget.TextView) view.findViewById(R.id.ticketsText),
                        (android.widget.TextView) view.findViewById(R.id.multiplierText),
                        (android.widget.ImageView) view.findViewById(R.id.cashIcon),
                        (android.widget.TextView) view.findViewById(R.id.ticketsStamp),
                        (android.widget.FrameLayout) view.findViewById(R.id.unlockedGamesLayout),
                        (android.widget.FrameLayout) view.findViewById(R.id.unlockedEventsLayout),
                        (android.widget.FrameLayout) view.findViewById(R.id.unlockedTournamentsLayout),
                        (android.widget.FrameLayout) view.findViewById(R.id.multiplierLayout),
                        (android.widget.FrameLayout) view.findViewById(R.id.cashLayout),
                        (android.widget.TextView) view.findViewById(R.id.unlockedGamesTitle),
                        (androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.unlockedGamesList),
                        (android.widget.FrameLayout) view.findViewById(R.id.ticketsLayout),
                        (android.widget.ImageView) view.findViewById(R.id.ticketsIcon));
            }
            throw new IllegalArgumentException("The tag for view_reward_box is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_welcome_to_tropical_crush) {
            if ("layout/fragment_dialog_welcome_to_tropical_crush_0".equals(tag)) {
                // Two RewardBoxView lookups, claimTicketsView and rewardBox, are separated by
                // other children. The loading view here is cast to ProgressBar, not to the app's
                // LoadingView.
                return new FragmentDialogWelcomeToTropicalCrushBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.RewardBoxView) view.findViewById(R.id.claimTicketsView),
                        (com.galvibex.android.app.view.common.TitleView) view.findViewById(R.id.dialogTitle),
                        (com.galvibex.android.app.view.UserBalanceActionBar) view.findViewById(R.id.ticketsCounter),
                        (com.galvibex.android.app.view.RewardBoxView) view.findViewById(R.id.rewardBox),
                        (android.widget.ImageView) view.findViewById(R.id.collectTicketsBtn),
                        (android.widget.ImageView) view.findViewById(R.id.letsPlayBtn),
                        (com.airbnb.lottie.LottieAnimationView) view.findViewById(R.id.animationContainer),
                        (android.widget.TextView) view.findViewById(R.id.introText),
                        (android.widget.ProgressBar) view.findViewById(R.id.loadingView),
                        (android.widget.LinearLayout) view.findViewById(R.id.claimLayout),
                        (nl.dionsegijn.konfetti.KonfettiView) view.findViewById(R.id.viewKonfetti));
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_welcome_to_tropical_crush is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_level_progress) {
            if ("layout/view_level_progress_0".equals(tag)) {
                // Two TextViews for the current and next level numbers are followed by the
                // ProgressBar.
                return new ViewLevelProgressBindingImpl(
                        component,
                        view,
                        (android.widget.TextView) view.findViewById(R.id.levelNumberTextView),
                        (android.widget.TextView) view.findViewById(R.id.nextLevelNumberTextView),
                        (android.widget.ProgressBar) view.findViewById(R.id.levelProgressBar));
            }
            throw new IllegalArgumentException("The tag for view_level_progress is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_contest_progress) {
            if ("layout/view_contest_progress_0".equals(tag)) {
                // Two TextViews, tickets and minimal tickets, are followed by the ProgressBar.
                return new ViewContestProgressBindingImpl(
                        component,
                        view,
                        (android.widget.TextView) view.findViewById(R.id.ticketsText),
                        (android.widget.TextView) view.findViewById(R.id.minimalTicketsText),
                        (android.widget.ProgressBar) view.findViewById(R.id.progressBar));
            }
            throw new IllegalArgumentException("The tag for view_contest_progress is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_finger_animation) {
            if ("layout/view_finger_animation_0".equals(tag)) {
                // finger and touch are both passed as plain View.
                return new ViewFingerAnimationBindingImpl(
                        component,
                        view,
                        (android.view.View) view.findViewById(R.id.finger),
                        (android.view.View) view.findViewById(R.id.touch));
            }
            throw new IllegalArgumentException("The tag for view_finger_animation is invalid. Received: " + tag);
        } else if (layoutId == R.layout.view_profile_header) {
            if ("layout/view_profile_header_0".equals(tag)) {
                // This is the two-argument form for the profile header.
                return new ViewProfileHeaderBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for view_profile_header is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_new_missions_row) {
            if ("layout/layout_new_missions_row_0".equals(tag)) {
                // A single TextView with id timer is passed.
                return new LayoutNewMissionsRowBindingImpl(
                        component,
                        view,
                        (android.widget.TextView) view.findViewById(R.id.timer));
            }
            throw new IllegalArgumentException("The tag for layout_new_missions_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_quest_row) {
            if ("layout/layout_quest_row_0".equals(tag)) {
                // imgPlay is passed as plain View. The other children are cast to CardView,
                // ImageView or TextView.
                return new LayoutQuestRowBindingImpl(
                        component,
                        view,
                        (androidx.cardview.widget.CardView) view.findViewById(R.id.card),
                        (android.widget.ImageView) view.findViewById(R.id.image),
                        (android.view.View) view.findViewById(R.id.imgPlay),
                        (android.widget.ImageView) view.findViewById(R.id.imgRewardType),
                        (android.widget.TextView) view.findViewById(R.id.txtGameTitle),
                        (android.widget.TextView) view.findViewById(R.id.txtQuestName),
                        (android.widget.TextView) view.findViewById(R.id.txtTickets));
            }
            throw new IllegalArgumentException("The tag for layout_quest_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_quest_progress_row) {
            if ("layout/layout_quest_progress_row_0".equals(tag)) {
                // Three quest images are followed by two TextViews, timer and txtTickets.
                return new LayoutQuestProgressRowBindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.imgQuest1),
                        (android.widget.ImageView) view.findViewById(R.id.imgQuest2),
                        (android.widget.ImageView) view.findViewById(R.id.imgQuest3),
                        (android.widget.TextView) view.findViewById(R.id.timer),
                        (android.widget.TextView) view.findViewById(R.id.txtTickets));
            }
            throw new IllegalArgumentException("The tag for layout_quest_progress_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_game_mini_missions_row) {
            if ("layout/layout_game_mini_missions_row_0".equals(tag)) {
                // newTag is passed as plain View; the other children are cast to their widget
                // classes.
                return new LayoutGameMiniMissionsRowBindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.image),
                        (android.widget.FrameLayout) view.findViewById(R.id.miniMissionProgressLayout),
                        (android.widget.TextView) view.findViewById(R.id.missionText),
                        (android.widget.TextView) view.findViewById(R.id.name),
                        (android.view.View) view.findViewById(R.id.newTag),
                        (android.widget.TextView) view.findViewById(R.id.tickets),
                        (android.widget.ImageView) view.findViewById(R.id.ticketsIcon));
            }
            throw new IllegalArgumentException("The tag for layout_game_mini_missions_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_mini_mission_play_screen) {
            if ("layout/layout_mini_mission_play_screen_0".equals(tag)) {
                // This is a subset of the mini-missions row children, passed in the same relative
                // order.
                return new LayoutMiniMissionPlayScreenBindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.image),
                        (android.widget.FrameLayout) view.findViewById(R.id.miniMissionProgressLayout),
                        (android.widget.TextView) view.findViewById(R.id.name),
                        (android.widget.TextView) view.findViewById(R.id.tickets));
            }
            throw new IllegalArgumentException("The tag for layout_mini_mission_play_screen is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_dialog_start_mission) {
            if ("layout/layout_dialog_start_mission_0".equals(tag)) {
                // difficulty, playButton, rewardBox and title are cast to the app's own view
                // classes.
                return new LayoutDialogStartMissionBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.MissionDifficultyView) view.findViewById(R.id.difficulty),
                        (com.galvibex.android.app.view.button.ButtonView) view.findViewById(R.id.playButton),
                        (com.galvibex.android.app.view.RewardBoxView) view.findViewById(R.id.rewardBox),
                        (com.galvibex.android.app.view.common.TitleView) view.findViewById(R.id.title));
            }
            throw new IllegalArgumentException("The tag for layout_dialog_start_mission is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_locked_games_row) {
            if ("layout/layout_locked_games_row_0".equals(tag)) {
                // levelView is cast to the app's LevelProgressView, placed between the card and
                // the RecyclerView.
                return new LayoutLockedGamesRowBindingImpl(
                        component,
                        view,
                        (androidx.cardview.widget.CardView) view.findViewById(R.id.card),
                        (com.galvibex.android.app.view.LevelProgressView) view.findViewById(R.id.levelView),
                        (androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.recyclerView),
                        (android.widget.TextView) view.findViewById(R.id.unlockText),
                        (android.widget.TextView) view.findViewById(R.id.levelText),
                        (android.widget.TextView) view.findViewById(R.id.expText));
            }
            throw new IllegalArgumentException("The tag for layout_locked_games_row is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_get_new_missions_game_dialog) {
            if ("layout/layout_get_new_missions_game_dialog_0".equals(tag)) {
                // Three check images and three BezelImageView images are passed as separate
                // lookups. description is cast to the app's TextViewWithImage.
                return new LayoutGetNewMissionsGameDialogBindingImpl(
                        component,
                        view,
                        (android.widget.ImageView) view.findViewById(R.id.check1),
                        (android.widget.ImageView) view.findViewById(R.id.check2),
                        (android.widget.ImageView) view.findViewById(R.id.check3),
                        (androidx.cardview.widget.CardView) view.findViewById(R.id.unlockBtn),
                        (android.widget.TextView) view.findViewById(R.id.unlockText),
                        (android.widget.ImageView) view.findViewById(R.id.priceIcon),
                        (com.galvibex.android.app.view.BezelImageView) view.findViewById(R.id.image1),
                        (com.galvibex.android.app.view.BezelImageView) view.findViewById(R.id.image2),
                        (com.galvibex.android.app.view.BezelImageView) view.findViewById(R.id.image3),
                        (android.widget.TextView) view.findViewById(R.id.newMissions),
                        (android.widget.ProgressBar) view.findViewById(R.id.progress),
                        (android.widget.TextView) view.findViewById(R.id.title),
                        (com.galvibex.android.app.view.TextViewWithImage) view.findViewById(R.id.description),
                        (android.widget.FrameLayout) view.findViewById(R.id.containerProgress),
                        (android.widget.TextView) view.findViewById(R.id.priceText),
                        (com.galvibex.android.app.view.UserBalanceActionBar) view.findViewById(R.id.userBalance));
            }
            throw new IllegalArgumentException("The tag for layout_get_new_missions_game_dialog is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_referral_reward) {
            if ("layout/fragment_referral_reward_0".equals(tag)) {
                // Among the eleven children are a Lottie view, a KonfettiView and a balance bar.
                // claimBtn is cast to TextView.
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
        } else if (layoutId == R.layout.fragment_team_earnings) {
            if ("layout/fragment_team_earnings_0".equals(tag)) {
                // title is passed as plain View, and both Lottie and RewardedVideoButtonsView
                // lookups are included.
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
                        (com.galvibex.android.app.view.UserBalanceActionBar) view.findViewById(R.id.userBalanceView),
                        (android.widget.ProgressBar) view.findViewById(R.id.claimProgress),
                        (com.galvibex.android.app.view.button.ButtonView) view.findViewById(R.id.claimButton));
            }
            throw new IllegalArgumentException("The tag for fragment_team_earnings is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_new_game) {
            if ("layout/fragment_new_game_0".equals(tag)) {
                // This is the component, root and literal 0 form, as in fragment_test.
                return new FragmentNewGameBindingImpl(component, view, 0);
            }
            throw new IllegalArgumentException("The tag for fragment_new_game is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_new_game_match3) {
            if ("layout/fragment_new_game_match3_0".equals(tag)) {
                // gameContentLayout is passed as plain View. The two ComposeViews, composeView and
                // progressDialog, are told apart only by order. webView is cast to GameWebView.
                return new FragmentNewGameMatch3BindingImpl(
                        component,
                        view,
                        (android.view.View) view.findViewById(R.id.gameContentLayout),
                        (com.galvibex.android.app.view.game.Match3GameDialogsView) view.findViewById(R.id.gameDialogsView),
                        (androidx.compose.ui.platform.ComposeView) view.findViewById(R.id.composeView),
                        (android.widget.ImageView) view.findViewById(R.id.settingsBtn),
                        (androidx.compose.ui.platform.ComposeView) view.findViewById(R.id.progressDialog),
                        (com.galvibex.gamewebview.GameWebView) view.findViewById(R.id.webView));
            }
            throw new IllegalArgumentException("The tag for fragment_new_game_match3 is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_dialog_claim_level_reward) {
            if ("layout/fragment_dialog_claim_level_reward_0".equals(tag)) {
                // This is the two-argument form for the claim-level-reward dialog.
                return new FragmentDialogClaimLevelRewardBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_claim_level_reward is invalid. Received: " + tag);
        } else if (layoutId == R.layout.fragment_quest_tester) {
            if ("layout/fragment_quest_tester_0".equals(tag)) {
                // actionBar is cast to the app's BackActionBarView, followed by the list and the
                // loading view.
                return new FragmentQuestTesterBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.BackActionBarView) view.findViewById(R.id.actionBar),
                        (androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.list),
                        (com.galvibex.android.app.view.LoadingView) view.findViewById(R.id.loadingView));
            }
            throw new IllegalArgumentException("The tag for fragment_quest_tester is invalid. Received: " + tag);
        } else if (layoutId == R.layout.layout_match3_game_dialogs) {
            if ("layout/layout_match3_game_dialogs_0".equals(tag)) {
                // Six children are cast to dialog classes under the app's game.dialogs package,
                // and saveStreakView is a ComposeView. Each cast must match the class in the
                // layout.
                return new LayoutMatch3GameDialogsBindingImpl(
                        component,
                        view,
                        (com.galvibex.android.app.view.LoadingView) view.findViewById(R.id.loadingView),
                        (com.galvibex.android.app.view.game.LoadingGameView) view.findViewById(R.id.loadingGameView),
                        (com.galvibex.android.app.view.game.dialogs.PausedDialogFragment) view.findViewById(R.id.pausedDialog),
                        (com.galvibex.android.app.view.game.dialogs.DownloadingGameFailedDialogFragment) view.findViewById(R.id.downloadFailedView),
                        (com.galvibex.android.app.view.game.dialogs.NoInternetGameFailedDialogFragment) view.findViewById(R.id.noInternetView),
                        (androidx.compose.ui.platform.ComposeView) view.findViewById(R.id.saveStreakView),
                        (com.galvibex.android.app.view.game.dialogs.GameOverFailedDialogFragment) view.findViewById(R.id.gameOverFailedView),
                        (com.galvibex.android.app.view.game.dialogs.GameOverlayLayout) view.findViewById(R.id.extraLifeView));
            }
            throw new IllegalArgumentException("The tag for layout_match3_game_dialogs is invalid. Received: " + tag);
        }
        // This line is reached only when layoutId matches none of the branch constants. Callers
        // get null, not an exception.
        return null;
    }

    /**
     * This is the variant for several root views. It returns null for every input and ignores its
     * arguments.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has a <merge> root, so there is never more than one root view.
        return null;
    }

    /**
     * Looks up the layout id for a root tag. For example, "layout/view_tab_0" returns
     * R.layout.view_tab. A null tag or any string not in the map returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // The null case is handled before the map is queried, so a view without a tag yields 0.
        if (tag == null) {
            return 0;
        }
        // A miss returns null from get rather than throwing.
        Integer id = TAG_TO_LAYOUT.get(tag);
        // Unboxing happens only after the null check, so an unknown tag gives 0 instead of a
        // NullPointerException.
        return id == null ? 0 : id;
    }

    /**
     * Turns a local binding id into its name. Only id 0 has a name here.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 gives "_all"; every other id gives null.
        return localId == 0 ? "_all" : null;
    }
}
