package com.galvibex.android.app.viewModel

import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.client.rpc.request.DailyCheckinClaimRpcRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClaimingViewModelTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    // Job 66: the claiming centre loads the lottos, raffles, activities and the daily check-in
    // (day 1 claimable); claiming today's gift picks that day to show, and it is not claimable
    // again
    @Test
    fun checkinDayIsClaimedOnce() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)

        val model = ClaimingViewModel()
        model.loadData()
        StandInBackend.awaitMain { model.dailyCheckinBannerState != null && model.loadingState.value == false }
        assertTrue(model.dailyCheckinBannerState!!.isClaimable)
        assertEquals(1, model.dailyCheckinBannerState!!.day!!.id)

        model.makeApiCalls(arrayListOf<BaseJsonRpcRequest>(DailyCheckinClaimRpcRequest()))
        StandInBackend.awaitMain { model.dailyCheckinDay != null }
        assertEquals(1, model.dailyCheckinDay!!.id)

        model.dailyCheckinBannerState = null
        model.loadData()
        StandInBackend.awaitMain { model.dailyCheckinBannerState != null }
        assertEquals(false, model.dailyCheckinBannerState!!.isClaimable)
    }
}
