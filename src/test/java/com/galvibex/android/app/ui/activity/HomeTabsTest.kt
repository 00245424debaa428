package com.galvibex.android.app.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.galvibex.android.app.AppController
import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.fragment.LuckyGameFragment
import com.galvibex.android.app.ui.fragment.PlayFragment
import com.galvibex.android.app.ui.fragment.ShopFragment
import com.galvibex.android.app.ui.fragment.WithdrawFragment
import com.galvibex.android.app.ui.fragment.WofFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest : HomeTest() {

    /** The tabs whose marker is lit, by name. */
    private fun activeTabs(home: HomeActivity): List<String> {
        val bar = home.tabs.binding!!
        return listOf("shop" to bar.shop, "spin" to bar.spin, "play" to bar.play, "raffles" to bar.luckyGame, "withdraw" to bar.withdraw)
            .filter { it.second.findViewById<View>(R.id.vActiveMarker).visibility == View.VISIBLE }.map { it.first }
    }

    // Job 19: a guest's Home opens on Play; the "extra_move_to_*" flags of a later intent move it to
    // Spin and to the prizes (Raffles); recreated, Home marks the tab of the page it shows
    @Test
    fun homeOpensOnPlayAndItsExtrasMoveToSpinAndPrizes() {
        Profile.setLoggedInUser(null)
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)

        val controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(host, HomeActivity::class.java)).also { PlayTab.opened += it }.setup()
        assertEquals(listOf("play"), activeTabs(controller.get()))

        controller.newIntent(Intent(host, HomeActivity::class.java).putExtra(HomeActivity.EXTRA_MOVE_TO_SPIN, true))
        assertEquals(listOf("spin"), activeTabs(controller.get()))

        controller.newIntent(Intent(host, HomeActivity::class.java).putExtra(HomeActivity.EXTRA_MOVE_TO_PRIZES, true))
        assertEquals(listOf("raffles"), activeTabs(controller.get()))

        controller.get().tabs.clickedOnTab(controller.get().tabs.SHOP)
        val home = controller.recreate().get()
        assertEquals(listOf("shop"), activeTabs(home))
        assertEquals(ShopFragment::class.java, home.adapter!!.instantiateItem(home.viewPager, home.viewPager.currentItem).javaClass)
    }

    // Job 19: each tab shows its own page (Shop, Spin, Play, Raffles, Withdraw)
    @Test
    fun eachTabShowsItsPage() {
        Profile.setLoggedInUser(null)
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        val home = PlayTab.home(host)
        // only TabBar.addTab, which Home never calls, names a tab in its tabName
        assertEquals("", home.tabs.binding!!.play.findViewById<TextView>(R.id.tabName).text.toString())

        for ((tab, page) in listOf(home.tabs.SHOP to ShopFragment::class.java, home.tabs.SPIN to WofFragment::class.java,
                home.tabs.PLAY to PlayFragment::class.java, home.tabs.RAFFLES to LuckyGameFragment::class.java,
                home.tabs.WITHDRAW to WithdrawFragment::class.java)) {
            home.tabs.clickedOnTab(tab)
            StandInBackend.awaitMain { page.isInstance(home.adapter!!.instantiateItem(home.viewPager, home.viewPager.currentItem)) }
        }
    }

    // Job 19: with the tabs' lock on (remote config), a new guest's Raffles tab (unlocked at step 3)
    // shows its lock and a tap on it leaves Home on Play
    @Test
    fun tabLockedUntilItsStepIsNotOpened() {
        AppController.remoteConfig!!.setDefaultsAsync(mapOf("app_icons_version" to 1))
        Profile.setLoggedInUser(null)
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        val home = PlayTab.home(host)

        val raffles = home.tabs.binding!!.luckyGame
        assertEquals(View.VISIBLE, raffles.findViewById<View>(R.id.imgLock).visibility)
        // Shop has no unlock step: no lock on it
        assertEquals(View.GONE, home.tabs.binding!!.shop.findViewById<View>(R.id.imgLock).visibility)
        raffles.findViewById<View>(R.id.btnTab).performClick()
        assertEquals(listOf("play"), activeTabs(home))
    }
}
