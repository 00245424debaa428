package com.galvibex.android.app.ui.fragment.dialog

import android.widget.ImageView
import android.widget.TextView
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.ShopItem
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ShopOutcomeDialogsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    // Job 55: a bought item is named on the success dialog; closing it outside a game asks a
    // guest to sign up so the purchase is kept. Opened directly: nothing in the app opens this
    // shop-item form (the shop shows its bought items in the purchase dialog); the game's form
    // runs from the app's start in GameplayTest
    @Test
    fun buySuccessNamesTheItemAndAsksAGuestToSignUp() {
        val activity = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        Profile.setLoggedInUser(Profile().apply { isAnonymous = 1 })
        val item = Gson().fromJson("""{"id":3,"name":"Five lives","content":{"lives":5},"productId":{}}""", ShopItem::class.java)

        BuySuccessDialogFragment.newInstance(item, false).show(activity.supportFragmentManager, BuySuccessDialogFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.supportFragmentManager.findFragmentByTag(BuySuccessDialogFragment.TAG)!!.requireView()
        assertEquals("You have purchased", view.findViewById<TextView>(R.id.textViewTitle).text.toString())
        assertEquals("5 Lives", view.findViewById<TextView>(R.id.textViewDescription).text.toString())
        val close = view.findViewById<ImageView>(R.id.closeBtn)
        // The title, the item and the cross show clear of each other
        PlayTab.assertApart(view.findViewById(R.id.textViewTitle), view.findViewById(R.id.textViewDescription), close)
        // The close button shows its icon
        assertEquals(R.drawable.ic_close, close.drawable?.let { shadowOf(it).createdFromResId })
        close.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(activity.supportFragmentManager.findFragmentByTag(BuySuccessDialogFragment.TAG))
        assertTrue(activity.supportFragmentManager.findFragmentByTag(SignUpDialogFragment.TAG) is SignUpDialogFragment)
    }
}
