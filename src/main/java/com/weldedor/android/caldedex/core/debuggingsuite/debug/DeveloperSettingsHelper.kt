package com.weldedor.android.caldedex.core.debuggingsuite.debug

import android.app.Activity
import android.content.Context
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.logging.Category
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * The networks' own tools the developer settings open, each through the network's SDK looked up by
 * reflection: an SDK the app does not bundle makes its tool log a message instead of opening.
 */
internal object DeveloperSettingsHelper {

    /** The country code set from the developer settings; null when none is set. */
    var customCountryCode: String? = null
        private set

    fun setFakeCountryCode(countryCode: String?) {
        customCountryCode = countryCode
        CaldeDexLogger.info(Category.debuggingSuite) { fakeCountryMessage(countryCode) }
    }

    fun openGoogleAdInspector(context: Context) = call {
        val listenerClass = Class.forName("com.google.android.gms.ads.OnAdInspectorClosedListener")
        val listener = Proxy.newProxyInstance(listenerClass.classLoader, arrayOf(listenerClass), ::handleProxyCall)
        Class.forName("com.google.android.gms.ads.MobileAds")
            .getMethod("openAdInspector", Context::class.java, listenerClass)
            .invoke(null, context, listener)
    }

    fun openMaxMediationDebugger(context: Context) = call { appLovinSdk(context).let { it.javaClass.getMethod("showMediationDebugger").invoke(it) } }

    fun openCreativeDebugger(context: Context) = call { appLovinSdk(context).let { it.javaClass.getMethod("showCreativeDebugger").invoke(it) } }

    fun openLevelPlayTestSuite(context: Context) = call {
        Class.forName("com.unity3d.mediation.LevelPlay").getMethod("launchTestSuite", Context::class.java).invoke(null, context)
    }

    fun openVelvatoTestSuite(activity: Activity) = call {
        Class.forName("com.fyber.FairBid").getMethod("showTestSuite", Activity::class.java).invoke(null, activity)
    }

    private fun appLovinSdk(context: Context): Any =
        Class.forName("com.applovin.sdk.AppLovinSdk").getMethod("getInstance", Context::class.java).invoke(null, context)!!

    /**
     * Runs one tool; a missing SDK, a missing method or the tool's own failure is logged.
     */
    private fun call(open: () -> Unit) {
        try {
            open()
        } catch (e: ClassNotFoundException) {
            CaldeDexLogger.warning(Category.debuggingSuite) { missingClassMessage() + ": ${e.message}" }
        } catch (e: NoSuchMethodException) {
            CaldeDexLogger.warning(Category.debuggingSuite) { missingMethodMessage() + ": ${e.message}" }
        } catch (e: InvocationTargetException) {
            CaldeDexLogger.warning(Category.debuggingSuite) { invokeErrorMessage(e) }
        } catch (e: Exception) {
            CaldeDexLogger.warning(Category.debuggingSuite) { openErrorMessage(e) }
        }
    }

    /** The AdInspector's closed callback is only logged; every proxied call answers null. */
    private fun handleProxyCall(proxy: Any?, method: Method, args: Array<Any?>?): Any? {
        CaldeDexLogger.debug(Category.debuggingSuite) { "Tool callback: ${method.name}" }
        return null
    }

    private fun fakeCountryMessage(countryCode: String?) = "Fake country code set to: $countryCode"
    private fun missingClassMessage() = "The network's SDK is not in the app"
    private fun missingMethodMessage() = "The network's SDK has no such tool"
    private fun invokeErrorMessage(exception: InvocationTargetException) = "The tool failed: ${exception.targetException?.message}"
    private fun openErrorMessage(exception: Exception) = "Couldn't open the tool: ${exception.message}"
}
