/*
 * A row with a claim button and a double-tickets button: the claim button pays the base ticket
 * reward, and the double button plays a rewarded ad to multiply it, optionally using a lucky
 * multiplier wheel to pick the factor. setData must run first. It stores the tickets and callback,
 * picks a layout variant from the remote multiplier version, and either enables doubling or polls
 * until an ad is ready. A double tap disables both buttons, reads the multiplier, registers
 * adObserver on the helper's state and sends the ad action. The observer then reports through
 * Callback, or falls back to a plain claim when the ad gives no reward.
 */
package com.galvibex.android.app.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.facebook.shimmer.ShimmerFrameLayout
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.helper.RewardedVideoHelper
import com.galvibex.android.app.utility.FirebaseAnalyticsUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.button.ButtonView

class RewardedVideoButtonsView : LinearLayout {

    /**
     * Starts true, so justClaim and showAdForDouble do nothing until disabledButtons(false) runs.
     * It is set true again as soon as a claim or an ad starts.
     */
    private var disabledButtons = true

    private var doubleText: String = ""
    private var doubledText: String = ""

    /**
     * Factor reported to Callback. It stays 2 unless the lucky multiplier is shown, in which case
     * handleDoubleClick replaces it with the wheel's stopped value.
     */
    private var multiplierValue = 2f
    private var callback: Callback? = null

    private var luckyMultiplierCallback: LuckyMultiplierCallback? = null

    /**
     * Base reward from setData. A value of 0 keeps the double button disabled.
     */
    private var tickets: Int = 0

    /**
     * Property initializers run before the constructor body inflates the layout, so the
     * constructor reassigns this field and the other view fields after inflating.
     */
    var claimBtn = findViewById<ButtonView>(R.id.claimBtn)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_rewarded_video_buttons, this, true)

        claimBtn = findViewById(R.id.claimBtn)
        doubleTicketsBtn = findViewById(R.id.doubleTicketsBtn)
        luckyMultiplierView = findViewById(R.id.luckyMultiplierView)
        placeholder = findViewById(R.id.placeholder)

        setWidget()

        // Registered with observeForever in showAdForDouble. Both result branches remove it so it
        // fires once per ad. Other states are ignored and leave it registered.
        adObserver = object : Observer<RewardedVideoHelper.State> {
            override fun onChanged(state: RewardedVideoHelper.State) {
                when (state) {
                    RewardedVideoHelper.State.REWARDED -> {
                        AppController.rewardedVideoHelper!!.state.removeObserver(this)
                        doubleTickets()
                    }

                    RewardedVideoHelper.State.NOT_REWARDED -> {
                        AppController.rewardedVideoHelper!!.state.removeObserver(this)
                        // Reopening the gate first is required, because justClaim returns without
                        // claiming while the flag is true.
                        disabledButtons(false)
                        justClaim()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Set from Utility.areAdsDisabled() in setData. When true, the double button gets no ad icon.
     */
    var disabledAds = false

    /**
     * The effective value is computed in setData from the caller's flag, remote config and mission
     * progress. It decides whether a double tap stops the wheel.
     */
    var showLuckyMultiplier = true
    var luckyMultiplierView = findViewById<LuckyMultiplierView>(R.id.luckyMultiplierView)
    var doubleTicketsBtn = findViewById<ButtonView>(R.id.doubleTicketsBtn)
    var placeholder = findViewById<ShimmerFrameLayout>(R.id.placeholder)

    /**
     * Reached only from the REWARDED branch. It marks the button as done and reports the current
     * multiplierValue with doubled true.
     */
    private fun doubleTickets() {

        doubleTicketsBtn.setIcon(R.drawable.ic_ok)
        doubleTicketsBtn.setText(doubledText)
        val context = context
        Utility.playSound(context, R.raw.sound_double_reward)
        callback?.claimed(multiplierValue, true)

        FirebaseAnalyticsUtils.logEvent2(context, "tickets_multiplied", Bundle())
    }

    lateinit var adObserver: Observer<RewardedVideoHelper.State>

    /**
     * Versions 2 and 3 restyle the double button green. Version 1, the default, and any other
     * value leave it as laid out.
     */
    private fun setWidget() {
        claimBtn.setOnClickListener { justClaim() }
        val luckyMultiplierVersion = RemoteConfig.getIntValue("app_lucky_ticket_multiplier_version", 1)
        when (luckyMultiplierVersion) {
            2 -> {
                doubleTicketsBtn.changeType(ButtonView.Type.GREEN)
                doubleTicketsBtn.setButtonText(0)
            }

            3 ->{
                doubleTicketsBtn.changeType(ButtonView.Type.GREEN)
                doubleTicketsBtn.setButtonText(0)
            }
        }
    }

    /**
     * The visibility check means the fade-in plays only on the first reveal.
     */
    private fun showClaimBtn() {
        if(claimBtn.visibility != VISIBLE) {
            claimBtn.visibility = VISIBLE
            claimBtn.changeType(ButtonView.Type.TRANSPARENT)

            val animation = AnimationUtils.loadAnimation(context, R.anim.anim_fade_in)
            claimBtn.startAnimation(animation)
        }
    }

    /**
     * Example: with tickets 0 the button stays DISABLED even after disabledButtons(false).
     */
    private fun doubleTicketsEnabled() = !disabledButtons && tickets != 0

    /**
     * True hides the shimmer placeholder and disables both buttons. False starts and shows the
     * shimmer, re-enables claim, and enables double only per doubleTicketsEnabled.
     */
    fun disabledButtons(it: Boolean) {
        disabledButtons = it

        if (it) {
            placeholder.visibility = GONE
        } else {
            placeholder.startShimmer()
            placeholder.visibility = VISIBLE
        }

        doubleTicketsBtn.changeType(doubleTicketsBtn.type)
        doubleTicketsBtn.changeState(if (doubleTicketsEnabled()) ButtonView.State.DEFAULT else ButtonView.State.DISABLED)

        claimBtn.changeType(claimBtn.type)
        claimBtn.changeState(if (disabledButtons) ButtonView.State.DISABLED else ButtonView.State.DEFAULT)
    }

    val claimIconPosition: IntArray
        get() = claimBtn.getIconPosition()




    /**
     * Closes the gate before reporting the base reward, so repeated taps report it only once.
     */
    fun justClaim() {
        if (!disabledButtons) {
            disabledButtons(true)
            callback?.claimed(multiplierValue, false)
        }
    }

    fun setUsd(usdCents: Int) {
        claimBtn.setUsd(usdCents)
    }

    fun setData(callback: Callback, tickets: Int, adPlace: String?, showLuckyMultiplier: Boolean, luckyMultiplierCallback: LuckyMultiplierCallback?) {
        this.tickets = tickets
        val requiredLevel = RemoteConfig.getIntValue("app_onboarding_lucky_ticket_multiplier", 0)

        // A remote value of -2 switches the lucky multiplier off. Otherwise the player must have
        // reached that mission step, which defaults to level 0.
        this.showLuckyMultiplier = showLuckyMultiplier && requiredLevel != -2 && PrefsUtils.isMissionStepReached(requiredLevel,false)

        // Dropping the callback when the multiplier is hidden also skips wiring the wheel further
        // down.
        this.luckyMultiplierCallback = if(!this.showLuckyMultiplier)
            null
        else
            luckyMultiplierCallback

        disabledAds = Utility.areAdsDisabled()

        this.callback = callback

        doubleText = context.getString(if (this.showLuckyMultiplier) R.string.button_multiply_tickets else R.string.button_double_reward)
        doubledText = context.getString(if (this.showLuckyMultiplier) R.string.button_multiply_tickets else R.string.button_reward_doubled)

        // Marks the multiplier onboarding as seen the first time it is shown, provided the remote
        // onboarding value is not negative.
        if (this.showLuckyMultiplier && !PrefsUtils.getBooleanPref("showed_lucky_ticket_multiplier_onboarding", false) && RemoteConfig.getIntValue("app_onboarding_lucky_ticket_multiplier") >= 0) {
            PrefsUtils.putBooleanPref("showed_lucky_ticket_multiplier_onboarding", true)
        }

        doubleTicketsBtn.setIcon(if (disabledAds) 0 else R.drawable.ic_rewarded_ad)


        // Version 1 puts the ticket count on the claim button and text on the double button.
        // Versions 2 and 3 show the count on the double button with no text. Other versions set
        // neither.
        if(this.showLuckyMultiplier){
            val luckyMultiplierVersion = RemoteConfig.getIntValue("app_lucky_ticket_multiplier_version", 1)
            when (luckyMultiplierVersion) {
                1 -> {
                    claimBtn.setTickets(tickets)
                    doubleTicketsBtn.setText(doubleText)
                }

                2 -> {
                    doubleTicketsBtn.setTickets(tickets)
                    doubleTicketsBtn.setText("")
                }
                3 -> {
                    doubleTicketsBtn.setTickets(tickets)
                    doubleTicketsBtn.setText("")
                }
            }

        }else{
            claimBtn.setTickets(tickets)
            doubleTicketsBtn.setText(doubleText)
        }


        // With no helper, or no ad yet for a positive reward, the button enters loading and polls.
        // A zero or negative reward skips loading.
        AppController.rewardedVideoHelper?.let {
            if (it.isAdAvailable() || tickets <= 0) {
                showDoubleClaim()
            } else {
                showLoadingAd()
            }
        } ?: run {
            showLoadingAd()
        }

        // A click listener is attached only for a nonzero reward.
        if (tickets == 0) {
            doubleTicketsBtn.changeState(ButtonView.State.DISABLED)
        } else {
            doubleTicketsBtn.setOnClickListener {
                handleDoubleClick(adPlace)
            }
        }

        luckyMultiplierView.visibility = if(this.showLuckyMultiplier) VISIBLE else GONE


        // The claim button appears after a remote delay, which defaults to 0 ms.
        Handler().postDelayed({
            if (claimBtn != null && context != null) {
                showClaimBtn()
            }
        }, RemoteConfig.getIntValue("app_delayed_claim_appearance_ms", 0).toLong())

        if(this.luckyMultiplierCallback != null) {
            // Version 1 reports the rounded-down product, e.g. 50 tickets at 2.5 gives 125.
            // Versions 2 and 3 truncate the multiplier first, so 50 at 2.5 shows 100.
            luckyMultiplierView.setCallback(object : LuckyMultiplierView.LuckyMultiplierCallback {
                override fun actualMultiplier(multiplier: Float) {
                    val luckyMultiplierVersion = RemoteConfig.getIntValue("app_lucky_ticket_multiplier_version", 1)
                    when (luckyMultiplierVersion) {
                        1 -> {
                            this@RewardedVideoButtonsView.luckyMultiplierCallback!!.actualReward((tickets * multiplier).toInt())
                        }
                        2 -> {
                            doubleTicketsBtn.setTickets((tickets * multiplier.toInt()))
                        }
                        3 -> {
                            doubleTicketsBtn.setTickets((tickets * multiplier.toInt()))
                        }
                    }
                }
            })
        }

    }

    /**
     * Both buttons are disabled immediately. With the wheel shown, its value is frozen and the ad
     * starts 1.5 s later.
     */
    internal fun handleDoubleClick(adPlace: String?) {
        doubleTicketsBtn.changeState(ButtonView.State.DISABLED)
        claimBtn.changeState(ButtonView.State.DISABLED)
        if (showLuckyMultiplier) {
            multiplierValue = luckyMultiplierView.stopAndGetValue()
            Handler().postDelayed({
                showAdForDouble(adPlace)
            }, 1500)
        } else {
            showAdForDouble(adPlace)
        }
    }

    /**
     * Does nothing if the gate is closed or there is no helper. Otherwise it registers adObserver,
     * closes the gate, then sends the action.
     */
    fun showAdForDouble(adPlace: String?) {
        if (!disabledButtons) {
            AppController.rewardedVideoHelper?.let {
                it.state.observeForever(adObserver)
                disabledButtons(true)

                // The action model is built only for a non-null adPlace and carries the tickets
                // and current multiplierValue. Otherwise null is sent.
                it.sendAdAction(adPlace?.let {
                    AdSaveActionRpcRequest.Companion.DataModel(
                        null,
                        AdSaveActionRpcRequest.AD_ACTION_DOUBLE,
                        AdSaveActionRpcRequest.AD_TYPE_REWARDED,
                        it,
                        AdSaveActionRpcRequest.AD_NETWORK_IRON_SOURCE,
                        tickets,
                        multiplierValue
                    )
                })
            }
        }
    }

    /**
     * Restores the text and ad icon only if the button was LOADING. A zero reward then forces
     * DISABLED again.
     */
    fun showDoubleClaim() {
        luckyMultiplierView.enable(true)
        if (doubleTicketsBtn.state == ButtonView.State.LOADING) {
            doubleTicketsBtn.changeState(ButtonView.State.DEFAULT)
            doubleTicketsBtn.setText(doubleText)
            doubleTicketsBtn.setIcon(R.drawable.ic_rewarded_ad)
        }

        if (tickets == 0) {
            doubleTicketsBtn.changeState(ButtonView.State.DISABLED)
        }
    }

    fun showJustClaim() {
        doubleTicketsBtn.visibility = View.GONE
    }

    /** The running ad poll, if any: one at a time, dropped when the view is detached. */
    private var adPoll: Runnable? = null

    /**
     * Cancels a pending poll so it does not run after detaching.
     */
    override fun onDetachedFromWindow() {
        removeCallbacks(adPoll)
        super.onDetachedFromWindow()
    }

    /**
     * Shows the loading state and polls for an ad: first after 3 s, then every 1 s. Polling stops
     * once an ad is available, or when the view is detached.
     */
    fun showLoadingAd() {
        luckyMultiplierView.enable(false)
        doubleTicketsBtn.setText(context.getString(R.string.text_loading_ad))
        doubleTicketsBtn.changeState(ButtonView.State.LOADING)
        // Clears the count while loading. showDoubleClaim restores the text and icon but not the
        // count.
        doubleTicketsBtn.setTickets(0)
        doubleTicketsBtn.setIcon(0)

        // Poll until the rewarded ad is available
        removeCallbacks(adPoll)
        // The earlier removeCallbacks ensures only one poll is pending.
        adPoll = object : Runnable {
            override fun run() {
                if (null == doubleTicketsBtn || AppController.rewardedVideoHelper != null) {
                    if (AppController.rewardedVideoHelper!!.isAdAvailable()) {
                        showDoubleClaim()
                        return
                    }
                }
                // If the ad is not ready, this checks again in 1 s. The available branch returns
                // without reposting, which ends the loop.
                postDelayed(this, 1000)
            }
        }
        postDelayed(adPoll, 3000)
    }

    /**
     * Receives multiplierValue in both cases. The doubled flag tells whether a rewarded ad earned
     * it.
     */
    interface Callback {
        fun claimed(multiplier: Float, doubled: Boolean)
    }

    /**
     * Called only in lucky multiplier version 1, with the wheel's current reward truncated to an
     * integer.
     */
    interface LuckyMultiplierCallback {
        fun actualReward(reward: Int)
    }

}
