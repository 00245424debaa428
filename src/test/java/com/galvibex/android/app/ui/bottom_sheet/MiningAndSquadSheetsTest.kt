package com.galvibex.android.app.ui.bottom_sheet

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.view.children
import com.galvibex.android.app.ComposeNodes
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.RegisterAnonymousUserRpcRequest
import com.galvibex.android.app.client.rpc.response.LoginRpcResponse
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.fragment.TeamEarningsFragment
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.viewModel.MiningListViewModel
import com.galvibex.android.app.viewModel.MiningViewModel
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

/** Squad with team earnings (job 77) from the Play tab; mining team (74) and wallet (85) sheets over Home. */
@RunWith(RobolectricTestRunner::class)
class MiningAndSquadSheetsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    private lateinit var host: NetworkHostActivity
    private lateinit var inviter: LoginRpcResponse.Result

    @After
    fun closeHome() = PlayTab.closeAll()

    @Before
    fun registerInviter() {
        host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        inviter = register(null)
    }

    private fun register(referralCode: String?): LoginRpcResponse.Result =
        host.apiService.registerUser(RegisterAnonymousUserRpcRequest(referralCode, null)).blockingFirst().result!!

    private fun logIn(login: LoginRpcResponse.Result) {
        PrefsUtils.putStringPref("pref_jwt_auth_token", login.tokens!!.authenticate)
        PrefsUtils.putStringPref("pref_jwt_refresh_auth_token", login.tokens!!.refresh)
        Profile.setLoggedInUser(Profile(login.user!!))
    }

    private fun firstMining(): Mining {
        val list = MiningListViewModel()
        list.loadMiningData(null)
        StandInBackend.awaitMain { list.miningEvents.isNotEmpty() }
        return list.miningEvents[0]
    }

    /** A friend registers with the inviter's share code and starts mining; the inviter logs in. */
    private fun friendMines(): LoginRpcResponse.Result {
        val friend = register(Profile(inviter.user!!).shareUrl!!.substringAfterLast('='))
        logIn(friend)
        val mining = MiningViewModel()
        mining.mining = firstMining()
        mining.startMining()
        StandInBackend.awaitMain { mining.mining.miningUser != null }
        logIn(inviter)
        return friend
    }

    private fun home(): HomeActivity = PlayTab.home(host)

    @Test
    fun theMiningTeamListsTheInvitedFriendAsActiveAndSharesTheLink() {
        val friend = friendMines()
        val home = home()
        MiningTeamBottomSheetFragment.show(home, firstMining())
        val sheet = PlayTab.awaitShown<MiningTeamBottomSheetFragment>(home) { it.viewModel.friends.isNotEmpty() }
        assertEquals(Profile(friend.user!!).nickName, sheet.viewModel.friends[0].user.nickName)
        assertTrue(sheet.viewModel.friends[0].active)

        sheet.binding.inviteButton.performClick()
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Profile(inviter.user!!).shareUrl, share.getStringExtra(Intent.EXTRA_TEXT))

        // The friend mines the village only: the other event's team lists the friend as inactive.
        val events = MiningListViewModel().apply { loadMiningData(null) }
        StandInBackend.awaitMain { events.miningEvents.size > 1 }
        MiningTeamBottomSheetFragment.show(home, events.miningEvents.first { !it.main })
        val other = PlayTab.awaitShown<MiningTeamBottomSheetFragment>(home) { it !== sheet && it.viewModel.friends.isNotEmpty() }
        assertFalse(other.viewModel.friends[0].active)
        // Job 74: its tab of inactive friends shows the friend's avatar with its size
        StandInBackend.idle(100)
        PlayTab.assertSized(other.binding.friendsPanel.findViewById(R.id.avatar))

        // Once the friend mines that event too, the active friend raises its rate by a tenth (3.60 an hour to 3.96).
        logIn(friend)
        val friendsMining = MiningViewModel().apply { mining = events.miningEvents.first { !it.main } }
        friendsMining.startMining()
        StandInBackend.awaitMain { friendsMining.mining.miningUser != null }
        logIn(inviter)
        val raised = MiningListViewModel().apply { loadMiningData(null) }
        StandInBackend.awaitMain { raised.miningEvents.size > 1 }
        assertEquals("3.96", raised.miningEvents.first { !it.main }.getMiningRateString())
    }

    @Test
    fun theSquadListsTheInvitedFriendAndCopiesTheLink() {
        // An inviter at level 5, past the team's onboarding step.
        System.setProperty("standin.startLevel", "5")
        inviter = register(null)
        val friend = friendMines()
        System.clearProperty("standin.startLevel")
        val play = PlayTab.open(host)
        val home = play.requireActivity()
        StandInBackend.awaitMain { ComposeNodes.click(play.binding.leftIconsView, play.getString(R.string.text_team)) }
        val sheet = PlayTab.awaitShown<SquadBottomSheetFragment>(home) { it.viewModel.invitedUsers.isNotEmpty() }
        assertEquals(Profile(friend.user!!).nickName, sheet.viewModel.invitedUsers[0].user.nickName)
        assertEquals(1, sheet.viewModel.squadInfo!!.squadMembersCount)
        assertEquals(View.VISIBLE, sheet.binding.friendsPanel.visibility)
        // The Team bubble's badge is off once the user has seen the squad.
        assertFalse(PrefsUtils.getBooleanPref("show_team_reward_info", true))

        // The friend earned the inviter 20 tickets: the team earnings screen claims them.
        val earnings = PlayTab.awaitShown<TeamEarningsFragment>(home) { it.viewModel.claimResult.value == true }
        assertEquals(20, earnings.viewModel.ticketsReward)
        // Its celebration plays (LottieLoadListener 1 fills lottieView).
        PlayTab.waitUntil { earnings.binding.lottieView.composition != null }
        // Its balance bar holds the claimed tickets back until the claim button collects them.
        val balance = PrefsUtils.getIntPref("pref_user_tickets")
        val shown = { earnings.binding.userBalanceView.binding.tickets.text.toString() }
        assertEquals(Utility.formatWithCommas(balance - 20), shown())
        earnings.binding.claimButton.performClick()
        assertEquals(Utility.formatWithCommas(balance), shown())

        sheet.binding.copyButton.performClick()
        val clipboard = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(Profile(inviter.user!!).shareUrl, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aSquadWithNoFriendsAsksTheUserToInviteThem() {
        System.setProperty("standin.startLevel", "5")
        inviter = register(null)
        System.clearProperty("standin.startLevel")
        logIn(inviter)
        val play = PlayTab.open(host)
        StandInBackend.awaitMain { ComposeNodes.click(play.binding.leftIconsView, play.getString(R.string.text_team)) }
        val sheet = PlayTab.awaitShown<SquadBottomSheetFragment>(play.requireActivity()) { it.binding.emptyState.isShown }
        assertFalse(sheet.binding.friendsPanel.isShown)
        assertEquals(play.getString(R.string.text_invite_friends), sheet.binding.emptyState.text.toString())
    }

    @Test
    fun theSquadListsTheFirstPageOfItsFriends() {
        // 21 friends, one more than the page of 20 the squad asks for.
        System.setProperty("standin.startLevel", "5")
        inviter = register(null)
        System.clearProperty("standin.startLevel")
        repeat(21) { register(Profile(inviter.user!!).shareUrl!!.substringAfterLast('=')) }
        logIn(inviter)
        val play = PlayTab.open(host)
        StandInBackend.awaitMain { ComposeNodes.click(play.binding.leftIconsView, play.getString(R.string.text_team)) }
        val sheet = PlayTab.awaitShown<SquadBottomSheetFragment>(play.requireActivity()) { it.viewModel.invitedUsers.isNotEmpty() }
        assertEquals(21, sheet.viewModel.squadInfo!!.squadMembersCount)
        assertEquals(20, sheet.binding.friendsPanel.adapter!!.itemCount)
        // Job 77: the friends' rows are laid out on the screen, no loading view left over them
        StandInBackend.idle(100)
        assertTrue(sheet.binding.friendsPanel.childCount > 0)
        // and the friends' avatars have their size
        sheet.binding.friendsPanel.children.forEach { PlayTab.assertSized(it.findViewById(R.id.avatar)) }
    }

    @Test
    fun aSquadSheetRecreatedWithItsHomeOpensNoSecondTeamEarnings() {
        friendMines()
        val controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(host, HomeActivity::class.java)).setup()
        try {
            SquadBottomSheetFragment.show(controller.get())
            PlayTab.awaitShown<TeamEarningsFragment>(controller.get()) { it.viewModel.claimResult.value == true }

            // Home is recreated (the phone turned): the sheets come back with the squad data already delivered.
            controller.recreate()
            val home = controller.get()
            PlayTab.awaitShown<SquadBottomSheetFragment>(home) { it.viewModel.squadInfo != null }
            assertEquals(1, home.supportFragmentManager.fragments.count { it is TeamEarningsFragment })
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun theWalletShowsTheCashAndOpensTheWithdrawalForm() {
        logIn(inviter)
        val home = home()
        // Home's first answers carry the server's balance; the cash is set after them.
        StandInBackend.awaitMain { home.leaderboardState.value != null }
        PrefsUtils.putIntPref(1250, "pref_user_usd_cents")
        WalletBottomSheetFragment.show(home)
        val sheet = PlayTab.awaitShown<WalletBottomSheetFragment>(home)
        assertEquals(Utility.formatDollars(1250), sheet.binding.balanceText.text.toString())
        // Job 85: the balance bar over it leaves the withdraw button room on the screen
        assertTrue(sheet.binding.withdrawButton.height > 0)

        sheet.binding.withdrawButton.performClick()
        val form = PlayTab.awaitShown<WithdrawFormBottomSheetFragment>(home) { it.binding.formLayout.visibility == View.VISIBLE }
        // A user with no saved details gets empty fields, not the word null.
        assertEquals("", form.binding.inputtextviewStreet.getText())
    }
}
