/*
 * Holds one promotional event whose fields Gson fills from JSON, and renders it either as a
 * carousel card or as a dialog body. The raw `type` and `action` strings are mapped to the `Type`
 * and `Action` enums each time `promoType` and `actionType` are read, and the color, drawable and
 * button-style lookups all branch on `promoType`. `getView` and `getDialogView` inflate a fresh
 * binding, run a fixed chain of setters through `setViewData` or `setDialogViewData`, and add the
 * root to the container. Every button and click area wired by that chain calls `onButtonClicked`,
 * which logs an analytics event before routing to one `Callback` method chosen by `actionType`.
 */
package com.galvibex.android.app.model

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewPromoEventBinding
import com.galvibex.android.app.databinding.ViewPromoEventDialogBinding
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.FirebaseAnalyticsUtils
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.view.DialogTitleView
import com.galvibex.android.app.view.button.ButtonView
import com.galvibex.android.app.view.touch_listener.PressEffectListener
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PromoEvent : Serializable {

    /**
     * Read only for the OPEN_GAME_DETAIL action; while it is null, clicking such an event logs
     * analytics and does nothing else.
     */
    @SerializedName(value = "gameId")
    var gameId: Int? = null

    /**
     * Sent as `promo_id` in the analytics bundle on every click.
     */
    @SerializedName(value = "id")
    var id: Int = 0

    /**
     * Remote image address, loaded with Picasso only when `promoType` is CUSTOM, both on the card
     * and in the dialog; other types use bundled drawables.
     */
    @SerializedName("image")
    var image: String? = null

    /**
     * Used only by OPEN_URL; a null or empty value makes that click a no-op after logging.
     */
    @SerializedName("linkUrl")
    var linkUrl: String? = null

    /**
     * When non-empty it drives the promo badge; on the card the badge replaces the title, while in
     * the dialog it is shown in addition to the title.
     */
    @SerializedName("promoMessage")
    var promoMessage: String? = null

    /**
     * Raw type key; any value not matched in `promoType`, including the empty default, falls back
     * to CUSTOM styling.
     */
    @SerializedName("type")
    var type: String = ""

    @SerializedName("title")
    var title: String = ""

    @SerializedName("text")
    var text: String = ""

    @SerializedName("buttonText")
    var buttonText: String = ""

    /**
     * Raw action key; unmatched values, including the empty default, become NO_ACTION.
     */
    @SerializedName("action")
    var action: String = ""

    @SerializedName("startTimestamp")
    var startTimestamp: String = ""

    /**
     * Passed unparsed to `DateUtils.getTimeLeftText` for both the card timer and the dialog timer.
     */
    @SerializedName("endTimestamp")
    var endTimestamp: String = ""

    /**
     * NO_ACTION and NO_BUTTON both fall into the empty `else` branch of `onButtonClicked`, so a
     * click only logs. NO_BUTTON also hides the button in both views.
     */
    enum class Action {
        NO_ACTION, NO_BUTTON, OPEN_URL, OPEN_REFERRAL, OPEN_RAFFLE_DETAIL, OPEN_GAME_DETAIL,
        OPEN_FIRST_GAME_MISSION,
        OPEN_LOTTO_DETAIL,
        OPEN_WHEE_OF_FORTUNE,
        OPEN_WEEKLY_DRAW,
        OPEN_DAILY_LEADERBOARD,
        OPEN_PRIZE_SECTION
    }

    /**
     * Hides all nine art views before showing the ones for the current type. This way exactly one
     * is left visible (two for CUSTOM, the image and its frame), whatever the layout's default
     * visibility is.
     */
    private fun setImage(context: Context, itemView: ViewPromoEventBinding) {
        itemView.contentLayout.setBackgroundResource(backgroundRes)

        with(itemView.customImageView) { visibility = View.GONE }
        with(itemView.customImageFrame) { visibility = View.GONE }
        with(itemView.referralImageView) { visibility = View.GONE }
        with(itemView.wheelOfFortuneImageView) { visibility = View.GONE }
        with(itemView.dailyLeaderboardImageView) { visibility = View.GONE }
        with(itemView.lottoImageView) { visibility = View.GONE }
        with(itemView.weeklyContestDrawImageView) { visibility = View.GONE }
        with(itemView.luckyGamesImageView) { visibility = View.GONE }
        with(itemView.prizesThisWeekImageView) { visibility = View.GONE }

        when (promoType) {
            Type.REFERRAL -> {
                with(itemView.referralImageView) { visibility = View.VISIBLE }
            }
            Type.LOTTO -> {
                with(itemView.lottoImageView) { visibility = View.VISIBLE }
            }
            Type.WHEEL_OF_FORTUNE -> {
                with(itemView.wheelOfFortuneImageView) { visibility = View.VISIBLE }
            }
            Type.DAILY_LEADERBOARD -> {
                with(itemView.dailyLeaderboardImageView) { visibility = View.VISIBLE }
            }
            Type.WEEKLY_CONTEST_DRAW -> {
                with(itemView.weeklyContestDrawImageView) { visibility = View.VISIBLE }
            }
            Type.LUCKY_GAMES -> {
                with(itemView.luckyGamesImageView) { visibility = View.VISIBLE }
            }
            Type.PRIZES_THIS_WEEK -> {
                with(itemView.prizesThisWeekImageView) { visibility = View.VISIBLE }
            }
            Type.CUSTOM -> {
                with(itemView.customImageView) { visibility = View.VISIBLE }
                with(itemView.customImageFrame) { visibility = View.VISIBLE }

                // For CUSTOM the art comes from the remote `image` instead of a bundled drawable.
                ImageUtils.loadImageWithPicasso(context, itemView.customImageView, image)
            }
        }
        // CUSTOM gets a transparent glow, so only the bundled types show a glow behind their art.
        itemView.glowImageView.setImageResource(glowRes)
    }

    /**
     * The timer shares `textColorRes` with the description, so both always use the same color for
     * a given type.
     */
    private fun setTimer(context: Context, itemView: ViewPromoEventBinding) {
        itemView.timerText.setTextColor(ContextCompat.getColor(context, textColorRes))
        itemView.timerText.text = DateUtils.getTimeLeftText(context, endTimestamp)
    }

    private fun setTexts(context: Context, itemView: ViewPromoEventBinding) {
        itemView.titleText.setTextColor(ContextCompat.getColor(context, titleTextColorRes))
        itemView.descriptionText.setTextColor(ContextCompat.getColor(context, textColorRes))
        itemView.titleText.text = title
        itemView.descriptionText.text = text
        // A TextView's marquee only scrolls while the view is selected. This starts the scrolling
        // if the layout gives the description marquee ellipsizing.
        itemView.descriptionText.isSelected = true
    }

    private fun setDialogTexts(context: Context, itemView: ViewPromoEventDialogBinding) {
        // The `when` is used as an expression, so the compiler requires a branch for every `Type`;
        // a new type must get a title style here. For example, WHEEL_OF_FORTUNE gives TYPE_PURPLE.
        itemView.dialogTitle.changeType(
                when (promoType) {
                    Type.REFERRAL -> {
                        DialogTitleView.TYPE_BLUE
                    }
                    Type.LOTTO -> {
                        DialogTitleView.TYPE_NORMAL
                    }
                    Type.WHEEL_OF_FORTUNE -> {
                        DialogTitleView.TYPE_PURPLE
                    }
                    Type.DAILY_LEADERBOARD -> {
                        DialogTitleView.TYPE_GREEN
                    }
                    Type.WEEKLY_CONTEST_DRAW -> {
                        DialogTitleView.TYPE_NORMAL
                    }
                    Type.LUCKY_GAMES -> {
                        DialogTitleView.TYPE_BLUE
                    }
                    Type.PRIZES_THIS_WEEK -> {
                        DialogTitleView.TYPE_NORMAL
                    }
                    Type.CUSTOM -> {
                        DialogTitleView.TYPE_NORMAL
                    }
                }
        )

        itemView.dialogText.setTextColor(ContextCompat.getColor(context, textColorRes))
        itemView.dialogTitle.title = title
        itemView.dialogText.text = text
    }

    /**
     * For CUSTOM the dialog image is first set to a transparent drawable, then Picasso fills it
     * from `image`. Until the load finishes, nothing from a bundled type shows.
     */
    private fun setDialogImage(context: Context, itemView: ViewPromoEventDialogBinding) {
        itemView.dialogLayout.setBackgroundResource(dialogBackgroundRes)
        itemView.dialogImage.setImageResource(
                when (promoType) {
                    Type.REFERRAL -> {
                        R.drawable.image_referral_reward
                    }
                    Type.LOTTO -> {
                        R.drawable.image_lotto
                    }
                    Type.WHEEL_OF_FORTUNE -> {
                        R.drawable.image_wheeloffortune
                    }
                    Type.DAILY_LEADERBOARD -> {
                        R.drawable.image_leaderboard
                    }
                    Type.WEEKLY_CONTEST_DRAW -> {
                        R.drawable.image_weeklydraw
                    }
                    Type.LUCKY_GAMES -> {
                        R.drawable.image_lucky_game
                    }
                    Type.PRIZES_THIS_WEEK -> {
                        R.drawable.image_prizesthisweek
                    }
                    Type.CUSTOM -> {
                        R.drawable.transparent
                    }
                }
        )

        // Runs after the drawable is set, so for CUSTOM the Picasso result replaces the
        // transparent placeholder drawable.
        if (promoType == Type.CUSTOM) {
            ImageUtils.loadImageWithPicasso(context, itemView.dialogImage, image)
        }
    }

    /**
     * Both the button and the card-wide click area call the same handler. A card therefore stays
     * tappable, and still logs, even when NO_BUTTON hides its button.
     */
    private fun setButton(context: Context, itemView: ViewPromoEventBinding, callback: Callback?, position: Int) {
        itemView.buttonText.text = buttonText
        itemView.buttonText.setTextColor(ContextCompat.getColor(context, buttonColor))
        // `buttonBackgroundColor` returns a drawable resource ID, which is why it goes through
        // `setBackgroundResource` and not a color lookup.
        itemView.buttonText.setBackgroundResource(buttonBackgroundColor)
        // Only the card button gets the press-effect touch listener; the dialog button is not
        // given one here.
        itemView.button.setOnTouchListener(PressEffectListener(itemView.button, PressEffectListener.Type.BUTTON_SOLID))
        itemView.button.setOnClickListener { onButtonClicked(context, callback, position) }
        itemView.clickArea.setOnClickListener { onButtonClicked(context, callback, position) }

        itemView.button.visibility = if (actionType == Action.NO_BUTTON) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Mirrors `setButton` for the dialog. The button's look comes from a `ButtonView.Type` chosen
     * per promo type, not from the color and drawable lookups the card uses.
     */
    private fun setDialogButton(context: Context, itemView: ViewPromoEventDialogBinding, callback: Callback?, position: Int) {
        itemView.dialogButton.setText(buttonText)
        // An exhaustive `when` expression like the others: REFERRAL and LUCKY_GAMES give BLUE,
        // WHEEL_OF_FORTUNE gives PURPLE, DAILY_LEADERBOARD gives GREEN, and the rest give GOLD.
        itemView.dialogButton.changeType(
                when (promoType) {
                    Type.REFERRAL -> {
                        ButtonView.Type.BLUE
                    }
                    Type.LOTTO -> {
                        ButtonView.Type.GOLD
                    }
                    Type.WHEEL_OF_FORTUNE -> {
                        ButtonView.Type.PURPLE
                    }
                    Type.DAILY_LEADERBOARD -> {
                        ButtonView.Type.GREEN
                    }
                    Type.WEEKLY_CONTEST_DRAW -> {
                        ButtonView.Type.GOLD
                    }
                    Type.LUCKY_GAMES -> {
                        ButtonView.Type.BLUE
                    }
                    Type.PRIZES_THIS_WEEK -> {
                        ButtonView.Type.GOLD
                    }
                    Type.CUSTOM -> {
                        ButtonView.Type.GOLD
                    }
                }
        )
        itemView.dialogButton.setOnClickListener { onButtonClicked(context, callback, position) }
        itemView.dialogClickArea.setOnClickListener { onButtonClicked(context, callback, position) }

        itemView.dialogButton.visibility = if (actionType == Action.NO_BUTTON) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * `TextUtils.isEmpty` is true for both null and "". The non-null assertion below is still
     * needed because a mutable property cannot be smart-cast, but the check just above ensures it
     * holds.
     */
    private fun setPromoBadge(context: Context, itemView: ViewPromoEventBinding) {
        if (TextUtils.isEmpty(promoMessage)) {
            itemView.promoBadge.visibility = View.GONE
            itemView.titleText.visibility = View.VISIBLE
        } else {
            // Badge and title are mutually exclusive on the card, so an event with a promo message
            // shows no title there.
            itemView.promoBadge.visibility = View.VISIBLE
            itemView.promoBadge.setData(promoMessage!!)
            itemView.titleText.visibility = View.GONE
        }
    }

    /**
     * Unlike the card, the dialog leaves its title alone and only toggles the badge.
     */
    private fun setDialogPromoBadge(context: Context, itemView: ViewPromoEventDialogBinding) {
        if (TextUtils.isEmpty(promoMessage)) {
            itemView.dialogPromoBadge.visibility = View.GONE
        } else {
            itemView.dialogPromoBadge.visibility = View.VISIBLE
            itemView.dialogPromoBadge.text = promoMessage
        }
    }

    /**
     * Fills the card in a fixed order. A null binding makes the whole call a no-op, though both
     * `getView` overloads always pass a freshly inflated one.
     */
    private fun setViewData(context: Context, itemView: ViewPromoEventBinding?, callback: Callback?, position: Int) {
        itemView?.let {
            setImage(context, itemView)
            setTimer(context, itemView)
            setTexts(context, itemView)
            setButton(context, itemView, callback, position)
            setPromoBadge(context, itemView)
        }
    }

    /**
     * The dialog counterpart of `setViewData`, using the dialog binding and the dialog setters in
     * the same order.
     */
    private fun setDialogViewData(context: Context, itemView: ViewPromoEventDialogBinding?, callback: Callback?, position: Int) {
        itemView?.let {
            setDialogImage(context, itemView)
            setDialogTimer(context, itemView)
            setDialogTexts(context, itemView)
            setDialogButton(context, itemView, callback, position)
            setDialogPromoBadge(context, itemView)
        }
    }

    /**
     * Inflates without a parent, so the root is detached and the caller must add it. The callback
     * is null and the position is 0, so a click logs `carousel_position` 1 and navigates nowhere.
     */
    fun getView(context: Context): View {
        val binding = ViewPromoEventBinding.inflate(
                LayoutInflater.from(context), null, false)
        setViewData(context, binding, null, 0)
        return binding.root
    }

    /**
     * Inflates against `container` so its layout params apply, but with attachToRoot false, then
     * adds the view itself. The returned view already has a parent, and adding it again elsewhere
     * makes Android throw IllegalStateException.
     */
    fun getView(context: Context, container: ViewGroup, callback: Callback?, position: Int): View {
        val binding = ViewPromoEventBinding.inflate(
                LayoutInflater.from(context), container, false)
        setViewData(context, binding, callback, position)
        container.addView(binding.root)
        return binding.root
    }

    /**
     * Same inflate, fill and attach pattern as the card overload, using the dialog layout. The
     * `position` is passed through so dialog clicks log a carousel position too.
     */
    fun getDialogView(context: Context, container: ViewGroup, callback: Callback?, position: Int): View {
        val binding = ViewPromoEventDialogBinding.inflate(
                LayoutInflater.from(context), container, false)
        setDialogViewData(context, binding, callback, position)
        container.addView(binding.root)
        return binding.root
    }

    /**
     * Implemented by the host screen; each method is the target of exactly one `Action` branch in
     * `onButtonClicked`. All calls are made through `?.`, so a null callback skips navigation
     * silently.
     */
    interface Callback {
        fun showGame(game: NewGame, screenName: ScreenName)

        fun openReferral()

        fun openLink(linkUrl: String)

        fun showLotto()

        fun showFirstMission()

        fun showRaffle()

        fun moveToWheelSection()

        fun moveToPrizeSection()

        fun openWeeklyDraw()

        fun showDailyLeaderboard()
    }

    enum class Type {
        CUSTOM, REFERRAL, LOTTO, LUCKY_GAMES, WHEEL_OF_FORTUNE, WEEKLY_CONTEST_DRAW, DAILY_LEADERBOARD, PRIZES_THIS_WEEK
    }

    /**
     * Recomputed on every read, not cached, so changing `type` immediately changes all styling.
     * Matching is exact and case-sensitive: "lotto" gives LOTTO, but "Lotto" falls to CUSTOM.
     */
    val promoType: Type
        get() {
            return when (type) {
                "luckyGames" -> Type.LUCKY_GAMES
                "lotto" -> Type.LOTTO
                "wheelOfFortune" -> Type.WHEEL_OF_FORTUNE
                "weeklyContestDraw" -> Type.WEEKLY_CONTEST_DRAW
                "dailyLeaderboard" -> Type.DAILY_LEADERBOARD
                "referral" -> Type.REFERRAL
                "prizesThisWeek" -> Type.PRIZES_THIS_WEEK
                else -> Type.CUSTOM
            }
        }

    /**
     * Also recomputed on each read. For example, "openWheelOfFortune" maps to
     * OPEN_WHEE_OF_FORTUNE, "noButton" maps to NO_BUTTON, and an empty `action` maps to NO_ACTION.
     */
    val actionType: Action
        get() {
            return when (action) {
                "openUrl" -> Action.OPEN_URL
                "openRaffleDetail" -> Action.OPEN_RAFFLE_DETAIL
                "openGameDetail" -> Action.OPEN_GAME_DETAIL
                "openFirstGameMission" -> Action.OPEN_FIRST_GAME_MISSION
                "openLottoDetail" -> Action.OPEN_LOTTO_DETAIL
                "openWheelOfFortune" -> Action.OPEN_WHEE_OF_FORTUNE
                "openWeeklyDraw" -> Action.OPEN_WEEKLY_DRAW
                "openDailyLeaderboard" -> Action.OPEN_DAILY_LEADERBOARD
                "openPrizeSection" -> Action.OPEN_PRIZE_SECTION
                "openReferral" -> Action.OPEN_REFERRAL
                "noButton" -> Action.NO_BUTTON
                else -> Action.NO_ACTION
            }
        }

    /**
     * True for eight of the twelve `Action` values and false for OPEN_RAFFLE_DETAIL,
     * OPEN_GAME_DETAIL, OPEN_FIRST_GAME_MISSION and OPEN_PRIZE_SECTION. This method is independent
     * of which branches `onButtonClicked` handles.
     */
    fun isActionSupproted(): Boolean {
        return actionType == Action.NO_ACTION || actionType == Action.NO_BUTTON ||
                actionType == Action.OPEN_URL ||
                actionType == Action.OPEN_REFERRAL ||
                actionType == Action.OPEN_LOTTO_DETAIL ||
                actionType == Action.OPEN_WHEE_OF_FORTUNE ||
                actionType == Action.OPEN_WEEKLY_DRAW ||
                actionType == Action.OPEN_DAILY_LEADERBOARD
    }

    /**
     * Logs before dispatching, so every tap is recorded, even when the action does nothing or the
     * callback is null. `is_carousel` is always 1, including taps from the dialog view.
     */
    private fun onButtonClicked(context: Context, callback: Callback?, position: Int) {
        val bundle = Bundle()
        bundle.putInt("promo_id", id)
        bundle.putInt("is_carousel", 1)
        // Converts the zero-based position to one-based: position 2 is logged as 3.
        bundle.putInt("carousel_position", position + 1)

        FirebaseAnalyticsUtils.logEvent2(context, "dashboard_promo", bundle)
        when (actionType) {
            Action.OPEN_GAME_DETAIL -> {
                // Builds a `NewGame` carrying only the id, plus a fixed screen name. The non-null
                // assertion is needed because `gameId` is a mutable property, but it is guarded by
                // the null check.
                if (gameId != null) {
                    val game = NewGame()
                    game.id = gameId!!
                    val screenName = ScreenName("carousel games promo event", null, null)
                    callback?.showGame(game, screenName)
                }
            }
            Action.OPEN_REFERRAL -> {
                callback?.openReferral()
            }
            Action.OPEN_URL -> {
                // Skips null or empty links, so `openLink` is only ever given a non-empty string.
                if (!TextUtils.isEmpty(linkUrl)) {
                    callback?.openLink(linkUrl!!)
                }
            }
            Action.OPEN_LOTTO_DETAIL -> {
                callback?.showLotto()
            }
            Action.OPEN_FIRST_GAME_MISSION -> {
                callback?.showFirstMission()
            }
            Action.OPEN_RAFFLE_DETAIL -> {
                callback?.showRaffle()
            }
            Action.OPEN_WHEE_OF_FORTUNE -> {
                callback?.moveToWheelSection()
            }
            Action.OPEN_PRIZE_SECTION -> {
                callback?.moveToPrizeSection()
            }
            Action.OPEN_WEEKLY_DRAW -> {
                callback?.openWeeklyDraw()
            }
            Action.OPEN_DAILY_LEADERBOARD -> {
                callback?.showDailyLeaderboard()
            }
            else -> {}
        }
    }

    /**
     * Same as `setTimer`, applied to the dialog's timer view with the same color and end time.
     */
    private fun setDialogTimer(context: Context, itemView: ViewPromoEventDialogBinding) {
        itemView.dialogTimer.setTextColor(ContextCompat.getColor(context, textColorRes))
        itemView.dialogTimer.text = DateUtils.getTimeLeftText(context, endTimestamp)
    }

    /**
     * Walks down the `baseContext` chain until it reaches a `HomeActivity` or a context that is
     * not a wrapper. For a theme wrapper around `HomeActivity`, the first pass moves to the base
     * and the second pass returns it. Returns null when no `HomeActivity` is found in the chain.
     */
    fun getActivity(context: Context): HomeActivity? {
        var mContext = context
        while (mContext is ContextWrapper) {
            if (mContext is HomeActivity) {
                return mContext
            }
            mContext = mContext.baseContext
        }
        return null
    }

    // Color
    private val backgroundRes: Int
        get() {
            // Card background color per type. Types that share a color family share a value, such
            // as REFERRAL and LUCKY_GAMES, or LOTTO and PRIZES_THIS_WEEK.
            return when (promoType) {
                Type.REFERRAL -> {
                    R.color.mangolia //8
                }
                Type.LOTTO -> {
                    R.color.silk //16
                }
                Type.WHEEL_OF_FORTUNE -> {
                    R.color.sky_purple //10
                }
                Type.DAILY_LEADERBOARD -> {
                    R.color.azure //18
                }
                Type.WEEKLY_CONTEST_DRAW -> {
                    R.color.lemon //16
                }
                Type.LUCKY_GAMES -> {
                    R.color.mangolia //8
                }
                Type.PRIZES_THIS_WEEK -> {
                    R.color.silk //16
                }
                Type.CUSTOM -> {
                    R.color.azure
                }
            }
        }

    /**
     * Text color of the card button, chosen to contrast with the matching drawable in
     * `buttonBackgroundColor`.
     */
    private val buttonColor: Int
        get() {
            return when (promoType) {
                Type.REFERRAL -> {
                    R.color.white
                }
                Type.LOTTO -> {
                    R.color.dark_brown
                }
                Type.WHEEL_OF_FORTUNE -> {
                    R.color.white
                }
                Type.DAILY_LEADERBOARD -> {
                    R.color.dark_green
                }
                Type.WEEKLY_CONTEST_DRAW -> {
                    R.color.dark_brown
                }
                Type.LUCKY_GAMES -> {
                    R.color.white
                }
                Type.PRIZES_THIS_WEEK -> {
                    R.color.dark_brown
                }
                Type.CUSTOM -> {
                    R.color.dark_brown
                }
            }
        }

    /**
     * Returns drawable IDs despite its name; `setButton` applies it as the card button's
     * background.
     */
    private val buttonBackgroundColor: Int
        get() {
            return when (promoType) {
                Type.REFERRAL -> {
                    R.drawable.shape_the_neon
                }
                Type.LOTTO -> {
                    R.drawable.shape_the_gold
                }
                Type.WHEEL_OF_FORTUNE -> {
                    R.drawable.shape_the_purple
                }
                Type.DAILY_LEADERBOARD -> {
                    R.drawable.shape_the_mint
                }
                Type.WEEKLY_CONTEST_DRAW -> {
                    R.drawable.shape_the_gold
                }
                Type.LUCKY_GAMES -> {
                    R.drawable.shape_the_neon
                }
                Type.PRIZES_THIS_WEEK -> {
                    R.drawable.shape_the_gold
                }
                Type.CUSTOM -> {
                    R.drawable.shape_the_gold
                }
            }
        }

    /**
     * Title color on the card only; the dialog title is styled through
     * `DialogTitleView.changeType`.
     */
    private val titleTextColorRes: Int
        get() {
            return when (promoType) {
                Type.REFERRAL -> {
                    R.color.gamee_neon
                }
                Type.LOTTO -> {
                    R.color.swamp
                }
                Type.WHEEL_OF_FORTUNE -> {
                    R.color.medium_purple
                }
                Type.DAILY_LEADERBOARD -> {
                    R.color.caribbean_green
                }
                Type.WEEKLY_CONTEST_DRAW -> {
                    R.color.swamp
                }
                Type.LUCKY_GAMES -> {
                    R.color.gamee_neon
                }
                Type.PRIZES_THIS_WEEK -> {
                    R.color.swamp
                }
                Type.CUSTOM -> {
                    R.color.caribbean_green
                }
            }
        }

    /**
     * Shared by four views: the card description, the card timer, the dialog text and the dialog
     * timer.
     */
    private val textColorRes: Int
        get() {
            return when (promoType) {
                Type.REFERRAL -> {
                    R.color.body_text_8
                }
                Type.LOTTO -> {
                    R.color.body_text_16
                }
                Type.WHEEL_OF_FORTUNE -> {
                    R.color.body_text_10
                }
                Type.DAILY_LEADERBOARD -> {
                    R.color.body_text_18
                }
                Type.WEEKLY_CONTEST_DRAW -> {
                    R.color.body_text_16
                }
                Type.LUCKY_GAMES -> {
                    R.color.body_text_8
                }
                Type.PRIZES_THIS_WEEK -> {
                    R.color.body_text_16
                }
                Type.CUSTOM -> {
                    R.color.body_text_16
                }
            }
        }

    /**
     * Background of the whole dialog layout. Most types use one shape; REFERRAL, LUCKY_GAMES,
     * WHEEL_OF_FORTUNE and DAILY_LEADERBOARD each pick a different one.
     */
    private val dialogBackgroundRes: Int
        get() {
            return when (promoType) {
                Type.REFERRAL -> {
                    R.drawable.shape_main_bg_14_border_7_32dp
                }
                Type.LOTTO -> {
                    R.drawable.shape_main_bg_4_border_1_32dp
                }
                Type.WHEEL_OF_FORTUNE -> {
                    R.drawable.shape_main_bg_15_border_7_32dp
                }
                Type.DAILY_LEADERBOARD -> {
                    R.drawable.shape_main_bg_17_border_1_32dp
                }
                Type.WEEKLY_CONTEST_DRAW -> {
                    R.drawable.shape_main_bg_4_border_1_32dp
                }
                Type.LUCKY_GAMES -> {
                    R.drawable.shape_main_bg_14_border_7_32dp
                }
                Type.PRIZES_THIS_WEEK -> {
                    R.drawable.shape_main_bg_4_border_1_32dp
                }
                Type.CUSTOM -> {
                    R.drawable.shape_main_bg_4_border_1_32dp
                }
            }
        }

    /**
     * Glow drawn on the card behind the art; CUSTOM maps to transparent so no glow appears.
     */
    private val glowRes: Int
        get() {
            return when (promoType) {
                Type.REFERRAL -> {
                    R.drawable.img_glow_magnolia
                }
                Type.LOTTO -> {
                    R.drawable.img_glow_silk
                }
                Type.WHEEL_OF_FORTUNE -> {
                    R.drawable.img_glow_sky_purple
                }
                Type.DAILY_LEADERBOARD -> {
                    R.drawable.img_glow_azure
                }
                Type.WEEKLY_CONTEST_DRAW -> {
                    R.drawable.img_glow_lemon
                }
                Type.LUCKY_GAMES -> {
                    R.drawable.img_glow_magnolia
                }
                Type.PRIZES_THIS_WEEK -> {
                    R.drawable.img_glow_silk
                }
                Type.CUSTOM -> {
                    R.drawable.transparent
                }
            }
        }

    /**
     * Bundled art per type; CUSTOM maps to transparent because its art comes from the remote
     * `image`.
     */
    private val imageRes: Int
        get() {
            return when (promoType) {
                Type.REFERRAL -> {
                    R.drawable.img_referral_avatars
                }
                Type.LOTTO -> {
                    R.drawable.img_lotto_promo_event
                }
                Type.WHEEL_OF_FORTUNE -> {
                    R.drawable.img_wheel_off_fortune
                }
                Type.DAILY_LEADERBOARD -> {
                    R.drawable.img_daily_leaderboard
                }
                Type.WEEKLY_CONTEST_DRAW -> {
                    R.drawable.img_weekly_contest_draw
                }
                Type.LUCKY_GAMES -> {
                    R.drawable.img_lucky_games
                }
                Type.PRIZES_THIS_WEEK -> {
                    R.drawable.img_prizes_this_week
                }
                Type.CUSTOM -> {
                    R.drawable.transparent
                }
            }
        }

    /**
     * Builders that fill fields directly, skipping JSON, so the styling and click routing can be
     * exercised per type.
     */
    companion object {
        /**
         * The only builder here that sets `title`. In the others it stays empty, but every one
         * sets a non-empty `promoMessage`, so their cards show the badge and hide the title
         * anyway.
         */
        private fun createDailyLeaderboardPromoEvent(): PromoEvent {
            val promoEvent = PromoEvent()
            promoEvent.type = "dailyLeaderboard"
            promoEvent.title = "Leaderboard"
            promoEvent.text = "\u00d72 prizes in the Daily Ranking"
            promoEvent.promoMessage = "\u00d72"
            promoEvent.image = "https://assets.example/quests/static/imgQuest-PlayXGames.png"
            promoEvent.buttonText = "check offer"
            promoEvent.action = "openDailyLeaderboard"
            promoEvent.linkUrl = "https://promo.example/"
            promoEvent.gameId = 12
            promoEvent.startTimestamp = "2022-04-01T09:10:57+00:00"
            promoEvent.endTimestamp = "2022-06-01T09:10:57+00:00"
            return promoEvent
        }

        /**
         * With type "lotto" and action "openLottoDetail", this gives LOTTO styling, and a click
         * reaches `showLotto`.
         */
        private fun createLottoPromoEvent(): PromoEvent {
            val promoEvent = PromoEvent()
            promoEvent.type = "lotto"
            promoEvent.promoMessage = "3x Promo"
            promoEvent.text = "Raised your refferal  reward to 0.50 $"
            promoEvent.image = "https://assets.example/quests/static/imgQuest-PlayXGames.png"
            promoEvent.buttonText = "openLottoDetail"
            promoEvent.action = "openLottoDetail"
            promoEvent.linkUrl = "https://promo.example/"
            promoEvent.gameId = 12
            promoEvent.startTimestamp = "2022-04-01T09:10:57+00:00"
            promoEvent.endTimestamp = "2022-06-01T09:10:57+00:00"
            return promoEvent
        }

        /**
         * Type "luckyGames" gives LUCKY_GAMES styling, while action "openRaffleDetail" gives
         * OPEN_RAFFLE_DETAIL. A click therefore calls `showRaffle`, and `isActionSupproted`
         * returns false for it.
         */
        private fun createRafflePromoEvent(): PromoEvent {
            val promoEvent = PromoEvent()
            promoEvent.type = "luckyGames"
            promoEvent.promoMessage = "3x Promo"
            promoEvent.text = "Raised your refferal  reward to 0.50 $"
            promoEvent.image = "https://assets.example/quests/static/imgQuest-PlayXGames.png"
            promoEvent.buttonText = "openRaffleDetail"
            promoEvent.action = "openRaffleDetail"
            promoEvent.linkUrl = "https://promo.example/"
            promoEvent.gameId = 12
            promoEvent.startTimestamp = "2022-04-01T09:10:57+00:00"
            promoEvent.endTimestamp = "2022-06-01T09:10:57+00:00"
            return promoEvent
        }

        /**
         * Type "referral" gives REFERRAL, so the blue dialog title and button, and a click reaches
         * `openReferral`.
         */
        private fun createReferralPromoEvent(): PromoEvent {
            val promoEvent = PromoEvent()
            promoEvent.type = "referral"
            promoEvent.promoMessage = "3x Promo"
            promoEvent.text = "Raised your refferal  reward to 0.50 $"
            promoEvent.image = "https://assets.example/quests/static/imgQuest-PlayXGames.png"
            promoEvent.buttonText = "openReferral"
            promoEvent.action = "openReferral"
            promoEvent.linkUrl = "https://promo.example/"
            promoEvent.gameId = 12
            promoEvent.startTimestamp = "2022-04-01T09:10:57+00:00"
            promoEvent.endTimestamp = "2022-06-01T09:10:57+00:00"
            return promoEvent
        }

        /**
         * Type "wheelOfFortune" gives the purple styles, and action "openWheelOfFortune" routes a
         * click to `moveToWheelSection`.
         */
        private fun createWOFPromoEvent(): PromoEvent {
            val promoEvent = PromoEvent()
            promoEvent.type = "wheelOfFortune"
            promoEvent.promoMessage = "2x Promo"
            promoEvent.text = "\u00d73 Tickets in the Offerwall"
            promoEvent.image = "https://assets.example/quests/static/imgQuest-PlayXGames.png"
            promoEvent.buttonText = "openWheelOfFortune"
            promoEvent.action = "openWheelOfFortune"
            promoEvent.linkUrl = "https://promo.example/"
            promoEvent.gameId = 12
            promoEvent.startTimestamp = "2022-04-01T09:10:57+00:00"
            promoEvent.endTimestamp = "2022-06-01T09:10:57+00:00"
            return promoEvent
        }

        /**
         * Returns a new list on each call, always holding five events in this order: daily
         * leaderboard, lotto, referral, raffle, wheel of fortune. Their positions run 0 to 4 if
         * the list is shown in that order.
         */
        fun createTestPromoEvents(): ArrayList<PromoEvent> {
            val array = ArrayList<PromoEvent>()
            array.add(createDailyLeaderboardPromoEvent())
            array.add(createLottoPromoEvent())
            array.add(createReferralPromoEvent())
            array.add(createRafflePromoEvent())
            array.add(createWOFPromoEvent())

            return array
        }
    }
}
