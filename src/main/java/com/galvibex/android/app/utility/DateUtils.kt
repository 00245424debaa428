/*
 * Formats, parses and compares timestamps, mostly in the "yyyy-MM-dd'T'HH:mm:ssZZZZZ" pattern, and
 * turns the gap to a target timestamp into millis, seconds or short countdown text. A shared
 * "server time" is the device clock minus the long stored under "pref_delta_time" in PrefsUtils.
 * getServerTimeIso, getServerTimeMillis and getUtcNow build on it, and most countdown methods
 * measure a target against that value. Every method builds its own SimpleDateFormat on each call,
 * so no formatter state is shared. On bad input most methods return a fallback ("", 0, -1 or the
 * current Date) instead of throwing.
 */
package com.galvibex.android.app.utility

import android.content.Context
import android.text.TextUtils
import com.galvibex.android.app.R
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

object DateUtils {
    init {
        Utility.simpleNameOf(DateUtils::class.java)
    }

    @JvmStatic
    fun getTodayDate(): String {
        val cal = Calendar.getInstance()
        // The applied pattern replaces the MEDIUM style. The result is a two-digit day, a month
        // abbreviation in the device locale, and a four-digit year.
        val sdf = SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.MEDIUM, SimpleDateFormat.MEDIUM, Locale.getDefault()) as SimpleDateFormat
        sdf.applyPattern("dd MMM yyyy")
        return sdf.format(cal.time)
    }

    @JvmStatic
    fun parseDate(strDate: String?) : Date {
        val sdf = SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.MEDIUM, SimpleDateFormat.MEDIUM, Locale.ENGLISH) as SimpleDateFormat
        sdf.applyPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        return try {
            // A null argument makes parse throw NullPointerException, which the second catch
            // handles. Both failures return the current time, so callers cannot tell bad input
            // from "now".
            sdf.parse(strDate)!!
        } catch (ex: ParseException) {
            ex.printStackTrace()
            Date()
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
            Date()
        }
    }

    @JvmStatic
    fun getCurrentTimestamp() : String {
        val sdf = SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.MEDIUM, SimpleDateFormat.MEDIUM, Locale.ENGLISH) as SimpleDateFormat
        sdf.applyPattern("yyyy-MM-dd HH:mm:ss")
        return sdf.format(Date())
    }

    /** The device's time now, with its zone offset ("yyyy-MM-dd'T'HH:mm:ssZZZZZ"). */
    fun getLocalTimestamp(): String {
        val sdf = SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.MEDIUM, SimpleDateFormat.MEDIUM, Locale.ENGLISH) as SimpleDateFormat
        sdf.applyPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        return sdf.format(Date())
    }

    @JvmStatic
    fun getServerTimeIso(): String {
        val sdf = SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.MEDIUM, SimpleDateFormat.MEDIUM, Locale.ENGLISH) as SimpleDateFormat
        sdf.applyPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        // The stored delta is subtracted, so a positive delta means the device clock runs ahead.
        // For example, device time 1_000_000 ms with delta 5_000 is formatted as 995_000 ms.
        val deltaT: Long = PrefsUtils.getLongPref("pref_delta_time")
        Date().run {
            time -= deltaT
            return sdf.format(this)
        }
    }

    @JvmStatic
    fun formatEpochSeconds(epochSeconds: Long): String? {
        // Zero is treated as "no value" and gives null instead of the epoch.
        if (epochSeconds == 0L) {
            return null
        }
        val sdf = SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.MEDIUM, SimpleDateFormat.MEDIUM, Locale.ENGLISH) as SimpleDateFormat
        sdf.applyPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        // Converts seconds to the millis Date expects, for example 1_700 s → 1_700_000 ms. The
        // result is rendered in the device time zone.
        val millis = epochSeconds * 1000
        Date().run {
            time = millis
            return sdf.format(this)
        }
    }

    @JvmStatic
    fun getServerTimeMillis(): Long {
        val sdf = SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.MEDIUM, SimpleDateFormat.MEDIUM, Locale.ENGLISH) as SimpleDateFormat
        sdf.applyPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        val deltaT: Long = PrefsUtils.getLongPref("pref_delta_time")
        Date().run {
            // Same offset rule as getServerTimeIso, returned as raw epoch millis.
            return time - deltaT
        }
    }

    @JvmStatic
    fun getMillisUntil(timestamp: String?) : Long {
        // Both null and "" return -1. A parse failure also returns -1.
        if (TextUtils.isEmpty(timestamp)) {
            return -1
        }

        val sdf = SimpleDateFormat.getDateTimeInstance() as SimpleDateFormat
        sdf.applyPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")

        val now = Date()
        try {
            val date = sdf.parse(timestamp)
            // Measured against the device clock, not the delta-adjusted server time, so the result
            // can differ from getMillisUntilEnd by the stored delta. The result is negative once
            // the timestamp has passed.
            return date.time - now.time
        } catch (ex: Exception) {
            ex.printStackTrace()
            return -1
        }
    }

    @JvmStatic
    fun getTimeLeftText(context: Context, timestamp: String?) : String {
        val sdfServer = SimpleDateFormat.getDateTimeInstance() as SimpleDateFormat
        sdfServer.applyPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        val sdf = SimpleDateFormat.getDateTimeInstance() as SimpleDateFormat
        sdf.applyPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        try {
            // Round-trips server time through formatting and parsing. The instant stays the same,
            // but the pattern has no millisecond field, so the result is cut to whole seconds.
            val localDate = sdf.parse(sdf.format(sdfServer.parse(getServerTimeIso())))
            val dateEnd = sdf.parse(timestamp)

            var time = dateEnd.time - localDate.time
            // Any zero or negative gap shows the "ended" string instead of a countdown.
            if (time <= 0) {
                return context.resources.getString(R.string.text_ended_small)
            }

            // Integer division peels off units in turn. For example, 90_061_000 ms → 1 day,
            // leaving 3_661_000 → 1 h, leaving 61_000 → 1 m, giving the text_ends_in prefix plus "
            // 1d 1h 1m".
            val days = (time / (24 * 60 * 60 * 1000)).toInt().toLong()
            if (time >= (24 * 60 * 60 * 1000)) {
                time -= days * (24 * 60 * 60 * 1000)
            }

            val hours = (time / (60 * 60 * 1000)).toInt()
            if (time >= (60 * 60 * 1000)) {
                time -= hours * (60 * 60 * 1000)
            }

            val minutes = (time / (60 * 1000)).toInt()

            val sb = StringBuilder()
            sb.append(context.getString(R.string.text_ends_in))
            // Once days are shown, hours and minutes always follow, even when zero ("2d 0h 0m").
            if (days > 0) {
                sb.append(" ".plus(String.format(Locale.ENGLISH, "%dd", days)))
                sb.append(" ".plus(String.format(Locale.ENGLISH, "%dh", hours)))
                sb.append(" ".plus(String.format(Locale.ENGLISH, "%dm", minutes)))
            } else if (hours > 0) {
                sb.append(" ".plus(String.format(Locale.ENGLISH, "%dh", hours)))
                sb.append(" ".plus(String.format(Locale.ENGLISH, "%dm", minutes)))
            } else {
                sb.append(" ".plus(String.format(Locale.ENGLISH, "%dm", minutes)))

            }

            return sb.toString()
        } catch (ex: Exception) {
            Timber.e("Unable to parse date 4")
            return ""
        }
    }

    @JvmStatic
    fun formatRemainingTime(timestamp: String?, skipSecondsIfHoursExist: Boolean): String {
        val sdfServer = SimpleDateFormat.getDateTimeInstance() as SimpleDateFormat
        sdfServer.applyPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        val sdf = SimpleDateFormat.getDateTimeInstance() as SimpleDateFormat
        sdf.applyPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        try {
            val midnight = sdf.parse(sdf.format(sdfServer.parse(getServerTimeIso())))
            val endDate = sdf.parse(timestamp)

            // A past timestamp makes every unit zero or negative. No branch below then adds text,
            // so the result is "".
            var time = endDate.time - midnight.time
            val days = (time / (24 * 60 * 60 * 1000)).toInt().toLong()
            if (days > 0) {
                time -= days * (24 * 60 * 60 * 1000)
            }

            val hours = (time / (60 * 60 * 1000)).toInt()
            if (hours > 0) {
                time -= hours * (60 * 60 * 1000)
            }

            val minutes = (time / (60 * 1000)).toInt()
            if (minutes > 0) {
                time -= minutes * (60 * 1000)
            }

            val seconds = (time / 1000).toInt().toLong()

            var timeText = "" + (if (days > 0) days.toString() + "d" else "")
            timeText += (if (hours > 0) (if (days > 0) " " else "") + hours.toString() + "h" else "")
            // Minutes are shown only when there are no whole days.
            if (days == 0L) {
                timeText += (if (minutes > 0) (if (hours > 0) " " else "") + minutes.toString() + "min" else "")
            }

            // Seconds are appended when the text is still empty, or when the flag is true and
            // hours is 0. For 5 min 30 s, true gives "5min 30sec" and false gives "5min". For 2 h
            // 5 min, either value gives "2h 5min".
            return if (!TextUtils.isEmpty(timeText) && (!skipSecondsIfHoursExist || hours != 0)) {
                timeText
            } else {
                timeText + (if (seconds > 0) (if (minutes > 0) " " else "") + seconds.toString() + "sec" else "")
            }
        } catch (ex: Exception) {
            Timber.e("Unable to parse date 1")
            return ""
        }
    }

    /**
     * Returns the time left until [nextStreakDayTimestamp] as text such as "1d 2h", "2h 5m" or "<1m".
     */
    @JvmStatic
    fun getTimeUntilStreakText(nextStreakDayTimestamp: String?): String {
        // Compares against the UTC server-time string directly, unlike the other countdowns, which
        // re-format getServerTimeIso themselves.
        val now = getUtcNow()
        val sdfServer = SimpleDateFormat.getDateTimeInstance() as SimpleDateFormat
        sdfServer.applyPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")

        val sdf = SimpleDateFormat.getDateTimeInstance() as SimpleDateFormat
        sdf.applyPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        try {
            val midnight = sdf.parse(now)
            val endDate = sdf.parse(nextStreakDayTimestamp)

            var time = endDate.time - midnight.time
            val days = (time / (24 * 60 * 60 * 1000)).toInt().toLong()
            if (days > 0) {
                time -= days * (24 * 60 * 60 * 1000)
            }

            val hours = (time / (60 * 60 * 1000)).toInt()
            if (hours > 0) {
                time -= hours * (60 * 60 * 1000)
            }

            val minutes = (time / (60 * 1000)).toInt().toLong()

            var timeText = "" + (if (days > 0) days.toString() + "d" else "")
            // Separators depend on whether text already exists, so "3h" gets no leading space.
            timeText += (if (hours > 0) (if (timeText.isNotEmpty()) " " else "") + hours.toString() + "h" else "")
            if (days == 0L) {
                // "<1m" covers any gap under one minute, and also any past timestamp, because the
                // negative units all fail their checks. Minutes are dropped once days are shown,
                // as in "1d 2h".
                timeText += (if (minutes > 0) (if (timeText.isNotEmpty()) " " else "") + minutes.toString() + "m" else
                    if (timeText.isEmpty()) "<1m" else ""
                        )
            }
            return timeText
        } catch (ex: Exception) {
            // Failures return "" without logging.
            return ""
        }
    }

    @JvmStatic
    fun getMillisUntilEnd(timestamp: String?): Long {
        val sdfServer = SimpleDateFormat.getDateTimeInstance() as SimpleDateFormat
        sdfServer.applyPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        val sdf = SimpleDateFormat.getDateTimeInstance() as SimpleDateFormat
        sdf.applyPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        try {
            val localDate = sdf.parse(sdf.format(sdfServer.parse(getServerTimeIso())))
            val dateEnd = sdf.parse(timestamp)
            // Negative once ended. On a parse failure it returns 0, the same value as a timestamp
            // equal to the current server time.
            return dateEnd.time - localDate.time
        } catch (ex: Exception) {
            Timber.e("Unable to check ending soon flag")
            return 0
        }
    }

    @JvmStatic
    fun getSecondsUntilEnd(timestamp: String?): Long {
        val sdfServer = SimpleDateFormat.getDateTimeInstance() as SimpleDateFormat
        sdfServer.applyPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        val sdf = SimpleDateFormat.getDateTimeInstance() as SimpleDateFormat
        sdf.applyPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        try {
            val localDate = sdf.parse(sdf.format(sdfServer.parse(getServerTimeIso())))
            val dateEnd = sdf.parse(timestamp)
            // Long division truncates toward zero, so -1_500 ms gives -1 and 999 ms gives 0.
            return (dateEnd.time - localDate.time) / 1000
        } catch (ex: Exception) {
            Timber.e("Unable to check ending soon flag")
            return 0
        }
    }

    @JvmStatic
    fun formatDuration(fullMillis: Long): String {
        var millis = fullMillis
        try {
            // Hours are not wrapped at 24. For example, 3_725_000 ms → 1 h, leaving 125_000 → 2 m,
            // leaving 5_000 → 5 s, giving "01:02:05".
            val hours = (millis / (60 * 60 * 1000)).toInt().toLong()
            if (hours > 0) {
                millis -= hours * (60 * 60 * 1000)
            }

            val minutes = (millis / (60 * 1000)).toInt().toLong()
            if (minutes > 0) {
                millis -= minutes * (60 * 1000)
            }
            val seconds = (millis / 1000).toInt().toLong()

            // %02d only sets a minimum width, so durations of 100 hours or more print three or
            // more hour digits.
            return "%02d".format(hours) + ":" + "%02d".format(minutes) + ":" + "%02d".format(seconds)
        } catch (ex: Exception) {
            Timber.e("Unable to parse date 9")
            return ""
        }
    }

    @JvmStatic
    fun getUtcNow(): String {
        val originalFormat = SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.MEDIUM, SimpleDateFormat.MEDIUM, Locale.ENGLISH) as SimpleDateFormat
        originalFormat.applyPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        val targetFormat = SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.MEDIUM, SimpleDateFormat.MEDIUM, Locale.ENGLISH) as SimpleDateFormat
        targetFormat.applyPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        // Only the output zone changes. The parsed instant is the delta-adjusted server time,
        // rendered in UTC.
        targetFormat.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            targetFormat.format(originalFormat.parse(getServerTimeIso()))
        } catch (ex: ParseException) {
            Timber.e("Unable to parse date to UTC timezone")
            // On failure the server time is still returned, but with the device zone offset
            // instead of UTC.
            getServerTimeIso()
        }
    }
}
