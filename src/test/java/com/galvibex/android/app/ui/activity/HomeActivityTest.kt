package com.galvibex.android.app.ui.activity

import com.galvibex.android.app.AppController
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.utility.PrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    // Job 19: Home opens at the section its extra names, and a tab stays locked until the
    // onboarding step remote config gives it is reached
    @Ignore("activity_home inflates TabBar through DataBindingUtil, which needs androidx.databinding.DataBinderMapperImpl (still on the excludes list)")
    @Test
    fun homeOpensTheNamedTabAndLocksTabsByOnboardingStep() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        AppController.remoteConfig!!.setDefaultsAsync(mapOf("app_icons_version" to 1, "app_onboarding_raffles" to 3, "app_onboarding_withdraw" to 1))
        PrefsUtils.putIntPref(1, "finished_mission_order")

        HomeActivity.navigateTo(host, "extra_move_to_spin")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

        val bar = home.tabs.binding!!
        assertTrue(bar.spin.activatedTab)
        assertFalse(bar.play.activatedTab)
        assertTrue(bar.luckyGame.isLocked)
        assertFalse(bar.withdraw.isLocked)
    }
}
