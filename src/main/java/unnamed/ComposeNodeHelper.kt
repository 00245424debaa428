/*
 * Small helpers for Compose node setup, string building and arithmetic; the file-level
 * suppressions let it call Compose members that are not public. setMeasurePolicyAndLocals writes a
 * measure policy and composition locals into the current node through Updater. It returns the
 * SetCompositeKeyHash setter, whose type matches the block that rememberCompositeKeyHash applies.
 * The string helpers append values to a builder, often mutating the receiver, and return either
 * the built text or the builder for further appends. The Intrinsics calls throw at once on null,
 * naming the given expression or parameter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package unnamed

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Window
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.internal.Intrinsics

/**
 * Stores keyHash in the composer's current slot first, then records block to run against the
 * current node with value.
 */
internal fun rememberCompositeKeyHash(keyHash: Int, composer: Composer, value: Int, block: ComposeUiNode.(Int) -> Unit) {
    composer.updateRememberedValue(keyHash)
    composer.apply(value, block)
}

/**
 * The color is a packed ARGB int, so 0 yields a fully transparent window background.
 */
internal inline fun Window.setWindowBackgroundColor(color: Int) {
    setBackgroundDrawable(ColorDrawable(color))
}

/**
 * Pops the canvas to its last saved state before overriding the draw size, so the caller needs a
 * matching earlier save.
 */
internal inline fun DrawContext.restoreCanvasAndSetSize(newSize: Size) {
    canvas.restore()
    size = newSize
}

/**
 * The receiver keeps the appended text, and the null check throws with expressionName as the
 * message if the built result is null.
 */
internal fun StringBuilder.appendAndBuild(value: String, expressionName: String): String {
    append(value)
    val result = toString()
    Intrinsics.checkNotNullExpressionValue(result, expressionName)
    return result
}

/**
 * Angle is in radians, so angle π/2, scale 2 and offset 1 give 3.
 */
internal fun sinScaled(angle: Double, scale: Double, offset: Double): Double {
    return Math.sin(angle) * scale + offset
}

/**
 * Maps value relative to origin; value 5, origin 3, scale 2 and offset 1 give (5−3)·2+1 = 5.
 */
internal fun shiftScaleOffset(value: Float, origin: Float, scale: Float, offset: Float): Float {
    return (value - origin) * scale + offset
}

/**
 * Int arithmetic here wraps silently on overflow instead of throwing.
 */
internal fun hashCombine(value: Float, seed: Int, multiplier: Int): Int {
    return (value.hashCode() + seed) * multiplier
}

/**
 * Unsigned multiplication wraps modulo 2^64, so 2^63 times 2 gives 0.
 */
internal fun multiplyULong(value: ULong, factor: ULong): ULong {
    return value * factor
}

/**
 * Offset 1 is the last element, so size 3 with offset 1 reads index 2; offset 0 or above size
 * throws IndexOutOfBoundsException.
 */
internal fun <T> elementFromEnd(offset: Int, list: List<T>): T {
    return list[list.size - offset]
}

internal fun concatInt(value: Int, prefix: String): String {
    return StringBuilder(prefix).append(value).toString()
}

/**
 * A null uri is appended as the text "null".
 */
internal fun concatUri(uri: Uri?, prefix: String): String {
    return StringBuilder(prefix).append(uri).toString()
}

/**
 * A null second or third part is appended as "null" instead of being skipped.
 */
internal fun concatStrings(first: String, second: String?, third: String?): String {
    return StringBuilder(first).append(second).append(third).toString()
}

internal fun StringBuilder.appendFloatChar(floatValue: Float, charValue: Char): String {
    append(floatValue)
    append(charValue)
    return toString()
}

internal inline fun StringBuilder.appendIntChar(intValue: Int, charValue: Char): String {
    append(intValue)
    append(charValue)
    return toString()
}

internal inline fun StringBuilder.appendLongChar(longValue: Long, charValue: Char): String {
    append(longValue)
    append(charValue)
    return toString()
}

internal inline fun StringBuilder.appendLongSuffix(longValue: Long, stringValue: String?): String {
    append(longValue)
    append(stringValue)
    return toString()
}

internal fun StringBuilder.appendCharAndBuild(expressionName: String, charValue: Char): String {
    append(charValue)
    val result = toString()
    Intrinsics.checkNotNullExpressionValue(result, expressionName)
    return result
}

/**
 * The int goes first despite the parameter order, so "w=" with suffix "px" and 4 gives "w=4px".
 */
internal fun StringBuilder.appendIntSuffix(suffix: String?, intValue: Int): String {
    append(intValue)
    append(suffix)
    return toString()
}

internal fun StringBuilder.appendTwoStrings(first: String?, second: String?): String {
    append(first)
    append(second)
    return toString()
}

internal fun StringBuilder.appendBooleanChar(booleanValue: Boolean, charValue: Char): String {
    append(booleanValue)
    append(charValue)
    return toString()
}

internal fun StringBuilder.appendBooleanSuffix(booleanValue: Boolean, suffix: String?): String {
    append(booleanValue)
    append(suffix)
    return toString()
}

/**
 * Arguments 3, 4, "(", ", ", ")" produce "(3, 4)"; the builder is returned unfinished for more
 * appends.
 */
internal fun builderWithTwoInts(first: Int, second: Int, prefix: String, middle: String?, suffix: String?): StringBuilder {
    return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
}

internal fun builderWithInt(value: Int, prefix: String, suffix: String?): StringBuilder {
    return StringBuilder(prefix).append(value).append(suffix)
}

// Verifies both arguments are non-null before starting a builder with the given text.
internal fun checkedCharSequenceBuilder(
    first: CharSequence?,
    firstName: String,
    second: CharSequence?,
    secondName: String,
    start: CharSequence?
): StringBuilder {
    Intrinsics.checkNotNullParameter(first, firstName)
    Intrinsics.checkNotNullParameter(second, secondName)
    // A null start is appended as "null".
    return StringBuilder().append(start)
}

internal fun checkedFunction1Builder(
    sequence: CharSequence?,
    sequenceName: String,
    function: Function1<*, *>?,
    functionName: String,
    start: CharSequence?
): StringBuilder {
    // Both checks run before any building, so a null argument aborts without creating a builder.
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return StringBuilder().append(start)
}

internal fun checkedFunction2Builder(
    sequence: CharSequence?,
    sequenceName: String,
    function: Function2<*, *, *>?,
    functionName: String,
    start: CharSequence?
): StringBuilder {
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return StringBuilder().append(start)
}

internal fun joinToBuilder(first: String?, second: String?): StringBuilder {
    return StringBuilder().append(first).append(second)
}

internal fun prefixedBuilder(prefix: String, first: String?, second: String?): StringBuilder {
    return StringBuilder(prefix).append(first).append(second)
}

/**
 * Updater.set writes each value into the node through its setter; composer and localsComposer may
 * be the same instance.
 */
internal fun setMeasurePolicyAndLocals(
    companion: ComposeUiNode.Companion,
    composer: Composer,
    measurePolicy: MeasurePolicy,
    localsComposer: Composer,
    compositionLocalMap: CompositionLocalMap
): ComposeUiNode.(Int) -> Unit {
    Updater<ComposeUiNode>(composer).set(measurePolicy, companion.SetMeasurePolicy)
    Updater<ComposeUiNode>(localsComposer).set(compositionLocalMap, companion.SetResolvedCompositionLocals)
    return companion.SetCompositeKeyHash
}

/**
 * Values 2 and 3 call block with 5; the sum wraps on Int overflow.
 */
internal fun invokeWithSum(first: Int, second: Int, block: (Int) -> Unit) {
    block(first + second)
}
