package com.galvibex.android.app

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galvibex.android.app.client.ApiNewService
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.NewGameActivity
import com.galvibex.android.app.ui.bottom_sheet.ProfileBottomSheetFragment
import com.galvibex.android.app.ui.fragment.PlayFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Home as the logged-in user reaches it, on the Play tab it opens with. Its bubbles and village
 * animate without end, so the main looper is run in steps of its clock.
 */
object PlayTab {

    /**
     * Opens Home, once its Play tab has loaded. The features it offers follow the user's level
     * (see the stand-in's "standin.startLevel").
     */
    fun open(host: NetworkHostActivity): PlayFragment {
        val home = home(host)
        var play: PlayFragment? = null
        waitUntil {
            play = home.supportFragmentManager.fragments.filterIsInstance<PlayFragment>().firstOrNull()
            play?.view != null && ComposeNodes.texts(play!!.binding.leftIconsView).isNotEmpty()
        }
        return play!!
    }

    /**
     * A new guest opens Home: a host activity registers it ([register]; at the level where given), [before]
     * does on the server what the test needs first, then the Play tab once it has loaded.
     */
    fun openAsGuest(level: Int? = null, register: (ApiNewService) -> Unit = { StandInBackend.registerGuest(it) }, before: (ApiNewService) -> Unit = {}): PlayFragment {
        val host = guestAtLevel(level, register)
        before(host.apiService)
        return open(host)
    }

    /** A host activity whose new guest starts at the level (the features a level opens: draws 2, raffles 2, lotto 3). */
    fun guestAtLevel(level: Int?, register: (ApiNewService) -> Unit = { StandInBackend.registerGuest(it) }): NetworkHostActivity {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        level?.let { System.setProperty("standin.startLevel", it.toString()) }
        register(host.apiService)
        System.clearProperty("standin.startLevel")
        return host
    }

    /** Opens Home and taps the avatar in its balance bar: the user's own profile sheet, once its profile has loaded. */
    fun openProfile(host: NetworkHostActivity): ProfileBottomSheetFragment {
        val play = open(host)
        play.binding.userBalanceView.binding.avatar.performClick()
        return awaitShown(play) { it.viewModel.profile.value != null }
    }

    val opened = ArrayList<ActivityController<out Activity>>()

    /** Starts Home (NetworkHostActivity has made frames wait for the clock). */
    fun home(host: NetworkHostActivity): HomeActivity {
        return Robolectric.buildActivity(HomeActivity::class.java, Intent(host, HomeActivity::class.java)).also { opened += it }.setup().get()
    }

    /** The user leaves the opened Home for a moment and comes back: its Play tab reloads as it resumes. */
    fun leaveAndReturn(home: HomeActivity) {
        opened.first { it.get() === home }.pause().resume()
    }

    /** The user presses Play on Home's Play tab, the game opens, and the user comes back to Home (whose Play tab then checks for an ad between games). */
    fun playAndReturn(home: HomeActivity) {
        val play = home.adapter!!.instantiateItem(home.viewPager, home.viewPager.currentItem) as PlayFragment
        waitUntil { play.viewModel.currentMission != null && !play.viewModel.loading }
        play.binding.playBtn.performClick()
        check(shadowOf(home).nextStartedActivityForResult.intent.component!!.className == NewGameActivity::class.java.name)
        leaveAndReturn(home)
    }

    /**
     * Destroys the screens opened: their late answers would otherwise lay out views while the next test's sandbox is set up.
     * The main looper then runs what that leaves: Compose posts to it (a cancelled timer, or one on real time if the screen
     * lived on), and a post the next test's reset drops leaves Compose waiting for it without end.
     */
    fun closeAll() {
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    inline fun <reified T : Fragment> awaitShown(play: PlayFragment, crossinline ready: (T) -> Boolean = { true }): T =
        awaitShown(play.requireActivity(), ready)

    /** Waits for the dialog or sheet of the type to show over the screen (and to be ready). */
    inline fun <reified T : Fragment> awaitShown(screen: FragmentActivity, crossinline ready: (T) -> Boolean = { true }): T {
        var shown: T? = null
        waitUntil {
            shown = screen.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()
            shown?.view != null && ready(shown!!)
        }
        return shown!!
    }

    /** The user taps the middle of the view on the screen: the touch goes to whatever lies on top there. */
    fun tap(view: View) {
        StandInBackend.idle(100)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Each view shows on the screen, clear of the others. */
    fun assertApart(vararg views: View) {
        val shown = views.map { v -> Rect().also { assertTrue(v.getGlobalVisibleRect(it)) } }
        shown.forEachIndexed { i, r -> shown.take(i).forEach { assertFalse(Rect.intersects(r, it)) } }
    }

    /** The views show with a size (Picasso's fit() loads an image only into a view that has one). */
    fun assertSized(vararg views: View) = views.forEach { assertTrue(it.isShown && it.width > 0 && it.height > 0) }

    /** The view shows whole on the screen: its visible part is as tall as the view. */
    fun assertWhole(view: View) = assertEquals(view.height, Rect().also { view.getGlobalVisibleRect(it) }.height())

    /** The button shows with its word on it: a text reading the word lies inside the button on the screen. */
    fun assertWordOn(button: View, word: String) {
        val on = Rect().also { assertTrue(button.getGlobalVisibleRect(it)) }
        val texts = ArrayList<View>().also { button.rootView.findViewsWithText(it, word, View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(texts.any { t -> Rect().let { t.getGlobalVisibleRect(it) && on.contains(it) } })
    }

    /** The colour in the middle of a picture (each of our placeholder pictures is one colour). */
    fun middleColour(picture: Drawable): Int = (picture as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }

    /** Runs the main looper, 10 ms of its clock at a time, until the condition holds. */
    fun waitUntil(condition: () -> Boolean) = StandInBackend.awaitMain(30_000, condition)
}

/** A test that opens Home: the stand-in server starts before the application is created, and the screens a test opened are destroyed after it. */
abstract class HomeTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    @After
    fun closeHome() = PlayTab.closeAll()

    /** The texts shown under view, in order. */
    protected fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
