package com.galvibex.android.app.ui.fragment

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.galvibex.android.app.AppController
import com.galvibex.android.app.ComposeNodes
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.adapter.view_type.mining.MiningViewType
import com.galvibex.android.app.client.rpc.request.GetUserRpcRequest
import com.galvibex.android.app.client.rpc.request.StartMiningRpcRequest
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.mining.Mining.Companion.State
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.bottom_sheet.HowMiningWorksBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.MiningBoosterBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.MiningBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.MiningClaimBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.MiningCustomBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.MiningCustomUpgradeBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.MiningListBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.MiningTeamBottomSheetFragment
import com.galvibex.android.app.ui.fragment.dialog.ReferralLinkDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.UpgradeMiningRateDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.UpgradeMiningStorageCapacityDialogFragment
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import com.galvibex.android.app.utility.Utility
import java.time.Duration
import org.junit.After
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

/**
 * Mining from Home's Play tab: the village (job 70), its detail sheet (71), the mining list (72),
 * and the list's other event, whose rate friends raise: its rate and storage dialogs (73), team (74) and
 * how-mining-works explainer (79).
 */
@RunWith(RobolectricTestRunner::class)
class MiningPlayTabTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    private lateinit var host: NetworkHostActivity
    private lateinit var play: PlayFragment

    /** A guest at level 5 with 30 gems, past mining's onboarding step, on Home's Play tab. */
    @Before
    fun openPlayTab() {
        host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        System.setProperty("standin.startLevel", "5")
        System.setProperty("standin.startGems", "30")
        StandInBackend.registerGuest(host.apiService)
        System.clearProperty("standin.startLevel")
        System.clearProperty("standin.startGems")
        play = PlayTab.open(host)
    }

    @After
    fun closeHome() = PlayTab.closeAll()

    /**
     * The Play tab records the user's mission step at the end of its first load, and asks for the
     * mining from the next one: the user comes back to Home.
     */
    private fun awaitVillage() {
        PlayTab.leaveAndReturn(play.requireActivity() as HomeActivity)
        StandInBackend.awaitMain {
            play.binding.miningComposeView.visibility == View.VISIBLE && play.viewModel.mainMining?.miningUser != null
        }
    }

    @Test
    fun theVillageOpensItsSheetWhoseButtonOpensTheUpgrades() {
        awaitVillage()
        assertEquals(play.getString(R.string.text_mining), play.binding.miningText.text.toString())
        assertEquals(View.GONE, play.binding.nestedScrollView.visibility)
        // Job 70: the village's backdrop, which opens its sheet, has its room under the tab's views
        PlayTab.assertSized(play.binding.villageBackground)
        play.binding.villageBackground.performClick()
        val sheet = PlayTab.awaitShown<MiningCustomBottomSheetFragment>(play) { it.binding.contentLayout.visibility == View.VISIBLE }
        assertEquals(State.DURING_MINING_SESSION, sheet.viewModel.mining.state)
        // The sheet's content scrolls below its balance bar: once laid out, the action button has its place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(sheet.binding.actionButton.height > 0)
        // A boost bought for 20 gems: the sheet's balance bar (set up as toolbar, refreshed as miningInfoView) shows the 10 left.
        StandInBackend.awaitMain { ComposeNodes.click(sheet.binding.composeView, play.getString(R.string.button_boost).uppercase()) }
        PlayTab.awaitShown<MiningBoosterBottomSheetFragment>(play).binding.boostButton.performClick()
        StandInBackend.awaitMain { sheet.viewModel.mining.activeBoost != null && sheet.viewModel.loadingState.value == false }
        assertEquals(listOf("10", "10"), listOf(sheet.binding.toolbar, sheet.binding.miningInfoView).map { it.findViewById<TextView>(R.id.gems).text.toString() })

        sheet.binding.actionButton.performClick()
        val upgrades = PlayTab.awaitShown<MiningCustomUpgradeBottomSheetFragment>(play) { it.viewModel.upgrades.size == 2 }

        // The speed building (the row after the rate), named, adds a tenth of the base rate a level, and a level of it draws the first building.
        val adapter = upgrades.adapter.value
        PlayTab.waitUntil { adapter.itemCount == 9 }
        // Job 70: the rate's and the buildings' currency icons have their size
        StandInBackend.idle(100)
        upgrades.binding.recyclerView.children.flatMap { r -> listOf(R.id.miningRateIcon, R.id.upgradeMiningRateIcon).mapNotNull { r.findViewById<View>(it) } }
            .toList().also { assertTrue(it.size >= 3) }.forEach(PlayTab::assertSized)
        val row = adapter.createViewHolder(upgrades.binding.recyclerView, adapter.getItemViewType(5)).also { adapter.bindViewHolder(it, 5) }.itemView
        assertEquals("Speed building", row.findViewById<TextView>(R.id.upgradeName).text.toString())
        assertEquals("0.00", row.findViewById<TextView>(R.id.currentSpeedText).text.toString())
        assertEquals("+0.36", row.findViewById<TextView>(R.id.upgradeSpeedText).text.toString())
        // It neither ends, cools down nor waits for another building: those states' texts don't show.
        val shown = { id: Int -> generateSequence(row.findViewById<View>(id)) { it.parent as? View }.all { it.visibility == View.VISIBLE } }
        assertEquals(listOf(false, false, false), listOf(R.id.endTimeText, R.id.cooldownText, R.id.requiredLevelText).map(shown))
        assertEquals(R.drawable.img_village_1, upgrades.viewModel.upgrades[0].getVillageImageRes(1))
    }

    @Test
    fun theVillagesPromptForItsFirstBuildingOpensTheUpgrades() {
        // The village without a building asks for one (remote config app_mining_visual 2).
        AppController.remoteConfig!!.setDefaultsAsync(mapOf("app_mining_visual" to 2))
        try {
            awaitVillage()
            play.binding.villageBackground.performClick()
            val sheet = PlayTab.awaitShown<MiningCustomBottomSheetFragment>(play) { it.binding.contentLayout.visibility == View.VISIBLE }
            val upgrade = play.getString(R.string.button_upgrade)
            StandInBackend.awaitMain {
                ComposeNodes.click(sheet.binding.composeView, ComposeNodes.texts(sheet.binding.composeView).firstOrNull { it.equals(upgrade, true) } ?: upgrade)
            }
            PlayTab.awaitShown<MiningCustomUpgradeBottomSheetFragment>(play)
        } finally {
            AppController.remoteConfig!!.setDefaultsAsync(emptyMap())
        }
    }

    @Test
    fun theVillagesEndedSessionIsClaimedOnceAndTheNextOneStarts() {
        // The village's first session lasts a second; the next one ten seconds.
        System.setProperty("standin.miningSessionSeconds", "1")
        try {
            awaitVillage()
        } finally {
            System.clearProperty("standin.miningSessionSeconds")
        }
        Thread.sleep(1500)
        play.binding.villageBackground.performClick()
        val sheet = PlayTab.awaitShown<MiningCustomBottomSheetFragment>(play) {
            it.binding.contentLayout.visibility == View.VISIBLE && it.viewModel.mining.state == State.MINING_SESSION_ENDED
        }
        sheet.binding.actionButton.performClick()
        System.setProperty("standin.miningSessionSeconds", "10")
        try {
            PlayTab.awaitShown<MiningClaimBottomSheetFragment>(play).binding.claimButton.performClick()
            StandInBackend.awaitMain { sheet.viewModel.claimedToken.value != null && sheet.viewModel.mining.state == State.DURING_MINING_SESSION }
            // The sheet's card counts down to the next session's claim, no longer offering the ended one's.
            val toClaim = play.getString(R.string.text_to_claim)
            StandInBackend.awaitMain { ComposeNodes.texts(sheet.binding.composeView).any { it.endsWith(toClaim) } }
        } finally {
            System.clearProperty("standin.miningSessionSeconds")
        }

        // The claimed session's sheet does not come back to be claimed again.
        StandInBackend.idle(1000)
        assertEquals(0, play.requireActivity().supportFragmentManager.fragments.count { it is MiningClaimBottomSheetFragment })

        // The next session's claim shows what that session holds (0.01 gold), not the first one's.
        StandInBackend.awaitMain(40_000) { sheet.viewModel.mining.miningUser!!.miningSessionEnded }
        StandInBackend.idle(100)
        sheet.binding.actionButton.performClick()
        assertEquals("0.01", PlayTab.awaitShown<MiningClaimBottomSheetFragment>(play).binding.minedAmountText.text.toString())
    }

    @Test
    fun theMiningButtonListsTheEventsUntilClosed() {
        awaitVillage()
        play.binding.miningBtn.performClick()
        val list = PlayTab.awaitShown<MiningListBottomSheetFragment>(play) { it.viewModel.miningEvents.isNotEmpty() }
        assertEquals(play.viewModel.mainMining!!.id, list.viewModel.miningEvents[0].id)
        // Job 72: the list's balance bar with its cross shows clear of the events
        StandInBackend.idle(100)
        PlayTab.assertApart(list.binding.refreshLayout, list.binding.recyclerView)
        // The empty list's notification button and text don't show under the events
        assertFalse(list.binding.enableNotificationsButton.isShown || list.binding.notificationsEnabledText.isShown)
        // Job 72: the shown events' cards (each event's tap), pictures and prize pool icons have their size
        list.binding.recyclerView.children.filter { it.findViewById<View>(R.id.prizePoolImage) != null }.flatMap { sequenceOf(it.findViewById<View>(R.id.card), it.findViewById(R.id.image), it.findViewById(R.id.prizePoolImage)) }
            .toList().also { assertTrue(it.isNotEmpty()) }.forEach(PlayTab::assertSized)

        list.dismiss()
        StandInBackend.awaitMain { list.dismissCallback == null }

        // With no event running, the list says so and offers the notifications that tell of the next one
        System.setProperty("standin.noMining", "true")
        try {
            play.binding.miningBtn.performClick()
            val empty = PlayTab.awaitShown<MiningListBottomSheetFragment>(play) { it !== list && it.binding.emptyText.isShown }
            assertEquals(play.getString(R.string.text_mining_not_available), empty.binding.emptyText.text.toString())
            assertTrue(empty.binding.enableNotificationsButton.isShown)
        } finally {
            System.clearProperty("standin.noMining")
        }
    }

    private fun openFriendsMine(): MiningBottomSheetFragment {
        awaitVillage()
        return openFriendsMine(play)
    }

    @Test
    fun theFriendsMineShowsItsRateDialogAndBuysStorageWithGems() {
        val sheet = openFriendsMine()
        assertEquals(State.BEFORE_FIRST_MINING_SESSION, sheet.viewModel.mining.state)
        // Nothing mined yet: the icon of a reached claim maximum does not show
        assertEquals(View.GONE, sheet.binding.maxToClaimIcon.visibility)
        // Each part shows only with the row the sheet shows for it: before the first session neither the claim maximum,
        // the fully mined note, the ended event's minimum, the running session's rate rows, a running boost nor the
        // onboarding's boost step; a friends mine counts its active friends, not speed upgrades.
        sheet.binding.apply {
            assertEquals(listOf(false, false, false, false, false, false, false, false), listOf(maxToClaimText, fullyMinedText,
                minToClaimNotReachedText, inviteFriendsRateText, upgradeRateText, speedCapText, llTokenMined5, onboardingBoostText).map { it.isShown })
            assertEquals(true, activeMinersText.isShown)
        }
        // Its booster offers to mine twice as fast (a boost halves what is left of the session).
        assertEquals("2\u00d7", sheet.binding.boosterMultiplierText.text.toString())
        // Bought as a 4-hour session of 14.4 starts, it lasts 2 hours and mines 7.2 more in them.
        assertEquals(play.getString(R.string.text_boost_up_to_x_tickets, "7.2", "Silver"), sheet.binding.boosterDescriptionText.text.toString())
        assertEquals("2h", sheet.binding.boosterDurationText.text.toString())
        // The sheet's content scrolls below its loading view: once laid out, the mining button has its place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(sheet.binding.miningButton.height > 0)
        // Job 71: the count of active friends reads beside its indicator, not under it
        assertTrue(sheet.binding.activeMinersIndicator.left >= sheet.binding.activeMinersText.right)
        // with no active friend yet, its indicator is red
        val dot = PlayTab.middleColour(sheet.binding.activeMinersIndicator.drawable)
        assertTrue(Color.red(dot) > 2 * Color.green(dot))
        sheet.binding.miningButton.performClick()
        StandInBackend.awaitMain { sheet.binding.inviteFriendsLayout.visibility == View.VISIBLE }
        // Job 71: the sheet's currency icons have their size, the invite rate's beside its text
        StandInBackend.idle(100)
        sheet.binding.apply { PlayTab.assertSized(prizePoolImage, totalMinedImage, prizePoolImage2, mininingRateIcon, inviteFriendsIcon) }
        PlayTab.assertApart(sheet.binding.inviteFriendsIcon, sheet.binding.inviteFriendsRateText)

        // Its rate is raised by active friends, at most 5.
        sheet.binding.miningButton.performClick()
        val rate = PlayTab.awaitShown<UpgradeMiningRateDialogFragment>(play)
        assertEquals("/5", rate.binding.o.text.toString())
        assertEquals(View.VISIBLE, rate.binding.l.visibility)
        rate.binding.g.performClick()

        // the storage's upgrade button, shown while the storage can grow, says so and opens the storage upgrade
        assertEquals(true, sheet.binding.upgradeStorageButton.isShown)
        assertEquals(play.getString(R.string.button_upgrade), sheet.binding.upgradeStorageButton.findViewById<TextView>(R.id.buttonText).text.toString())
        sheet.binding.upgradeStorageButton.performClick()
        val storage = PlayTab.awaitShown<UpgradeMiningStorageCapacityDialogFragment>(play)
        // Job 73: the storage dialog's currency icons have their size
        StandInBackend.idle(100)
        storage.binding.apply { PlayTab.assertSized(actualMiningCapacityIcon, maxMiningCapacityIcon, upgradeIcon) }
        storage.binding.upgradeBtn.performClick()
        StandInBackend.awaitMain { storage.mining.miningUser!!.countOfStorageImprovements == 1 }
        // The running session holds the bought tenth more, the capacity the dialog shows.
        val mining = storage.mining
        assertEquals(VirtualToken.getNumberAsAcronym(mining.storage.basicCapacityMicroToken + mining.storage.upgradeIncreaseMicroToken),
            storage.binding.actualMiningCapacity.text.toString())
        // The sheet's balance bar (set up as toolbar, refreshed as refreshLayout) shows the gems left after the upgrade.
        StandInBackend.awaitMain { sheet.viewModel.loadingState.value == false }
        val gems = Utility.formatWithCommas(PrefsUtils.getIntPref("pref_user_gems", 0))
        assertEquals(listOf(gems, gems), listOf(sheet.binding.toolbar, sheet.binding.refreshLayout).map { it.findViewById<TextView>(R.id.gems).text.toString() })
    }

    @Test
    fun theFriendsMinesOnboardingStartsItsMiningAtItsSecondTap() {
        UnchangingPrefsUtils.putBooleanPref("show_mining_detail_onboarding", false)
        val sheet = openFriendsMine()
        assertEquals(View.VISIBLE, sheet.binding.onboardingOverlay.visibility)
        repeat(2) { sheet.binding.onboardingOverlay.performClick() }
        StandInBackend.awaitMain { sheet.viewModel.mining.state == State.DURING_MINING_SESSION }
    }

    @Test
    fun aMinedOutFriendsMineTellsOneWhoNeverMinedInItToWaitForTheNextEvents() {
        awaitVillage()
        // Another player mines the whole pool: a session of a second, banked when the next starts.
        val mine = listOf("pref_jwt_auth_token", "pref_jwt_refresh_auth_token").map { it to PrefsUtils.getStringPref(it, null) }
        System.setProperty("standin.miningPool", "1000")
        System.setProperty("standin.miningSessionSeconds", "1")
        try {
            StandInBackend.registerGuest(host.apiService)
            repeat(2) {
                host.apiService.baseRequest(StartMiningRpcRequest(play.viewModel.miningEvents.first { !it.main }.id)).blockingFirst()
                Thread.sleep(1500)
            }
            val miner = mine.map { it.first to PrefsUtils.getStringPref(it.first, null) }
            mine.forEach { PrefsUtils.putStringPref(it.first, it.second) }
            val sheet = openFriendsMine(play)
            assertEquals(listOf(true, false), listOf(sheet.binding.fullyMinedText.isShown, sheet.binding.miningButton.isShown))
            assertEquals(play.getString(R.string.text_stay_tuned_for_upcoming_events), sheet.binding.fullyMinedText.text.toString())
            // Job 71: the miner, short of the minimum for claiming, reads that minimum beside its currency
            miner.forEach { PrefsUtils.putStringPref(it.first, it.second) }
            System.setProperty("standin.minToClaim", "1000000")
            sheet.dismiss()
            StandInBackend.awaitMain { !sheet.isAdded }
            val minersSheet = openFriendsMine(play)
            StandInBackend.idle(100)
            assertTrue(minersSheet.binding.minToClaimNotReachedText.isShown && minersSheet.binding.minToClaimNotReachedCurrencyText.left >= minersSheet.binding.minToClaimNotReachedText.right)
            PlayTab.assertSized(minersSheet.binding.minToClaimNotReachedIcon)
        } finally {
            System.clearProperty("standin.minToClaim")
            System.clearProperty("standin.miningPool")
            System.clearProperty("standin.miningSessionSeconds")
        }
    }

    @Test
    fun theFriendsMinesEndedSessionRestartsAndIsBanked() {
        val sheet = openFriendsMine()
        // Its first session lasts a second; the next one an hour.
        System.setProperty("standin.miningSessionSeconds", "1")
        try {
            sheet.binding.miningButton.performClick()
            StandInBackend.awaitMain { sheet.viewModel.mining.miningUser != null }
        } finally {
            System.clearProperty("standin.miningSessionSeconds")
        }
        Thread.sleep(1500)
        // The sheet resets its count by itself (pending cleared, then a refresh marking the session ended) 2 seconds of its clock after the
        // count reaches the session's end: a restart tapped before that refresh is answered would have the new session marked ended.
        StandInBackend.awaitMain { sheet.binding.miningSessionEndedLayout.visibility == View.VISIBLE && sheet.pendingMicroTokens == 0L && !sheet.viewModel.sessionEndPending }
        // The ended session is claimed by itself: its 1000 micro-tokens count as mined.
        assertEquals(1000L, sheet.viewModel.mining.miningUser!!.cumulativeMicroTokenMined)

        sheet.binding.miningButton.performClick()
        StandInBackend.awaitMain { sheet.viewModel.mining.state == State.DURING_MINING_SESSION }
        assertEquals(1000L, sheet.viewModel.mining.miningUser!!.cumulativeMicroTokenMined)

        // Opened again while the next session runs, its total mined counts what that session has mined so far.
        Thread.sleep(1500)
        sheet.dismiss()
        StandInBackend.awaitMain { !sheet.isAdded }
        val again = openFriendsMine(play)
        StandInBackend.awaitMain { again.binding.tvTotalMined.text.isNotEmpty() }
        val mined = again.viewModel.mining.miningUser!!.currentSessionMicroTokenMined
        assertEquals(VirtualToken.getNumberAsAcronym(1000L + mined + again.pendingMicroTokens, true, 6, 6), again.binding.tvTotalMined.text.toString())
    }

    @Test
    fun theFriendsMinesRateOpensItsTeamWhoseReferralLinkShows() {
        // The splash keeps the registered player's profile, whose link the team shares.
        val user = Profile(host.apiService.getUser(GetUserRpcRequest()).blockingFirst().result!!).also { Profile.setLoggedInUser(it) }
        // Short of a minimum for claiming, the sheet says how much to mine, beside the currency's icon
        System.setProperty("standin.minToClaim", "1000000")
        val sheet = try { openFriendsMine() } finally { System.clearProperty("standin.minToClaim") }
        // Job 74: the rate row that opens the team has its place in the sheet
        StandInBackend.idle(100)
        assertTrue(sheet.binding.miningRateLayout.height > 0)
        assertTrue(sheet.binding.minToClaimIcon.height > 0)
        sheet.binding.contentLayout.scrollTo(0, sheet.binding.minToClaimLayout.top)
        PlayTab.assertApart(sheet.binding.minToClaimIcon, sheet.binding.minToClaimText)
        sheet.binding.miningRateLayout.performClick()
        val team = PlayTab.awaitShown<MiningTeamBottomSheetFragment>(play) { it.binding.loadingView.visibility == View.GONE }
        assertEquals(View.VISIBLE, team.binding.emptyState.visibility)

        team.binding.referralLinkButton.performClick()
        val link = PlayTab.awaitShown<ReferralLinkDialogFragment>(play)
        assertEquals(user.shareUrl, link.requireView().findViewById<TextView>(R.id.linkText).text.toString())
    }

    @Test
    fun theFriendsMinesInfoButtonExplainsMiningUnderItsName() {
        val sheet = openFriendsMine()
        sheet.binding.infoBtn.performClick()
        val how = PlayTab.awaitShown<HowMiningWorksBottomSheetFragment>(play)
        assertEquals(sheet.viewModel.mining.name, how.binding.titleText.text.toString())

        how.binding.closeBtn.performClick()
        StandInBackend.awaitMain { !how.isAdded }
    }
}

/** The Mining button lists the events; the row of the one that is not the village opens its own sheet. */
internal fun openFriendsMine(play: PlayFragment): MiningBottomSheetFragment {
    play.binding.miningBtn.performClick()
    val list = PlayTab.awaitShown<MiningListBottomSheetFragment>(play) { it.adapter.value.itemCount > 0 }
    val row = list.adapter.value.items.indexOfFirst { it is MiningViewType && !it.mining.main }
    PlayTab.waitUntil { list.binding.recyclerView.findViewHolderForAdapterPosition(row) != null }
    list.binding.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.card).performClick()
    return PlayTab.awaitShown<MiningBottomSheetFragment>(play) { it.binding.contentLayout.visibility == View.VISIBLE }
}
