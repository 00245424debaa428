/*
 * Drives MiningViewModel against StandInBackend: before each test a new guest is registered,
 * MiningListViewModel loads the mining list, and its first event, still before its first session,
 * becomes the view model's mining. startSession sets standin.miningSessionSeconds just before
 * startMining so the session gets that length, then waits until the mining has a miningUser. Each
 * test then calls one action and polls its LiveData with awaitMain until the asynchronous answer
 * lands.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.model.mining.Mining.Companion.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Main mining (job 70): start, claim and restart, boost. */
@RunWith(RobolectricTestRunner::class)
class MiningTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    private lateinit var viewModel: MiningViewModel

    /** Opens the first mining of the list, before its first session. */
    @Before
    fun openMining() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        val list = MiningListViewModel()
        list.loadMiningData(null)
        StandInBackend.awaitMain { list.miningEvents.isNotEmpty() }
        viewModel = MiningViewModel()
        viewModel.mining = list.miningEvents[0]
        assertEquals(State.BEFORE_FIRST_MINING_SESSION, viewModel.mining.state)
    }

    private fun startSession(seconds: Long) {
        System.setProperty("standin.miningSessionSeconds", seconds.toString())
        viewModel.startMining()
        StandInBackend.awaitMain { viewModel.mining.miningUser != null }
    }

    @Test
    fun anEndedSessionIsClaimedAndTheNextOneStarts() {
        startSession(1)
        // 1.5 s outlasts the 1-second session, so it has ended when the claim goes out; the next
        // line gives the session the claim starts an hour.
        Thread.sleep(1500)
        System.setProperty("standin.miningSessionSeconds", "3600")

        viewModel.claimMining()
        StandInBackend.awaitMain { viewModel.claimedToken.value != null }

        assertEquals(1000L, viewModel.claimedToken.value!!.amountMicroToken)
        StandInBackend.awaitMain { viewModel.mining.state == State.DURING_MINING_SESSION }
    }

    @Test
    fun claimBeforeTheSessionEndsIsRefusedAndTheSessionGoesOn() {
        startSession(3600)
        viewModel.claimMining()
        // The refusal shows on startRejected, not on claimedToken.
        StandInBackend.awaitMain { viewModel.startRejected.value == true }

        assertNull(viewModel.claimedToken.value)
        assertEquals(State.DURING_MINING_SESSION, viewModel.mining.state)
        assertTrue(viewModel.mining.timeToClaim > 0)
    }

    @Test
    fun boostWithoutEnoughGemsChangesNothing() {
        startSession(3600)
        // Set to true first so the wait below ends only once the purchase sets it back to false,
        // not on a false left from before.
        viewModel.loadingState.value = true
        viewModel.purchaseBoost()
        StandInBackend.awaitMain { viewModel.loadingState.value == false }

        assertNull(viewModel.mining.activeBoost)
    }
}
