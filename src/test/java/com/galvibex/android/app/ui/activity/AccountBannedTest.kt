package com.galvibex.android.app.ui.activity

import android.widget.TextView
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.persistence.event.UserBannedEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountBannedTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    // Job 14: a banned user is taken to the banned screen, which names the account
    @Test
    fun bannedEventOpensTheBannedScreenWithTheUser() {
        Profile.setLoggedInUser(Profile().apply { id = 1042; nickName = "lucky" })
        val screen = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()

        EventBus.getDefault().post(UserBannedEvent())

        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(AccountBannedActivity::class.java.name, intent.component!!.className)
        val banned = Robolectric.buildActivity(AccountBannedActivity::class.java, intent).setup().get()
        assertEquals("User: @lucky", banned.findViewById<TextView>(R.id.username).text.toString())
        assertEquals("ID: @1042", banned.findViewById<TextView>(R.id.id).text.toString())
    }
}
