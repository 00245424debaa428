package com.galvibex.android.app.viewModel

import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.descendants
import com.galvibex.android.app.ComposeNodes
import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.LuckyGameUnlockRpcRequest
import com.galvibex.android.app.model.Token
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.bottom_sheet.UnlockLuckyGameBottomSheetFragment
import com.galvibex.android.app.ui.fragment.WofFragment
import com.galvibex.android.app.ui.fragment.dialog.ClaimRewardDialogFragment
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.lucky_game.lucky_wheel.LuckyWheelView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wheel of fortune (job 59, Home's Spin tab) and unlocking a lucky game with a code (job 60). */
@RunWith(RobolectricTestRunner::class)
class LuckyGameTest : HomeTest() {

    private lateinit var host: NetworkHostActivity
    private lateinit var viewModel: WofViewModel

    @Before
    fun loadWheels() {
        host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        viewModel = WofViewModel()
        viewModel.loadInitialData()
        StandInBackend.awaitMain { viewModel.currentGame.value != null }
    }

    // Home's Spin tab: its spin button spins the main wheel
    @Test
    fun spinPaysTheEntryAndLandsOnAPrizeOfTheWheel() {
        val home = PlayTab.open(host).requireActivity() as HomeActivity
        home.tabs.binding!!.spin.findViewById<View>(R.id.btnTab).performClick()
        val wof = home.supportFragmentManager.fragments.filterIsInstance<WofFragment>().single()
        // While the wheels load, the loader shows alone, its spinner on the screen: no lock, wheel, arrows or spin button yet.
        val b = wof.binding
        assertNull(wof.viewModel.currentGame.value)
        assertTrue(b.loadingView.isShown)
        b.loadingView.findViewById<View>(R.id.imageViewLoader).let { PlayTab.assertSized(it); PlayTab.assertWhole(it) }
        listOf(b.wofLockedLayout, b.luckyWheel, b.spinButton, b.previousLuckyGame, b.nextLuckyGame).forEach { assertFalse(it.isShown) }
        StandInBackend.awaitMain { wof.viewModel.currentGame.value != null }
        val viewModel = wof.viewModel
        val game = viewModel.currentGame.value!!
        assertTrue(game.main)
        assertEquals(14, viewModel.checkinDayCount)
        // Above the wheel: its name; a wheel without a prize pool shows no pool's "Ended" header.
        StandInBackend.awaitMain { ComposeNodes.texts(b.luckyGameComposeView).isNotEmpty() }
        val panel = ComposeNodes.texts(b.luckyGameComposeView)
        assertTrue(panel.toString(), game.name in panel && host.getString(R.string.text_ended) !in panel)
        val balance = game.user.entryVirtualTokenBalance!!.amountMicroToken
        val entry = game.user.entryVirtualToken!!.amountMicroToken
        // The open wheel shows its spin button, none of the lock's or next spin's views; the first
        // wheel has no previous one, and no reward shows before a spin. Nothing shows actionButton
        // (its click goes back, which would close the app), nor the bordered text no code fills.
        assertTrue(b.spinButton.isShown)
        // Its entry's currency icon, beside the price, has a size for Picasso's fit() to load into
        PlayTab.assertSized(b.spinButton.findViewById(R.id.currencyIcon))
        // It lies on the tab's page under the balance bar and the wheel's panel, clear of both.
        val y = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }[1] }
        assertTrue(listOf(b.userBalanceView, b.luckyGameComposeView).all { y(it) + it.height <= y(b.spinButton) } && y(b.spinButton) + b.spinButton.height <= y(b.root) + b.root.height)
        listOf(b.actionButton, b.wofLockedText, b.wofLockedButton, b.wofLocked, b.nextSpinLayout, b.nextSpinTime, b.nextSpinAvailableText, b.notEnoughToSpinText,
            b.previousLuckyGameImage, b.previousLuckyGameBadge, b.previousLuckyGameFreeAssets, b.nextLuckyGameBadge, b.rewardValue, b.rewardText, b.borderedView)
            .forEach { assertFalse(it.isShown) }

        wof.binding.spinNow.performClick()
        StandInBackend.awaitMain { viewModel.spinResult.value != null }
        // Job 59: the won prize shows with its currency's icon at its size
        StandInBackend.awaitMain { b.rewardLayout.isShown }
        PlayTab.assertSized(b.rewardIcon)

        val result = viewModel.spinResult.value!!
        assertTrue(game.rewards.any { it.id == result.rewardId })
        // The won prize animates into the shown balance.
        val prize = game.rewards.first { it.id == result.rewardId }.virtualToken!!.amountMicroToken
        StandInBackend.awaitMain { viewModel.currentGame.value!!.user.entryVirtualTokenBalance!!.amountMicroToken == balance - entry + prize }
        // The tab's balance bar shows the tickets after the entry and the prize.
        assertBarsShow(wof, balance - entry + prize)

        // The wheel stops with the won prize's slot under the pointer.
        val wheel = LuckyWheelView(host)
        wheel.setLuckyGameData(game)
        // Job 59: laid out, it shows each prize in a slot of its own, on a ring around its centre
        val side = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY)
        wheel.measure(side, side)
        wheel.layout(0, 0, 300, 300)
        val slots = wheel.descendants.filterIsInstance<TextView>().map { t -> val spot = t.parent as View
            RectF(t.left.toFloat(), t.top.toFloat(), t.right.toFloat(), t.bottom.toFloat()).also { spot.matrix.mapRect(it); it.offset(spot.left.toFloat(), spot.top.toFloat()) } }.toList()
        assertEquals(game.rewards.size, slots.size)
        val radii = slots.map { Math.hypot(it.centerX() - 150.0, it.centerY() - 150.0) }
        assertTrue("$radii", radii.all { Math.abs(it - radii[0]) < 1 && it > 75 })
        slots.forEachIndexed { i, r -> slots.take(i).forEach { assertFalse("$r $it", RectF.intersects(r, it)) } }
        wheel.startLuckyWheel(result.rewardId)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wheel.pielView.getDuration() + 500))
        val slot = 360f / game.rewards.size
        val offset = (wheel.pielView.rotation + game.rewards.indexOfFirst { it.id == result.rewardId } * slot) % 360f
        assertTrue(offset < 0.01f || offset > 359.99f)
    }

    // The partner's wheel, once unlocked, has no entry fee: its button offers a free spin and the spin takes nothing
    @Test
    fun anUnlockedPartnersWheelSpinsForFree() {
        host.apiService.batchDifferentRequest(arrayListOf(LuckyGameUnlockRpcRequest(2, "SPRING"))).blockingFirst()
        val wof = spinTab()
        StandInBackend.awaitMain { wof.binding.nextLuckyGame.visibility == View.VISIBLE }
        // Job 59: the next wheel's picture, all its row shows, has its size; so has the previous one's once there
        StandInBackend.idle(100)
        PlayTab.assertSized(wof.binding.nextLuckyGameImage)
        wof.binding.nextLuckyGame.performClick()
        StandInBackend.awaitMain { wof.viewModel.currentGame.value!!.id == 2 }
        StandInBackend.idle(100)
        PlayTab.assertSized(wof.binding.previousLuckyGameImage)
        val game = wof.viewModel.currentGame.value!!
        assertEquals(host.getString(R.string.text_spin_for_something_free), wof.binding.spinButton.findViewById<TextView>(R.id.buttonText).text.toString())
        val balance = game.user.entryVirtualTokenBalance!!.amountMicroToken

        wof.binding.spinNow.performClick()
        StandInBackend.awaitMain { wof.viewModel.spinResult.value != null }

        val prize = game.rewards.first { it.id == wof.viewModel.spinResult.value!!.rewardId }.virtualToken!!.amountMicroToken
        StandInBackend.awaitMain { wof.viewModel.currentGame.value!!.user.entryVirtualTokenBalance!!.amountMicroToken == balance + prize }
    }

    // A wheel entered with money: the shown cash drops by the entry as the wheel spins, and the server takes it
    @Test
    fun aMoneyEntryIsTakenFromTheCashBalance() {
        System.setProperty("standin.moneyEntries", "true")
        System.setProperty("standin.startUsdCents", "50")
        host = PlayTab.guestAtLevel(1)
        System.clearProperty("standin.startUsdCents")
        val wof = spinTab()
        val game = wof.viewModel.currentGame.value!!
        assertEquals(Token.Type.MONEY, game.user.entryVirtualToken!!.type)

        wof.binding.spinNow.performClick()

        val cash = wof.binding.userBalanceView.findViewById<TextView>(R.id.cash)
        StandInBackend.awaitMain { cash.text.toString() == Utility.formatDollars(40) }
        StandInBackend.awaitMain { wof.viewModel.spinResult.value != null }
        wof.viewModel.loadInitialData()
        StandInBackend.awaitMain { wof.viewModel.currentGame.value!!.user.entryVirtualTokenBalance!!.amountMicroToken == 40 * 10_000L }
    }

    // A spin landing on an asset pack opens it in the reward dialog, and the spin button is enabled again for the next spin
    @Test
    fun anAssetPackPrizeOpensAndTheWheelCanSpinAgain() {
        System.setProperty("standin.wheelAssetPacks", "true")
        val wof = spinTab()
        val user = wof.viewModel.currentGame.value!!.user
        val balance = user.entryVirtualTokenBalance!!.amountMicroToken - user.entryVirtualToken!!.amountMicroToken
        wof.binding.spinNow.performClick()
        val dialogs = wof.requireActivity().supportFragmentManager
        StandInBackend.awaitMain { dialogs.findFragmentByTag(ClaimRewardDialogFragment.TAG) != null }
        assertNotNull((dialogs.findFragmentByTag(ClaimRewardDialogFragment.TAG) as ClaimRewardDialogFragment).assetPack!!.openedReward)
        assertTrue(wof.binding.spinButton.isEnabled)
        // The pack's tickets land on the wheel's balance, as a plain prize's do.
        val prize = wof.viewModel.spinResult.value!!.rewards[0].amountMicroToken
        assertEquals(balance + prize, wof.viewModel.currentGame.value!!.user.entryVirtualTokenBalance!!.amountMicroToken)
        assertBarsShow(wof, balance + prize)
    }

    @After
    fun ticketEntries() {
        System.clearProperty("standin.moneyEntries")
        System.clearProperty("standin.wheelAssetPacks")
    }

    /** Each balance bar of the tab (userBalanceView, toolbar) shows these tickets. */
    private fun assertBarsShow(wof: WofFragment, microTickets: Long) = listOf(wof.binding.userBalanceView, wof.binding.toolbar).forEach {
        assertEquals(Utility.formatWithCommas((microTickets / 1_000_000).toInt()), it.findViewById<TextView>(R.id.tickets).text.toString())
    }

    /** Opens Home's Spin tab and waits for its wheel. */
    private fun spinTab(): WofFragment {
        val home = PlayTab.open(host).requireActivity() as HomeActivity
        home.tabs.binding!!.spin.findViewById<View>(R.id.btnTab).performClick()
        val wof = home.supportFragmentManager.fragments.filterIsInstance<WofFragment>().single()
        StandInBackend.awaitMain { wof.viewModel.currentGame.value != null }
        return wof
    }

    @Test
    fun spinWithoutEnoughTicketsIsRefused() {
        val golden = viewModel.luckyGames.first { !it.main && !it.locked }
        viewModel.currentGame.value = golden
        assertFalse(golden.haveEnoughToEnter())

        viewModel.spin()
        StandInBackend.awaitMain { !viewModel.busy }

        assertNull(viewModel.spinResult.value)
    }

    // From Home's Spin tab: the partner's wheel, next to the main one, asks for its code at the spin button
    @Test
    fun onlyThePartnersCodeUnlocksItsGame() {
        val home = PlayTab.open(host).requireActivity() as HomeActivity
        home.tabs.binding!!.spin.findViewById<View>(R.id.btnTab).performClick()
        val wof = home.supportFragmentManager.fragments.filterIsInstance<WofFragment>().single()
        StandInBackend.awaitMain { wof.viewModel.currentGame.value != null && wof.binding.nextLuckyGame.visibility == View.VISIBLE }
        wof.binding.nextLuckyGame.performClick()
        StandInBackend.awaitMain { wof.viewModel.currentGame.value!!.locked }
        wof.binding.spinNow.performClick()
        lateinit var sheet: UnlockLuckyGameBottomSheetFragment
        StandInBackend.awaitMain {
            val shown = home.supportFragmentManager.fragments.filterIsInstance<UnlockLuckyGameBottomSheetFragment>().firstOrNull()
            if (shown != null) sheet = shown
            shown?.view != null
        }

        sheet.binding.codeInput.setText("WRONG")
        sheet.binding.submitButton.performClick()
        StandInBackend.awaitMain { sheet.binding.errorText.visibility == View.VISIBLE }
        // The wrong-code text takes no room from Unlock (the sheet keeps the height it opened with)
        StandInBackend.idle(100)
        assertTrue(sheet.binding.submitButton.height >= sheet.binding.submitButton.minimumHeight)
        // Nor does the partner's hint on where to find the code
        sheet.binding.passwordInfoButton.performClick()
        StandInBackend.idle(100)
        assertEquals(sheet.luckyGame!!.passwordInfo, sheet.binding.passwordInfoText.text.toString())
        listOf(sheet.binding.passwordInfoText, sheet.binding.errorText).forEach { PlayTab.assertWhole(it) }
        assertTrue(sheet.binding.submitButton.height >= sheet.binding.submitButton.minimumHeight)
        sheet.binding.codeInput.setText("SPRING")
        sheet.binding.submitButton.performClick()
        StandInBackend.awaitMain { !sheet.isAdded }

        viewModel.loadInitialData()
        StandInBackend.awaitMain { viewModel.luckyGames.none { it.locked } }
    }
}
