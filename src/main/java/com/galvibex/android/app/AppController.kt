/*
 * Sets up process-wide state when the Application is created: Firebase crash reporting and
 * analytics, Google Analytics, remote configuration, AppsFlyer install attribution with
 * referral-code capture, and the Dagger graph built against the server base URL. It also observes
 * the whole process's lifecycle. Coming back to the foreground logs a session event, may trigger
 * the return ad and clears a leaderboard flag. Going to the background schedules three reminder
 * workers a day ahead. The companion object holds shared singletons that other code reads, such as
 * the tracker, remote config, ad helpers, image loader and quest localisations, and builds a Gson
 * and a Picasso on demand. Members that read appContext or appComponent work only after onCreate
 * has assigned them.
 */
package com.galvibex.android.app

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.galvibex.android.app.client.ApiNewService
import com.galvibex.android.app.common.Endpoints
import com.galvibex.android.app.di.AppComponent
import com.galvibex.android.app.di.AppModule
import com.galvibex.android.app.di.DaggerAppComponent
import com.galvibex.android.app.di.NetworkModule
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.helper.AppReturnAdHelper
import com.galvibex.android.app.helper.InterstitialAdHelper
import com.galvibex.android.app.helper.RewardedVideoHelper
import com.galvibex.android.app.helper.X3MInterstitialAdHelper
import com.galvibex.android.app.helper.X3MRewardedVideoHelper
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.receiver.SessionIsOverNotificationWorker
import com.galvibex.android.app.receiver.StreakFiveDayNotificationWorker
import com.galvibex.android.app.receiver.StreakThreeDayNotificationWorker
import com.galvibex.android.app.service.QuestsLocalizationsLoaderIntentService
import com.galvibex.android.app.utility.FirebaseAnalyticsUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.LruCache
import com.squareup.picasso.Picasso
import com.weldedor.android.caldedex.core.api.CaldeDexAds
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * Registered in onCreate as an observer of ProcessLifecycleOwner, so its ON_RESUME and ON_STOP
 * handlers fire for the app as a whole, not for each activity.
 */
class AppController : Application(), LifecycleObserver {

    /**
     * Assigned at the end of onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()

        // ProcessLifecycleOwner dispatches ON_STOP only after the last activity has stopped, with
        // a short delay, so switching between activities does not schedule the reminders.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Must be assigned before the calls below and before isPermissionGranted is used, because
        // appContext is lateinit.
        appContext = applicationContext

        // Firebase is initialised before Crashlytics, Analytics and remote config, which all
        // depend on the default FirebaseApp.
        FirebaseApp.initializeApp(appContext)

        initGoogleAnalytics(this, appContext)
        // fetchAndActivate runs asynchronously, so remote values read early in this launch may
        // still be defaults or the previously activated set.
        initFirebaseRemoteConfig()

        FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = true
        FirebaseAnalytics.getInstance(appContext).setAnalyticsCollectionEnabled(true)

        val conversionListener = object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
                conversionData?.let {
                    for (entry in it) {
                        Timber.i("App flyer: conversion_attribute:  " + entry.key + " = " + entry.value)
                    }
                    // Only non-organic installs store media source and campaign, in the regular
                    // PrefsUtils store.
                    val status = conversionData["af_status"] as String
                    if (TextUtils.equals(status, "Non-organic")) {
                        val mediaSource = conversionData["media_source"] as String
                        PrefsUtils.putStringPref("media_source", mediaSource)
                        val campaign = conversionData["campaign"] as String
                        PrefsUtils.putStringPref("campaign", campaign)
                    }
                    // The referral code from af_sub1 goes into the UnchangingPrefsUtils store. It
                    // is written only when non-empty and when no code is stored yet, so the first
                    // code recorded is never overwritten by later attribution results.
                    if (conversionData.containsKey("af_sub1")) {
                        val referralCode = conversionData["af_sub1"] as? String
                        if (referralCode != null && referralCode.isNotEmpty()) {
                            val existingCode = UnchangingPrefsUtils.getPrefs()
                                .getString("referral_code_appsflyer", null)
                            if (existingCode != null && existingCode.isNotEmpty()) {
                                Timber.d("App flyer: Firebase referral code already exists, not overriding")
                            } else {
                                Timber.d("App flyer: storing referral code from af_sub1: $referralCode")
                                if (referralCode.isNotEmpty() &&
                                    TextUtils.isEmpty(
                                        UnchangingPrefsUtils.getPrefs().getString(
                                            "referral_code_appsflyer", null
                                        )
                                    )
                                ) {
                                    UnchangingPrefsUtils.getPrefs().edit()
                                        .putString("referral_code_appsflyer", referralCode)
                                        .apply()
                                }
                            }
                        }
                    }
                }
                // Set after every success callback, even when conversionData is null, and also in
                // both failure callbacks. It therefore records that attribution has finished, not
                // that a referral code was found.
                UnchangingPrefsUtils.getPrefs().edit()
                    .putBoolean("referral_code_appsflyer_set", true)
                    .apply()
            }

            override fun onConversionDataFail(errorMessage: String?) {
                Timber.e("App flyer: error onAttributionFailure :  $errorMessage")
                UnchangingPrefsUtils.getPrefs().edit()
                    .putBoolean("referral_code_appsflyer_set", true)
                    .apply()
            }

            // Deep-link attribution is only logged; it stores nothing and leaves the finished flag
            // untouched.
            override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
                attributionData?.let {
                    for (attrName in it) {
                        Timber.d("App flyer: onAppOpen_attribute: " + attrName.key + " = " + attrName.value)
                    }
                }
            }

            override fun onAttributionFailure(errorMessage: String?) {
                Timber.e("App flyer: error onAttributionFailure :  $errorMessage")
                UnchangingPrefsUtils.getPrefs().edit()
                    .putBoolean("referral_code_appsflyer_set", true)
                    .apply()
            }
        }
        // The listener is passed to init before start, so the conversion callbacks are wired up
        // before tracking begins.
        AppsFlyerLib.getInstance().init(getString(R.string.apps_flyer_key), conversionListener, applicationContext)
        AppsFlyerLib.getInstance().start(this)

        // These two ad counters are cleared each time the process is created, so their counts
        // start from zero on every cold start.
        PrefsUtils.getPrefs().edit().remove("pref_ads_interval_session_gameplays").apply()
        PrefsUtils.getPrefs().edit().remove("pref_ads_shown_session_limit").apply()

        val endpointIndex = Endpoints.DEFAULT_INDEX
        // The system property "galvibex.baseUrl" points the app at another server (the stand-in
        // backend in runs and tests); the production address is the default.
        val baseUrl = System.getProperty("galvibex.baseUrl", "https://api.arcade.example/")

        // Built last, after the attribution setup, with the base URL chosen above passed to
        // NetworkModule.
        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .networkModule(NetworkModule(baseUrl))
            .build()

        // The quest texts of the localisations downloaded earlier
        QuestsLocalizationsLoaderIntentService.startService(this)
    }

    /**
     * Runs each time the app returns to the foreground, including the first launch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun appInResumeState() {
        FirebaseAnalyticsUtils.logEvent2(this, "session_return", Bundle())

        // When no helper instance exists, all the ad logic is skipped, but the leaderboard flag
        // below is still reset.
        AppReturnAdHelper.getInstance()?.let { helper ->
            if (AppReturnAdHelper.shouldShowReturnAd()) {
                Timber.d("Showing return ad")
                // In this branch only logAdAction is called; show is reached only through the
                // fallback below.
                helper.logAdAction(null)
            } else {
                Timber.d("Return ad conditions not met, skipping")
                // Fallback when the interstitial is not ready for the placement but remote config allows the return ad
                if (!CaldeDexAds.interstitial.isReady(helper.getPlacement()) &&
                    RemoteConfig.getBooleanValue("app_show_return_ad")) {
                    helper.show()
                }
            }
        }

        // Cleared on every return to the foreground.
        PrefsUtils.putBooleanPref("pref_checked_leaderboard", false)
    }

    /**
     * The session is over: its reminders (the new daily challenge, the streak nudges) come a day
     * later, each replacing the one an earlier session set.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun appInStopState() {
        // Each worker uses its class's simple name as the unique work name, so the three reminders
        // never replace each other, only their own earlier entries.
        for (worker in listOf(SessionIsOverNotificationWorker::class.java, StreakThreeDayNotificationWorker::class.java,
                StreakFiveDayNotificationWorker::class.java)) {
            // With REPLACE, the pending request is cancelled and the one-day delay restarts from
            // the latest stop. For example, a stop Monday at 20:00 followed by another on Tuesday
            // at 09:00 moves the reminder to no earlier than Wednesday 09:00.
            WorkManager.getInstance(this).enqueueUniqueWork(worker.simpleName, ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(worker).setInitialDelay(1, TimeUnit.DAYS).build())
        }
    }

    /**
     * attachBaseContext runs before onCreate, so the extra dex files are installed before any code
     * in onCreate loads classes from them.
     */
    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    companion object {
        /**
         * Created in initGoogleAnalytics during onCreate and null until then.
         */
        @JvmField var tracker: Tracker? = null
        lateinit var appContext: Context
        /**
         * Created on the first initFirebaseRemoteConfig call and reused afterwards.
         */
        @JvmField var remoteConfig: FirebaseRemoteConfig? = null

        /**
         * These three helpers are replaced together by initIronSource and stay null until it runs
         * with a logged-in user.
         */
        @JvmField var rewardedVideoHelper: RewardedVideoHelper? = null
        @JvmField var interstitialAdHelper: InterstitialAdHelper? = null
        @JvmField var appReturnAdHelper: AppReturnAdHelper? = null

        @JvmField var draw: Draw? = null

        @SuppressLint
        @Volatile
        var sPicasso: Picasso? = null

        /**
         * Outer key is a language code, inner key a text key, e.g. map["de"]["quest_title"] gives
         * the German text for that key.
         */
        var sQuestsLocalizations: Map<String, Map<String, String>>? = null

        private fun checkRemoteConfig() {
            PrefsUtils.putIntPref(
                RemoteConfig.getIntValue("local_push_notifications"),
                "local_push_notifications"
            )
        }

        private fun checkTests() {
            PrefsUtils.putStringPref(
                "pref_test_section_order",
                remoteConfig!!.getString("section_order")
            )
        }

        /**
         * A getter, so each access creates a new adapter object; getGsonInstance reads it once and
         * registers that single instance twice.
         */
        private val booleanTypeAdapter: TypeAdapter<Boolean>
            get() = object : TypeAdapter<Boolean>() {
                @Throws(IOException::class)
                override fun write(out: JsonWriter, value: Boolean?) {
                    // A null Boolean is written as JSON null rather than skipped.
                    if (value == null) {
                        out.nullValue()
                        return
                    }
                    out.value(value)
                }

                @Throws(IOException::class)
                override fun read(`in`: JsonReader): Boolean? {
                    // JSON numbers are also accepted: 0 reads as false and any other integer as
                    // true, e.g. 1 or -3 give true. Strings and other tokens throw
                    // IllegalStateException.
                    val peek = `in`.peek()
                    when (peek) {
                        JsonToken.BOOLEAN -> return `in`.nextBoolean()
                        JsonToken.NULL -> {
                            `in`.nextNull()
                            return null
                        }
                        JsonToken.NUMBER -> return `in`.nextInt() != 0
                        else -> throw IllegalStateException("Expected BOOLEAN or NUMBER but was $peek")
                    }
                }
            }

        /**
         * The minimum fetch interval of 120 seconds makes fetches within two minutes of the last
         * one use cached values. The fetch starts without waiting for the settings call to
         * complete.
         */
        private fun initFirebaseRemoteConfig() {
            if (remoteConfig == null) {
                remoteConfig = FirebaseRemoteConfig.getInstance()
            }
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(120)
                .setFetchTimeoutInSeconds(600)
                .build()
            remoteConfig!!.setConfigSettingsAsync(configSettings)
            remoteConfig!!.fetchAndActivate()
        }

        /**
         * The tracker is configured from the app_tracker XML resource, with automatic activity
         * reports and advertising ID collection turned on.
         */
        private fun initGoogleAnalytics(application: Application, context: Context) {
            val analytics = GoogleAnalytics.getInstance(context)
            analytics.enableAutoActivityReports(application)
            tracker = analytics.newTracker(R.xml.app_tracker)
            tracker!!.enableAdvertisingIdCollection(true)
        }

        /**
         * Returns null when the key is null, when no localisations have been loaded, when the
         * device language has no entry, or when that language lacks the key. For example, with the
         * device set to French and only "en" and "de" loaded, the result is null.
         */
        fun getLocalizationText(key: String?): String? {
            if (key == null) return null
            val currentLanguage = Locale.getDefault().language
            if (sQuestsLocalizations == null) {
                Timber.d("Cached localizations are not available")
                return null
            }
            val translations = sQuestsLocalizations!!
            val languageTranslations = translations[currentLanguage]
            if (languageTranslations == null) {
                Timber.d("Translation for language: %s is not available", currentLanguage)
                return null
            }
            Timber.d("Translation for language: %s is available", currentLanguage)
            return languageTranslations[key]
        }

        /**
         * Builds a new Gson on each call, with the lenient Boolean adapter and NetworkModule's
         * field naming strategy applied.
         */
        fun getGsonInstance(): Gson {
            val adapter = booleanTypeAdapter
            return GsonBuilder().run {
                registerTypeAdapter(Boolean::class.java, adapter)
                registerTypeAdapter(Boolean::class.javaPrimitiveType, adapter)
                setFieldNamingStrategy(NetworkModule.LocaleAgnosticFieldNamingStrategy())
            }.create()
        }

        fun getPicasso(context: Context): Picasso {
            return try {
                if (sPicasso == null) {
                    // The OkHttp client adds an Origin header for the two CDN hosts checked below;
                    // other hosts get no header. Responses are cached on disk in the app's cache
                    // directory, up to 52428800 bytes (50 × 1024 × 1024).
                    val client = OkHttpClient.Builder()
                        .addInterceptor { chain ->
                            var origin: String? = null
                            // Host matching uses a substring check, so subdomains of these hosts
                            // also get the header.
                            if (chain.request().url.host.contains("users-devel.cdn.arcade.example")) {
                                origin = "https://prizes-devel.arcade.example"
                            }
                            if (chain.request().url.host.contains("users.cdn.arcade.example")) {
                                origin = "https://prizes.arcade.example"
                            }
                            val requestBuilder = chain.request().newBuilder()
                            if (!TextUtils.isEmpty(origin)) {
                                requestBuilder.addHeader("Origin", origin!!)
                            }
                            chain.proceed(requestBuilder.build())
                        }
                        .cache(Cache(context.cacheDir, 52428800L)) // 50mb
                        .build()
                    // RGB_565 stores 2 bytes per pixel instead of 4, but it has no alpha channel.
                    Picasso.setSingletonInstance(
                        Picasso.Builder(context)
                            .downloader(OkHttp3Downloader(client))
                            .memoryCache(LruCache(context))
                            .defaultBitmapConfig(Bitmap.Config.RGB_565)
                            .indicatorsEnabled(false)
                            .listener { _, _, exception ->
                                Timber.e("Unable to load image (%s)", exception.message)
                            }
                            .build()
                    )
                    // Picasso.get() returns the singleton installed just above, so this field and
                    // the library singleton point to the same object.
                    sPicasso = Picasso.get()
                }
                sPicasso!!
            } catch (e: IllegalStateException) {
                // If setSingletonInstance throws, sPicasso stays null. That call then returns a
                // plain Picasso without the custom client, cache or listener, and the next call
                // tries to build the singleton again.
                Timber.d("Picasso instance already exists")
                Picasso.Builder(context).build()
            } catch (e: NullPointerException) {
                Timber.d("Picasso instance already exists")
                Picasso.Builder(context).build()
            }
        }

        /**
         * Does nothing without a logged-in user. Otherwise each helper's current value is passed
         * to its newInstance and replaced by the result.
         */
        fun initIronSource(activity: Activity, apiService: ApiNewService) {
            if (Profile.getLoggedInUser() == null) return

            rewardedVideoHelper = X3MRewardedVideoHelper.newInstance(rewardedVideoHelper, activity, apiService)
            interstitialAdHelper = X3MInterstitialAdHelper.newInstance(interstitialAdHelper, activity, apiService)
            appReturnAdHelper = AppReturnAdHelper.newInstance(appReturnAdHelper, activity, apiService)
        }

        /**
         * Checks against the application context, so it works only after onCreate has set
         * appContext.
         */
        fun isPermissionGranted(permission: String): Boolean {
            return ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Replaces the whole map at once; getLocalizationText reads whatever map was set most
         * recently.
         */
        fun setQuestsLocalizations(localizations: Map<String, Map<String, String>>) {
            sQuestsLocalizations = localizations
        }
    }
}
