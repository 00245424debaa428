package com.galvibex.android.app.ui.fragment.dialog

import android.graphics.Rect
import android.os.Looper
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.StartMiningRpcRequest
import com.galvibex.android.app.client.rpc.request.UpgradeMiningRpcRequest
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.model.profile.NewApiProfile
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.button.ButtonView
import com.galvibex.android.app.viewModel.MiningCustomUpgradeViewModel
import com.galvibex.android.app.viewModel.MiningListViewModel
import com.galvibex.android.app.viewModel.MiningViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Upgrading a mining event: its storage (job 73) and a building of its village (job 70). */
@RunWith(RobolectricTestRunner::class)
class MiningUpgradeTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    private lateinit var host: NetworkHostActivity
    private lateinit var model: MiningViewModel
    /**
     * Kept for its share URL, which the friends test turns into a referral code.
     */
    private lateinit var guest: NewApiProfile

    /** A guest with the 10 gems the server gives, whose first session runs. */
    @Before
    fun startMining() {
        host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        guest = StandInBackend.registerGuest(host.apiService)
        // The storage dialog's button state follows this pref: 10 lets the first upgrade through,
        // and 0 later leaves the second disabled.
        PrefsUtils.putIntPref(10, "pref_user_gems")
        val list = MiningListViewModel()
        list.loadMiningData(null)
        // loadMiningData works asynchronously; the first event is read only once the list has been
        // filled.
        StandInBackend.awaitMain { list.miningEvents.isNotEmpty() }
        model = MiningViewModel()
        model.mining = list.miningEvents[0]
        model.startMining()
        // The upgrade tests read their counters from miningUser, so mining must have started on
        // the server side first.
        StandInBackend.awaitMain { model.mining.miningUser != null }
    }

    @Test
    fun theStorageDialogBuysTheFirstUpgradeAndCannotPayTheSecond() {
        val dialog = UpgradeMiningStorageCapacityDialogFragment.newInstance(model.mining, object : UpgradeMiningStorageCapacityDialogFragment.Callback {
            // Forwards the dialog's upgrade straight to the view model as a storage upgrade; the
            // dialog itself sends no request.
            override fun upgrade(item: Mining) = model.upgradeMining(item, UpgradeMiningRpcRequest.UPGRADE_TYPE_STORAGE)
        })
        dialog.show(host.supportFragmentManager, UpgradeMiningStorageCapacityDialogFragment.TAG)
        StandInBackend.awaitMain { dialog.view != null }
        assertEquals(ButtonView.State.DEFAULT, dialog.binding.upgradeBtn.state)
        // Laid out on the default screen, the capacity it upgrades to and the balance bar show clear of the upgrade button
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // getGlobalVisibleRect returns false when a view is not on screen; asserting true ensures
        // each rect is real before the overlap test.
        val button = Rect().also { assertTrue(dialog.binding.upgradeBtn.getGlobalVisibleRect(it)) }
        listOf(dialog.binding.upgradeText, dialog.binding.balanceView).forEach {
            assertFalse(Rect.intersects(button, Rect().also { shown -> assertTrue(it.getGlobalVisibleRect(shown)) }))
        }

        dialog.binding.upgradeBtn.performClick()
        // The upgrade completes asynchronously; the test waits until the server's count of storage
        // improvements reaches 1.
        StandInBackend.awaitMain { model.mining.miningUser!!.countOfStorageImprovements == 1 }

        // The second upgrade costs 20 gems; the 10 are spent.
        PrefsUtils.putIntPref(0, "pref_user_gems")
        // The dialog is given the updated event and told to redraw, so its button state is worked
        // out again from the new count and the emptied gem pref.
        dialog.mining = model.mining
        dialog.updateContent()
        assertEquals(ButtonView.State.DISABLED, dialog.binding.upgradeBtn.state)
    }

    @Test
    fun theRateDialogOfAGemUpgradedEventBuysASpeedUpgrade() {
        // Set before the dialog is created, so the dialog is built for the gem-paid kind of rate
        // upgrade.
        model.mining.upgradeType = Mining.Companion.UpgradeType.CURRENCIES
        // The trailing lambda is the dialog's upgrade callback, sent as a speed upgrade.
        val dialog = UpgradeMiningRateDialogFragment.newInstance(model.mining) {
            model.upgradeMining(it, UpgradeMiningRpcRequest.UPGRADE_TYPE_SPEED)
        }
        dialog.show(host.supportFragmentManager, UpgradeMiningRateDialogFragment.TAG)
        StandInBackend.awaitMain { dialog.view != null }
        // v is the dialog's upgrade button: it starts enabled, and its click starts the speed
        // upgrade.
        assertEquals(ButtonView.State.DEFAULT, dialog.binding.v.state)

        dialog.binding.v.performClick()
        StandInBackend.awaitMain { model.mining.miningUser!!.countOfSpeedImprovements == 1 }
    }

    @Test
    fun theRateDialogOfAFriendsEventCountsWhatItsActiveFriendsAdd() {
        // Two friends the guest invited mine the event too; no speed upgrade bought: the friends' row adds two increases.
        val token = PrefsUtils.getStringPref("pref_jwt_auth_token", null)
        repeat(2) {
            // The referral code is the text after the last '=' in the guest's share URL.
            StandInBackend.registerGuest(host.apiService, Profile(guest).shareUrl!!.substringAfterLast('='))
            // Sent as the friend just registered, so that friend starts mining the same event.
            host.apiService.baseRequest(StartMiningRpcRequest(model.mining.id)).blockingFirst()
        }
        PrefsUtils.putStringPref("pref_jwt_auth_token", token)
        // A fresh load, so the event carries the friends who have joined since setup.
        val list = MiningListViewModel()
        list.loadMiningData(null)
        StandInBackend.awaitMain { list.miningEvents.isNotEmpty() }
        model.mining = list.miningEvents[0]
        model.mining.upgradeType = Mining.Companion.UpgradeType.FRIENDS
        // No callback is passed; this test only reads what the dialog shows.
        val dialog = UpgradeMiningRateDialogFragment.newInstance(model.mining, null)
        dialog.show(host.supportFragmentManager, UpgradeMiningRateDialogFragment.TAG)
        StandInBackend.awaitMain { dialog.view != null }
        assertEquals("2", dialog.binding.p.text.toString())
        // Worked: with two active friends the gain is twice the per-upgrade increase, shortened by
        // getNumberAsAcronym and prefixed with "+".
        assertEquals("+" + VirtualToken.getNumberAsAcronym(model.mining.speed.upgradeIncreaseMicroToken * 2), dialog.binding.n.text.toString())
        // Laid out on the default screen, the invite button, the view that opens the token list and the friends' count and gain show clear of each other
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        dialog.binding.run { PlayTab.assertApart(v, r, p, n) }
        // Job 73: the dialog's currency icons have their size
        dialog.binding.run { PlayTab.assertSized(b, i, q, f, w, B) }
    }

    @Test
    fun aVillageUpgradeWithoutMinedGoldIsRefusedAndKeepsItsLevel() {
        val upgrades = MiningCustomUpgradeViewModel()
        upgrades.mining = model.mining
        upgrades.loadUpgrades()
        // loadUpgrades is asynchronous; the test waits until both village upgrades have arrived.
        StandInBackend.awaitMain { upgrades.upgrades.size == 2 }

        // The guest has mined no gold, so the purchase must fail: the expected toast is the
        // generic network error text, and the first upgrade's level stays at 0.
        upgrades.buyUpgrade(upgrades.upgrades[0])
        StandInBackend.awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(Utility.getString(R.string.msg_network_error), ShadowToast.getTextOfLatestToast())
        assertEquals(0, upgrades.upgrades[0].currentUpgradeLevel)
    }
}
