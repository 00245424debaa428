package com.galvibex.android.app

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetCurrentLevelMissionsRpcRequest
import com.galvibex.android.app.client.rpc.response.GetCurrentLevelMissionsRpcResponse
import com.galvibex.android.app.utility.PrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColdStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    // Job 1: AppController.onCreate runs whole and the Dagger graph it builds talks to the server
    // that galvibex.baseUrl names, with the stored access token.
    @Test
    fun coldStartWiresTheGraphToTheConfiguredServer() {
        // The ad session limit preference must be absent before the first activity is set up.
        assertFalse(PrefsUtils.getPrefs().contains("pref_ads_shown_session_limit"))
        val activity = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        // Registering stores the guest's tokens in preferences, where the service's later calls
        // take them from.
        StandInBackend.registerGuest(activity.apiService)

        var missions: GetCurrentLevelMissionsRpcResponse? = null
        ApiManager.makeApiCall(activity.apiService.getCurrentLevelMissions(GetCurrentLevelMissionsRpcRequest()),
            object : ApiManager.SimpleCallback<GetCurrentLevelMissionsRpcResponse>() {
                override fun onNext(response: GetCurrentLevelMissionsRpcResponse) {
                    missions = response
                }
            })
        // Callbacks are delivered on the main looper, so it runs until onNext has set the result.
        StandInBackend.awaitMain { missions != null }
        assertEquals(3, missions!!.result!!.levelMissions!!.size)
        // ApiManager keeps the balances the response carried
        assertEquals(100, PrefsUtils.getIntPref("pref_user_tickets"))
    }
}
