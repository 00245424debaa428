/*
 * Checks the testing login sheet against a host activity that implements its Callback and records
 * each call. Each tap shows a fresh sheet, clicks one view by id and expects the sheet to be gone.
 * The recorded calls then show which callback each view reached, and in what order.
 */
package com.galvibex.android.app.ui.fragment.sheet

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TestingLoginBottomSheetTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    /** A host that takes the sheet's logins, as the sheet expects of the activity it is attached to. */
    class LoginHost : FragmentActivity(), TestingLoginBottomSheet.Callback {
        /**
         * Callback calls in the order received: "random" for a random registration, otherwise the
         * nickname passed.
         */
        val calls = ArrayList<String>()

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            // The Material theme is applied before super.onCreate, ahead of any view the sheet
            // inflates.
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
            super.onCreate(savedInstanceState)
        }

        override fun onRegisterRandomUser() {
            calls.add("random")
        }

        override fun loginUser(nickname: String?, password: String?) {
            // The !! throws if the sheet passes a null nickname, which fails the test.
            calls.add(nickname!!)
        }
    }

    private fun tap(host: LoginHost, id: Int) {
        TestingLoginBottomSheet.newInstance().show(host.supportFragmentManager, TestingLoginBottomSheet.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        host.supportFragmentManager.findFragmentByTag(TestingLoginBottomSheet.TAG)!!.requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the click and the idle, the sheet must have removed itself.
        assertNull(host.supportFragmentManager.findFragmentByTag(TestingLoginBottomSheet.TAG))
    }

    // Job 16: a test-account row logs in that account, the register button registers a random user; each closes the sheet
    @Test
    fun rowsLogInTheirAccountAndRegisterMakesARandomUser() {
        val host = Robolectric.buildActivity(LoginHost::class.java).setup().get()
        tap(host, R.id.homeless)
        tap(host, R.id.btn_register_random_user)
        // The homeless row logs in "tester_two", and the list order matches the order of the two
        // taps.
        assertEquals(listOf("tester_two", "random"), host.calls)
    }
}
