/*
 * Static helpers that report analytics to the AppsFlyer SDK singleton. Most helpers build a
 * HashMap of event values and pass it through trackEvent to logEvent. trackPurchase calls logEvent
 * directly, and trackRevenue reports through logAdRevenue instead. The companion constants hold
 * plain string values, and the only state involved is the SDK instance.
 */
package com.galvibex.android.app.utility

import android.content.Context
import com.appsflyer.AFAdRevenueData
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerAdNetworkEventType
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.drabenex.caldedex.core.api.entities.ImpressionData
import java.util.HashMap

class AppsFlyerUtils {

    companion object {

        val SIGN_UP_FACEBOOK = "facebook"
        val SIGN_UP_GOOGLE = "google"
        val SIGN_UP_EMAIL = "email"
        val AD_INTERSTITIAL = "interstitial"
        val AD_REWARDED = "rewarded"
        /**
         * Used as the custom event name in trackUserReachLevelFive.
         */
        val USER_REACHED_LEVEL_5 = "user_reached_level_5"

        fun trackAdClick(context: Context, type: String) {
            val eventValues = HashMap<String, Any>()
            // The ad type goes under key af_adrev_ad_type; trackAdClick and trackAdView differ
            // only in the event name.
            eventValues.put("af_adrev_ad_type", type)
            trackEvent(context, "af_ad_click", eventValues)
        }

        fun trackAdView(context: Context, type: String) {
            val eventValues = HashMap<String, Any>()
            eventValues.put("af_adrev_ad_type", type)
            trackEvent(context, "af_ad_view", eventValues)
        }

        /**
         * eventValues may be null for events without parameters, as trackLogin and
         * trackUserReachLevelFive pass.
         */
        fun trackEvent(context: Context, eventName: String, eventValues: HashMap<String, Any>?) {
            AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues)
        }

        fun trackLogin(context: Context) {
            trackEvent(context, AFInAppEventType.LOGIN, null)
        }

        fun trackPurchase(
                context: Context,
                itemSku: String,
                itemType: String,
                revenue: Double,
                currency: String) {
            val eventValue = HashMap<String, Any>()
            eventValue.put(AFInAppEventParameterName.CONTENT_ID, itemSku)
            eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, itemType)
            // Revenue is stored as a Double next to its currency code, e.g. 4.99 with "USD".
            eventValue.put(AFInAppEventParameterName.REVENUE, revenue)
            eventValue.put(AFInAppEventParameterName.CURRENCY, currency)
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.PURCHASE, eventValue)
        }

        fun trackReferral(context: Context, referralCode: String) {
            val eventValue = HashMap<String, Any>()
            // The same code is sent under two keys, referral_code and af_sub1.
            eventValue.put("referral_code", referralCode)
            eventValue.put("af_sub1", referralCode)
            trackEvent(context, "referral_used", eventValue)
        }

        fun trackRevenue(context: Context, adInfo: ImpressionData, adPlace: String?) {
            val afAdRevenueData = AFAdRevenueData(adInfo.adNetwork,
                    MediationNetwork.CUSTOM_MEDIATION,
                    "USD",
                    adInfo.revenue.toDouble())
            val additionalParameters = HashMap<String, Any>()
            // ad_type - put the type of the ad: Interstitial / Banner / etc.
            additionalParameters.put("ad_type", AppsFlyerAdNetworkEventType.REWARDED.toString())
            // The placement key is added only when adPlace is non-null.
            if (adPlace != null) {
                additionalParameters.put("placement", adPlace)
            }
            AppsFlyerLib.getInstance().logAdRevenue(afAdRevenueData, additionalParameters)
        }

        fun trackSignUpComplete(context: Context, registrationMethod: String) {
            val eventValues = HashMap<String, Any>()
            eventValues.put(AFInAppEventParameterName.REGSITRATION_METHOD, registrationMethod)
            trackEvent(context, AFInAppEventType.COMPLETE_REGISTRATION, eventValues)
        }

        fun trackUserReachLevelFive(context: Context) {
            trackEvent(context, USER_REACHED_LEVEL_5, null)
        }
    }
}
