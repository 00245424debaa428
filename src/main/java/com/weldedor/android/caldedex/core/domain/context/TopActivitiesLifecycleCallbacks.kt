/*
 * Tracks live activities in a process-wide map of weak references keyed by hashCode, so the map
 * does not keep destroyed screens in memory. registerWith seeds the map with a given activity and
 * attaches this object to that activity's Application. From then on, onActivityCreated adds each
 * new activity and onActivityDestroyed removes it. getTopActivity returns the first
 * still-reachable entry in the map's iteration order, which ConcurrentHashMap does not tie to
 * creation order.
 */
package com.weldedor.android.caldedex.core.domain.context

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps weak references to created activities, keyed by their hash code.
 */
internal object TopActivitiesLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * ConcurrentHashMap lets lifecycle callbacks and getTopActivity touch the map without external
     * locking.
     */
    private val activities = ConcurrentHashMap<Int, WeakReference<Activity>>()

    fun registerWith(activity: Activity) {
        try {
            CaldeDexLogger.debug(Category.ContextProvider) { describeRegistration(activity) }
            // Unregistering first keeps repeated registerWith calls from adding this object to the
            // Application twice, which would deliver each lifecycle event twice.
            activity.application.unregisterActivityLifecycleCallbacks(this)
            activities[activity.hashCode()] = WeakReference(activity)
            activity.application.registerActivityLifecycleCallbacks(this)
        } catch (e: Throwable) {
            CaldeDexLogger.warning(Category.ContextProvider) { registrationFailureMessage(e) }
        }
    }

    fun getTopActivity(): Activity? {
        // Entries whose activity was already collected yield null and are skipped but left in the
        // map.
        return activities.values.firstNotNullOfOrNull { activityRef ->
            activityRef.get()?.also { activity ->
                CaldeDexLogger.debug(Category.ContextProvider) { describeTopActivity(activity) }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities[activity.hashCode()] = WeakReference(activity)
        CaldeDexLogger.debug(Category.ContextProvider) { describeCreated(activity) }
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        // Removal uses the same hashCode key that creation and registerWith stored.
        activities.remove(activity.hashCode())
        CaldeDexLogger.debug(Category.ContextProvider) { describeDestroyed(activity) }
    }

    private fun registrationFailureMessage(throwable: Throwable) =
        "Failed to register activity lifecycle callbacks: $throwable"

    private fun describeRegistration(activity: Activity) =
        "registerWith: ${activity.javaClass.name} ${activity.hashCode()}"

    private fun describeTopActivity(activity: Activity) =
        "returned top activity: ${activity.javaClass.name} hashCode: ${activity.hashCode()}"

    private fun describeCreated(activity: Activity) =
        "onActivityCreated: ${activity.javaClass.name} hashCode: ${activity.hashCode()}"

    private fun describeDestroyed(activity: Activity) =
        "onActivityDestroyed: ${activity.javaClass.name} hashCode: ${activity.hashCode()}"
}
