package com.galvibex.android.app.ui.bottom_sheet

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
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

    private fun composeViewIn(view: View): ComposeView? = when (view) {
        is ComposeView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeViewIn(view.getChildAt(it)) }
        else -> null
    }

    private fun nodeTagged(node: SemanticsNode, tag: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.TestTag) == tag) node
        else node.children.firstNotNullOfOrNull { nodeTagged(it, tag) }

    // Job 26: the rate-the-app sheet; a tapped star hands its rating on a second later and the
    // sheet closes
    @Test
    fun tappedStarSubmitsItsRatingAndCloses() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        var submitted: Int? = null
        RatingBottomSheetFragment.show(host) { submitted = it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        val sheet = host.supportFragmentManager.fragments.filterIsInstance<RatingBottomSheetFragment>().single()
        val root = (composeViewIn(sheet.dialog!!.window!!.decorView)!!.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        nodeTagged(root, "star2")!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(submitted)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals(2, submitted)
        assertEquals(0, host.supportFragmentManager.fragments.filterIsInstance<RatingBottomSheetFragment>().size)
    }
}
