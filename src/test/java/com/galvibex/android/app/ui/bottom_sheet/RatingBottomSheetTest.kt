/*
 * Drives Home under Robolectric with the rating flag set, and checks that a low star on the
 * rate-the-app sheet leads to the feedback sheet. The two helpers reach the star through the
 * sheet's dialog window, its ComposeView and then its semantics tree. The main looper's clock is
 * advanced by hand in fixed steps, so the test can check both times: before the handoff and after
 * it.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.utility.PrefsUtils
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RatingBottomSheetTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    /**
     * Depth-first over children in index order: returns the first ComposeView found, or null when
     * the tree holds none.
     */
    private fun composeViewIn(view: View): ComposeView? = when (view) {
        is ComposeView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeViewIn(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Pre-order search, so a tagged parent wins over its children; returns null if no node has the
     * tag.
     */
    private fun nodeTagged(node: SemanticsNode, tag: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.TestTag) == tag) node
        else node.children.firstNotNullOfOrNull { nodeTagged(it, tag) }

    // Job 26: once a balance crossed a rating trigger, Home shows the rate-the-app sheet; a tapped
    // low star hands its rating on a second later, the sheet closes and the feedback sheet opens
    @Test
    fun lowRatingOnHomeOpensTheFeedbackSheet() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        // Set before Home is built, so the flag is already in place during Home's setup. The last
        // assertion expects the flow to have cleared it.
        PrefsUtils.putBooleanPref("show_rating_dialog", true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(host, HomeActivity::class.java)).setup().get()
        // Moves the paused main looper's clock 1200 ms ahead and runs every task that falls due in
        // that time, so the sheet can open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))

        // single() fails the test if no rating sheet is showing, or if more than one is.
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<RatingBottomSheetFragment>().single()
        val root = (composeViewIn(sheet.dialog!!.window!!.decorView)!!.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        // Runs the node's OnClick action directly, with no touch events.
        nodeTagged(root, "star2")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // At 500 ms the handoff, about a second, is still pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(home.supportFragmentManager.fragments.none { it is FeedbackBottomSheetFragment })

        // This step brings the total to 1200 ms, past the handoff.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals(0, home.supportFragmentManager.fragments.filterIsInstance<RatingBottomSheetFragment>().size)
        assertTrue(home.supportFragmentManager.fragments.any { it is FeedbackBottomSheetFragment })
        assertFalse(PrefsUtils.getBooleanPref("show_rating_dialog", false))
    }
}
