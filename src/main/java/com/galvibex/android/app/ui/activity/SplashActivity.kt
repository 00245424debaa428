/*
 * Launch screen that prepares a session before handing over to HomeActivity. onCreate starts the
 * games request, the remote config fetch, and the dynamic-link and install-referrer lookups,
 * updates counters, sets up the UUID and push token, and goes straight home when both JWT tokens
 * are stored. Otherwise the guest button or the composed CTA calls registration, which sends
 * RegisterAnonymousUserRpcRequest only once both referral flags are set, stores the returned user
 * and tokens, then asks for the current level missions to decide hasRewards. The games list and
 * the two state flows are shared with SplashActivityLoadGamesCallback, which writes them, and
 * PrizesSplashScreen, which reads them.
 */
package com.galvibex.android.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.appsflyer.AppsFlyerLib
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetCurrentLevelMissionsRpcRequest
import com.galvibex.android.app.client.rpc.request.GetGamesRpcRequest
import com.galvibex.android.app.client.rpc.request.RegisterAnonymousUserRpcRequest
import com.galvibex.android.app.client.rpc.request.TrackAppInstallationRpcRequest
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse
import com.galvibex.android.app.client.rpc.response.GetCurrentLevelMissionsRpcResponse
import com.galvibex.android.app.client.rpc.response.GetGamesRpcResponse
import com.galvibex.android.app.client.rpc.response.LoginRpcResponse
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.Pagination
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.RegistrationMetadata
import com.galvibex.android.app.service.DataVerificationIntentService
import com.galvibex.android.app.ui.activity.base.NetworkActivity
import com.galvibex.android.app.utility.AppsFlyerUtils
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.FirebaseAnalyticsUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.LoadingView
import com.galvibex.android.app.view.button.ButtonView
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.messaging.FirebaseMessaging
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * Milliseconds navigateToHome waits after opening HomeActivity before running its posted task.
 */
private const val END_TIME = 3000L
/**
 * Milliseconds registration waits before going home when the two referral flags are not both set.
 */
private const val DELAY_START = 500L

class SplashActivity : NetworkActivity() {
	
	enum class SplashType {
		A, B, C, D
	}
	
	private var installReferrerClient: InstallReferrerClient? = null
	private var referrerDetails: ReferrerDetails? = null
	/**
	 * Full list from the first GetGames response, written by SplashActivityLoadGamesCallback;
	 * takeGames reads a prefix of it, and it stays empty if that call fails.
	 */
	var games = arrayListOf<NewGame>()
	/**
	 * PrizesSplashScreen hides the CTA button only when this is D; it starts as A.
	 */
	var splashType = SplashType.A
	/**
	 * The mutable halves are written by the load callback and the composable's onLoad;
	 * PrizesSplashScreen collects the read-only views.
	 */
	val mutableGamesFlow = MutableStateFlow(arrayListOf<NewGame>())
	val gamesFlow = mutableGamesFlow.asStateFlow()
	val mutableVisibleFlow = MutableStateFlow(false)
	val visibleFlow = mutableVisibleFlow.asStateFlow()
	
	//@formatter:off
	override fun getLayoutId() = R.layout.activity_splash
	//@formatter:on
	
	override fun onCreate(savedInstanceState: Bundle?) {
		// The flag is false only while super.onCreate runs, so the base class sees it off during
		// its own setup, and it is on again for the rest of the activity's life.
		dataCheckEnabled = false
		super.onCreate(savedInstanceState)
		dataCheckEnabled = true
		
		// Clicks on the loading overlay are swallowed, so the buttons under it stay inactive.
		findViewById<LoadingView>(R.id.loadingView)!!.setOnClickListener { }
		findViewById<TextView>(R.id.termsOfUse)!!.setOnClickListener(SplashTermsClickListener(this, 0))
		findViewById<ButtonView>(R.id.btn_play_as_guest)!!.setOnClickListener { registration() }
		
		//start clarity
		if (RemoteConfig.getIntValue("app_clarity_enabled", 0) > 0) {
			val projectId = getString(R.string.microsoft_clarity)
			if (!TextUtils.isEmpty(projectId)) {
				val config = ClarityConfig(projectId, Profile.getLoggedInUser()?.id?.toString() ?: "", LogLevel.None)
				Clarity.initialize(applicationContext, config)
			}
		}
		// The fetched config picks the splash variant; the first games are loaded for its list.
		RemoteConfig.fetch { NetworkActivityFunction(this, 0).invoke(it) }
		ApiManager.makeApiCall(apiService.batchDifferentRequest(arrayListOf<Any>(GetGamesRpcRequest(Pagination(5, 0), null, null, null, false))),
			SplashActivityLoadGamesCallback(this))
		
		//@formatter:off
		FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
		  .addOnSuccessListener(this) {
			  Timber.e(it?.extensions?.toString())
			  Timber.e(it?.link.toString())
			  storeDynamicLinkReferral(it)
		  }
		  .addOnFailureListener(this) {
			  Timber.e(it)
		  }
		//@formatter:on
		
		FirebaseCrashlytics.getInstance()
		  .setCustomKey(
			"language",
			if (TextUtils.isEmpty(Locale.getDefault().language)) "EN" else Locale.getDefault().language.uppercase(Locale.getDefault()))
		
		
		// The referrer lookup runs only while "pref_app_first_login" is absent; handleReferrer
		// writes a flag of that name once its tracking call succeeds.
		if (!prefsHelper.prefs.contains("pref_app_first_login")) {
			installReferrerClient = InstallReferrerClient.newBuilder(this).build()
			
			// A RuntimeException from startConnection is caught below and only logged, so in that
			// case no referrer is read.
			try {
				installReferrerClient!!.startConnection(object : InstallReferrerStateListener {
					override fun onInstallReferrerSetupFinished(responseCode: Int) {
						when (responseCode) {
							// Every branch ends the connection once it has its answer; on OK the
							// details are kept in referrerDetails, which runAdvertisingLookup
							// reads later.
							InstallReferrerClient.InstallReferrerResponse.OK -> {
								try {
									// Connection established.
									referrerDetails = installReferrerClient!!.installReferrer
									// A background task starts only when the install begin
									// timestamp is positive; with a zero timestamp nothing more
									// happens.
									if (referrerDetails!!.installBeginTimestampSeconds > 0) {
										AsyncTask.execute(SplashActivityRunnable(this@SplashActivity, 2))
									}
									
									installReferrerClient!!.endConnection()
								} catch (e: RemoteException) {
									e.printStackTrace()
									installReferrerClient!!.endConnection()
								}
							}
							else -> installReferrerClient!!.endConnection()
						}
					}
					
					// Disconnects are ignored and no reconnection is attempted.
					override fun onInstallReferrerServiceDisconnected() {
					}
				})
			} catch (e: RuntimeException) {
				Log.e(InstallReferrerClient::class.java.toString(), e.message!!)
			}
		}
		
		Log.d("TIMER HOME FINISHED:", (SystemClock.elapsedRealtime() / 1000).toString())
		
		// This is checked on each launch for a logged-in user whose level is 5 or higher.
		if (Profile.getLoggedInUser() != null) {
			if (Profile.getLoggedInUser()!!.level >= 5) {
				AppsFlyerUtils.trackUserReachLevelFive(AppController.appContext)
			}
		}
		
		// Increase App start counter
		val startCounter = PrefsUtils.getIntPref("pref_app_start_counter")
		prefsHelper.saveInt(startCounter + 1, "pref_app_start_counter")
		
		// Run data verification if needed.
		if (Utility.isDataVerificationNeeded()) {
			DataVerificationIntentService.startService(AppController.appContext)
		}
		
		// Make sure an app UUID exists and the push token gets uploaded
		val appContext = AppController.appContext
		// Sent with the push token in both upload paths below.
		val androidId: String = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
		// Once "pref_new_endpoint" is true, the whole UUID and push-token block is skipped.
		if (!PrefsUtils.getBooleanPref("pref_new_endpoint", false)) {
			val appUuid = UnchangingPrefsUtils.getPrefs().getString("key_app_uuid", null)
			val pushToken = UnchangingPrefsUtils.getPrefs().getString("key_push_token", null)
			// An empty app UUID is filled from the install UUID, which is first created at random
			// and saved if it is also empty, so both keys end up with the same value.
			if (TextUtils.isEmpty(appUuid)) {
				var installUuid = prefsHelper.getString("pref_install_uuid")
				if (TextUtils.isEmpty(installUuid)) {
					installUuid = UUID.randomUUID().toString()
					prefsHelper.saveString("pref_install_uuid", installUuid)
				}
				UnchangingPrefsUtils.getPrefs().edit().putString("key_app_uuid", installUuid).apply()
			}
			val pushTokenUploaded = UnchangingPrefsUtils.getPrefs().getBoolean("key_push_token_uploaded", false)
			// With no stored token, a fresh one is fetched and uploaded if the fetch succeeds; a
			// stored token is uploaded only when it is not yet marked uploaded; a stored, uploaded
			// token causes no call.
			if (TextUtils.isEmpty(pushToken)) {
				FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
					if (task.isSuccessful) {
						Utility.sendPushToken(appContext, apiService, task.result, androidId)
					}
				}
			} else if (!pushTokenUploaded) {
				Utility.sendPushToken(appContext, apiService, pushToken, androidId)
			}
		}
		
		// Both tokens must be non-empty. A returning user then goes home with fromRegistration
		// false, while the rest of onCreate, including the session_start event, still runs.
		if (!TextUtils.isEmpty(prefsHelper.getString("pref_jwt_auth_token")) && !TextUtils.isEmpty(
			  prefsHelper.getString(
				"pref_jwt_refresh_auth_token"
			  ))) {
			navigateToHome(false, false)
		}
		
		FirebaseAnalyticsUtils.logEvent2(this, "session_start", Bundle())
	}
	
	/**
	 * Stores the referral code and UTM parameters of a dynamic link, then marks the referral as
	 * handled.
	 */
	private fun storeDynamicLinkReferral(data: PendingDynamicLinkData?) {
		if (data != null) {
			val link = data.link!!
			val referralCode = link.getQueryParameter("referral_code")
			val utmCampaign = link.getQueryParameter("utm_campaign")
			val utmSource = link.getQueryParameter("utm_source")
			if (!referralCode.isNullOrEmpty()) {
				Timber.d("Firebase: storing referral code: $referralCode")
				// The first stored referral code is kept, and later links don't overwrite it.
				if (TextUtils.isEmpty(UnchangingPrefsUtils.getPrefs().getString("referral_code", null))) {
					UnchangingPrefsUtils.getPrefs().edit().putString("referral_code", referralCode).apply()
				}
			}
			// The UTM values are written on every successful lookup, as null when the link lacks
			// them.
			PrefsUtils.putStringPref("pref_utm_campaign", utmCampaign)
			PrefsUtils.putStringPref("pref_utm_source", utmSource)
		}
		// This flag is set even when data is null or the link has no code, so registration can go
		// ahead. It stays unset when the lookup fails, since only the success listener calls this
		// method.
		UnchangingPrefsUtils.getPrefs().edit().putBoolean("referral_code_set", true).apply()
	}
	
	/**
	 * getAdvertisingIdInfo blocks and must run off the main thread. The id goes to handleReferrer
	 * together with the stored referrerDetails, and if one of the three listed exceptions occurs
	 * it is swallowed and no tracking request is made.
	 */
	fun runAdvertisingLookup() {
		try {
			val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
			handleReferrer(this, adInfo.id!!, referrerDetails!!)
		} catch (ignored: IOException) {
		} catch (ignored: GooglePlayServicesRepairableException) {
		} catch (ignored: GooglePlayServicesNotAvailableException) {
		}
	}
	
	/**
	 * Tags analytics with the logged-in user id when there is one, opens HomeActivity with both
	 * flags passed through, and posts the delayed task END_TIME (3000 ms) later. Every route out
	 * of this activity in this file goes through here.
	 */
	private fun navigateToHome(fromRegistration: Boolean, hasRewards: Boolean) {
		if (Profile.getLoggedInUser() != null) {
			AppsFlyerLib.getInstance().setCustomerUserId(Profile.getLoggedInUser()!!.id.toString())
			FirebaseAnalytics.getInstance(this).setUserId(Profile.getLoggedInUser()!!.id.toString())
		}
		HomeActivity.navigateTo(this, fromRegistration, null, hasRewards)
		
		//delay finish of the activity
		Handler().postDelayed(SplashActivityRunnable(this, 0), END_TIME)
	}
	
	/**
	 * Entry point for the guest button and the composed CTA. The loading overlay shown here is
	 * hidden again only by the register call's onError; on every other path navigation follows
	 * with it still visible.
	 */
	fun registration() {
		findViewById<LoadingView>(R.id.loadingView)!!.visibility = View.VISIBLE
		//register if we have the information
		if (UnchangingPrefsUtils.getPrefs().getBoolean("referral_code_set", false) && UnchangingPrefsUtils.getPrefs()
			  .getBoolean("referral_code_appsflyer_set", false)) {
			val requests = arrayListOf<Any>()
			// The referral is marked used before the request is sent, so it stays marked even if
			// the call fails.
			UnchangingPrefsUtils.getPrefs().edit().putBoolean("referral_code_used", true).apply()
			// The dynamic-link code wins, and the other code is used only when it is null.
			val referralCode = UnchangingPrefsUtils.getPrefs().getString("referral_code", null)
				?: UnchangingPrefsUtils.getPrefs().getString("referral_code_appsflyer", null)
			val metadata = RegistrationMetadata.getInstance(
				PrefsUtils.getStringPref("media_source", null), PrefsUtils.getStringPref(
					"campaign", null
				)
			)
			requests.add(RegisterAnonymousUserRpcRequest(referralCode, metadata))
			ApiManager.makeApiCall(
				apiService.batchDifferentRequest(requests),
				object : ApiManager.SimpleCallback<ArrayList<Any>>() {
					// On error the loading view is hidden and no navigation happens.
					override fun onError(error: Throwable) {
						this@SplashActivity.findViewById<LoadingView>(R.id.loadingView)!!.visibility = View.GONE
					}
					override fun onNext(responses: ArrayList<Any>) {
						var games = arrayListOf<NewGame>()
						// Responses are matched by request id, not by their position in the batch.
						for (resp in responses) {
							val requestId = ApiHelper.getResponseId(resp)
							if (requestId == GetGamesRpcRequest.REQUEST_ID) {
								games = ApiHelper.getResponse(
									resp, GetGamesRpcResponse::class.java
								).result?.games ?: arrayListOf()
							} else if (requestId == RegisterAnonymousUserRpcRequest.REQUEST_ID) {
								val authenticateResponse = ApiHelper.getResponse(
									resp,
									LoginRpcResponse::class.java
								)
								FirebaseAnalyticsUtils.logEvent2(
									this@SplashActivity,
									"guest_login_completed",
									Bundle()
								)
								// A null result skips storing the user and tokens, but the
								// missions call and navigation below still happen.
								if (authenticateResponse.result == null) {
									continue
								}
								// A missing about block counts as a new registration, and a null
								// isNewRegistration falls back to true through the elvis below; an
								// about with isNewRegistration false gives
								// resetInitialDialogs(false).
								val isInitial =
									if (authenticateResponse.result?.user?.about == null) true else authenticateResponse.result?.user?.about?.isNewRegistration
								UnchangingPrefsUtils.resetInitialDialogs(isInitial ?: true)
								
								// Load logged in user model
								val loggedInUser = Profile(
									authenticateResponse.result!!.user!!
								)
								Profile.setLoggedInUser(loggedInUser)
								Handler().post { Profile.setLoggedInUser(loggedInUser) }
								
								// Save user level and experience
								prefsHelper.saveInt(loggedInUser.level, "pref_user_level")
								prefsHelper.saveInt(loggedInUser.experience, "pref_user_exp")
								
								// Save referral code to shared preferences
								Utility.saveReferral(
									prefsHelper,
									authenticateResponse.result!!.referral, true
								)
								
								// register sign up completed
								AppsFlyerUtils.trackSignUpComplete(
									this@SplashActivity,
									AppsFlyerUtils.SIGN_UP_EMAIL
								)
								// onCreate checks these two tokens on later launches to skip
								// straight to home.
								prefsHelper.saveString(
									"pref_jwt_refresh_auth_token",
									authenticateResponse.result!!.tokens!!.refresh
								)
								
								// Save auth token to shared preferences
								prefsHelper.saveString(
									"pref_jwt_auth_token",
									authenticateResponse.result!!.tokens!!.authenticate
								)
							}
						}
						// This call runs after the loop whatever happened to the register
						// response, and both of its callbacks end in navigateToHome.
						val requests = arrayListOf<Any>()
						requests.add(GetCurrentLevelMissionsRpcRequest())
						ApiManager.makeApiCall(
							apiService.batchDifferentRequest(requests),
							object : ApiManager.SimpleCallback<ArrayList<Any>>() {
								override fun onNext(responses: ArrayList<Any>) {
									var foundInGameRewards = false
									for (resp in responses) {
										val requestId = ApiHelper.getResponseId(resp)
										if (requestId == GetCurrentLevelMissionsRpcRequest.REQUEST_ID) {
											val response = ApiHelper.getResponse(
												resp,
												GetCurrentLevelMissionsRpcResponse::class.java
											)
											// Only the latest missions response decides
											foundInGameRewards = false
											// hasRewards is true only when the first level mission
											// has a non-empty inGameRewards list; for example, an
											// empty missions list or a first mission without
											// rewards both give false.
											if (response.result?.levelMissions != null && response.result?.levelMissions?.isNotEmpty()!!) {
												if (response.result?.levelMissions?.get(0)?.inGameRewards != null && response.result?.levelMissions?.get(
														0
													)?.inGameRewards?.isNotEmpty()!!
												) {
													foundInGameRewards = true
												}
											}
										}
									}
									val hasRewards = foundInGameRewards
									navigateToHome(true, hasRewards)
								}
								// The user is registered, so a failed missions call still goes home, with no rewards.
								override fun onError(error: Throwable) {
									navigateToHome(true, false)
								}
							})
					}
				})
		} else {
			Handler().postDelayed({ navigateToHome(true, false) },
				DELAY_START
			)
		}
	}
	
	/**
	 * Copies at most i games from the front of games and skips indexes past its end: with 3 stored
	 * games, takeGames(5) returns those 3, and an empty list or i <= 0 gives an empty result.
	 */
	fun takeGames(i: Int): ArrayList<NewGame> {
		val arrayList = arrayListOf<NewGame>()
		for (k in 0 until i) {
			if (k < games.size)
				arrayList.add(games[k])
		}
		return arrayList
	}
	
	companion object {
		fun navigateTo(context: Context) {
			val intent = Intent(context, SplashActivity::class.java)
			intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
			context.startActivity(intent)
		}
		
		/**
		 * Sends the advertising id, the raw referrer string and both formatted timestamps in one
		 * tracking call, adding the subscription to the activity's pendingRequests. Success sets
		 * "pref_app_first_login", while errors are only logged and leave it unwritten.
		 */
		private fun handleReferrer(activity: SplashActivity, adId: String, details: ReferrerDetails) {
			val referrer = details.installReferrer
			val referrerClickTimestamp: String? = DateUtils.formatEpochSeconds(details.referrerClickTimestampSeconds)
			val installBeginTimestamp: String? = DateUtils.formatEpochSeconds(details.installBeginTimestampSeconds)
			val request = TrackAppInstallationRpcRequest(adId, referrer, referrerClickTimestamp, installBeginTimestamp)
			ApiManager.makeApiCall(activity.apiService.baseRequest(request), object : ApiManager.SimpleCallback<BaseJsonRpcResponse>() {
				override fun onError(error: Throwable) {
					Timber.e("Unable track referrer")
				}
				
				
				override fun onSubscribe(d: Disposable) {
					activity.pendingRequests.add(d)
				}
				
				override fun onNext(response: BaseJsonRpcResponse) {
					PrefsUtils.putBooleanPref("pref_app_first_login", true)
				}
			})
		}
	}
}
