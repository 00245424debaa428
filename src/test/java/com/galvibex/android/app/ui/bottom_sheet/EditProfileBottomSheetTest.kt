package com.galvibex.android.app.ui.bottom_sheet

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.MediaStore
import android.widget.EditText
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.RegisterAnonymousUserRpcRequest
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.view.button.ButtonView
import java.io.FileOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EditProfileBottomSheetTest : HomeTest() {

    private lateinit var home: FragmentActivity

    /** A player signed up with Google taps the avatar on Home, then the profile's edit button (a guest has none); returns the edit sheet's nickname field and save button. */
    private fun openSheet(): Pair<EditText, ButtonView> {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.signUp(host.apiService, "editor@example.com")
        val profile = PlayTab.openProfile(host)
        assertTrue(profile.binding.editBtn.isShown)
        home = profile.requireActivity()
        profile.binding.editBtn.performClick()
        StandInBackend.awaitMain { editSheet()?.view != null }
        val sheet = editSheet()!!.requireView()
        return sheet.findViewById<EditText>(R.id.nickname) to sheet.findViewById(R.id.save)
    }

    private fun editSheet() = home.supportFragmentManager.fragments.filterIsInstance<EditProfileBottomSheetFragment>().firstOrNull()

    // Job 11: a new nickname, under its label, is saved (Save) on the server, becomes the user's
    // and closes the sheet
    @Test
    fun savedNicknameUpdatesTheProfile() {
        val (nickname, save) = openSheet()
        // The player has no email, so no email row shows
        assertFalse(editSheet()!!.binding.email.isShown)
        // the field, scrolled to, takes the user's tap
        (nickname.parent.parent as? NestedScrollView)?.scrollTo(0, nickname.top)
        PlayTab.tap(nickname)
        assertTrue(nickname.hasFocus())
        nickname.setText("skipper")
        assertEquals("Nickname", editSheet()!!.binding.nicknameLabel.text.toString())
        // Save's word lies on its gold card and reads on it
        StandInBackend.idle(100)
        PlayTab.assertWordOn(save.root.buttonBackground, "Save")
        val card = PlayTab.middleColour(save.root.buttonBackground.binding.outerBackground.background)
        assertTrue(ColorUtils.calculateContrast(save.root.buttonText.currentTextColor, card) > 4.5)
        save.performClick()

        StandInBackend.awaitMain { editSheet() == null }
        assertEquals("skipper", Profile.getLoggedInUser()!!.nickName)
    }

    // Job 11: a photo taken with the camera (its permission granted when asked) is uploaded and
    // becomes the user's picture
    @Test
    fun cameraPhotoBecomesTheUsersPicture() {
        openSheet()
        // the player has no photo yet: the sheet's avatar shows under the bar, and a tap on it asks for one
        PlayTab.assertApart(editSheet()!!.binding.userBalanceView, editSheet()!!.binding.avatar)
        PlayTab.tap(editSheet()!!.binding.avatar)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val asked = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        // The camera app writes the photo to the file it was handed, then reports back
        val camera = shadowOf(home).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        FileOutputStream(ImageUtils.imagePath).use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null)

        StandInBackend.awaitMain { editSheet() == null }
        assertEquals("https://users.cdn.arcade.example/${Profile.getLoggedInUser()!!.id}.jpg", Profile.getLoggedInUser()!!.photo)
    }

    // Job 11: a nickname another player has is refused with its own message; the sheet stays
    @Test
    fun takenNicknameIsRefused() {
        val (nickname, save) = openSheet()
        val other = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
            .apiService.registerUser(RegisterAnonymousUserRpcRequest(null, null)).blockingFirst()
        nickname.setText(other.result!!.user!!.personal!!.nickname)
        save.performClick()

        StandInBackend.awaitMain { ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast() != "Please wait" }
        assertEquals("Nickname already taken", ShadowToast.getTextOfLatestToast())
        assertTrue(editSheet() != null)
    }
}
