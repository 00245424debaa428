package com.galvibex.android.app.ui.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.utility.PrefsUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [InstallReferrerTest.PlayServicesAvailable::class])
class InstallReferrerTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()

        const val AD_ID = "38400000-8cf0-11bd-b23e-10b96e40000d"
        const val REFERRER = "utm_source=spring&utm_medium=banner"
    }

    /**
     * Play services' availability check as a device with Play services answers it (its real check
     * accepts only Google's own signing certificates, which no test package can carry).
     */
    @Implements(GoogleApiAvailabilityLight::class)
    class PlayServicesAvailable {
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int) = ConnectionResult.SUCCESS
    }

    /** A bound service's binder: [answer] writes the reply to a call (by its transaction code) after "no exception". */
    private class Service(private val answer: (Int, Parcel) -> Unit) : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            reply!!.writeNoException()
            answer(code, reply)
            return true
        }
    }

    /** The Play Store with its install-referrer service, and Play services' advertising-id service. */
    private fun installPlayStore() {
        val app = RuntimeEnvironment.getApplication()
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply { packageName = "com.android.vending"; versionCode = 83_000_000 })
        val referrer = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val referrerIntent = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(referrer)
        packages.addServiceIfNotPresent(referrer)
        packages.addIntentFilterForService(referrer, IntentFilter(referrerIntent.action))
        val details = Bundle().apply {
            putString("install_referrer", REFERRER)
            putLong("referrer_click_timestamp_seconds", 1_765_000_000L)
            putLong("install_begin_timestamp_seconds", 1_765_000_100L)
        }
        bind(referrerIntent, referrer, Service { _, reply -> reply.writeInt(1); details.writeToParcel(reply, 0) })
        // the advertising-id service's calls: 1 the id, 2 whether ad tracking is limited
        bind(Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms"),
            ComponentName("com.google.android.gms", "com.google.android.gms.ads.identifier.service.AdvertisingIdService"),
            Service { code, reply -> if (code == 1) reply.writeString(AD_ID) else reply.writeInt(0) })
    }

    private fun bind(intent: Intent, component: ComponentName, service: IBinder) =
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent, component, service)

    // Job 3: a launch before the first login sends the install referrer with the advertising id and
    // marks the first login done
    @Test
    fun firstLaunchTracksTheInstallationWithTheReferrerAndTheAdvertisingId() {
        installPlayStore()
        StandInBackend.giveDeviceId()
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        StandInBackend.awaitMain(15_000) { PrefsUtils.getBooleanPref("pref_app_first_login", false) }
        assertEquals(listOf("$AD_ID $REFERRER"), StandInServer.trackedInstallations())
    }
}
