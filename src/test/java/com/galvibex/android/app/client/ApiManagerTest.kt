package com.galvibex.android.app.client

import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.GetCurrentLevelMissionsRpcRequest
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse
import com.galvibex.android.app.di.NetworkModule
import com.galvibex.android.app.exceptions.RpcClientException
import com.galvibex.android.app.service.CacheInvalidateIntentService
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.ui.activity.SplashActivity
import com.galvibex.android.app.ui.activity.UnsupportedVersionActivity
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApiManagerTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    /**
     * JUnit builds a new instance for each test, so errors starts empty and result starts null in
     * every test.
     */
    private val errors = mutableListOf<Throwable>()
    private var result: BaseJsonRpcResponse? = null
    /**
     * Only records what arrives; all assertions run in the test body after the wait.
     */
    private val callback = object : ApiManager.SimpleCallback<BaseJsonRpcResponse>() {
        override fun onNext(response: BaseJsonRpcResponse) {
            result = response
        }

        override fun onError(t: Throwable) {
            errors.add(t)
        }
    }

    @After
    fun acceptEveryVersion() {
        // Without this, the raised minimum version from unsupportedVersionOpensTheUpdateScreen
        // would still be set for later tests in the same JVM.
        System.clearProperty("galvibex.minAppVersion")
    }

    @Test
    fun expiredAccessTokenIsRenewedWithTheRefreshToken() {
        val home = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(home.apiService)
        // Read before the call, so the last assertion can check that the renewal also replaced the
        // refresh token.
        val refreshToken = PrefsUtils.getStringPref("pref_jwt_refresh_auth_token", null)
        PrefsUtils.putStringPref("pref_jwt_auth_token", "expired")

        ApiManager.makeApiCall(home.apiService.baseRequest(GetCurrentLevelMissionsRpcRequest()), callback)
        // Ends on either outcome, so a failed renewal reaches the assertions instead of waiting
        // for a result that never comes.
        StandInBackend.awaitMain { result != null || errors.isNotEmpty() }

        assertTrue(errors.isEmpty())
        assertNotEquals("expired", PrefsUtils.getStringPref("pref_jwt_auth_token", null))
        assertNotEquals(refreshToken, PrefsUtils.getStringPref("pref_jwt_refresh_auth_token", null))
    }

    // Job 13: at the app's start the splash registers its push token; error -32027 clears the cache and opens the update screen
    @Test
    fun unsupportedVersionOpensTheUpdateScreen() {
        System.setProperty("galvibex.minAppVersion", "999")
        UnchangingPrefsUtils.getPrefs().edit().putString("key_push_token", "fcm-token-1").commit()
        StandInBackend.giveDeviceId()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        StandInBackend.awaitMain { splash.isFinishing }

        // generateSequence keeps taking the next started service until it returns null, so any()
        // sees every service started, not only the first.
        val services = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
        assertTrue(services.any { it.component!!.className == CacheInvalidateIntentService::class.java.name })
        // The same drain over the activities the splash started.
        val started = generateSequence { shadowOf(splash).nextStartedActivity }.map { it.component!!.className }
        assertTrue(started.contains(UnsupportedVersionActivity::class.java.name))

        val update = Robolectric.buildActivity(UnsupportedVersionActivity::class.java).setup().get()
        update.findViewById<android.view.View>(R.id.btn_download).performClick()
        // The download button must open the store page for the app's own package and then close
        // the update screen.
        assertEquals("market://details?id=${update.packageName}", shadowOf(update).nextStartedActivity.dataString)
        assertTrue(update.isFinishing)
    }

    @Test
    fun networkFailureReachesTheCallback() {
        val app = RuntimeEnvironment.getApplication()
        // Nothing is expected to answer at this address, so the call fails before any response.
        // The client is wired by hand from the module's providers: Gson, then OkHttp, then
        // Retrofit, then the API.
        val module = NetworkModule("http://127.0.0.1:9/")
        val gson = module.provideGson()
        val api = module.provideRetrofitNewApi(
            module.provideRetrofit(module.provideOkHttpClient(app, PrefsUtils.getPrefs(), gson), gson)
        )

        ApiManager.makeApiCall(api.baseRequest(GetCurrentLevelMissionsRpcRequest()), callback)
        StandInBackend.awaitMain { errors.isNotEmpty() }

        // single() also fails if the error was delivered more than once.
        assertTrue(errors.single() is IOException)
        assertEquals(null, result)
    }

    @Test
    fun aServerErrorReachesTheCallbackOnce() {
        // JSON-RPC errors may come without data; the unsupported version is reported once, as such
        var code = -32603
        // Port 0 lets the system pick a free port, read back below through server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The handler reads code on each request, so the loop can change the answer without
        // restarting the server.
        server.createContext("/") { exchange ->
            val body = """{"jsonrpc":"2.0","id":1,"error":{"code":$code,"message":"Error"}}""".toByteArray()
            // HTTP 200 with an error body, so the failure has to come from the JSON-RPC error
            // field, not from the status.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val module = NetworkModule("http://127.0.0.1:${server.address.port}/")
            val gson = module.provideGson()
            val api = module.provideRetrofitNewApi(
                module.provideRetrofit(module.provideOkHttpClient(RuntimeEnvironment.getApplication(), PrefsUtils.getPrefs(), gson), gson)
            )
            // Pairs of the code sent and the code the callback must get: -32603 arrives unchanged,
            // while -32027 is reported as 420.
            for ((answered, reported) in listOf(-32603 to -32603, -32027 to 420)) {
                code = answered
                errors.clear()
                ApiManager.makeApiCall(api.baseRequest(GetCurrentLevelMissionsRpcRequest()), callback)
                StandInBackend.awaitMain { errors.isNotEmpty() }
                // Leaves time for a second delivery, so the single-element list below catches a
                // duplicate report.
                StandInBackend.idle(100)
                assertEquals(listOf(reported), errors.map { (it as RpcClientException).code })
            }
        } finally {
            // Runs even when an assertion fails, so the server never outlives the test.
            server.stop(0)
        }
    }
}
