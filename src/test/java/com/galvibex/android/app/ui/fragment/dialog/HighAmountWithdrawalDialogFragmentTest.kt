package com.galvibex.android.app.ui.fragment.dialog

import android.os.Looper
import android.util.TypedValue
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HighAmountWithdrawalDialogFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    // Job 90: a withdrawal over the high-amount threshold (remote config, in cents) is confirmed
    // first; continue hands it back to go on
    @Test
    fun highAmountNamesTheThresholdAndContinues() {
        val activity = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        // A local var that the anonymous callback below can write; the assertions read it once the
        // tap has been handled.
        var continued = false
        val callback = object : HighAmountWithdrawalDialogFragment.Callback {
            override fun continueWithdraw() {
                continued = true
            }
        }

        HighAmountWithdrawalDialogFragment.newInstance(callback).show(activity.supportFragmentManager, HighAmountWithdrawalDialogFragment.TAG)
        // show() only schedules the fragment transaction; draining the looper commits it, so the
        // tag lookup below finds the dialog and requireView() does not throw.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(HighAmountWithdrawalDialogFragment.TAG) as HighAmountWithdrawalDialogFragment
        val view = dialog.requireView()
        val title = view.findViewById<TextView>(R.id.dialogTitle)
        // The title must name the threshold as formatted text, with a thousands separator and two
        // decimals.
        assertTrue(title.text.toString().contains("99,999.99"))
        // It covers the screen under it with its window's own background, on which its title reads
        val background = TypedValue().also { dialog.requireDialog().context.theme.resolveAttribute(android.R.attr.windowBackground, it, true) }.data
        assertTrue(ColorUtils.calculateContrast(title.currentTextColor, background) > 4.5)
        view.findViewById<android.view.View>(R.id.continueButton).performClick()
        // This second drain lets the dismissal commit, so the tag lookup below returns null.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(continued)
        assertNull(activity.supportFragmentManager.findFragmentByTag(HighAmountWithdrawalDialogFragment.TAG))
    }

    // Job 90: the cross closes the confirmation, and the withdrawal does not go on
    @Test
    fun theCrossClosesWithoutContinuing() {
        val activity = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        var continued = false
        HighAmountWithdrawalDialogFragment.newInstance(object : HighAmountWithdrawalDialogFragment.Callback {
            override fun continueWithdraw() {
                continued = true
            }
        }).show(activity.supportFragmentManager, HighAmountWithdrawalDialogFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        // No looper drain follows this tap, so the null lookup below relies on the dismissal
        // having been committed by the time the tap returns.
        PlayTab.tap(activity.supportFragmentManager.findFragmentByTag(HighAmountWithdrawalDialogFragment.TAG)!!.requireView().findViewById(R.id.closeBtn))

        assertFalse(continued)
        assertNull(activity.supportFragmentManager.findFragmentByTag(HighAmountWithdrawalDialogFragment.TAG))
    }
}
