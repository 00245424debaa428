/*
 * Watches the app's shared preferences for four IAB consent keys and passes each change on to the
 * registered ConsentListeners. startObserving registers this object with the preferences.
 * onSharedPreferenceChanged then reads the changed key, stores it in the matching atomic field and
 * calls the matching setter on every listener. A null key clears all four values and forwards the
 * cleared state. The lazily opened preferences are also read directly by the store for its initial
 * load.
 */
package com.drabenex.caldedex.consent.infrastructure

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.drabenex.caldedex.consent.consent
import com.drabenex.caldedex.consent.domain.ConsentListener
import com.drabenex.caldedex.consent.domain.ConsentSource
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * Listens to the changes in shared preferences that have to do with consent and stores them. To be queried by clients in the future
 *
 * @param context the context of the hosting application
 */
internal class ConsentReader(private val context: Application, coroutineScope: CoroutineScope) : ConsentSource, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Listeners are called in insertion order for every handled change.
     */
    internal val listeners = ArrayList<ConsentListener>()

    internal val tcString     = AtomicReference<String?>(null)
    internal val addtlConsent = AtomicReference<String?>(null)
    internal val gdprApplies  = AtomicInteger(-1)
    internal val usPrivacy    = AtomicReference<String?>(null)

    /**
     * Opened on the first access of value, either by startObserving or by a caller reading the
     * preferences directly.
     */
    internal val prefs = lazy {  context.getSharedPreferences("VelvaToSDKPrefs", Context.MODE_PRIVATE)}

    companion object {
        /**
         * Preference keys matched in onSharedPreferenceChanged; a change to any other key is
         * ignored.
         */
        internal const val IABTCF_TCString        = "IABTCF_TCString"
        internal const val IABTCF_AddtlConsent    = "IABTCF_AddtlConsent"
        internal const val IABUSPrivacy_String    = "IABUSPrivacy_String"
        internal const val IABTCF_gdprApplies     = "IABTCF_gdprApplies"
    }

    internal fun startObserving() {
        CaldeDexLogger.debug(Category.consent) { "Register an identifier to receive consent updates" }
        prefs.value.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if(key != null) {
            when(key) {
                // Each branch reads the new value, using null (or -1 for the integer) as the
                // default when the key was removed. It then updates the local field, notifies the
                // listeners and returns.
                IABTCF_TCString -> {
                    val tcString = sharedPreferences.getString(key, null)
                    CaldeDexLogger.debug(Category.consent) { "$key changed: $tcString" }
                    this.tcString.set(tcString)
                    listeners.forEach { it.setTcString(tcString) }
                    return
                }
                IABTCF_AddtlConsent -> {
                    val addtlConsent = sharedPreferences.getString(key, null)
                    CaldeDexLogger.debug(Category.consent) { "$key changed: $addtlConsent" }
                    this.addtlConsent.set(addtlConsent)
                    listeners.forEach { it.setAddtlConsent(addtlConsent) }
                    return
                }
                IABUSPrivacy_String -> {
                    val usPrivacy = sharedPreferences.getString(key, null)
                    CaldeDexLogger.debug(Category.consent) { "$key changed: $usPrivacy" }
                    this.usPrivacy.set(usPrivacy)
                    listeners.forEach { it.setUsPrivacy(usPrivacy) }
                    return
                }
                IABTCF_gdprApplies -> {
                    // For example, removing IABTCF_gdprApplies yields -1 here, which the listeners
                    // receive as not set.
                    val gpdrApplies = sharedPreferences.getInt(key, -1)
                    CaldeDexLogger.debug(Category.consent) { "$key changed: $gpdrApplies" }
                    this.gdprApplies.set(gpdrApplies)
                    listeners.forEach { it.setGdprApplies(gpdrApplies) }
                    return
                }
            }
        } else {
            //This happens when the editor clear all the content from the shared preferences
            CaldeDexLogger.debug(Category.consent) { "Clearing all Consent values" }

            this.tcString.set(null)
            this.gdprApplies.set(-1)
            this.usPrivacy.set(null)
            this.addtlConsent.set(null)

            // Each listener receives null for the three strings and -1 for gdprApplies, in the
            // order TC string, gdprApplies, US privacy, additional consent.
            listeners.forEach {
                it.apply {
                    setTcString(null)
                    setGdprApplies(-1)
                    setUsPrivacy(null)
                    setAddtlConsent(null)
                }
            }
        }
    }
}
