package com.galvibex.android.app.viewModel

import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.GetUserRpcRequest
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.utility.PrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    /** A logged-in guest's profile (loaded from the server) and its view model. */
    private fun loggedInGuest(): Pair<NetworkHostActivity, ProfileViewModel> {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        Profile.setLoggedInUser(null)
        val model = ProfileViewModel()
        model.loadProfile()
        StandInBackend.awaitMain { Profile.getLoggedInUser() != null }
        return host to model
    }

    private fun callback(done: BooleanArray) = object : ProfileViewModel.LogoutCallback {
        override fun loggedOut() {
            done[0] = true
        }
    }

    // Job 9: logging out ends the session on the server, then forgets the user and the tokens here
    @Test
    fun logoutForgetsTheUserAndTokens() {
        loggedInGuest()
        val done = booleanArrayOf(false)
        ProfileViewModel().logout(callback(done))

        StandInBackend.awaitMain { done[0] }
        assertNull(Profile.getLoggedInUser())
        assertEquals("", PrefsUtils.getStringPref("pref_jwt_auth_token", "") ?: "")
    }

    // Job 10: a deleted account is gone from the server as well
    @Test
    fun deletedAccountIsGoneFromTheServer() {
        val (host, model) = loggedInGuest()
        val deletedId = Profile.getLoggedInUser()!!.id
        val done = booleanArrayOf(false)
        model.deleteAccount(callback(done))

        StandInBackend.awaitMain { done[0] }
        assertNull(Profile.getLoggedInUser())
        StandInBackend.registerGuest(host.apiService)
        val answer = host.apiService.getUser(GetUserRpcRequest(deletedId)).blockingFirst()
        assertNull(answer.result)
        assertNotNull(answer.error)
    }
}
