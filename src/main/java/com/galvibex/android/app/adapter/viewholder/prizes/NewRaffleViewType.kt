/*
 * Shows one raffle card with a countdown, the prize, a horizontal row of the user's stamp slots
 * and an entry button. bind must run first, because it sets the binding, context and stamp adapter
 * that every other method reads. The entry button either starts a rewarded ad, observed through
 * adObserver, or asks the callback for a stamp directly. The caller then reports the new stamp
 * through addStamp, which refreshes the slots and re-enables the button. Onboarding state from
 * preferences and remote config can replace the entry button with an unlock notice.
 */
package com.galvibex.android.app.adapter.viewholder.prizes

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.NewRaffleStampsRecyclerAdapter
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.common.Enums
import com.galvibex.android.app.databinding.SectionPrizeNewRaffleBinding
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.helper.RewardedVideoHelper
import com.galvibex.android.app.helper.RomanNumberHelper
import com.galvibex.android.app.model.Raffle
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * @param raffle The raffle to display.
 * @param callback The callback to perform user interactions.
 */
@StabilityInferred(parameters = 0)
class NewRaffleViewType(
        var raffle: Raffle,
        private val callback: Callback?,
)
    :
        ViewType<Any?> {

    override fun getLayoutId(): Int = R.layout.section_prize_new_raffle
    /**
     * root, adapter and context are set only in bind; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var root: SectionPrizeNewRaffleBinding
    lateinit var adapter: NewRaffleStampsRecyclerAdapter
    /**
     * Shown as a Roman numeral in the lucky game label; the default is 1.
     */
    var raffleNumber = 1
    lateinit var context: Context
    /**
     * When true before bind, the next bind shows the one-time tap overlay and clears the flag.
     */
    var needsSetup = false

    override fun bind(viewDataBinding: ViewDataBinding) {
        val binding = viewDataBinding as SectionPrizeNewRaffleBinding
        root = binding
        context = binding.root.context
        // A new stamp adapter is created on every bind, so stamp state lives in raffle.userStamps,
        // not in the adapter.
        adapter = NewRaffleStampsRecyclerAdapter(context)
        adapter.apply {
            this.context = this@NewRaffleViewType.context
            digits = 6
            winPosition = 0
        }

        // The remaining seconds become a duration split into units. For example, 90061 s gives 1
        // day, 25 whole hours mod 24 = 1 and 1501 minutes mod 60 = 1, shown as 1d 1h 1m. Under an
        // hour only minutes show, so 59 s shows 0m.
        binding.drawsIn.text =
                context.getString(
                        R.string.text_draws_in,
                        DateUtils.getSecondsUntilEnd(raffle.endTimestamp).let { secondsRemaining ->
                            with(secondsRemaining.times(1000).toDuration(DurationUnit.MILLISECONDS)) {
                                when {
                                    inWholeDays > 0 -> "%dd %dh %dm".format(
                                            Locale.ENGLISH,
                                            inWholeDays,
                                            inWholeHours.rem(24),
                                            inWholeMinutes.rem(60)
                                    )
                                    inWholeHours > 0 -> "%dh %dm".format(
                                            Locale.ENGLISH,
                                            inWholeHours,
                                            inWholeMinutes.rem(60)
                                    )
                                    else -> "%dm".format(Locale.ENGLISH, inWholeMinutes.rem(60))
                                }
                            }
                        }
                )

        ImageUtils.loadImageSimple(context, binding.prizeImage, raffle.imageUrl)

        // Integer division followed by multiplication drops the cents part before formatting, so
        // 12345 cents becomes 123 and then 12300.
        binding.prizeText.text = if (raffle.isMoneyPrize) {
            "${Utility.formatDollars((raffle.moneyUsdCents ?: 0) / 100 * 100)} ${context.getString(R.string.text_in_cash)}"
        } else {
            raffle.name
        }

        binding.nameLabel.text = if (raffle.isMoneyPrize) {
            "${Utility.formatDollars((raffle.moneyUsdCents ?: 0) / 100 * 100)} ${context.getString(R.string.text_in_cash)}"
        } else {
            raffle.name
        }

        // This runs after root and context are set, since it reads both.
        refreshEntryButton()

        adapter.digits = raffle.stampDigitCount
        adapter.winPosition = raffle.winnerData?.stamp ?: 0
        binding.stampsList.setAdapter(adapter)
        binding.stampsList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        updateStamps(false)

        // When every slot is used or the raffle is full, the entry button is hidden and the
        // completed label is shown instead.
        if (raffle.maxStampCountPerUser == raffle.userStamps.size) {
            binding.entryButton.visibility = View.GONE
            binding.completedLabel.visibility = View.VISIBLE
        } else {
            binding.entryButton.visibility = View.VISIBLE
            binding.completedLabel.visibility = View.GONE

            if (raffle.isFull) {
                binding.entryButton.visibility = View.GONE
                binding.completedLabel.visibility = View.VISIBLE
            } else {
                binding.entryButton.visibility = View.VISIBLE
                binding.completedLabel.visibility = View.GONE

                // Onboarding sequence
                updateUnlockProgress()
            }
        }

        binding.luckyGameText.text = context.getString(R.string.text_lucky_game) + " " + RomanNumberHelper.toRoman(raffleNumber) + "."

        Utility.applyGradientText(binding.prizeText, R.color.system_orange, R.color.gamee_gold, context)

        if (raffle.winnerData != null) {
            binding.winnerStampText.text = raffle.winnerData!!.stamp.toString()
        }

        if (needsSetup) {
            needsSetup = false

            // The listener waits for the first layout so that lineCount is available, then removes
            // itself so it runs once. A prize text that wraps pushes the overlay down 40 dp.
            binding.prizeText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.prizeText.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    if (binding.prizeText.layout.lineCount > 1) {
                        binding.tapOverlay.setPadding(0, Utility.dpToPxInt(40), 0, 0)
                    }
                }
            })

            binding.tapOverlay.visibility = View.VISIBLE
            binding.tapHint.visibility = View.VISIBLE

            binding.promoLabel.visibility = View.GONE
            binding.promoHint.visibility = View.GONE

            binding.pulseView.startPulseAnimation()
            // After 4000 ms the overlay clicks itself, which runs the click listener set just
            // below and hides it.
            Handler().postDelayed({
                binding.tapOverlay.performClick()
            }, 4_000)

            binding.tapOverlay.setOnClickListener {
                binding.tapOverlay.visibility = View.GONE
            }
        }
    }

    private fun refreshEntryButton() {

        // Free and ads-disabled entry show the plain flip text. Other methods show the flip-for
        // text, with the fee in tickets (0 when unset) and the stored ticket balance.
        root.entryButton.setTextForAdsAndTicketsButton(
                context.getString(
                        if (
                                Enums.getBuyMethod(raffle.entranceType) == Enums.BuyMethod.FREE ||
                                Enums.getBuyMethod(raffle.entranceType) == Enums.BuyMethod.ADS_DISABLE
                        )
                            R.string.text_flip
                        else
                            R.string.text_flip_for
                ),
                Enums.getBuyMethod(raffle.entranceType),
                raffle.entryFeeTickets ?: 0,
                PrefsUtils.getIntPref("pref_user_tickets", 0)
        )
        root.entryButton.setOnClickListener {
            // When an ad is available, the button stays disabled until adObserver or addStamp
            // re-enables it. Otherwise the stamp is requested right away.
            if (Enums.getBuyMethod(raffle.entranceType) == Enums.BuyMethod.ADS &&
                    AppController.rewardedVideoHelper!!.isAdAvailable()
            ) {
                root.entryButton.isEnabled = false
                root.entryButton.isClickable = false

                observeRewardedVideo()
            } else {
                callback?.getStamp(raffle, this@NewRaffleViewType)
            }
        }

        // Onboarding sequence
        updateUnlockProgress()
    }

    /**
     * The stamp is appended to the current raffle before any replacement, so when rule is non-null
     * the new raffle object is used for the slots and the button as given. Instant-money raffles
     * animate the slot update.
     */
    fun addStamp(stamp: Int, rule: Raffle?) {
        raffle.userStamps.add(stamp)

        if (rule != null) {
            this.raffle = rule
            refreshEntryButton()
        }

        updateStamps(raffle.isInstantMoneyType)
        root.entryButton.isEnabled = true
        root.entryButton.isClickable = true
    }

    fun updateUnlockProgress() {
        // For users not yet onboarded, remaining missions equal the remote config
        // app_onboarding_raffles value (default 3) minus the finished_mission_order pref. For
        // example, 3 - 1 = 2 selects the plural for 2.
        if (PrefsUtils.isRafflesOnboarding()) {
            root.unlockButton.visibility = View.GONE
        } else {
            root.unlockButton.visibility = View.VISIBLE
            val missions = RemoteConfig.getIntValue(
                    "app_onboarding_raffles",
                    3
            ) -
                    PrefsUtils.getIntPref("finished_mission_order", 0)
            root.unlockButton.text = context.resources.getQuantityString(
                    R.plurals.unlock_in_x_missions,
                    missions,
                    missions
            )
            root.entryButton.visibility = View.GONE
        }
    }

    override fun data(): Any? {
        return raffle
    }

    fun updateStamps(animate: Boolean) {
        // Builds maxStampCountPerUser slots, with null meaning empty, then fills the first ones in
        // order with the user's stamps. For example, a max of 3 with [7] gives [7, null, null].
        val stamps = ArrayList<Int?>()
        for (i in 1..raffle.maxStampCountPerUser) {
            stamps.add(null)
        }
        raffle.userStamps.forEachIndexed { index, stamp -> stamps[index] = stamp }

        adapter.apply {
            setContext(this@NewRaffleViewType.context)
            this.context = this@NewRaffleViewType.context
            this.animate = animate
            replaceItems(stamps)
        }
        adapter.notifyDataSetChanged()

        // Scrolls to the newest stamp; any exception here is printed and does not stop the method.
        try {
            root.stampsList.scrollToPosition(raffle.userStamps.size - 1)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // This only hides the button and never shows it again; bind does that.
        if (raffle.maxStampCountPerUser == raffle.userStamps.size) {
            root.entryButton.visibility = View.GONE
            root.completedLabel.visibility = View.VISIBLE
        }
    }

    private fun observeRewardedVideo() {
        if (AppController.rewardedVideoHelper!!.isAdAvailable()) {
            AppController.rewardedVideoHelper!!.state.observeForever(adObserver)
            AppController.rewardedVideoHelper!!.sendAdAction(null)
        }
    }

    /**
     * Keeps observing until a final outcome. REWARDED requests the stamp and leaves the button
     * disabled for addStamp to re-enable. NOT_REWARDED re-enables the button. Other states are
     * ignored while observation continues.
     */
    private val adObserver: Observer<RewardedVideoHelper.State> = object : Observer<RewardedVideoHelper.State> {
        override fun onChanged(state: RewardedVideoHelper.State) {
            when (state) {
                RewardedVideoHelper.State.REWARDED -> {
                    AppController.rewardedVideoHelper!!.state.removeObserver(this)
                    callback?.getStamp(raffle, this@NewRaffleViewType)
                }
                RewardedVideoHelper.State.NOT_REWARDED -> {
                    AppController.rewardedVideoHelper!!.state.removeObserver(this)
                    root.entryButton.isEnabled = true
                    root.entryButton.isClickable = true
                }
                else -> {
                }
            }
        }
    }

    interface Callback {
        fun getStamp(raffle: Raffle, adapter: NewRaffleViewType?)
        fun showSignUpDialog()
    }
}
