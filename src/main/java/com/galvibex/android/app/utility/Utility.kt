/*
 * Collects app-wide helpers with no changing state of their own: input filters for names, number
 * and money formatting, dp and screen measurements, intents for store pages, Custom Tabs, mail and
 * sharing, and preference bookkeeping for login, referrals, tokens and ads. Most helpers reach
 * resources and system services through AppController.appContext, so that context must exist
 * before they are called. The auth token keys tie three helpers together: saveAuthTokens writes
 * them, logout removes them, and isDataVerificationNeeded returns false once the auth token is
 * gone. Push token upload runs from sendPushToken through startTaskThread on a background thread
 * and ends in UpdateValuesCallback.
 */
package com.galvibex.android.app.utility

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Px
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.ApiNewService
import com.galvibex.android.app.client.rpc.request.RegisterDeviceRpcRequest
import com.galvibex.android.app.client.rpc.response.UpdateProfileRpcResponse
import com.galvibex.android.app.common.Constants
import com.galvibex.android.app.common.SharedPrefsHelper
import com.galvibex.android.app.model.Avatar
import com.galvibex.android.app.model.NewApiReferral
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.persistence.event.LevelUpEvent
import com.galvibex.android.app.service.CacheInvalidateIntentService

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException

import java.io.IOException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Arrays
import java.util.Locale

import timber.log.Timber
import kotlin.math.max
import kotlin.math.min

import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.ParticleSystem
import nl.dionsegijn.konfetti.models.Shape
import org.greenrobot.eventbus.EventBus
import nl.dionsegijn.konfetti.models.Size

/**
 * A singleton with no mutable fields: every member is a function or a val that is set once when
 * the object is initialised.
 */
@StabilityInferred(parameters = 0)
object Utility {

    /**
     * The simple class name, "Utility", used as the log tag when getCountryCode cannot read the
     * telephony country.
     */
    val TAG = simpleNameOf(Utility::class.java)

    /**
     * Filter for nicknames: from each run of typed or pasted text it keeps only ASCII letters,
     * digits, '_' and '.', so "john-doe!" becomes "johndoe".
     */
    val NICKNAME_INPUT_FILTER = object : InputFilter {
        // A new one-character regex is built on every call, and '_' and '.' are then allowed on
        // top of the ASCII class.
        private fun isCharAllowed(c: Char): Boolean {
            return Regex("[a-zA-Z0-9]").matches(c.toString()) || c == '_' || c == '.'
        }

        // Only source[start, end), the text being inserted, is scanned; dest and its positions are
        // never read, so the filter sets no length or position rule.
        override fun filter(source: CharSequence, start: Int, end: Int,
                            dest: Spanned, dstart: Int, dend: Int): CharSequence? {

            val filtered = StringBuilder(end - start)
            var changeNeeded = false

            for (i in start until end) {
                val c = source[i]
                if (isCharAllowed(c)) {
                    filtered.append(c)
                } else {
                    changeNeeded = true
                }
            }

            // Returning null tells the framework to accept the input as typed, so a replacement is
            // returned only when at least one character was dropped.
            return if (changeNeeded) {
                // For styled input, the kept characters are wrapped in a SpannableString and the
                // source's spans are copied onto it, so pasted formatting is carried over.
                if (source is Spanned) {
                    val sp = SpannableString(filtered)
                    TextUtils.copySpansFrom(source, start, filtered.length, null, sp, 0)
                    sp
                } else {
                    filtered
                }
            } else {
                null
            }
        }
    }

    /**
     * Filter for real names: it keeps letters of any script, spaces and '.', and drops digits and
     * symbols, so "Ann3 O'Neil" becomes "Ann ONeil". Apart from the character test it works like
     * NICKNAME_INPUT_FILTER.
     */
    val NAME_INPUT_FILTER = object : InputFilter {
        private fun isCharAllowed(c: Char): Boolean {
            val type = Character.getType(c)

            // Lets through ' ', '.', any Unicode space character and any letter, including
            // OTHER_LETTER scripts that have no case, such as CJK.
            return (c == ' ') ||  (c == '.') || (Character.isSpaceChar(c) || Character.isLetter(c))
                    || (type == Character.OTHER_LETTER.toInt())
        }

        override fun filter(source: CharSequence, start: Int, end: Int,
                            dest: Spanned, dstart: Int, dend: Int): CharSequence? {

            val filtered = StringBuilder(end - start)
            var changeNeeded = false

            for (i in start until end) {
                val c = source[i]
                if (isCharAllowed(c)) {
                    filtered.append(c)
                } else {
                    changeNeeded = true
                }
            }

            return if (changeNeeded) {
                if (source is Spanned) {
                    val sp = SpannableString(filtered)
                    TextUtils.copySpansFrom(source, start, filtered.length, null, sp, 0)
                    sp
                } else {
                    filtered
                }
            } else {
                null
            }
        }
    }

    /**
     * Sets the gradient angle to 115 degrees (about 2.007 radians) and posts GradientTextRunnable
     * to the view's queue, so the work runs later on the UI thread and not during this call;
     * context may be null.
     */
    fun applyGradientText(text: TextView, startColour: Int, endColour: Int, context: Context?) {
        val angleDegrees = 115.0
        val radians = Math.toRadians(angleDegrees)
        text.post(GradientTextRunnable(text, radians, context, startColour, endColour))
    }

    /**
     * Opens one fixed app listing through a market: link. If no activity handles market: links,
     * the same listing is opened as a web page.
     */
    fun openMonkeyMatchStore(activity: Activity) {
        val uri = Uri.parse("market://details?id=com.galvibex.android.app.monkeymatch")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            activity.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.galvibex.android.app.monkeymatch")))
        }
    }

    /** This app's own store page (to update it), or the same listing on the web without a store app. */
    fun openAppInStore(activity: Activity) {
        // Uses the running package's own name, so the listing always matches whatever application
        // id the installed build has.
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    /** Writes the numbered event to the log. */
    fun logEvent(event: Int) {
        Timber.d("Event %d", event)
    }

    /**
     * Opens the url in a Custom Tab with a white toolbar. Any exception from building or launching
     * is printed and swallowed, so the caller gets no sign that nothing opened. Unlike
     * LinkClickSpan, it adds no scheme to the url.
     */
    @JvmStatic
    fun openCustomTab(context: Context, url: String?) {
        try {
            val intentBuilder = CustomTabsIntent.Builder()

            val color = context.resources.getColor(R.color.white)
            intentBuilder.setToolbarColor(color)
            val customTabsIntent = intentBuilder.build()
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** A phone older than Android 5 (API 21), which draws no vector icon inside a button. */
    fun isLegacyDevice(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP

    /**
     * Wraps a plain VIEW intent in a system chooser titled with text_select, so the user picks the
     * app every time.
     */
    fun openUrlChooser(context: Context, url: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(Intent.createChooser(intent, getString(R.string.text_select)))
    }

    /** Opens a mail to support in the user's mail app (the profile's feedback link). */
    fun sendFeedback(activity: Activity) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@mail.example"))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No e-mail app
            e.printStackTrace()
        }
    }

    /**
     * Picks the English suffix from i mod 10 and uses i mod 100 to catch the teens: 21 gives
     * "21st", 23 gives "23rd", 11 and 111 give "th", and 112 gives "112th". Negative numbers keep
     * Kotlin's negative remainders, so -1 gets "th". The number is formatted with Locale.ENGLISH
     * digits.
     */
    fun toOrdinal(i: Int): String {
        val j = i % 100
        val k = i % 10
        when {
            k == 1 && j != 11 -> {
                return String.format(Locale.ENGLISH, "%d%s", i, getString(R.string.text_number_suffix_st))
            }
            k == 2 && j != 12 -> {
                return String.format(Locale.ENGLISH, "%d%s", i, getString(R.string.text_number_suffix_nd))
            }
            k == 3 && j != 13 -> {
                return String.format(Locale.ENGLISH, "%d%s", i, getString(R.string.text_number_suffix_rd))
            }
            else -> return String.format(Locale.ENGLISH, "%d%s", i, getString(R.string.text_number_suffix_th))
        }
    }

    /**
     * Plays a sound resource once, but only when the sounds preference is on (it defaults to true)
     * and a context is given. MediaPlayer.create returns null when it cannot build a player, and
     * then playback is skipped without notice.
     */
    fun playSound(context: Context?, soundId: Int) {
        if (PrefsUtils.getBooleanPref("pref_sounds_enabled", true) && context != null) {
            val soundPlayer = MediaPlayer.create(context, soundId)
            // No reference to the player is kept after this method returns, so each player frees
            // itself when playback completes.
            soundPlayer?.setOnCompletionListener {
                it.reset()
                it.release()
            }
            soundPlayer?.start()
        }
    }

    /**
     * Stores what the referral screen needs: one of two flags, chosen by showEmailVerifyReferral,
     * then the ticket reward and the referrer's first name, last name and photo. A null referral
     * leaves the prefs untouched, and a referral whose user is null throws at the first
     * getUser()!!.
     */
    @JvmStatic
    fun saveReferral(prefsHelper: SharedPrefsHelper, referral: NewApiReferral?, showEmailVerifyReferral: Boolean) {
        if (referral != null) {
            if (showEmailVerifyReferral) {
                prefsHelper.prefs.edit().putBoolean("pref_show_referral_verify_email", true).apply()
            } else {
                prefsHelper.prefs.edit().putBoolean("pref_show_referral", true).apply()
            }
            prefsHelper.saveInt(referral.getTicketsReward(), "pref_referral_reward")
            prefsHelper.saveString("pref_referral_name", referral.getUser()!!.firstName)
            prefsHelper.saveString("pref_referral_surname", referral.getUser()!!.lastName)
            prefsHelper.saveString("pref_referral_image", referral.getUser()!!.photo)
        }
    }

    /**
     * Opens the system share sheet with plain text and a chooser title; activity is asserted
     * non-null with !!.
     */
    fun shareGameeProfile(activity: FragmentActivity?, shareMessage: String?) {
        ShareCompat.IntentBuilder
                .from(activity!!)
                .setType("text/plain")
                .setChooserTitle(R.string.text_share_gamee_profile)
                .setText(shareMessage)
                .startChooser()
    }

    /**
     * Multiplies dp by the app's display density and adds 0.5 without truncating, so 10 dp at
     * density 2.0 returns 20.5.
     */
    @Px
    fun dpToPx(dp: Float): Float {
        val displayMetrics = AppController.appContext.resources.displayMetrics
        return dp * displayMetrics.density + 0.5f
    }

    /**
     * Integer version that rounds by adding 0.5 before truncating: 10 dp at density 1.5 gives
     * 15.5, which becomes 15, and 3 dp gives 4.5 + 0.5 = 5.0, which becomes 5.
     */
    @JvmStatic
    @Px
    fun dpToPxInt(dp: Int): Int {
        val displayMetrics = AppController.appContext.resources.displayMetrics
        return (dp * displayMetrics.density + 0.5).toInt()
    }

    /**
     * Copies the JWT auth and refresh tokens from a profile update into prefs. Each token is
     * written only when it is non-empty, so a response without one keeps the stored value; a null
     * response or null tokens change nothing.
     */
    @JvmStatic
    fun saveAuthTokens(sharedPrefsHelper: SharedPrefsHelper, updateProfileResponse: UpdateProfileRpcResponse?) {
        if (updateProfileResponse?.tokens != null) {
            if (!TextUtils.isEmpty(updateProfileResponse.tokens?.authenticate)) {
                sharedPrefsHelper.saveString("pref_jwt_auth_token", updateProfileResponse.tokens?.authenticate)
            }

            if (!TextUtils.isEmpty(updateProfileResponse.tokens?.refresh)) {
                sharedPrefsHelper.saveString("pref_jwt_refresh_auth_token", updateProfileResponse.tokens?.refresh)
            }
        }
    }

    /**
     * Sends RegisterDeviceRpcRequest(gameId, adId, answerId) from a new thread, and
     * UpdateValuesCallback records the outcome. An empty or null gameId returns before any thread
     * starts. context and newService are asserted non-null only inside the thread. sendPushToken
     * calls this with the push token as gameId and the Android id as answerId.
     */
    fun startTaskThread(context: Context?, newService: ApiNewService?, gameId: String?,
                        answerId: String?) {

        if (!TextUtils.isEmpty(gameId)) {
            // Only an InternalError raised while creating or starting the thread is caught and
            // printed; the thread's own body runs outside this try.
            try {
                val thread = Thread {
                    // The advertising ID lookup blocks, which is why this runs on its own thread.
                    // Only the three listed failures are caught, and each leaves adId null.
                    val adId = try {
                        AdvertisingIdClient.getAdvertisingIdInfo(context!!).id
                    } catch (e: GooglePlayServicesNotAvailableException) {
                        e.printStackTrace()
                        null
                    } catch (e: GooglePlayServicesRepairableException) {
                        e.printStackTrace()
                        null
                    } catch (e: IOException) {
                        e.printStackTrace()
                        null
                    }
                    // Registration is sent even when adId is null.
                    ApiManager.makeApiCall(newService!!.baseRequest(RegisterDeviceRpcRequest(gameId!!, adId, answerId)), UpdateValuesCallback())
                }
                thread.start()
            } catch (ie: InternalError) {
                ie.printStackTrace()
            }
        }
    }

    /**
     * Builds a DecimalFormat pattern of count zeros, which sets the minimum number of integer
     * digits. padNumber(7, 3) gives "007", and a longer number such as 1234 with count 3 prints in
     * full as "1234".
     */
    fun padNumber(number: Int, count: Int): String {
        val sb = CharArray(count)
        Arrays.fill(sb, '0')
        val df = DecimalFormat(String(sb))
        return df.format(number.toLong())
    }

    /**
     * Ads count as disabled while the stored date still lies in the future, as measured by
     * DateUtils.getMillisUntil. With no stored date, or a date that has passed, this returns
     * false.
     */
    fun areAdsDisabled(): Boolean {
        val disableDate: String? = PrefsUtils.getStringPref("pref_user_disable_ads", null)
        if (disableDate != null) {
            val millisUntil = DateUtils.getMillisUntil(disableDate)
            return millisUntil > 0
        }
        return false
    }

    /** While ads are disabled, buttons drop their ad icons. */
    fun shouldHideButtonIcons() = areAdsDisabled()

    /**
     * Compares the stored string exactly with one fixed date value. Any other date, or the same
     * instant written another way, returns false even while areAdsDisabled returns true.
     */
    fun isAdsDisabledForever(): Boolean {
        return TextUtils.equals(PrefsUtils.getStringPref("pref_user_disable_ads", null),
                "2038-01-01T11:11:11+00:00")
    }

    /**
     * Converts the screen width to dp, adds extraSpacePlusSpacing, divides by the item width and
     * rounds to the nearest whole number. For example, a 1080 px screen at density 3.0 is 360 dp;
     * plus 8 gives 368; divided by 120 gives 3.07, and adding 0.5 then truncating gives 3. The
     * result is 0 when the widened width is less than half an item.
     */
    fun calculateColumns(context: Context, itemWidthDps: Float, extraSpacePlusSpacing: Float): Int {
        val resources = context.resources
        val metrics: DisplayMetrics = resources.getDisplayMetrics()
        val screenWidthDp: Float = metrics.widthPixels / metrics.density + extraSpacePlusSpacing
        return (screenWidthDp / itemWidthDps + 0.5).toInt() // +0.5 for correct rounding to int.
    }

    /**
     * Signs the user out on the device: clears the in-memory profile, starts
     * CacheInvalidateIntentService to drop cached data, and removes the per-user prefs, including
     * the stored profile and both JWT tokens. Keys outside this list, such as the referral data
     * from saveReferral, are kept.
     */
    @JvmStatic
    fun logout(prefsHelper: SharedPrefsHelper, appContext: Context?) {
        //clear user from memory
        Profile.setLoggedInUser(null)
        CacheInvalidateIntentService.startService(appContext)
        prefsHelper.removePref("pref_samsung_promo_shown")
        prefsHelper.removePref("pref_hashed_numbers_sent")
        prefsHelper.removePref("pref_allow_location_dialog_shown")
        prefsHelper.removePref("pref_masters_hint_dialog_shown")
        prefsHelper.removePref("pref_covers_hint_dialog_shown")
        prefsHelper.removePref("key_last_shown_contest_id")
        prefsHelper.removePref("extra_profile")
        prefsHelper.removePref("pref_jwt_refresh_auth_token")
        prefsHelper.removePref("pref_jwt_auth_token")
    }

    /**
     * Puts the text on the clipboard with the app name as its label. A SecurityException from the
     * clipboard service is printed and swallowed, so the copy can fail without the caller knowing.
     */
    fun copyToClipboard(context: Context, uuid: String?) {
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(context.getString(R.string.app_name), uuid)
            clipboard.setPrimaryClip(clip)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }

    }

    /** A ticket reward as rows show it: the count grouped like formatWithCommas. */
    fun Int.toTickets(): String = formatWithCommas(this)

    /**
     * Groups digits in threes with the default locale's separator, for example 1234567 becomes
     * "1,234,567" in an English locale; negative numbers get a leading minus.
     */
    fun formatWithCommas(count: Int): String {
        val formatter = DecimalFormat("#,###,###,###")
        return formatter.format(count.toLong())
    }

    /**
     * Draws a drawable resource into a new ARGB_8888 bitmap of the drawable's intrinsic size,
     * scaled to fill the whole canvas. context and the drawable lookup are both asserted non-null.
     */
    fun getBitmapFromDrawable(context: Context?, drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context!!, drawableId)!!
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    // Prefers the SIM country, then the network country (not on CDMA), else the locale's country
    fun getCountryCode(): String {
        // Starts with the locale's country, which is the result when telephony gives nothing
        // usable or throws.
        var countryCode = Locale.getDefault().country.uppercase(Locale.getDefault())
        try {
            val telephonyManager = AppController.appContext
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simCountryIso = telephonyManager.simCountryIso
            // Only a non-empty two-letter value replaces the current code, and it is upper-cased
            // using the default locale's rules.
            if (!TextUtils.isEmpty(simCountryIso) && simCountryIso.length == 2) {
                countryCode = simCountryIso!!.uppercase(Locale.getDefault())
            } else if (telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                val networkCountryIso = telephonyManager.networkCountryIso
                if (!TextUtils.isEmpty(networkCountryIso) && networkCountryIso.length == 2) {
                    countryCode = networkCountryIso!!.uppercase(Locale.getDefault())
                }
            }
        } catch (e: Exception) {
            // Any failure, such as an unusable telephony service, is logged and leaves the country
            // chosen so far in place.
            Log.e(TAG, "Unable to obtain SIM Country ISO code")
        }
        val defaultCountry = Locale.getDefault().country
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = defaultCountry!!
        }
        return countryCode
    }

    /**
     * Resolves a string through the application context and formats it with params only when some
     * are passed, so a "%" in a plain string stays as it is. The text follows the current locale
     * of the app's resources.
     */
    @JvmStatic
    fun getString(resId: Int, vararg params: Any?): String {
        return if (params.isNotEmpty()) {
            AppController.appContext.resources.getString(resId, *params)
        } else {
            AppController.appContext.resources.getString(resId)
        }
    }

    @JvmStatic
    fun simpleNameOf(clazz: Class<*>): String {
        return clazz.simpleName
    }

    /**
     * Formats a count in short form, with a comma before the single extra digit. Below 10000 it
     * groups normally (9876 becomes "9,876" in an English locale). Below 100000 it shows thousands
     * plus the hundreds digit (12345 becomes "12,3k", 12045 becomes "12k"). Below a million it
     * truncates to thousands (456789 becomes "456k"). From a million up it shows millions plus one
     * digit (2345678 becomes "2,3M"). Negative counts take the first branch.
     */
    fun formatCountWithCommas(count: Int): String {
        val str = StringBuilder()
        when {
            count < 10000 -> str.append(DecimalFormat("#,###").format(count.toLong()))
            count < 100000 -> {
                val thousands = count / 1000
                val hundreds = (count - (thousands * 1000)) / 100
                str.append(thousands)
                if (hundreds > 0) {
                    str.append(",")
                    str.append(hundreds)
                }
                str.append("k")
            }

            count < 1000000 -> {
                str.append(count / 1000)
                str.append("k")
            }

            else -> {
                val millions = count / 1000000
                val hundredsThousands = (count - (millions * 1000000)) / 100000
                str.append(millions)
                if (hundredsThousands > 0) {
                    str.append(",")
                    str.append(hundredsThousands)
                }
                str.append("M")
            }
        }
        return str.toString()
    }

    /**
     * Works like formatCountWithCommas except that below 1000 the raw number is printed, so 999
     * stays "999" and 1500 becomes "1,5k" rather than "1,500".
     */
    fun formatCountShort(count: Int): String {
        val str = StringBuilder()
        when {
            count < 1000 -> str.append(count)
            count < 100000 -> {
                val thousands = count / 1000
                val hundreds = (count - (thousands * 1000)) / 100
                str.append(thousands)
                if (hundreds > 0) {
                    str.append(",")
                    str.append(hundreds)
                }
                str.append("k")
            }

            count < 1000000 -> {
                str.append(count / 1000)
                str.append("k")
            }

            else -> {
                val millions = count / 1000000
                val hundredsThousands = (count - (millions * 1000000)) / 100000
                str.append(millions)
                if (hundredsThousands > 0) {
                    str.append(",")
                    str.append(hundredsThousands)
                }
                str.append("M")
            }
        }
        return str.toString()
    }

    /**
     * Formats cents as US dollars. Negative amounts are clamped to 0, whole dollars get US
     * grouping, and the remainder kept in dollars (amountDollarCents % 100) is shown only when it
     * is non-zero, padded to two digits. For example 123456 gives "$1,234.56", 105 gives "$1.05"
     * and 100 gives "$1".
     */
    fun formatDollars(amountDollarCents: Int): String {
        var amountDollarCents = amountDollarCents
        // never negative and select only the rest cents
        amountDollarCents = max(amountDollarCents.toDouble(), 0.0).toInt()
        val dollars = amountDollarCents % 100
        val sb = StringBuilder("\$")
        val wholeDollars = amountDollarCents / 100
        val format = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        val formatPattern = "#,###"
        format.applyPattern(formatPattern)
        sb.append(format.format(wholeDollars.toLong()))
        if (dollars > 0) {
            sb.append(".")
            // add one more zero
            if (dollars < 10) {
                sb.append("0")
            }
            sb.append(dollars)
        }
        return sb.toString()
    }

    /**
     * Takes the same steps as formatDollars without the "$" prefix: 123456 gives "1,234.56" and 7
     * gives "0.07".
     */
    fun formatAmount(amountDollarCents: Int): String {
        var amountDollarCents = amountDollarCents
        // never negative and select only the rest cents
        amountDollarCents = max(amountDollarCents.toDouble(), 0.0).toInt()
        val dollars = amountDollarCents % 100
        val sb = StringBuilder()
        val wholeDollars = amountDollarCents / 100
        val format = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        val formatPattern = "#,###"
        format.applyPattern(formatPattern)
        sb.append(format.format(wholeDollars.toLong()))
        if (dollars > 0) {
            sb.append(".")
            // add one more zero
            if (dollars < 10) {
                sb.append("0")
            }
            sb.append(dollars)
        }
        return sb.toString()
    }

    /**
     * Turning grayscale on sets a zero-saturation colour matrix filter and leaves image alpha
     * alone. Turning it off clears the filter and also resets alpha to 255.
     */
    fun setGrayscale(view: ImageView, setToGrayscale: Boolean) {
        if (!setToGrayscale) {
            // reset to the original state
            view.colorFilter = null
            view.imageAlpha = 255
            return
        }

        val matrix = ColorMatrix()
        matrix.setSaturation(0.0f)
        val filter = ColorMatrixColorFilter(matrix)

        view.colorFilter = filter
    }

    /**
     * Abbreviates numbers from 10000 up by cutting the decimal string: 12345 is cut to "123" and
     * becomes "12.3k"; 10000 is cut to "100" and its 0 is dropped, giving "10k"; 150000 gives
     * "150k"; 12345678 gives "12M". Below 10000 the plain number is returned.
     */
    fun formatAbbreviated(coins: Int): String {
        if (coins < 10000) return coins.toString()

        val end: String
        val zerosToRemove: Int

        if (coins >= 1000000) {
            zerosToRemove = 7
            end = "M"
        } else {
            zerosToRemove = 4
            end = "k"
        }

        val coinString = coins.toString()
        // Keeps length - zerosToRemove + 2 leading digits, which is one more than the whole part,
        // so the last kept digit is the single decimal place.
        val cutString = coinString.substring(0, coinString.length - zerosToRemove + 1 + 1)
        val builder = StringBuilder(cutString)
        val lastCharacter = cutString.substring(cutString.length - 1)
        // From 100000 up the decimal digit is always dropped without rounding, so 1999999 gives
        // "1M". Below that, a decimal digit of 0 is dropped and any other digit gets a point put
        // in front of it.
        if (lastCharacter.toInt() == 0 || coins >= 100000) {
            builder.delete(cutString.length - 1, cutString.length)
        } else {
            builder.insert(cutString.length - 1, ".")
        }
        builder.append(end)

        return builder.toString()
    }

    /**
     * Follows formatAbbreviated step for step and gives the same result for every input.
     */
    fun formatAbbreviatedAlt(coins: Int): String {
        if (coins < 10000) return coins.toString()

        val end: String
        val zerosToRemove: Int

        if (coins >= 1000000) {
            zerosToRemove = 7
            end = "M"
        } else {
            zerosToRemove = 4
            end = "k"
        }

        val coinString = coins.toString()
        val cutString = coinString.substring(0, coinString.length - zerosToRemove + 1 + 1)
        val builder = StringBuilder(cutString)
        val lastCharacter = cutString.substring(cutString.length - 1)
        if (lastCharacter.toInt() == 0 || coins >= 100000) {
            builder.delete(cutString.length - 1, cutString.length)
        } else {
            builder.insert(cutString.length - 1, ".")
        }
        builder.append(end)

        return builder.toString()
    }

    /**
     * Returns part as a percentage of total, capped at 100 but not floored: 1 of 4 gives 25.0 and
     * 5 of 4 gives 100.0. Because the division is done in Float, a zero total gives 100 for a
     * positive part and NaN for a zero part.
     */
    fun percentage(part: Long, total: Long): Float {
        return min(100f, (part.toFloat() / total) * 100)
    }

    /**
     * Reads heightPixels from the default display's metrics through the app context's
     * WindowManager.
     */
    @Px
    fun screenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        val windowManager = AppController.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        display.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Returns a new list of the 13 built-in avatars, img_avatar_1 to img_avatar_13 in order, so
     * callers can change it freely.
     */
    fun getDefaultAvatars(): ArrayList<Avatar> {
        val defaultAvatars = ArrayList<Avatar>()
        defaultAvatars.add(Avatar(R.drawable.img_avatar_1))
        defaultAvatars.add(Avatar(R.drawable.img_avatar_2))
        defaultAvatars.add(Avatar(R.drawable.img_avatar_3))
        defaultAvatars.add(Avatar(R.drawable.img_avatar_4))
        defaultAvatars.add(Avatar(R.drawable.img_avatar_5))
        defaultAvatars.add(Avatar(R.drawable.img_avatar_6))
        defaultAvatars.add(Avatar(R.drawable.img_avatar_7))
        defaultAvatars.add(Avatar(R.drawable.img_avatar_8))
        defaultAvatars.add(Avatar(R.drawable.img_avatar_9))
        defaultAvatars.add(Avatar(R.drawable.img_avatar_10))
        defaultAvatars.add(Avatar(R.drawable.img_avatar_11))
        defaultAvatars.add(Avatar(R.drawable.img_avatar_12))
        defaultAvatars.add(Avatar(R.drawable.img_avatar_13))
        return defaultAvatars
    }

    /**
     * Height of the status bar, by which window coordinates sit below the screen's top.
     */
    fun getVerticalOffset(): Int = statusBarHeight(AppController.appContext.resources)

    /**
     * Looks up the platform dimen "status_bar_height" by name. An id of 0 means the resource does
     * not exist, and then the height is reported as 0.
     */
    fun statusBarHeight(resources: Resources): Int {
        val statusBarHeightResourceId = resources.getIdentifier("status_bar_height", "dimen",
            "android")

        if (statusBarHeightResourceId > 0) {
            return resources.getDimensionPixelSize(statusBarHeightResourceId)
        }
        return 0
    }

    /**
     * A raffle stamp as shown on its ticket: the number padded with zeros to the raffle's digit
     * count (7 with 4 digits reads "0007").
     */
    fun formatStamp(stamp: Int, digits: Int): String = stamp.toString().padStart(digits, '0')

    /**
     * True only when an active network exists and reports that it is connected.
     */
    fun isNetworkAvailable(): Boolean {
        val cm: ConnectivityManager? = AppController.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm?.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    /** Asks for the permission to post notifications (the answer goes to the activity). */
    fun requestNotificationPermission(activity: Activity) {
        // The request code is Constants.FIXED_VALUE, and the activity's result handler must match
        // it.
        activity.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), Constants.FIXED_VALUE)
    }

    /**
     * Checks whether POST_NOTIFICATIONS is granted; context is asserted non-null.
     */
    fun hasNotificationPermission(context: Context?) : Boolean {
        return ContextCompat.checkSelfPermission(context!!,
                Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Short-circuits on Profile.isUserAvailable, so getLoggedInUser()!! is reached only when a
     * user is available.
     */
    fun isPushAllowed() = Profile.isUserAvailable() && Profile.getLoggedInUser()!!.isPushAllowed

    /**
     * Starts two confetti streams in three app colours from points 400 px beyond the view's left
     * and right sides, a quarter of its height down, aimed at 280–330 and 210–260 degrees. A null
     * view returns at once; once a view is given, context must not be null.
     */
    fun showConfetti(context: Context?, viewKonfetti: KonfettiView?) {
        if (viewKonfetti == null) return
        val leftSide = ParticleSystem(viewKonfetti)
                .addColors(ContextCompat.getColor(context!!, R.color.munsell),
                        ContextCompat.getColor(context, R.color.gamee_gold),
                        ContextCompat.getColor(context, R.color.lemon))
                .setDirection(280.0, 330.0)
                .setSpeed(0f, 10f)
                .setFadeOutEnabled(true)
                .setTimeToLive(3500L)
                .addShapes(Shape.Square, Shape.Circle)
                .addSizes(Size(12), Size(8), Size(14))
                .setPosition(viewKonfetti.x - 400f, viewKonfetti.y + viewKonfetti.height / 4)
        leftSide.streamFor(200, 10L)

        val rightSide = ParticleSystem(viewKonfetti)
                .addColors(ContextCompat.getColor(context, R.color.munsell),
                        ContextCompat.getColor(context, R.color.gamee_gold),
                        ContextCompat.getColor(context, R.color.lemon))
                .setDirection(210.0, 260.0)
                .setSpeed(0f, 10f)
                .setFadeOutEnabled(true)
                .setTimeToLive(3500L)
                .addShapes(Shape.Square, Shape.Circle)
                .addSizes(Size(12), Size(8), Size(14))
                .setPosition(viewKonfetti.x + viewKonfetti.measuredWidth + 400f, viewKonfetti.y + viewKonfetti.height / 4)
        // The right stream's x adds measuredWidth, and both streams use the same vertical offset,
        // so they start at the same height.
        rightSide.streamFor(200, 10L)
    }

    /**
     * Keeps the FCM token as the cached one and uploads it; UpdateValuesCallback marks it
     * uploaded, or forgets it when the upload fails so the next start fetches a new one.
     */
    @JvmStatic
    fun sendPushToken(context: Context?, apiService: ApiNewService?, pushToken: String?, androidId: String?) {
        // An empty or null token returns here, so nothing is cached or sent.
        if (TextUtils.isEmpty(pushToken)) return
        UnchangingPrefsUtils.getPrefs().edit().putString("key_push_token", pushToken).apply()
        startTaskThread(context, apiService, pushToken, androidId)
    }

    /**
     * True for a logged-in user whose data were never verified, or last verified at least 10
     * minutes ago (the same rule NetworkActivity applies).
     */
    @JvmStatic
    fun isDataVerificationNeeded(): Boolean {
        // Without a stored JWT auth token, for example after logout, no verification is needed.
        if (TextUtils.isEmpty(PrefsUtils.getStringPref("pref_jwt_auth_token", null))) return false
        val lastSync = PrefsUtils.getStringPref("pref_data_verification_sync_date", null)
        if (TextUtils.isEmpty(lastSync)) return true
        return try {
            // The sync date is parsed in the device's default time zone, and any parse failure
            // counts as needing verification. A sync 9 minutes 59 seconds ago gives 9 whole
            // minutes, so the result is false; at 10 minutes it is true. A date in the future
            // gives negative minutes, which is also false.
            val format = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            val minutes = (System.currentTimeMillis() - format.parse(lastSync!!)!!.time) / (60 * 1000)
            minutes >= 10
        } catch (e: Exception) {
            true
        }
    }

    /**
     * Tells the user about a new level the server reported with a response: the screen in front shows the
     * level-up celebration (BaseActivity).
     */
    @JvmStatic
    fun showLevelUp() {
        EventBus.getDefault().post(LevelUpEvent())
    }

    /**
     * Colours the numbers in the text view's text with the colour resource.
     */
    @JvmStatic
    fun addNumberColor(context: Context, textView: TextView, colorRes: Int) {
        // Copies the current text and its spans, then adds one colour span for each run of digits,
        // with range.last + 1 as the exclusive end. For example "Level 12 of 30" gets spans over
        // [6, 8) and [12, 14).
        val text = SpannableString(textView.text)
        val color = ContextCompat.getColor(context, colorRes)
        Regex("\\d+").findAll(text).forEach {
            text.setSpan(android.text.style.ForegroundColorSpan(color), it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
    }
}
