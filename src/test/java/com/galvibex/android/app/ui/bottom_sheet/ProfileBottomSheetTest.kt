package com.galvibex.android.app.ui.bottom_sheet

import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.model.Profile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** My profile & settings (job 31), from Home's balance bar. */
@RunWith(RobolectricTestRunner::class)
class ProfileBottomSheetTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    // Job 31: the avatar in the Play tab's balance bar opens the profile sheet, which shows the
    // profile the server sends; its sounds switch is kept in the app's settings
    @Test
    fun theAvatarOnHomeOpensTheProfileWithItsSettings() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        val play = PlayTab.open(host)

        play.binding.userBalanceView.binding.avatar.performClick()
        val sheet = PlayTab.awaitShown<ProfileBottomSheetFragment>(play) { it.viewModel.profile.value != null }
        assertEquals("@" + sheet.viewModel.profile.value!!.nickName, sheet.binding.nickname.text.toString())
        assertEquals(Profile.getLoggedInUser()!!.id, sheet.viewModel.profile.value!!.id)

        sheet.binding.soundsSwitch.performClick()
        assertFalse(sheet.viewModel.prefsHelper.prefs.getBoolean("pref_sounds_enabled", true))
    }
}
