package com.galvibex.android.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.drabenex.caldedex.core.api.entities.LoadResult
import com.drabenex.caldedex.core.api.entities.ShowError
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.SplashActivity
import com.galvibex.android.app.ui.fragment.PlayFragment
import com.galvibex.android.app.ui.fragment.ShopFragment
import com.galvibex.android.app.view.button.ButtonView
import com.weldedor.android.caldedex.core.api.CaldeDexAds
import com.weldedor.android.caldedex.core.api.RewardedAds
import java.io.File
import java.time.Duration
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): `mvn -o test -Dtest=StartApp`. Boots AppController against the
 * stand-in server, opens the launcher (SplashActivity) as a user would, prints the texts on screen,
 * saves a screenshot to target/splash.png, presses "Play as guest" and opens the screen it
 * starts (Home), printing its texts once its Play tab has loaded for the registered guest, then
 * those of its Shop tab once loaded, and whether a rewarded ad is ready and which network filled
 * it. The device has what Robolectric's lacks: an ANDROID_ID, Play services' answer to the Dynamic
 * Links lookup (PlayServicesDynamicLinks) and animations off (the developer option; Home's Play
 * tab animates without end). Its name keeps it out of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PlayServicesDynamicLinks::class])
class StartApp {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    @Test
    fun start() {
        println("Stand-in server: " + System.getProperty("galvibex.baseUrl"))
        StandInBackend.giveDeviceId()
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val root = splash.window.decorView
        println("Screen: " + splash.javaClass.simpleName)
        texts(root).forEach { println("  text: $it") }
        screenshot(root, File("target/splash.png"))
        println("Screenshot: " + File("target/splash.png").absolutePath)

        println("Pressing \"" + splash.getString(R.string.text_play_as_guest) + "\"")
        splash.findViewById<ButtonView>(R.id.btn_play_as_guest).performClick()
        val end = System.currentTimeMillis() + 15_000
        // The main looper's clock moves with real time, as on a phone (the splash posts delayed steps).
        while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        val next = shadowOf(splash).nextStartedActivity
        // Which network filled the rewarded ad that Home's ad helper loads (the stand-in ad server's configuration)
        var rewardedFrom: String? = null
        CaldeDexAds.rewarded.addListener(object : RewardedAds.Listener {
            override fun onLoaded(placementId: String, loadResult: LoadResult) { rewardedFrom = loadResult.adNetwork }
            override fun onShowed(placementId: String) = Unit
            override fun onFailedToShow(placementId: String, showError: ShowError) = Unit
            override fun onDismissed(placementId: String) = Unit
            override fun onEarnedReward(placementId: String) = Unit
        })
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        StandInBackend.awaitMain {
            home.supportFragmentManager.fragments.filterIsInstance<PlayFragment>().any { it.view != null && ComposeNodes.texts(it.binding.leftIconsView).isNotEmpty() }
        }
        println("Screen: " + home.javaClass.simpleName + " (Play tab), user " + Profile.getLoggedInUser()?.id)
        texts(home.window.decorView).forEach { println("  text: $it") }

        home.tabs.binding!!.shop.findViewById<View>(R.id.btnTab).performClick()
        var shop: ShopFragment? = null
        StandInBackend.awaitMain {
            shop = home.supportFragmentManager.fragments.filterIsInstance<ShopFragment>().firstOrNull()
            shop?.view != null && shop!!.adapter.items.isNotEmpty()
        }
        StandInBackend.idle(500)
        println("Screen: " + home.javaClass.simpleName + " (Shop tab)")
        texts(shop!!.requireView()).forEach { println("  text: $it") }

        StandInBackend.awaitMain(60_000) { AppController.rewardedVideoHelper?.isAdAvailable() == true }
        println("Rewarded ad ready: " + AppController.rewardedVideoHelper!!.isAdAvailable() + ", filled by " + rewardedFrom)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screenshot(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
