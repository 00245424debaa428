package com.galvibex.android.app.ui.bottom_sheet

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.graphics.ColorUtils
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.compose.view.common.getGradientEndColorRes
import com.galvibex.android.app.compose.view.common.getGradientStartColorRes
import com.galvibex.android.app.compose.view.common.getTextColorRes
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.fragment.WithdrawFragment
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.view.button.ButtonView
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HowToWinCashTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }


    /**
     * Pre-order walk: a node comes before its descendants, and clickables nested inside clickables
     * are kept too.
     */
    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }

    /**
     * The tree is unmerged, so a row's words sit on child nodes; recursion gathers them all under
     * the given node.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    /** Taps the row of how to win cash that shows the text. */
    private fun tapRow(sheet: HowToWinCashBottomSheetFragment, text: String) {
        // The cast only works once the ComposeView holds its content child, which is why the test
        // waits for childCount == 1.
        val root = ((sheet.view as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        // Pre-order makes this the outermost clickable containing the text. It throws if none
        // matches and invokes the action directly, without a touch event.
        clickables(root).first { text in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        // Lets the work posted by the tap run before the caller checks for opened sheets.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    // Job 29: the Withdraw tab's button opens how to win cash; the wheel's row opens the lucky game
    // sheet, and a row whose feature the guest has not unlocked yet (raffles, step 3) opens nothing; the lotto's
    // row, once unlocked, opens the lotto list
    @Test
    fun withdrawOpensHowToWinCashWhoseUnlockedRowsOpenTheirFeature() {
        // Clears any stored user, so the host registers a new guest.
        Profile.setLoggedInUser(null)
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(host, HomeActivity::class.java)).setup().get()
        home.tabs.clickedOnTab(home.tabs.WITHDRAW)
        StandInBackend.awaitMain { home.supportFragmentManager.fragments.filterIsInstance<WithdrawFragment>().any { it.view != null } }
        home.supportFragmentManager.fragments.filterIsInstance<WithdrawFragment>().first().binding.withdrawButton.performClick()

        // Assigned inside the wait's predicate, which turns true only after the assignment.
        lateinit var sheet: HowToWinCashBottomSheetFragment
        StandInBackend.awaitMain {
            home.supportFragmentManager.fragments.filterIsInstance<HowToWinCashBottomSheetFragment>().firstOrNull()
                ?.takeIf { (it.view as? ComposeView)?.childCount == 1 }?.also { sheet = it } != null
        }
        // each row's gold button draws its word over the whole of its gradient readably
        for (end in listOf(getGradientStartColorRes(ButtonView.Type.GOLD), getGradientEndColorRes(ButtonView.Type.GOLD))) {
            // 4.5 is the usual minimum contrast for normal text, checked against both ends of the
            // gradient.
            assertTrue(ColorUtils.calculateContrast(home.getColor(getTextColorRes(ButtonView.Type.GOLD)), home.getColor(end)) > 4.5)
        }
        tapRow(sheet, home.getString(R.string.text_enter_the_raffle_and_win_cash_prizes))
        // Checked right after the tap: the locked raffle row must leave no raffles sheet.
        assertTrue(home.supportFragmentManager.fragments.none { it is RafflesBottomSheetFragment })

        tapRow(sheet, home.getString(R.string.text_try_your_luck_spin_the_wheel_to_win_big))
        StandInBackend.awaitMain { home.supportFragmentManager.fragments.any { it is LuckyGameBottomSheetFragment } }

        // once the lotto is unlocked (step 5), its row opens the lotto list over Home
        PrefsUtils.putIntPref(5, "finished_mission_order")
        // The same sheet stays open; with the pref now at 5, the lotto row counts as unlocked.
        tapRow(sheet, home.getString(R.string.text_picklucky_numbers_and_win_big))
        StandInBackend.awaitMain { home.supportFragmentManager.fragments.any { it is LottoListBottomSheetFragment } }
    }
}
