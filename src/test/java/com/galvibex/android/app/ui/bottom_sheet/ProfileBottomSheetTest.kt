package com.galvibex.android.app.ui.bottom_sheet

import android.content.DialogInterface
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.GetUserRpcRequest
import com.galvibex.android.app.client.rpc.request.UpdateProfileRpcRequest
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.activity.NewGameActivity
import com.galvibex.android.app.ui.fragment.PlayFragment
import com.galvibex.android.app.utility.PrefsUtils
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** My profile & settings (job 31), log out (job 9) and delete account (job 10), from Home's balance bar. */
@RunWith(RobolectricTestRunner::class)
class ProfileBottomSheetTest : HomeTest() {

    private fun guestsProfile(): Pair<NetworkHostActivity, ProfileBottomSheetFragment> {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        return host to PlayTab.openProfile(host)
    }

    /** The profile of a player signed up with Google (a guest is offered no log out or edit). */
    private fun playersProfile(googleId: String): ProfileBottomSheetFragment {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.signUp(host.apiService, googleId)
        return PlayTab.openProfile(host)
    }

    // Job 31: the avatar in the Play tab's balance bar opens the profile sheet, which shows the
    // profile the server sends; its sounds switch is kept in the app's settings
    @Test
    fun theAvatarOnHomeOpensTheProfileWithItsSettings() {
        val (_, sheet) = guestsProfile()
        assertEquals("@" + sheet.viewModel.profile.value!!.nickName, sheet.binding.nickname.text.toString())
        assertEquals(Profile.getLoggedInUser()!!.id, sheet.viewModel.profile.value!!.id)
        // a guest is told to register and is offered neither log out nor edit
        assertEquals(View.VISIBLE, sheet.binding.anonymousHint.visibility)
        assertFalse(sheet.binding.logoutBtn.isShown || sheet.binding.editBtn.isShown)
        // the sheet's bar shows its back button but not the gems pill or lives it never asks for; Play's bar no back button
        assertTrue(sheet.binding.header.binding.backBtn.isShown && !sheet.binding.header.binding.gems2.isShown)
        assertFalse(sheet.binding.header.binding.lives.isShown || sheet.binding.header.binding.livesTime.isShown)
        val play = sheet.requireActivity().supportFragmentManager.fragments.filterIsInstance<PlayFragment>().first()
        assertTrue(play.binding.userBalanceView.binding.avatar.isShown && !play.binding.userBalanceView.binding.backBtn.isShown)
        // Play's gems pill (the one with the plus) shows the user's gems
        assertTrue(play.binding.userBalanceView.binding.gems2.isShown)
        assertEquals(PrefsUtils.getIntPref("pref_user_gems", 0).toString(), play.binding.userBalanceView.binding.gems2.text.toString())

        sheet.binding.soundsSwitch.performClick()
        assertFalse(sheet.viewModel.prefsHelper.prefs.getBoolean("pref_sounds_enabled", true))

        // Job 110: the push switch, flipped once the profile has loaded, is the user's at the next
        // start too (the process is gone: the user is read back from the preferences)
        StandInBackend.awaitMain { sheet.viewModel.squadInfo.value != null }
        val pushOn = sheet.binding.initialSwitch.isChecked
        sheet.binding.initialSwitch.performClick()
        Profile::class.java.getDeclaredField("loggedInUser").apply { isAccessible = true }.set(null, null)
        assertEquals(!pushOn, Profile.getLoggedInUser()!!.isPushAllowed)
    }

    // Job 31: the avatar of a player whose photo is on the players' image host is asked for with
    // the app's Origin, which that host wants (the host is reached through a proxy on this machine)
    @Test
    fun theAvatarIsAskedForWithTheAppsOrigin() {
        val origins = Collections.synchronizedList(ArrayList<String?>())
        val imageHost = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        imageHost.createContext("/") { exchange ->
            if (exchange.requestURI.path == "/avatar-31.png") origins += exchange.requestHeaders.getFirst("Origin")
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        imageHost.start()
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", imageHost.address.port.toString())
        try {
            val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
            StandInBackend.registerGuest(host.apiService)
            host.apiService.updateProfile(UpdateProfileRpcRequest(null, null, null, "http://users.cdn.arcade.example/avatar-31.png", null)).blockingFirst()
            PlayTab.openProfile(host)

            StandInBackend.awaitMain { origins.isNotEmpty() }
            assertEquals("https://prizes.arcade.example", origins.first())
        } finally {
            System.clearProperty("http.proxyHost")
            System.clearProperty("http.proxyPort")
            imageHost.stop(0)
        }
    }

    // Job 33: the profile's search button opens the game search; searching a game's id lists that game
    @Test
    fun searchListsTheGameWithTheTypedId() {
        val (_, sheet) = guestsProfile()
        sheet.binding.actionBtn.performClick()
        val search = PlayTab.awaitShown<SearchGameBottomSheetFragment>(sheet.requireActivity())
        search.binding.inputtextviewGameId.setText("3")
        StandInBackend.idle(100)
        PlayTab.assertApart(search.binding.inputtextviewGameId, search.binding.btnSearch)
        PlayTab.assertWordOn(search.binding.btnSearch, "Search")
        PlayTab.tap(search.binding.btnSearch)

        StandInBackend.awaitMain { search.adapter.items.isNotEmpty() }
        assertEquals("Solitaire", search.adapter.items.single().game.name)
        StandInBackend.idle(100)

        // the found game's row shows on the screen, and a tap on it opens the game
        val row = search.binding.rvGameList.findViewHolderForAdapterPosition(0)?.itemView
        assertTrue(row != null && row.isShown && row.height > 0 && row.getGlobalVisibleRect(Rect()))
        PlayTab.tap(row!!)
        val started = shadowOf(search.requireActivity()).nextStartedActivityForResult.intent
        assertEquals(NewGameActivity::class.java.name, started.component!!.className)
        assertEquals(3, started.getParcelableExtra<NewGame>("extra_game")!!.id)
        // and an id with no game says so
        search.binding.inputtextviewGameId.setText("99"); PlayTab.tap(search.binding.btnSearch)
        StandInBackend.awaitMain { search.binding.noResultsView.isShown }; StandInBackend.idle(100)
        PlayTab.assertWordOn(search.binding.noResultsView, "No game found")
    }

    // Job 9: log out asks first; confirmed, the server ends the session and the user and tokens are
    // forgotten here
    @Test
    fun logoutConfirmedForgetsTheUserAndTokens() {
        val sheet = playersProfile("leaver@example.com")
        assertTrue(sheet.binding.logoutBtn.isShown)
        // the button shows its shape and its word on the screen once the sheet scrolls to it
        generateSequence(sheet.binding.logoutButton.parent) { it.parent }.filterIsInstance<NestedScrollView>().first()
            .scrollTo(0, sheet.binding.logoutButton.top)
        assertTrue(sheet.binding.logoutBtn.getGlobalVisibleRect(Rect()))
        assertEquals("Logout", (sheet.binding.logoutButton.getChildAt(1) as TextView?)?.text?.toString())
        // a player is not told to register as a guest is
        assertFalse(sheet.binding.anonymousHint.isShown)
        sheet.binding.logoutBtn.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        StandInBackend.awaitMain { Profile.getLoggedInUser() == null }
        assertEquals("", PrefsUtils.getStringPref("pref_jwt_auth_token", "") ?: "")
    }

    // Job 10: delete is offered only once DELETE is typed exactly; the deleted account is gone from
    // the server as well
    @Test
    fun deleteNeedsTheExactWordAndRemovesTheAccount() {
        val (host, sheet) = guestsProfile()
        val deletedId = Profile.getLoggedInUser()!!.id
        sheet.binding.deleteAccountBtn.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val input = dialog.findViewById<EditText>(R.id.input)!!
        val delete = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        StandInBackend.awaitMain { !delete.isEnabled }

        input.setText("delete")
        assertFalse(delete.isEnabled)
        input.setText("DELETE")
        assertTrue(delete.isEnabled)
        delete.performClick()

        StandInBackend.awaitMain { Profile.getLoggedInUser() == null }
        StandInBackend.registerGuest(host.apiService)
        val answer = host.apiService.getUser(GetUserRpcRequest(deletedId)).blockingFirst()
        assertNull(answer.result)
        assertNotNull(answer.error)
    }
}
