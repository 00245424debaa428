/*
 * Bundles several small adapters behind one class: the constructor code picks what apply() does,
 * while the other interface methods each forward to one fixed helper regardless of that code. The
 * companion object holds unrelated static helpers that build strings, layout parameters and
 * billing results, or pass text to a logger. Neither the instance nor the companion keeps mutable
 * state, so these methods can be called in any order.
 */
package androidx.multidex

import android.widget.RelativeLayout

import androidx.arch.core.util.Function
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateReaderKt
import androidx.work.ListenableWorker
import androidx.work.impl.model.WorkSpec

import coil.EventListener
import coil.request.ImageRequest

import com.android.billingclient.api.BillingResult
import com.applovin.impl.a3_2
import com.applovin.impl.h3_2
import com.applovin.impl.j3
import com.applovin.impl.l4_2
import com.applovin.impl.q2_2
import com.applovin.impl.sdk.o_2
import com.applovin.impl.sdk.utils.JsonUtils
import com.applovin.impl.v4
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.drabenex.android.caldedex.device_properties.device.software.b

import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlin.KotlinNothingValueException

import org.json.JSONArray
import org.json.JSONObject

// Shared implementation of several callback interfaces; [a] selects which conversion apply() performs.
class a_2(@JvmField val a: Int) : CallbackToFutureAdapter.Resolver<Any?>, Function<Any?, Any?>, EventListener.Factory, h3_2.a_2 {

    /**
     * Codes 11, 16 and 24 to 28 have their own branches; every other code casts the argument to v4
     * and calls b.H, so a null or non-v4 argument there throws, since the cast is to a non-null
     * type.
     */
    override fun apply(it: Any?): Any? = when (a) {
        11 -> WorkSpec.a(it as List<*>)
        16 -> a3_2.h(it as v4)
        24 -> q2_2.u(it as v4)
        25 -> q2_2.y(it as v4)
        26 -> q2_2.x(it as v4)
        27 -> q2_2.v(it as v4)
        28 -> q2_2.w(it as v4)
        else -> com.applovin.impl.sdk.ad.b.H(it as v4)
    }

    /**
     * Ignores a; null passes through the nullable Long cast, while any non-Long value throws
     * ClassCastException.
     */
    override fun a(value: Any?): Any? = j3.b(value as Long?)

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any?
        = ListenableWorker.a(completer)

    override fun create(request: ImageRequest): EventListener = EventListener.Factory.a(request)

    companion object {
        // Example: map hash 10, mapEntryId 2 and seed 3 give (2 + 10) * 3 = 36; the arithmetic
        // wraps silently on Int overflow.
        @JvmStatic fun b(map: Map<*, *>, mapEntryId: Int, seed: Int): Int
            = (mapEntryId + map.hashCode()) * seed

        // addRule runs on the new params before they are returned, so callers receive them already
        // carrying the rule.
        @JvmStatic fun c(width: Int, height: Int, rule : Int) =
            RelativeLayout.LayoutParams(width, height).apply { addRule(rule) }

        @JvmStatic fun d(responseCode: Int, debugMessage: String) = BillingResult.newBuilder().run {
            setResponseCode(responseCode)
            setDebugMessage(debugMessage)
            build()
        }

        // The duration is converted to milliseconds first, e.g. 2 with SECONDS becomes 2000;
        // toMillis saturates at the Long limits instead of overflowing.
        @JvmStatic fun e(raw: Long, timeUnit: TimeUnit, unit: String)= l4_2.a(unit, timeUnit.toMillis(raw))

        // Order is base, then suffix, then index, with no separators; e.g. base "v", suffix "-x"
        // and index 3 give "v-x3".
        @JvmStatic fun f(index: Int, base: String, buildConfigSuffix: String): String = StringBuilder().run {
            append(base)
            append(buildConfigSuffix)
            append(index)
            toString()
        }

        // Appends to the caller's builder, so that builder is changed and the returned string
        // includes whatever it already held.
        @JvmStatic fun g(recyclerView: RecyclerView, buffer: StringBuilder): String = buffer.run {
            append(recyclerView.exceptionLabel())
            toString()
        }

        @JvmStatic fun h(e: Exception, prefix: String): String = b.a(e, StringBuilder(prefix))
        // The argument does not affect the result; each call returns a new random UUID string.
        @JvmStatic fun i(uuid: String) = UUID.randomUUID().toString()

        @JvmStatic fun j(first: String, second: String, last: String, token: String): String
            = first + second + last + token

        // Lowercasing depends on the given locale, e.g. "I" becomes a dotless "ı" under Turkish
        // rather than "i".
        @JvmStatic fun k(
            rootLocale: Locale,
            localeMessage: String,
            text: String,
            locale: Locale,
            resultMessage: String
        ): String = text.lowercase(locale)

        // keyOrValueNotFoundError is called first; the exception object is only created and
        // returned if that call comes back normally.
        @JvmStatic fun l(key: String): KotlinNothingValueException {
            SavedStateReaderKt.keyOrValueNotFoundError(key)
            return KotlinNothingValueException()
        }

        @JvmStatic fun m(key: String, ad: JSONObject): JSONArray =
            JsonUtils.getJSONArray(ad, key, JSONArray())

        @JvmStatic fun n(adFormat: MaxAdFormat, builder: StringBuilder, format: String) {
            builder.append(adFormat.label)
            builder.append(format)
        }

        // The message is url1 followed directly by url2, and url3 goes as the first argument to
        // logger.a.
        @JvmStatic fun o(url1: String, url2: String, logger: o_2, url3: String) {
            logger.a(url3, StringBuilder(url1).append(url2).toString())
        }

        // Writes version, delimiter, count and message in that fixed order with nothing between
        // them, changing the caller's buffer.
        @JvmStatic fun p(buffer: StringBuilder, tcfVersion: Int, delimiter: String, dropEveryNthLog: Int, warningMessage: String) {
            with(buffer) {
                append(tcfVersion)
                append(delimiter)
                append(dropEveryNthLog)
                append(warningMessage)
            }
        }

        // The listener is appended through its toString, and the buffer keeps that text after the
        // call.
        @JvmStatic fun q(buffer: StringBuilder, listener: MaxAdListener, logger: o_2, tag: String) {
            logger.a(tag, buffer.append(listener).toString())
        }

        @JvmStatic fun r(buffer: StringBuilder, graphThreadId: String, openGraphCheckSync: Long, ctaString: String) {
            with(buffer) {
                append(graphThreadId)
                append(openGraphCheckSync)
                append(ctaString)
            }
        }

        @JvmStatic fun s(builder: StringBuilder, postText: String, code: String, alternativeText: String, word: String) {
            with(builder) {
                append(postText)
                append(code)
                append(alternativeText)
                append(word)
            }
        }

        // True only when keyRequest equals key directly followed by assetId; e.g. key "a" with
        // assetId "1" matches "a1", and so does key "a1" with an empty assetId.
        @JvmStatic fun t(key: String, assetId: String, keyRequest: String) = keyRequest == key + assetId
    }
}
