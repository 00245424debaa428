/*
 * Static helpers over Firebase Remote Config. The fetch methods trigger fetch-and-activate, and
 * one of them reports success through a callback; the getters read typed values by key. The
 * getters and the no-argument fetch go through AppController.remoteConfig and need it to be
 * non-null. The callback fetch uses FirebaseRemoteConfig.getInstance() instead. The init block
 * throws, so the class is used only through its companion.
 */
package com.galvibex.android.app.firebase

import android.text.TextUtils
import com.galvibex.android.app.AppController
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import timber.log.Timber

class RemoteConfig {


    companion object {

        val KEY_WALLET_MIN_WITHDRAWAL_LIMIT = "wallet_min_withdrawal_limit"

        fun fetch(callback: (Boolean) -> Unit) {
            val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

            // The callback gets true whenever the task succeeds, even if task.result says no new
            // values were activated.
            mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener { task -> onFetchComplete(callback, task) };
        }

        fun fetch() {
            AppController.remoteConfig!!.fetchAndActivate()
        }

        private fun onFetchComplete(function: (Boolean) -> Unit, task: Task<Boolean>) {
            if (task.isSuccessful) {
                Timber.d("Firebase Remote Config fetched and activated: ${task.result}")
                function.invoke(true)
            } else {
                Timber.e("Firebase Remote Config fetch failed: ${task.exception?.message}")
                function.invoke(false)
            }
        }

        fun getDoubleValue(configKey: String?): Double {
            return AppController.remoteConfig!!.getDouble(configKey!!)
        }

        /**
         * An empty value maps to -1; a non-empty value that is not an integer makes toInt throw
         * NumberFormatException.
         */
        fun getIntValue(configKey: String?): Int {
            val value = AppController.remoteConfig!!.getString(configKey!!)
            return if (!TextUtils.isEmpty(value)) {
                value.toInt()
            } else {
                -1
            }
        }

        @JvmStatic
        fun getIntValue(configKey: String?, defaultValue: Int): Int {
            val value = AppController.remoteConfig!!.getString(configKey!!)
            return if (!TextUtils.isEmpty(value)) {
                value.toInt()
            } else {
                defaultValue
            }
        }

        fun getBooleanValue(configKey: String?): Boolean {
            return AppController.remoteConfig!!.getBoolean(configKey!!)
        }

        fun getStringValue(configKey: String?): String {
            return AppController.remoteConfig!!.getString(configKey!!)
        }

        fun getStringValue(configKey: String?, defaultString: String): String {
            val value = AppController.remoteConfig!!.getString(configKey!!)
            return if (TextUtils.isEmpty(value)) {
                defaultString
            } else {
                value
            }
        }

    }

    init {
        throw AssertionError("No instances")
    }

}
