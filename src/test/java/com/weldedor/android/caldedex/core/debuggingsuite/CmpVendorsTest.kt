package com.weldedor.android.caldedex.core.debuggingsuite

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.drabenex.caldedex.core.R
import com.drabenex.caldedex.core.api.entities.InitResult
import com.drabenex.caldedex.core.api.entities.InitSettings
import com.weldedor.android.caldedex.core.api.CaldeDexAds
import com.weldedor.android.caldedex.core.api.ConsentUtils
import com.weldedor.android.caldedex.core.api.FillingNetwork
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.galvibex.android.app.StandInBackend.awaitMain
import standin.server.AdServer
import standin.server.StandInServer

/** The CMP vendors screen, opened from the suite's privacy settings after the CMP stored its consent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CmpVendorsTest {

    @Test
    fun vendorsListTheProvidersOfTheStoredAdditionalConsent() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The CMP stores its strings where the SDK reads them.
        activity.getSharedPreferences("VelvaToSDKPrefs", Context.MODE_PRIVATE).edit()
            .putString("IABTCF_AddtlConsent", "2~89.2563~dv.").commit()
        // commit writes at once, so the string is stored before startWith runs.
        var result: InitResult? = null
        CaldeDexAds.startWith(activity, APP_KEY, InitSettings(test = true)) { result = it }
        // Waiting on getAcString too means the vendors screen opens only after the SDK holds the
        // stored AC string.
        awaitMain { result != null && ConsentUtils.getAcString() != null }

        CaldeDexAds.openDebuggingSuite(activity)
        startNext(activity).findViewById<View>(R.id.buttonPrivacySettings).performClick()
        startNext(activity).findViewById<View>(R.id.buttonCmpVendors).performClick()
        val vendors = startNext(activity)
        assertEquals(View.GONE, vendors.findViewById<View>(R.id.noVendors).visibility)
        val list = vendors.findViewById<ViewGroup>(R.id.vendorsContainer)
        // One row per provider id in the stored string, in its order: 89, then 2563.
        assertEquals(listOf("AC provider 89", "AC provider 2563"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
    }

    /** Builds the activity the last startActivity asked for. */
    private fun startNext(activity: Activity): Activity {
        // nextStartedActivity takes the intent off Robolectric's queue, so calls return launches
        // in order; with nothing started, reading component throws.
        val intent = shadowOf(activity.application).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // Passing the intent lets the activity read its extras; setup drives it through create,
        // start and resume.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    companion object {
        const val APP_KEY = "cmp-app"

        init {
            System.setProperty("caldedex.baseUrl", StandInServer.start())
            AdServer.registerApp(APP_KEY, "filling=" + FillingNetwork::class.java.name + "@1.5")
        }
    }
}
