/*
 * A gold button that either plays a rewarded ad or buys something with tickets. setData stores the
 * callback, type and ticket count, sets the text and picks the button's look and click behaviour.
 * In rewarded mode, a loading state polls the shared rewarded-video helper until an ad is
 * available and then shows the ad icon. A click registers adObserver on the helper's state and
 * asks the helper to send the ad action; a REWARDED state then reaches Callback.videoWatched.
 */
package com.galvibex.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest
import com.galvibex.android.app.databinding.ViewVideoOrTicketsButtonBinding
import com.galvibex.android.app.helper.RewardedVideoHelper
import com.galvibex.android.app.view.button.ButtonView

class VideoOrTicketsButtonView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * REWARDED_AD and TICKETS make the button clickable; TICKETS_NO_ENOUGH_ASSETS shows the ticket
     * price but disables the button.
     */
    enum class Type {REWARDED_AD, TICKETS, TICKETS_NO_ENOUGH_ASSETS}

    interface Callback {
        fun videoWatched()
        fun buyForTickets()
    }

    interface PreAdCallback {
        fun shouldIShowAd(): Boolean
    }

    /**
     * When set and returning false, a click in rewarded mode starts no ad; when null, the ad is
     * shown.
     */
    var preAdCallback: PreAdCallback? = null

    private val binding: ViewVideoOrTicketsButtonBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_video_or_tickets_button, this, true)
    private var callback: Callback? = null
    var type: Type = Type.REWARDED_AD
    var ticketsCount: Int = 0
    /**
     * Unregisters itself once a final state arrives, so each click's registration reports a reward
     * at most once; other states leave it listening.
     */
    var adObserver: Observer<RewardedVideoHelper.State> = object : Observer<RewardedVideoHelper.State> {
        override fun onChanged(it: RewardedVideoHelper.State) {
            when (it) {
                RewardedVideoHelper.State.REWARDED -> {
                    AppController.rewardedVideoHelper!!.state.removeObserver(this)
                    getVideoReward()
                }
                RewardedVideoHelper.State.NOT_REWARDED -> {
                    AppController.rewardedVideoHelper!!.state.removeObserver(this)
                }
                else -> {}
            }

        }
    }

    private fun getVideoReward() {
        callback?.videoWatched()
    }

    private fun showAdForReward(adPlace: String?, adAction: String?) {
        AppController.rewardedVideoHelper!!.state.observeForever(adObserver)
        // The action data is built only when both place and action are non-null; otherwise the
        // helper receives null.
        AppController.rewardedVideoHelper!!.sendAdAction(if (adPlace != null && adAction != null) AdSaveActionRpcRequest.Companion.DataModel(
            null,
            adAction,
            AdSaveActionRpcRequest.AD_TYPE_REWARDED,
            adPlace,
            AdSaveActionRpcRequest.AD_NETWORK_IRON_SOURCE,
            0,
            0.0f)
        else null)
    }

    /** The running ad poll, if any: one at a time, dropped when the view is detached. */
    private var adPoll: Runnable? = null

    override fun onDetachedFromWindow() {
        // Stops a pending poll so it does not keep reposting after the view leaves the window.
        removeCallbacks(adPoll)
        super.onDetachedFromWindow()
    }

    /**
     * Clears the icon and ticket count so only the loading text shows; availability is first
     * checked after 3 seconds, then once per second until an ad is available or the view is
     * detached.
     */
    private fun showLoadingAd() {
        binding.button.setText(context.getString(R.string.text_loading_ad))
        binding.button.changeState(ButtonView.State.LOADING)
        binding.button.setTickets(0)
        binding.button.setIcon(0)
        // Keeps polling until a rewarded ad becomes available
        removeCallbacks(adPoll)
        adPoll = object : Runnable {
            override fun run() {
                // While the helper is null the check is skipped and the poll simply reposts. For
                // example, an ad that becomes ready after 4.5 seconds is found at the 5-second
                // check.
                if (binding.button == null || AppController.rewardedVideoHelper != null) {
                    if (AppController.rewardedVideoHelper!!.isAdAvailable()) {
                        showVideoButton()
                        return
                    }
                }
                // Posting this same Runnable repeats the check every second.
                postDelayed(this, 1000)
            }
        }
        postDelayed(adPoll, 3000)
    }

    private fun showTicketsButton() {
        binding.button.changeType(ButtonView.Type.GOLD)
        binding.button.changeState(ButtonView.State.DEFAULT)
        binding.button.setIcon(0)
        binding.button.setTickets(ticketsCount)
        binding.button.startShimmer()
    }

    private fun showVideoButton() {
        // Only a button still in LOADING is switched, so a late poll result cannot override
        // another state.
        if (binding.button.state == ButtonView.State.LOADING) {
            binding.button.changeType(ButtonView.Type.GOLD)
            binding.button.changeState(ButtonView.State.DEFAULT)
            binding.button.setIcon(R.drawable.ic_rewarded_ad)
            binding.button.setTickets(0)
            binding.button.startShimmer()
        }
    }

    fun setData(callback: Callback, buttonTextString: String, adPlace: String?, adAction: String?, type: Type, ticketsCount: Int?) {
        this.callback = callback
        this.type = type
        // A null count is shown as 0 tickets.
        this.ticketsCount = ticketsCount ?: 0
        binding.button.setText(buttonTextString)
        binding.button.changeType(ButtonView.Type.GOLD)
        when (type) {
            Type.REWARDED_AD -> {
                AppController.rewardedVideoHelper?.let { helper ->
                    if (helper.isAdAvailable()) {
                        showVideoButton()
                    } else {
                        showLoadingAd()
                    }
                } ?: showLoadingAd()
              	binding.button.setOnClickListener {
                    // Each click runs preAdCallback again, so it can refuse the ad case by case.
                    val isAnimationGood = preAdCallback?.shouldIShowAd() ?: true
                    if (isAnimationGood) {
                        showAdForReward(adPlace, adAction)
                    }
                }
            }
            Type.TICKETS -> {
                showTicketsButton()
				binding.button.setOnClickListener { callback.buyForTickets() }
            }
            Type.TICKETS_NO_ENOUGH_ASSETS -> {
                showTicketsButton()
              	// No click listener is set in this mode, and the touch listener is cleared, which
              	// stops touch-driven effects.
              	binding.button.setOnTouchListener(null)
              	binding.button.changeState(ButtonView.State.DISABLED)
				// These shadow colour setters exist only from Android API 28; on older devices the
				// call throws NoSuchMethodError, which is caught so the button still shows.
				try {
					binding.button.outlineAmbientShadowColor = ContextCompat.getColor(context, R.color.transparent)
					binding.button.outlineSpotShadowColor = ContextCompat.getColor(context, R.color.transparent)
				} catch (exception: NoSuchMethodError) {
					exception.printStackTrace()
				}
            }
        }
    }
}
