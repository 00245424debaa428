package com.galvibex.android.app

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Dialog
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import com.galvibex.android.app.client.ApiNewService
import com.galvibex.android.app.client.rpc.request.GetPiggyBankInfoRpcRequest
import com.galvibex.android.app.client.rpc.request.LoginUsingGoogleRpcRequest
import com.galvibex.android.app.client.rpc.request.RegisterAnonymousUserRpcRequest
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.profile.NewApiProfile
import com.galvibex.android.app.utility.PrefsUtils
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowServiceManager
import standin.server.StandInServer

/**
 * Test side of the stand-in server: points the app at it (before the application is created) and
 * waits for results that arrive on the main looper.
 */
object StandInBackend {

    /**
     * Call from a @BeforeClass, so AppController builds its graph against the stand-in server.
     * It also gives the JVM a default crash handler: Crashlytics chains to the one it finds and
     * exits the process when there is none (Android always has one). The SDK's server is the stand-in's too,
     * whose own configuration serves the app key of the resources (Unity Ads, then Pangle, on their stand-ins).
     */
    fun start() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}: $e") }
        }
        val server = StandInServer.start()
        System.setProperty("galvibex.baseUrl", server)
        System.setProperty("caldedex.baseUrl", server.trimEnd('/'))
    }

    /**
     * The user closes the full-screen ad once it shows: the ad networks' stand-ins show it in a plain dialog. The
     * dismissal's callbacks run before it returns (the ad is released and its placement loads again).
     */
    fun closeAd() {
        var ad: Dialog? = null
        awaitMain { ad = ShadowDialog.getShownDialogs().lastOrNull { it.javaClass == Dialog::class.java && it.isShowing }; ad != null }
        ad!!.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Runs the main looper until the condition holds (the app's callbacks are delivered there). The clock
     * moves in 10 ms steps: Home's Play tab animates without end, and idling until nothing is due never returns.
     */
    fun awaitMain(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** Runs the main looper for the given time of its clock (to see that nothing happens in it). */
    fun idle(ms: Long) {
        val until = SystemClock.uptimeMillis() + ms
        awaitMain { SystemClock.uptimeMillis() >= until }
    }

    /** Registers a guest (invited with the referral code, if given) with the stand-in server and stores its tokens as the app does; returns the guest. */
    fun registerGuest(api: ApiNewService, referralCode: String? = null): NewApiProfile {
        val login = api.registerUser(RegisterAnonymousUserRpcRequest(referralCode, null)).blockingFirst().result!!
        PrefsUtils.putStringPref("pref_jwt_auth_token", login.tokens!!.authenticate)
        PrefsUtils.putStringPref("pref_jwt_refresh_auth_token", login.tokens!!.refresh)
        return login.user!!
    }

    /** The tickets the stand-in server holds for the session's player, in micro-tokens (the balances every answer carries). */
    fun serverTickets(api: ApiNewService): Long =
        api.baseRequest(GetPiggyBankInfoRpcRequest()).blockingFirst().user!!.tickets!!.amountMicroToken

    /** Signs a player up with Google on the stand-in server and logs it in as the app does (tokens, logged-in user). */
    fun signUp(api: ApiNewService, googleId: String): Profile {
        val login = api.login(LoginUsingGoogleRpcRequest(googleId, null, null)).blockingFirst().result!!
        PrefsUtils.putStringPref("pref_jwt_auth_token", login.tokens!!.authenticate)
        PrefsUtils.putStringPref("pref_jwt_refresh_auth_token", login.tokens!!.refresh)
        return Profile(login.user!!).also { Profile.setLoggedInUser(it) }
    }

    /** Gives the device an ANDROID_ID as a phone has (Robolectric starts without one); the splash reads it. */
    fun giveDeviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c0e21b4d687")
    }

    /**
     * Puts a Google account on the device for Sign in with Google. Robolectric's system has a
     * Credential Manager service that never answers; without it CredentialManager asks the
     * provider the app names in its manifest (the stand-in in stubs/credentials-play-services).
     */
    fun addGoogleAccount(email: String) {
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(Account(email, "com.google"))
    }
}
