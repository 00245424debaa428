package com.galvibex.android.app.ui.fragment.dialog

import android.content.Intent
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.utility.FirebaseInAppMessagesUtils
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.Button
import com.google.firebase.inappmessaging.model.CampaignMetadata
import com.google.firebase.inappmessaging.model.ModalMessage
import com.google.firebase.inappmessaging.model.Text
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Firebase in-app messages (job 27): a modal campaign shows in the app's dialog and its button runs the campaign's action. */
@RunWith(RobolectricTestRunner::class)
class InAppMessageDialogFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    @Test
    fun theModalShowsItsTextsAndItsButtonOpensTheGameItNames() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(host, HomeActivity::class.java)).setup().get()

        val actions = ArrayList<String>()
        val callback = object : InAppMessageDialogFragment.Callback {
            override fun clickedOnButton(campaignId: String) { actions.add("clicked $campaignId") }
            override fun openDailyLeaderboard() { actions.add("leaderboard") }
            override fun openFirstGameMission() { actions.add("first mission") }
            override fun openGame(gameId: Int) { actions.add("game $gameId") }
            override fun openLottoDetail() { actions.add("lotto") }
            override fun openPrizeSection() { actions.add("prizes") }
            override fun openRaffleDetail() { actions.add("raffle") }
            override fun openReferral() { actions.add("referral") }
            override fun openWeeklyDraw() { actions.add("draw") }
            override fun openWheelOfFortune() { actions.add("wheel") }
        }
        val message = ModalMessage(CampaignMetadata("spring-1", "Spring"), Text("New game"), Text("Try it now"),
            Action(Button(Text("Play"))), mapOf("action" to "openGameDetail", "id" to "12", "button_copy" to "SPRING"))
        FirebaseInAppMessagesUtils.showModal(home.supportFragmentManager, message, object : FirebaseInAppMessagingDisplayCallbacks {}, callback)
        StandInBackend.awaitMain { home.supportFragmentManager.findFragmentByTag(InAppMessageDialogFragment.TAG)?.view != null }
        val dialog = home.supportFragmentManager.findFragmentByTag(InAppMessageDialogFragment.TAG) as InAppMessageDialogFragment

        assertEquals("New game", dialog.binding.titleText.text.toString())
        assertEquals("Try it now", dialog.binding.messageText.text.toString())
        assertEquals("Play", dialog.binding.actionButton.text.toString())

        dialog.binding.actionButton.performClick()
        assertEquals(listOf("clicked spring-1", "game 12"), actions)
        StandInBackend.awaitMain { !dialog.isAdded }
    }
}
