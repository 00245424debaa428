/*
 * Routes every response from an RxJava API observable through one pipeline: the work runs on the
 * IO scheduler, and the callbacks run on the Android main thread. Each emitted item goes to
 * processResponse, which sorts it by type. A single BaseJsonRpcResponse is checked for an error. A
 * batch ArrayList is read only through its first element. Anything else becomes an
 * RpcClientException. Successful responses copy user balances, progress and flags into
 * preferences, post ban and level-up signals, and store a clock offset from the server time. Error
 * code -32027 clears preferences and cached data and reports the version as unsupported.
 */
package com.galvibex.android.app.client

import com.galvibex.android.app.AppController
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse
import com.galvibex.android.app.common.SharedPrefsHelper
import com.galvibex.android.app.exceptions.RpcClientException
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.persistence.event.UnsupportedVersionEvent
import com.galvibex.android.app.persistence.event.UserBannedEvent
import com.galvibex.android.app.service.CacheInvalidateIntentService
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

@Singleton
class ApiManager private constructor() {
    /**
     * Any attempt to build an instance fails, even through the private constructor, so all use
     * goes through the companion object.
     */
    init {
        throw AssertionError("No instances")
    }

    /**
     * No-op defaults let a caller override only the events it cares about.
     */
    open class SimpleCallback<in T> : Callback<T> {
        override fun onNext(response: T) {}

        override fun onComplete() {}

        override fun onError(t: Throwable) {}

        override fun onSubscribe(disposable: Disposable) {}
    }

    /**
     * Mirrors RxJava's Observer. onNext only receives responses that processResponse accepts, and
     * rejected items arrive as onError instead.
     */
    interface Callback<in T> {
        fun onNext(response: T)

        fun onComplete()

        fun onError(t: Throwable)

        fun onSubscribe(disposable: Disposable)
    }

    companion object {
        /**
         * Entry point for calling an API.
         * This is how the app Should do all API calls.

         * @param endpoint An observable for any response
         * *
         * @param callback A callback for handling events.
         * *
         * @param <T>      The type of response expected.
        </T> */
        @JvmStatic
        fun <T> makeApiCall(endpoint: Observable<T>, callback: Callback<T>?) {
            // A null callback is allowed: the response is still processed, so preferences and
            // events are updated even when nobody listens.
            endpoint.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<T> {

                        override fun onComplete() {
                            Timber.d("onComplete")
                            callback?.onComplete()
                        }

                        override fun onError(throwable: Throwable) {
                            Timber.d("onError")
                            throwable.printStackTrace()
                            callback?.onError(throwable)
                        }

                        // processResponse may turn an emitted item into onError without ending the
                        // stream. The upstream onComplete then still reaches the callback after
                        // that onError.
                        override fun onNext(source: T & Any) {
                            Timber.d("onNext")
                            processResponse(source, callback)
                        }

                        override fun onSubscribe(disposable: Disposable) {
                            Timber.d("onSubscribe")
                            callback?.onSubscribe(disposable)
                        }
                    })
        }

        /**
         * The 402 code marks a null item, and 401 marks an item of a type this pipeline does not
         * handle.
         */
        private fun <T> processResponse(response: T?, callback: Callback<T>?) {
            if (response == null) {
                Timber.e("HTTP response is null")
                callback?.onError(RpcClientException(402, "HTTP response is NULL"))
            } else if (response is BaseJsonRpcResponse) {
                handleBaseRpcResponse(callback, response)
            } else if (response is ArrayList<*>) {
                // ArrayList responses come from batched requests such as batchDifferentRequest.
                handleMultipleRpcResponse(callback, response)
            } else {
                callback?.onError(RpcClientException(401, "Unknown HTTP response type"))
            }
        }

        /**
         * Gson converts only the first element, through a JSON tree, to read its user and
         * achievements. The whole list is then passed on unchanged, and errors in any element are
         * not checked here. An empty list is reported as a 401 error.
         */
        private fun <T> handleMultipleRpcResponse(callback: Callback<T>?, response: ArrayList<*>) {
            if (response.size > 0) {
                val gson = Gson()
                val firstResponse = gson.fromJson(gson.toJsonTree(response[0]).asJsonObject, BaseJsonRpcResponse::class.java)
                getUserStatus(firstResponse.user, firstResponse.achievements)

                @Suppress("UNCHECKED_CAST")
                callback?.onNext(response as T)
            } else {
                callback?.onError(RpcClientException(401, "Unknown HTTP response type"))
            }
        }

        private fun <T> handleBaseRpcResponse(callback: Callback<T>?, response: BaseJsonRpcResponse) {
            val error = response.error
            if (error == null) {
                // We have a good response
                @Suppress("UNCHECKED_CAST")
                callback?.onNext(response as T)
                // This runs after onNext returns, so a callback that reads these preferences
                // inside onNext sees the values from before this response.
                getUserStatus(response.user, response.achievements)
                PrefsUtils.putLongPref(getDeltaTime(response), "pref_delta_time")
            } else {

                // Call error override for any handling needed
                if (error.code != -32027) callback?.onError(RpcClientException(error.code, error.data?.reason.orEmpty()))

                // Special check for App version
                if (error.code == -32027) { // App version Check
                    // Clear stored preferences
                    EventBus.getDefault().post(SharedPrefsHelper.ClearSharedPreferencesEvent())

                    // Invalidate cached data
                    CacheInvalidateIntentService.startService(AppController.appContext)

                    // Report the unsupported version
                    callback?.onError(RpcClientException(420, "Unsupported app version"))
                    // For -32027 the callback never sees the original code: it gets 420 after the
                    // clear-preferences event and the cache invalidation have started, and the
                    // event is posted last.
                    EventBus.getDefault().post(UnsupportedVersionEvent())
                }
            }
        }

        /**
         * Nothing is written when user is null, even if achievements are present. Each asset's
         * amount is stored under a key built from its currency ticker.
         */
        private fun getUserStatus(user: BaseJsonRpcResponse.RpcUserData?, achievements: BaseJsonRpcResponse.RpcAchievements?) {
            user?.let {
                for (asset in it.assets) {
                    val prefName = "pref_user_currency_${asset.currency.ticker}"
                    PrefsUtils.putLongPref(asset.amountMicroToken, prefName)
                }

                if (it.tickets != null) {
                    PrefsUtils.putIntPref(it.tickets!!.tokenInt, "pref_user_tickets")
                }
                if (it.gems != null) {
                    PrefsUtils.putIntPref(it.gems!!.tokenInt, "pref_user_gems")
                }
                if (it.money != null) {
                    val remoteConfig = RemoteConfig
                    // Thresholds are in cents, with defaults of 100 and 300. The dialog flag is
                    // set only when a balance crosses one: old 90 to new 150 crosses 100, old 150
                    // to new 350 crosses 300, and old 120 to new 250 sets nothing.
                    val trigger1 = remoteConfig.getIntValue("store_rating_dialog_trigger1", 100)
                    val trigger2 = remoteConfig.getIntValue("store_rating_dialog_trigger2", 300)
                    val oldValue = PrefsUtils.getIntPref("pref_user_usd_cents")
                    if (oldValue < trigger1 && it.money!!.tokenCentsInt >= trigger1 ||
                        oldValue < trigger2 && it.money!!.tokenCentsInt >= trigger2) {
                        PrefsUtils.putBooleanPref("show_rating_dialog", true)
                    }
                    // The first cash on an empty balance: the Play tab offers a guest to save it.
                    if (oldValue == 0 && it.money!!.tokenCentsInt > 0) {
                        PrefsUtils.putBooleanPref("got_first_cash", true)
                    }
                    // The balance is saved after the comparisons, so the next response is measured
                    // against this one.
                    PrefsUtils.putIntPref(it.money!!.tokenCentsInt, "pref_user_usd_cents")
                }
                if (it.progress != null) {
                    PrefsUtils.putIntPref(it.progress!!.exp, "pref_user_exp")
                    PrefsUtils.putIntPref(it.progress!!.level, "pref_user_level")

                }

                // Both values are stored as the server sent them, with no parsing.
                PrefsUtils.putStringPref("pref_user_disable_ads", it.disableAds)
                PrefsUtils.putStringPref("pref_user_premium_timestamp", it.premiumUntilTimestamp)
                if (it.isBanned) {
                    EventBus.getDefault().post(UserBannedEvent())
                }

                if (achievements != null) {
                    if (achievements.level != null) {
                        // Shown whenever a level object is present, whatever its contents.
                        Utility.showLevelUp()
                    }
                }
            }
        }

        private fun getDeltaTime(response: BaseJsonRpcResponse): Long {
            // Calculate difference between local time and server time
            val df = DateFormat.getDateTimeInstance() as SimpleDateFormat
            // The pattern has no milliseconds, so formatting the local time and parsing it back
            // drops them to whole seconds.
            df.applyPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
            // Formatting and parsing both use UTC, so the local value comes back as the same
            // instant, truncated to the second.
            df.timeZone = TimeZone.getTimeZone("UTC")

            var date: Date
            var serverTime: Date
            try {
                // Example: a local time of 12:00:05.700 becomes 12:00:05. Against a server time of
                // 12:00:00 the result is 5000 ms, and a positive value means the device clock is
                // ahead.
                date = df.parse(df.format(Date()))
                serverTime = df.parse(response.time)
            } catch (e: Exception) {
                Timber.e("Unable to check ending soon flag")
                // Any parse failure, including a server time that does not match the pattern,
                // stores a delta of 0.
                return 0
            }

            return date.time - serverTime.time
        }
    }

}
