package com.galvibex.android.app.ui.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.ui.bottom_sheet.MiningListBottomSheetFragment
import com.galvibex.android.app.utility.PrefsUtils
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Home's overlays after a game: a signpost's actions (job 24) and the
 * progress dialog's Continue (25).
 */
@RunWith(RobolectricTestRunner::class)
class SignpostsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    private lateinit var home: HomeActivity

    @Before
    fun openHome() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        home = Robolectric.buildActivity(HomeActivity::class.java, Intent(host, HomeActivity::class.java)).setup().get()
    }

    private fun miningListShown() = home.supportFragmentManager.fragments.any { it is MiningListBottomSheetFragment }

    @Test
    fun aSignpostOpensItsFeatureOrTheChangeGameList() {
        val callback = SignpostCallback(home, null, null, NewGame())
        callback.openFeature(HomeActivity.SignPostType.MINING)
        StandInBackend.awaitMain { miningListShown() }

        callback.changeGame()
        assertEquals(View.VISIBLE, home.changeGameComposeView.visibility)
    }

    @Test
    fun continueOpensTheFeaturesOfTheMissionJustFinished() {
        // Mission 3 is the step of both the raffles and the mining onboarding.
        PrefsUtils.putIntPref(3, "finished_mission_order")
        SignPostProgressCallback(home).onContinueClicked()
        StandInBackend.awaitMain { miningListShown() }
        assertTrue(home.tabs.binding!!.luckyGame.activatedTab)
    }
}
