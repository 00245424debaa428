/*
 * Renders one raffle card: a countdown to the draw, image, title, a grid of stamp slots and an
 * entry button whose action depends on the raffle's buy method. bind stores the binding and
 * context in root and context, which every later method reads, so bind must run before any of
 * them. Taps go through register, which either starts a rewarded ad and waits on the shared
 * helper's state LiveData, or checks the ticket balance and hands this instance to
 * Callback.getStamp. addStamp merges a new stamp, may swap in a fresh Raffle, redraws the slots
 * and re-enables the button.
 */
package com.galvibex.android.app.adapter.viewholder.prizes

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.RaffleStampsRecyclerAdapter
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.common.Enums
import com.galvibex.android.app.databinding.SectionPrizeRaffleBinding
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.helper.NoAnimationAnimator
import com.galvibex.android.app.helper.RewardedVideoHelper.State
import com.galvibex.android.app.helper.RomanNumberHelper
import com.galvibex.android.app.model.Raffle
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import java.util.Locale

class RaffleViewType(
        data: Raffle,
        val callback: Callback?,
) : ViewType<Any?> {
    lateinit var root: SectionPrizeRaffleBinding
    /**
     * bind runs the one-time hint block only while this is true and resets it to false, so the
     * hint shows once per true value.
     */
    var firstBinding = false
    lateinit var context: Context
    var raffle: Raffle = data
    /**
     * Shown as a Roman numeral in the default title when no promo event text is stored.
     */
    var gameNumber = 1

    override fun getLayoutId(): Int = R.layout.section_prize_raffle

    interface Callback {
        fun showSignUpDialog()
        fun getStamp(raffle: Raffle, adapter: RaffleViewType?)
    }

    override fun bind(viewDataBinding: ViewDataBinding) {
        val binding = viewDataBinding as SectionPrizeRaffleBinding
        root = binding
        context = binding.root.context

        // Draws in text
        val millisUntilEnd = DateUtils.getSecondsUntilEnd(raffle.endTimestamp) * 1000
        val minutes = (millisUntilEnd / 60000 % 60).toInt()
        val hours = (millisUntilEnd / 3600000 % 24).toInt()
        val days = (millisUntilEnd / 86400000).toInt()
        // Leading zero units are omitted, so under one minute the label reads "0m".
        val timeLabel = when {
            days > 0 -> String.format(Locale.ENGLISH, "%dd %dh %dm", days, hours, minutes)
            hours > 0 -> String.format(Locale.ENGLISH, "%dh %dm", hours, minutes)
            else -> String.format(Locale.ENGLISH, "%dm", minutes)
        }
        binding.d.text = context.getString(R.string.text_draws_in, timeLabel)

        // Image
        ImageUtils.loadImageSimple(context, binding.p, raffle.imageUrl)

        // Title
        binding.k.text = raffle.name

        // Entry button
        updateEntryButton()

        // Stamp count
        val stampCount: Int = raffle.stampDigitCount

        // Stamps
        val stampsAdapter = mAdapter.apply {
            // Writes into the instance's single adapter, which is reused on every bind.
            this.stampCount = stampCount
        }
        binding.i.apply {
            adapter = stampsAdapter
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(this@RaffleViewType.context, Utility.calculateColumns(this@RaffleViewType.context, 75f, -72f))
            itemAnimator = NoAnimationAnimator()
            // bind can run again on the same RecyclerView, so earlier listeners are removed to
            // keep them from piling up.
            clearOnScrollListeners()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Stops the parent from taking over the gesture while the stamp grid scrolls.
                    recyclerView.parent?.requestDisallowInterceptTouchEvent(true)
                }
            })
        }
        refreshStamps()

        // Success view
        val rafflesForUser = raffle.maxStampCountPerUser
        val countForThisUser = raffle.userStamps.size


        // Success
        if (rafflesForUser == countForThisUser) {
            binding.c.visibility = View.VISIBLE
            binding.b.visibility = View.GONE
            binding.h.visibility = View.GONE
            binding.a.visibility = View.GONE
        } else {
            binding.c.visibility = View.GONE
            binding.b.visibility = View.VISIBLE
            binding.h.visibility = View.VISIBLE
            binding.a.visibility = View.GONE
            // A full raffle swaps the entry button for view a.
            if (raffle.isFull) {
                root.h.visibility = View.GONE
                root.a.visibility = View.VISIBLE
            } else {
                root.h.visibility = View.VISIBLE
                root.a.visibility = View.GONE
                updateUnlockButton()
            }
        }

        // Raffle in promo
        val eventInTitle = PrefsUtils.getStringPref("promo_event_RAFFLES", "")
        if (TextUtils.isEmpty(eventInTitle)) {
            binding.q.visibility = View.GONE
            binding.r.visibility = View.VISIBLE
            binding.r.text = context.getString(R.string.text_lucky_game) + " " + RomanNumberHelper.toRoman(gameNumber) + "."
        } else {
            binding.q.visibility = View.VISIBLE
            binding.q.setData(PrefsUtils.getStringPref("promo_event_RAFFLES", "")!!)
            binding.r.visibility = View.GONE
        }

        // Runs after every visibility choice above so that, while onboarding is unfinished, the
        // lock text overrides them and hides both h and a.
        updateUnlockButton()

        if (firstBinding) {
            firstBinding = false
            binding.l.visibility = View.VISIBLE
            // The listener removes itself on its first call, so the padding is checked once, after
            // the title has a layout; a null layout counts as 0 lines.
            binding.k.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.k.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // If two lines of text - lower by a few pixels
                    if ((binding.k.layout?.lineCount ?: 0) > 1) {
                        binding.l.setPadding(0, Utility.dpToPxInt(30), 0, 0)
                    }
                }
            })
            binding.m.visibility = View.VISIBLE
            binding.n.visibility = View.GONE
            binding.o.visibility = View.GONE
            binding.e.startPulseAnimation()
            // After 4000 ms on the main looper view m is hidden and the pulse on e stops.
            Handler().postDelayed({
                binding.m.visibility = View.GONE
                binding.e.stopPulseAnimation()
            }, 4000)
            // Tapping the hint dismisses it.
            binding.l.setOnClickListener {
                binding.l.visibility = View.GONE
            }
        }
    }

    /**
     * Label is text_flip for FREE and ADS_DISABLE and text_flip_for otherwise; a null fee is
     * passed as 0 along with the stored ticket balance.
     */
    private fun updateEntryButton() {
        root.h.setTextForAdsAndTicketsButton(context
                .getString(if (Enums.getBuyMethod(raffle.entranceType) === Enums.BuyMethod.FREE || Enums.getBuyMethod(raffle.entranceType) === Enums.BuyMethod.ADS_DISABLE) R.string.text_flip else R.string.text_flip_for),
                Enums.getBuyMethod(raffle.entranceType),
                raffle.entryFeeTickets ?: 0,
                PrefsUtils.getIntPref("pref_user_tickets", 0)
        )

        root.h.setOnClickListener(View.OnClickListener { view ->
            register()
        })

    }

    private fun register() {
        when (Enums.getBuyMethod(raffle.entranceType)) {
            Enums.BuyMethod.ADS, Enums.BuyMethod.ADS_DISABLE -> {
                // Read before registering, because registerRewardObserver does nothing when no ad
                // is available; in that case the button stays enabled.
                val adAvailable = AppController.rewardedVideoHelper!!.isAdAvailable
                registerRewardObserver()
                // While an ad shows, the button stays disabled until the ad result observer or
                // addStamp turns it back on, so repeated taps cannot start more ad flows.
                root.h.isEnabled = !adAvailable
                root.h.isClickable = !adAvailable
            }
            Enums.BuyMethod.FREE -> {
                register(signedUp = true)
            }
            else -> register(signedUp = false)
        }

    }

    /**
     * A non-null fee above the stored balance, e.g. fee 5 with 3 tickets, opens the sign-up dialog
     * and stops; an equal balance or a null fee goes on to request a stamp.
     */
    private fun register(signedUp: Boolean = false) {
        raffle.entryFeeTickets?.let {
            if (it > PrefsUtils.getIntPref("pref_user_tickets", 0)) {
                callback?.showSignUpDialog()
                return
            }
        }
        callback?.getStamp(raffle, this)
    }

    /**
     * Builds one slot per allowed stamp and fills them in order, e.g. max 4 with stamps [12, 7]
     * gives [12, 7, null, null]; stamps beyond the maximum are dropped.
     */
    fun refreshStamps() {
        val placeholders = arrayListOf<Int?>()
        for (i in 1 .. raffle.maxStampCountPerUser) { placeholders.add(null) }
        raffle.userStamps.forEachIndexed { index, stamp ->
            if (index < placeholders.size)
                placeholders[index] = stamp
        }
        val stampsAdapter = mAdapter
        stampsAdapter.setContext(context)
        stampsAdapter.context = context
        stampsAdapter.replaceItems(placeholders)
        stampsAdapter.notifyDataSetChanged()
        // Once every slot is filled the entry button gives way to view a.
        if (raffle.maxStampCountPerUser == raffle.userStamps.size) {
            root.h.visibility = View.GONE
            root.a.visibility = View.VISIBLE
        }
    }

    /**
     * The stamp is appended to the current raffle first; when updatedRaffle is given it replaces
     * raffle entirely, so the slots then show updatedRaffle's own userStamps.
     */
    fun addStamp(stamp: Int, updatedRaffle: Raffle?) {
        raffle.userStamps.add(stamp)
        updatedRaffle?.let {
            raffle = it
            updateEntryButton()
        }
        refreshStamps()
        // Undoes the disabling done in register for the ad flow.
        root.h.isEnabled = true
        root.h.isClickable = true
    }

    /**
     * observeForever is not bound to a lifecycle, so adObserver detaches itself once the ad ends
     * with or without a reward.
     */
    fun registerRewardObserver() {
        if (AppController.rewardedVideoHelper!!.isAdAvailable) {
            AppController.rewardedVideoHelper!!.state.observeForever(adObserver)
            AppController.rewardedVideoHelper!!.sendAdAction(null)
        }
    }

    /**
     * Any other state is ignored and the observer stays attached, waiting for a final result.
     */
    private val adObserver: Observer<State> = object : Observer<State> {
        override fun onChanged(it: State) {
            when (it) {
                State.REWARDED -> {
                    AppController.rewardedVideoHelper!!.state.removeObserver(this)
                    callback?.getStamp(raffle, this@RaffleViewType)
                }
                State.NOT_REWARDED -> {
                    AppController.rewardedVideoHelper!!.state.removeObserver(this)
                    root.h.isEnabled = true
                    root.h.isClickable = true
                }
                else -> {}
            }
        }
    }

    /**
     * Returns the current raffle, which addStamp may have replaced.
     */
    override fun data(): Any {
        return raffle
    }

    private fun updateUnlockButton() {
        if (!PrefsUtils.isRafflesOnboarding()) {
            root.j.visibility = View.VISIBLE

            // Remaining missions are the remote config value (default 3) minus finished missions,
            // e.g. 3 − 1 gives 2 for the plural text.
            val needed: Int = RemoteConfig.getIntValue("app_onboarding_raffles", 3) - com.galvibex.android.app.utility.PrefsUtils.getIntPref("finished_mission_order", 0)
            root.j.text = context.resources.getQuantityString(R.plurals.unlock_in_x_missions, needed, needed)
            root.h.visibility = View.GONE
            root.a.visibility = View.GONE
        } else {
            root.j.visibility = View.GONE
        }
    }

    /**
     * One adapter per instance, built at construction; its stampCount of 6 is overwritten in bind
     * and its context is set in refreshStamps.
     */
    private val mAdapter = RaffleStampsRecyclerAdapter(null).apply {
        context = null
        stampCount = 6
    }
}
