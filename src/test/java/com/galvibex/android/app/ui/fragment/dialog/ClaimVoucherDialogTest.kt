package com.galvibex.android.app.ui.fragment.dialog

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.model.Voucher
import com.galvibex.android.app.ui.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A won voucher (job 80): the dialog shows its value and code, a tap on the code copies it. */
@RunWith(RobolectricTestRunner::class)
class ClaimVoucherDialogTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    @Test
    fun theCodeIsShownAndCopied() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(host, HomeActivity::class.java)).setup().get()

        val dialog = ClaimVoucherDialogFragment.newInstance(Voucher().apply { code = "SPRING5"; rewardGmeeTokenCents = 123405 })
        dialog.show(home.supportFragmentManager, ClaimVoucherDialogFragment.TAG)
        StandInBackend.awaitMain { dialog.view != null }
        assertEquals("SPRING5", dialog.binding.code.text.toString())
        assertEquals(true, dialog.binding.title.text.startsWith("1,234.05 "))
        // The value, the code's frame, Claim in ARC8 and Use later show clear of each other
        PlayTab.assertApart(dialog.binding.title, dialog.binding.codeLayout, dialog.binding.btnClaimInArc8, dialog.binding.useLaterBtn)
        PlayTab.assertWordOn(dialog.binding.btnClaimInArc8, "Claim in ARC8")
        // with its word, and no placeholder of the first names of the value and the code (tvPoints, tvCode) shows
        assertEquals("Use later", dialog.binding.useLaterBtn.text.toString())
        assertEquals(listOf(false, false), listOf(R.id.tvPoints, R.id.tvCode).map { dialog.requireView().findViewById<View>(it).isShown })

        PlayTab.tap(dialog.binding.code)
        val clipboard = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("SPRING5", clipboard.primaryClip!!.getItemAt(0).text.toString())

        dialog.binding.useLaterBtn.performClick()
        StandInBackend.awaitMain { !dialog.isAdded }
    }
}
