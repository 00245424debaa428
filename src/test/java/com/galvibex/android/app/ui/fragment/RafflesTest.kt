package com.galvibex.android.app.ui.fragment

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.adapter.viewholder.prizes.NewRaffleViewType
import com.galvibex.android.app.adapter.viewholder.prizes.RaffleViewType
import com.galvibex.android.app.client.rpc.request.LoginUsingGoogleRpcRequest
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.RafflesActivity
import com.galvibex.android.app.ui.fragment.dialog.ClaimInstantRaffleRewardDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.SignUpDialogFragment
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import com.galvibex.android.app.utility.Utility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Raffles (job 61) on Home's Raffles tab: the raffles are listed, a guest is asked to sign up, a signed-up user gets a stamp. */
@RunWith(RobolectricTestRunner::class)
class RafflesTest : HomeTest() {

    @Test
    fun guestIsAskedToSignUpAndASignedUpUserGetsTheNextStamp() {
        // A running promo event of the raffles (lucky games), which Home's Play tab loads, badges each raffle with its message
        System.setProperty("standin.promoEvents", "luckyGames=x2")
        val (raffles, entry) = try { openRaffles() } finally { System.clearProperty("standin.promoEvents") }
        val home = raffles.requireActivity() as HomeActivity
        // The tab's title is its name
        assertEquals(home.getString(R.string.text_lucky_game), raffles.binding.titleTxtView.text.toString())
        // under the balance bar, clear of it, and the raffles are listed under the title
        val y = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }[1] }
        assertTrue(y(raffles.binding.toolbar) + raffles.binding.toolbar.height <= y(raffles.binding.titleTxtView) && y(raffles.binding.titleTxtView) + raffles.binding.titleTxtView.height <= y(raffles.binding.recyclerView))
        assertEquals(2, raffles.binding.recyclerView.adapter!!.itemCount)
        val badge = (raffles.adapter.value.items[1] as RaffleViewType).root.q
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("x2", badge.findViewById<TextView>(R.id.promoBadge).text.toString())
        val raffle = raffles.viewModel.instantMoneyRaffles.first()
        assertTrue(raffle.userStamps.isEmpty())
        // Its onboarding already seen (the flag reads so), the instant raffle's tap overlay and hint stay hidden
        val instant = (raffles.adapter.value.items[0] as NewRaffleViewType).root
        assertEquals(View.GONE, instant.tapOverlay.visibility)
        assertEquals(View.GONE, instant.tapHint.visibility)
        // Its prize, painted orange to gold, reads on what lies under it (the white list without a plate of its own)
        val plate = (instant.prizeText.background as? ColorDrawable)?.color ?: Color.WHITE
        listOf(R.color.system_orange, R.color.gamee_gold).forEach { assertTrue(ColorUtils.calculateContrast(home.getColor(it), plate) > 4.5) }
        // Not drawn yet, it shows no winner's stamp; each stamp the user may hold has its slot, empty, side by side
        assertTrue("Winner stamp text" !in texts(instant.root))
        // past the onboarding it shows what it is and how it is won (no words of the layout's own)
        assertEquals(listOf(R.string.text_instant_raffle, R.string.text_instant_raffle_hint).map(home::getString),
            listOf(instant.promoLabel, instant.promoHint).filter { it.isShown }.map { it.text.toString() })
        assertSlots(instant.stampsList, raffle.maxStampCountPerUser)
        // The list pulled down shows the refresh spinner
        val root = raffles.binding.root
        listOf(MotionEvent.ACTION_DOWN to 150f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_MOVE to 390f, MotionEvent.ACTION_UP to 390f)
            .forEach { (action, y) -> root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, root.width / 2f, y, 0)) }
        assertTrue(raffles.binding.swipeRefreshLayout.isRefreshing)

        entry.performClick()
        StandInBackend.awaitMain { home.supportFragmentManager.findFragmentByTag(SignUpDialogFragment.TAG) != null }

        signUp(home, "raffles-player")
        entry.performClick()
        StandInBackend.awaitMain { raffles.viewModel.stamp != null }
        val stamp = raffles.viewModel.stamp!!
        assertEquals(listOf(stamp), raffles.viewModel.raffle!!.userStamps)
        assertTrue(raffles.viewModel.reward!!.ticketsCount > 0)
        // The instant raffle's prize opens its claim dialog with the tickets the stamp won
        val prize = PlayTab.awaitShown<ClaimInstantRaffleRewardDialogFragment>(home)
        assertEquals(raffles.viewModel.reward!!.ticketsCount, prize.reward.ticketsCount)
        assertSame(prize.binding, DataBindingUtil.getBinding(prize.binding.root))
        // with its subtitle and its claim button both on screen, clear of each other
        val claim = Rect().also { assertTrue(prize.binding.rewardedVideoButtons.claimBtn.getGlobalVisibleRect(it)) }
        assertFalse(Rect.intersects(claim, Rect().also { assertTrue(prize.binding.subtitleText.getGlobalVisibleRect(it)) }))
        // The tab's balance bar shows the tickets with the prize the stamp paid
        assertBarsShowStoredTickets(raffles)
        // and its claim button lands them on the dialog's balance
        val tickets = prize.binding.userBalanceBar.findViewById<TextView>(R.id.tickets)
        val shown = tickets.text.toString().replace(",", "").toInt()
        prize.binding.rewardedVideoButtons.claimBtn.performClick()
        assertEquals(Utility.formatWithCommas(shown + prize.reward.ticketsCount), tickets.text.toString())

        // The weekly raffle's stamp is paid in tickets: its flip button gets one too
        val weekly = raffles.adapter.value.items[1] as RaffleViewType
        weekly.root.h.performClick()
        StandInBackend.awaitMain { raffles.viewModel.raffle?.id == weekly.raffle.id }
        assertEquals(listOf(raffles.viewModel.stamp), weekly.raffle.userStamps)
        // and its grid keeps a slot for each stamp the user may hold, the empty ones too
        raffles.binding.recyclerView.scrollToPosition(1)
        StandInBackend.idle(100)
        assertSlots(weekly.root.i, weekly.raffle.maxStampCountPerUser)
        // and the tab's balance bar shows the tickets less its entry fee
        assertBarsShowStoredTickets(raffles)
    }

    /** The stamp list lays out one slot, with a size, for each of the count stamps a user may hold. */
    private fun assertSlots(list: RecyclerView, count: Int) {
        assertEquals(count, list.childCount)
        PlayTab.assertSized(*Array(count) { list.getChildAt(it) })
    }

    /** Each balance bar of the tab (userBalanceView, toolbar) shows the stored tickets. */
    private fun assertBarsShowStoredTickets(raffles: LuckyGameFragment) = listOf(raffles.binding.userBalanceView, raffles.binding.toolbar).forEach {
        assertEquals(Utility.formatWithCommas(PrefsUtils.getIntPref("pref_user_tickets", 0)), it.findViewById<TextView>(R.id.tickets).text.toString())
    }

    // An instant raffle's stamp that wins cash: its claim lands the cash on the dialog's balance
    @Test
    fun anInstantStampWinningCashIsClaimedToTheBalance() {
        System.setProperty("standin.instantCash", "true")
        // The raffles onboarding is due: the instant raffle's tap overlay shows with its hint, and both go once it is tapped
        UnchangingPrefsUtils.putBooleanPref("show_raffle_onboarding", false)
        try {
            val (raffles, entry) = openRaffles()
            val home = raffles.requireActivity() as HomeActivity
            val instant = (raffles.adapter.value.items[0] as NewRaffleViewType).root
            assertTrue(instant.tapHint.isShown)
            instant.tapOverlay.performClick()
            assertFalse(instant.tapHint.isShown)
            signUp(home, "cash-raffle-player")
            entry.performClick()

            val prize = PlayTab.awaitShown<ClaimInstantRaffleRewardDialogFragment>(home)
            assertEquals(100, prize.reward.usdCents)
            // The prize names the instant raffle the stamp was for (not the weekly raffle)
            assertEquals(raffles.viewModel.instantMoneyRaffles.first().name, prize.binding.subtitleText.text.toString())
            // and shows the raffle's picture with a size
            StandInBackend.idle(100)
            PlayTab.assertSized(prize.binding.paypalImage)
            val cash = prize.binding.userBalanceBar.findViewById<TextView>(R.id.cash)
            assertEquals("$0", cash.text.toString())
            assertEquals(home.getString(R.string.button_claim), prize.binding.claimPaypalButton.findViewById<TextView>(R.id.buttonText).text.toString())
            prize.binding.claimPaypalButton.performClick()
            assertEquals("$1", cash.text.toString())
        } finally {
            System.clearProperty("standin.instantCash")
        }
    }

    /** Home's Raffles tab for a new guest at level 2, and the instant raffle's entry button once it is listed. */
    private fun openRaffles(): Pair<LuckyGameFragment, View> {
        val home = PlayTab.openAsGuest(2).requireActivity() as HomeActivity
        home.tabs.binding!!.luckyGame.findViewById<View>(R.id.btnTab).performClick()
        val raffles = home.supportFragmentManager.fragments.filterIsInstance<LuckyGameFragment>().single()
        lateinit var entry: View
        StandInBackend.awaitMain {
            val list: RecyclerView = raffles.binding.recyclerView
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.entryButton)?.also { entry = it } != null
        }
        return raffles to entry
    }

    /** The guest signs up with Google; the app keeps the new token pair. */
    private fun signUp(home: HomeActivity, googleId: String) {
        val tokens = home.apiService.login(LoginUsingGoogleRpcRequest(googleId, null, null)).blockingFirst().result!!.tokens!!
        PrefsUtils.putStringPref("pref_jwt_auth_token", tokens.authenticate)
        PrefsUtils.putStringPref("pref_jwt_refresh_auth_token", tokens.refresh)
    }

    // The tab's information button opens every raffle on a screen of its own
    @Test
    fun theInformationButtonOpensTheRafflesScreen() {
        val home = PlayTab.openAsGuest(2).requireActivity() as HomeActivity
        home.tabs.binding!!.luckyGame.findViewById<View>(R.id.btnTab).performClick()
        home.supportFragmentManager.fragments.filterIsInstance<LuckyGameFragment>().single().binding.informationButton.performClick()

        val intent = shadowOf(home).nextStartedActivity
        assertEquals(RafflesActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(RafflesActivity::class.java, intent).setup()
        val raffles = screen.get().supportFragmentManager.fragments.filterIsInstance<LuckyGameFragment>().single()
        StandInBackend.awaitMain { raffles.binding.recyclerView.adapter?.itemCount == 2 }
        screen.destroy()
    }
}
