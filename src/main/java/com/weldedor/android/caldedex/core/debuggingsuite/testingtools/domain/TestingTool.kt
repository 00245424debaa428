/*
 * Opens a mediation network's own test or inspector screen from an Activity, reaching each helper
 * and SDK entry point through reflection by class and method name. Each tool pairs the class name
 * whose presence marks its adapter, checked by isAvailable, with a string resource for its label.
 * Each open looks up a static helper and invokes it with the activity; any exception becomes a
 * logged warning instead of being thrown. The Google tool alone has a second path: when its
 * adapter helper fails, it calls the ad SDK's openAdInspector directly, with a dynamic proxy as
 * the closed listener.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.testingtools.domain

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import com.drabenex.caldedex.core.R
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * The four nested objects are the only subclasses, so a when over TestingTool can be exhaustive.
 */
internal sealed class TestingTool(
    val classname: String,
    @StringRes val displayNameResource: Int
) {

    abstract fun open(activity: Activity)

    // region Utils
    fun isAvailable(): Boolean {
        // Class.forName uses the caller's class loader and also initializes the class; only
        // ClassNotFoundException counts as unavailable, so a linkage or initializer error still
        // propagates.
        return try {
            Class.forName(classname)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    /**
     * For an IllegalStateException with message "boom" and two frames, this yields the line
     * "java.lang.IllegalStateException: boom" and then two "\tat frame" lines; a null message
     * prints as "null", and causes are not appended.
     */
    internal fun getStackTraceString(throwable: Throwable): String {
        val sb = StringBuilder()
        sb.append("${throwable.javaClass.name}: ${throwable.message}").append("\n")
        throwable.stackTrace.forEach { sb.append("\tat $it\n") }
        return sb.toString()
    }
    // endregion

    // region Tool implementations
    object GoogleTestingTool : TestingTool(
        classname = "com.drabenex.caldedex.mediation.google_ads.CaldeDexGoogleAdsMediationNetwork",
        displayNameResource = R.string.com_weldedor_string_button_testing_tools_google
    ) {

        override fun open(activity: Activity) {
            try {
                // invoke is given a null receiver below, which Java reflection allows only for a
                // static method.
                val adInspectorUtilsClass = Class.forName("com.drabenex.caldedex.mediation.google_ads.utils.AdInspectorUtilsKt")

                // getMethod matches parameter types exactly, so a helper declared with other types
                // throws NoSuchMethodException and sends control to the fallback.
                val openAdInspectorMethod = adInspectorUtilsClass.getMethod(
                    "openAdInspector",
                    Context::class.java,
                    Runnable::class.java
                )

                val listener = createInspectorClosedListener()
                openAdInspectorMethod.invoke(
                    null,
                    activity,
                    listener
                )
            } catch (error: Exception) {
                // Reached on a missing class or method, or on InvocationTargetException when the
                // helper itself throws; the warning is logged before the fallback runs.
                CaldeDexLogger.warning(Category.debuggingSuite) { adInspectorFailureMessage(error) }

                openAdInspectorFallback(activity)
            }
        }

        private fun createInspectorClosedListener(): Runnable = Runnable { logInspectorClosed() }

        private fun openAdInspectorFallback(activity: Activity) {
            CaldeDexLogger.debug(Category.debuggingSuite) { fallbackAttemptMessage() }
            try {
                val mobileAdsClass = Class.forName("com.google.android.gms.ads.MobileAds")

                // The proxy is defined in the listener interface's own class loader so the SDK
                // accepts it as that interface type.
                val listenerClass = Class.forName("com.google.android.gms.ads.OnAdInspectorClosedListener")
                val proxyInstance = Proxy.newProxyInstance(
                    listenerClass.classLoader,
                    arrayOf(listenerClass),
                    ::handleInspectorCallback
                )

                // Errors here are only logged; there is no further path, so the inspector stays
                // closed.
                mobileAdsClass.getMethod(
                    "openAdInspector",
                    Context::class.java,
                    listenerClass
                ).invoke(null, activity, proxyInstance)
            } catch (error: Exception) {
                CaldeDexLogger.warning(Category.debuggingSuite) { fallbackFailureMessage(error) }
            }
        }

        private fun logInspectorClosed() {
            CaldeDexLogger.debug(Category.debuggingSuite) { inspectorClosedMessage() }
        }

        /**
         * Arguments are ignored and null is returned, which suits a listener method that returns
         * nothing; any method other than onAdInspectorClosed does nothing.
         */
        private fun handleInspectorCallback(proxy: Any?, method: Method, args: Array<Any?>?): Any? {
            if (method.name == "onAdInspectorClosed") {
                // Reusing the Runnable makes both paths emit the same closed log line.
                createInspectorClosedListener().run()
            }
            return null
        }

        // Log messages
        private fun adInspectorFailureMessage(exception: Exception) =
            "Couldn't open Google's AdInspector through adapter: ${exception.message}, stacktrace: ${getStackTraceString(exception)}"
        private fun inspectorClosedMessage() = "Google's AdInspector closed."
        private fun fallbackAttemptMessage() = "Attempting to open Google's AdInspector using fallback"
        private fun fallbackFailureMessage(exception: Exception) =
            "Couldn't open Google's AdInspector using fallback: ${exception.message}"
    }

    object MaxTestingTool : TestingTool(
        classname = "com.drabenex.caldedex.mediation.applovin.CaldeDexMaxPostbidMediationNetwork",
        displayNameResource = R.string.com_weldedor_string_button_testing_tools_max
    ) {

        override fun open(activity: Activity) {
            try {
                val debuggerUtilsClass =
                    Class.forName("com.drabenex.caldedex.mediation.applovin.max.MaxDebuggerUtilsKt")

                // Unlike Google, Max has no fallback: a missing helper or a failure inside it only
                // produces a warning.
                debuggerUtilsClass.getMethod(
                    "openMediationDebugger",
                    Context::class.java
                ).invoke(null, activity)
            } catch (error: Exception) {
                CaldeDexLogger.warning(Category.debuggingSuite) { maxFailureMessage(error) }
            }
        }
        // Log messages
        private fun maxFailureMessage(exception: Exception) =
            "Couldn't open Max's Mediation Debugger through adapter: ${exception.message}, stacktrace: ${getStackTraceString(exception)}"
    }

    object VelvaToTestingTool : TestingTool(
        "com.drabenex.caldedex.mediation.velvato.CaldeDexVelvaToPostbidMediationNetwork",
        R.string.com_weldedor_string_button_testing_tools_velvato
    ) {

        override fun open(activity: Activity) {
            try {
                val testSuiteUtilsClass = Class.forName("com.drabenex.caldedex.mediation.velvato.utils.TestSuiteUtilsKt")
                // The VelvaTo helper is looked up with an Activity parameter, not a Context.
                val openTestSuiteMethod = testSuiteUtilsClass.getMethod("openTestSuite", Activity::class.java)
                // A failure inside the helper arrives wrapped in InvocationTargetException and is
                // logged like a lookup failure.
                openTestSuiteMethod.invoke(null, activity)
            } catch (error: Exception) {
                CaldeDexLogger.warning(Category.debuggingSuite) { velvaToFailureMessage(error) }
            }
        }

        // Log messages
        private fun velvaToFailureMessage(exception: Exception) =
            "Couldn't open VelvaTo Test Suite through adapter: ${exception.message}, stacktrace: ${getStackTraceString(exception)}"
    }

    object LevelPlayTestingTool : TestingTool(
        "com.drabenex.caldedex.mediation.levelplay.CaldeDexLevelPlayMediation",
        R.string.com_weldedor_string_button_testing_tools_levelplay
    ) {

        override fun open(activity: Activity) {
            try {
                val levelPlayExtensionsClass = Class.forName("com.drabenex.caldedex.mediation.levelplay.LevelPlayExtensionsKt")
                // The lookup depends only on this string and the Context parameter, not on the
                // local's name.
                val openExtensionTestSuiteMethod = levelPlayExtensionsClass.getMethod("openIntegrationTestSuite", Context::class.java)

                openExtensionTestSuiteMethod.invoke(null, activity)
            } catch (error: Exception) {
                CaldeDexLogger.warning(Category.debuggingSuite) { levelPlayFailureMessage(error) }
            }
        }

        // Log messages
        private fun levelPlayFailureMessage(error: Exception) =
            "Couldn't open LevelPlay's Test Suite through adapter: ${error.message}, stacktrace: ${getStackTraceString(error)}"
    }
    // endregion
}
