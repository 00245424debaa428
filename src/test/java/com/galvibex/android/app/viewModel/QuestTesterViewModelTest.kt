package com.galvibex.android.app.viewModel

import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.SaveGameplayRpcRequest
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuestTesterViewModelTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    // Job 17: the quest tester lists the active missions, each with its game and quest; an
    // accomplished quest leaves the list
    @Test
    fun activeMissionsListTheQuestsLeft() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)

        val model = QuestTesterViewModel()
        model.loadData()
        StandInBackend.awaitMain { model.missions.value != null }
        assertEquals(listOf("Tropical Crush", "Bubble Pop", "Solitaire"), model.missions.value!!.map { it.game!!.name })

        host.apiService.saveGameplay(SaveGameplayRpcRequest(1, 10, 30, null, null, null, null, null)).blockingFirst()
        model.missions.value = null
        model.loadData()
        StandInBackend.awaitMain { model.missions.value != null }
        assertEquals(listOf("Bubble Pop", "Solitaire"), model.missions.value!!.map { it.game!!.name })
    }
}
