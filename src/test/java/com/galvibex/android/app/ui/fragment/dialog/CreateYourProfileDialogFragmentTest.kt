package com.galvibex.android.app.ui.fragment.dialog

import android.graphics.Rect
import android.view.View
import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.GetUserRpcRequest
import com.galvibex.android.app.client.rpc.request.RegisterAnonymousUserRpcRequest
import com.galvibex.android.app.model.Avatar
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.view.button.ButtonView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateYourProfileDialogFragmentTest : HomeTest() {

    private var updated = false

    /** A guest on Home is offered the create-your-profile dialog with one cover to choose. */
    private fun openDialog(): CreateYourProfileDialogFragment {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        val me = host.apiService.getUser(GetUserRpcRequest()).blockingFirst()
        Profile.setLoggedInUser(Profile(me.result!!))
        val home = PlayTab.home(host)
        val covers = arrayListOf(Avatar("https://img.example/cover1.png"))
        val dialog = CreateYourProfileDialogFragment.newInstance(covers, object : CreateYourProfileDialogFragment.Callback {
            override fun updated() {
                updated = true
            }
        })
        dialog.show(home.supportFragmentManager, CreateYourProfileDialogFragment.TAG)
        StandInBackend.awaitMain { dialog.isAdded && dialog.view != null }
        return dialog
    }

    // Job 12: a free nickname is checked, then saved with the chosen cover; the user's profile
    // becomes the saved one and the dialog closes
    @Test
    fun freeNicknameIsSavedWithTheChosenCover() {
        val dialog = openDialog()
        // The cover shows on the screen with a size (Picasso's fit() loads its picture only into a view that has one)
        val cover = dialog.binding.avatarList.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.avatar)
        assertTrue(cover.getGlobalVisibleRect(Rect()))
        PlayTab.assertSized(cover)
        // Before it, the tile that opens the photo picker shows with a size and its word; a tap on it opens the picker
        val pick = dialog.binding.avatarList.findViewHolderForAdapterPosition(0)!!.itemView
        PlayTab.assertWordOn(pick, dialog.getString(R.string.text_choose_from_gallery))
        pick.performClick()
        assertNotNull(shadowOf(dialog.requireActivity()).nextStartedActivityForResult)
        dialog.avatarSelected(dialog.avatars[1])
        PlayTab.tap(dialog.binding.nickname)
        assertTrue(dialog.binding.nickname.hasFocus())
        dialog.binding.nickname.setText("captain")
        assertEquals("Nickname", dialog.binding.nicknameLabel.text.toString())
        dialog.binding.saveButton.performClick()

        StandInBackend.awaitMain { updated }
        assertEquals("captain", Profile.getLoggedInUser()!!.nickName)
        assertEquals("https://img.example/cover1.png", Profile.getLoggedInUser()!!.photo)
        assertTrue(!dialog.isAdded)
    }

    // Job 12: a nickname another player has is refused by the check with its own message
    @Test
    fun takenNicknameIsRefused() {
        val dialog = openDialog()
        val other = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
            .apiService.registerUser(RegisterAnonymousUserRpcRequest(null, null)).blockingFirst()
        dialog.binding.nickname.setText(other.result!!.user!!.personal!!.nickname)
        dialog.binding.saveButton.performClick()

        StandInBackend.awaitMain { ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast() != "Please wait" }
        assertEquals("Nickname already taken", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded && !updated)
    }

    // Job 12: with the nickname emptied, Save is disabled
    @Test
    fun emptyNicknameDisablesSave() {
        val dialog = openDialog()
        dialog.binding.nickname.setText("")
        assertEquals(ButtonView.State.DISABLED, dialog.binding.saveButton.state)
    }
}
