package com.galvibex.android.app.ui.bottom_sheet

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.openWeeklyDraws
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The weekly draws list (job 63) opened on Home: it lists the draws under its title, each
 * followed by a spacer, and a draw opens its own sheet (job 64).
 */
@RunWith(RobolectricTestRunner::class)
class DrawsListTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    @Test
    fun theDrawsAreListedAndOneOpens() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(host, HomeActivity::class.java)).setup().get()

        home.openWeeklyDraws()
        lateinit var list: RecyclerView
        StandInBackend.awaitMain {
            val shown = home.supportFragmentManager.fragments.filterIsInstance<DrawsBottomSheetFragment>().firstOrNull()
            shown?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.also { list = it }?.adapter?.itemCount == 6
        }

        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.card).performClick()
        StandInBackend.awaitMain { home.supportFragmentManager.fragments.any { it is DrawBottomSheetFragment && it.view != null } }
    }
}
