/*
 * Maps one argument to a result through a branch picked by the constructor code, most branches
 * casting the argument and forwarding it to a helper. One branch instead reads a dynamic link and
 * saves its referral code and UTM parameters to preferences. Apart from those preference writes,
 * nothing is kept between calls.
 */
package androidx.savedstate.serialization

import android.text.TextUtils

import androidx.work.impl.utils.PreferenceUtils

import com.drabenex.caldedex.core.api.CaldeDexSdk
import com.drabenex.caldedex.core.api.entities.MediationResult
import com.drabenex.caldedex.core.utils.CaldeDexToggles
import com.fyber.velvato.ft
import com.fyber.velvato.hc
import com.fyber.velvato.hi
import com.fyber.velvato.lr
import com.fyber.velvato.lu
import com.fyber.velvato.mb
import com.fyber.velvato.or
import com.fyber.velvato.sa
import com.fyber.velvato.xa
import com.fyber.velvato.xu
import com.fyber.velvato.zt
import com.galvibex.android.app.ui.bottom_sheet.BaseBottomSheetDialogFragment
import com.galvibex.android.app.ui.fragment.DrawSheetCheck
import com.galvibex.android.app.ui.fragment.ProgressSheetCheck
import com.galvibex.android.app.ui.fragment.StreakSheetCheck
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.unity3d.ads.UnityAds

import java.lang.reflect.Field

import kotlin.jvm.functions.Function1

import timber.log.Timber

// Single-argument function whose behaviour is selected by [a].
class a_2(@JvmField val a: Int) : Function1<Any?, Any?> {
    /**
     * Dispatches on a, and unknown codes fall to CaldeDexToggles.c. Casts to a non-null type
     * throw on null. Cases 17, 18, 21 and 23 to 26 accept null.
     */
    override fun invoke(value: Any?): Any? = when (a) {
        0 -> SavedStateConfig_androidKt.a(value as List<*>)
        // The nullable Long cast lets null reach PreferenceUtils.a here as well.
        1 -> PreferenceUtils.a(value as Long?)
        2 -> CaldeDexSdk.a(value as MediationResult)
        3 -> com.fyber.velvato.a_2.a(value as String)
        4 -> com.fyber.velvato.a_2.b(value as String)
        5 -> hc.b(value as Field)
        6 -> hc.d(value as Field)
        7 -> hc.e(value as Field)
        8 -> hc.c(value as Field)
        9 -> hc.a(value as Field)
        // Int casts unbox the argument, so null or a value of another boxed type such as Long
        // throws.
        10 -> hi.a(value as Int)
        11 -> lr.a(value as Class<*>)
        12 -> lr.a(value as Field)
        13 -> lr.b(value as Field)
        14 -> lu.a(value as UnityAds.UnityAdsShowCompletionState)
        15 -> mb.a(value as Int)
        16 -> or.a(value as Int)
        17 -> or.b(value as Int?)
        18 -> or.c(value as Int?)
        19 -> xa.a(value as ft)
        20 -> xu.a(value as Int)
        21 -> xu.b(value as Int?)
        22 -> zt.a(value as sa)
        23 -> {
            // Stores the referral code and UTM parameters of a dynamic link, then marks the referral as handled.
            val data = value as PendingDynamicLinkData?
            if (data != null) {
                // The link is force-unwrapped, so data with a null link throws
                // NullPointerException before anything is stored.
                val link = data.link!!
                val referralCode = link.getQueryParameter("referral_code")
                val utmCampaign = link.getQueryParameter("utm_campaign")
                val utmSource = link.getQueryParameter("utm_source")
                // The code is saved only when it is non-empty and no earlier code is stored, so
                // the first code received is kept and later links cannot replace it.
                if (!referralCode.isNullOrEmpty()) {
                    Timber.d("Firebase: storing referral code: $referralCode")
                    if (referralCode.isNotEmpty()
                        && TextUtils.isEmpty(UnchangingPrefsUtils.getPreferences().getString("referral_code", null))) {
                        UnchangingPrefsUtils.getPreferences().edit().putString("referral_code", referralCode).apply()
                    }
                }
                // Both UTM values go to PrefsUtils.putString for every non-null link, passing null
                // when a parameter is absent from the query.
                PrefsUtils.putString("pref_utm_campaign", utmCampaign)
                PrefsUtils.putString("pref_utm_source", utmSource)
            }
            // Runs even when data is null, so the referral step is marked done whether or not a
            // link arrived; apply() commits the write asynchronously.
            UnchangingPrefsUtils.getPreferences().edit().putBoolean("referral_code_set", true).apply()
            Unit
        }
        24 -> DrawSheetCheck.isDrawSheet(value as BaseBottomSheetDialogFragment?)
        25 -> StreakSheetCheck.isStreakSheet(value as BaseBottomSheetDialogFragment?)
        26 -> ProgressSheetCheck.isProgressSheet(value as BaseBottomSheetDialogFragment?)
        // Codes 27, 28 and the default all use CaldeDexToggles, calling a, b and c in turn, and
        // each needs a non-null String or the cast throws.
        27 -> CaldeDexToggles.a(value as String)
        28 -> CaldeDexToggles.b(value as String)
        else -> CaldeDexToggles.c(value as String)
    }
}
