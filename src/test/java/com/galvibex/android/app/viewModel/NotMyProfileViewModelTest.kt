/*
 * Checks that NotMyProfileViewModel loads another player's profile and best scores: the first
 * guest registered saves three gameplays, then a second guest is registered before the model loads
 * the first one's data by id. loadProfile fills profile and highScores, and the test waits until
 * both are set.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.GetUserRpcRequest
import com.galvibex.android.app.client.rpc.request.SaveGameplayRpcRequest
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotMyProfileViewModelTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    // Job 32: another player's profile loads their nickname and their best score per game, best
    // first
    @Test
    fun anotherPlayersProfileAndHighScoresLoad() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        val other = host.apiService.getUser(GetUserRpcRequest()).blockingFirst().result!!
        // Scores 40 for one game and 90 then 70 for another: the expected list keeps one best
        // score per game, 90 over 70, and orders the games best first, 90 before 40.
        host.apiService.saveGameplay(SaveGameplayRpcRequest(2, 40, 30, null, null, null, null, null)).blockingFirst()
        host.apiService.saveGameplay(SaveGameplayRpcRequest(4, 90, 30, null, null, null, null, null)).blockingFirst()
        host.apiService.saveGameplay(SaveGameplayRpcRequest(4, 70, 30, null, null, null, null, null)).blockingFirst()
        StandInBackend.registerGuest(host.apiService)

        val model = NotMyProfileViewModel()
        model.userId = other.id
        model.loadProfile()
        StandInBackend.awaitMain { model.profile.value != null && model.highScores.value != null }

        assertEquals(other.personal!!.nickname, model.profile.value!!.nickName)
        assertEquals(listOf("Sudoku" to 90, "Bubble Pop" to 40), model.highScores.value!!.map { it.game.name to it.score })
    }
}
