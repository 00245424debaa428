/*
 * Turns lists of activities, raffles and lottos, plus a tournaments flag, into the pages of a
 * RecyclerView whose items the user can claim. Callers fill or trim the public lists and set the
 * listener, then call setData with an orientation, which builds a new layout manager and adapter
 * from the lists at that moment. Later changes to the lists do not reach the screen until setData
 * runs again. isAnythingToClaim reads both the lists and the adapter built by the last setData.
 */
package com.galvibex.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.ClaimingAdapter
import com.galvibex.android.app.databinding.ViewClaimingBinding
import com.galvibex.android.app.model.Activity
import com.galvibex.android.app.model.ClaimingData
import com.galvibex.android.app.model.Lotto
import com.galvibex.android.app.model.Raffle

class ClaimingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * The adapter receives this callback when setData runs, so the listener must be set before
     * that call.
     */
    interface Callback {
        fun claim(data: ClaimingData)
    }

    private lateinit var binding: ViewClaimingBinding
    var listener: Callback? = null

    /**
     * These lists and the flag are read only inside setData and isAnythingToClaim.
     */
    var lottos = arrayListOf<Lotto>()
    var raffles = arrayListOf<Raffle>()
    var activities = arrayListOf<Activity>()
    var showTournaments = false

    /**
     * Inside this class these are only cleared by refresh and never read.
     */
    var ticketsPerUser: Int? = null
    var usdCentsPerUser: Int? = null

    /**
     * Held so that a later horizontal setData can remove the previous listener before adding
     * another, so listeners do not pile up.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_claiming, this, true)
    }

    /**
     * Before any setData the adapter is null, so this returns false. Activities of unlisted kinds
     * can make the first half true while itemCount stays 0.
     */
    fun isAnythingToClaim(): Boolean {
        return (lottos.isNotEmpty() || raffles.isNotEmpty() || activities.isNotEmpty() || showTournaments)
                && (binding.recyclerView.adapter?.itemCount ?: 0) > 0
    }

    /**
     * Swaps in new empty lists instead of clearing the old ones and keeps activities and
     * showTournaments, and the adapter on screen stays as it is.
     */
    fun refresh() {
        lottos = arrayListOf()
        raffles = arrayListOf()
        usdCentsPerUser = null
        ticketsPerUser = null
    }

    /**
     * ArrayList.remove drops only the first element equal to the argument, and does nothing if
     * there is none.
     */
    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun removeLotto(lotto: Lotto) {
        lottos.remove(lotto)
    }

    fun removeRaffle(raffle: Raffle) {
        raffles.remove(raffle)
    }

    /**
     * Item order is the tournaments card, then activities, raffles and lottos, each in list order.
     */
    fun setData(orientation: Int) {
        val con = context
        val adapter: ClaimingAdapter
        val layoutManager = LinearLayoutManager(con)
        val helper = PagerSnapHelper()
        layoutManager.orientation = orientation
        binding.recyclerView.layoutManager = layoutManager
        // attachToRecyclerView throws if a fling listener is already set on the list
        try {
            if (orientation == LinearLayoutManager.HORIZONTAL) helper.attachToRecyclerView(binding.recyclerView)
        } catch (e: IllegalStateException) {
        }
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            binding.recyclerView.setHasFixedSize(true)
            // Keep parent views from taking over the horizontal scroll
            scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (recyclerView.getParent() != null) {
                        recyclerView.getParent().requestDisallowInterceptTouchEvent(true)
                    }
                }
            }.also { binding.recyclerView.addOnScrollListener(it) }
        }
        val data = ArrayList<ClaimingData>()
        if (showTournaments) {
            data.add(ClaimingData(ClaimingData.Type.TOURNAMENTS))
        }
        for (activity in activities) {
            val claimingData = ClaimingData(ClaimingData.Type.ACTIVITY)
            claimingData.activity = activity
            data.add(claimingData)
        }
        // raffleNum is the 1-based position among raffles only, e.g. the third raffle gets 3,
        // whatever comes before it.
        var raffleCounter = 0
        for (raffle in raffles) {
            raffleCounter++
            val claimingData = ClaimingData(ClaimingData.Type.RAFFLE)
            claimingData.raffle = raffle
            claimingData.raffleNum = raffleCounter
            data.add(claimingData)
        }
        for (lotto in lottos) {
            val claimingData = ClaimingData(ClaimingData.Type.LOTTO)
            claimingData.lotto = lotto
            data.add(claimingData)
        }
        val context = getContext()
        val listener = listener
        adapter = ClaimingAdapter(context)
        adapter.setContext(context)
        adapter.callback = listener
        // Filtering keeps the order built above. Raffles, lottos and tournaments always pass, and
        // activities pass by kind.
        val filteredData = ArrayList<ClaimingData>()
        for (claimingData in data) {
            when (claimingData.type) {
                ClaimingData.Type.RAFFLE -> filteredData.add(claimingData)
                ClaimingData.Type.LOTTO -> filteredData.add(claimingData)
                // Activities of a type not listed here get no item.
                ClaimingData.Type.ACTIVITY -> when (claimingData.activity?.activityKind()) {
                    Activity.Companion.Type.MINING, Activity.Companion.Type.DRAW_WINNER, Activity.Companion.Type.DRAW_SECONDARY_WINNER, Activity.Companion.Type.DRAW_NO_WINNER, Activity.Companion.Type.LEADERBOARD_FINISHED, Activity.Companion.Type.REFERRAL -> filteredData.add(claimingData)
                    else -> {
                    }
                }
                ClaimingData.Type.TOURNAMENTS -> filteredData.add(claimingData)
            }
        }
        adapter.items = (filteredData)
        binding.recyclerView.adapter = adapter
    }
}
