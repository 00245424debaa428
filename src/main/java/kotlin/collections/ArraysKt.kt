/*
 * Gives short-named wrappers around standard Kotlin array functions: joining elements into text,
 * sorting a leading range in ascending or descending order, binary search, range copies, prefix
 * copies and fills. Each wrapper makes one library call with some arguments fixed, most often a
 * start index of 0. The multifile-class annotation merges these functions into a single ArraysKt
 * facade on the JVM.
 */
@file:JvmName("ArraysKt")
@file:JvmMultifileClass

package kotlin.collections

import java.util.Comparator
import kotlinx.coroutines.internal.Symbol
import kotlin.SinceKotlin
import kotlin.jvm.JvmName

/**
 * The default ", " separator applies, so the elements 1 and 2 with toString as transform give "<1,
 * 2>".
 */
fun <T> A(array: Array<out T>, buffer: StringBuilder, transform: (T) -> CharSequence) {
    array.joinTo(buffer, prefix = "<", postfix = ">", transform = transform)
}

// The caller's default-argument mask is passed straight through.
fun B(array: ByteArray, separator: String?, prefix: String?, postfix: String?, limit: Int, transform: ((Byte) -> CharSequence)?, mask: Int): String =
    ArraysKt___ArraysKt.`joinToString$default`(array, separator, prefix, postfix, limit, null, transform, mask, null)

// The caller's default-argument mask is passed straight through.
fun <T> C(array: Array<out T>, separator: String?, prefix: String?, postfix: String?, transform: ((T) -> CharSequence)?, mask: Int): String =
    ArraysKt___ArraysKt.`joinToString$default`(array, separator, prefix, postfix, 0, null, transform, mask, null)

// The set is appended as a single element, not as a collection of elements.
fun D(set: Set<*>, array: Array<Any?>): Array<Any?> = array.plus(set as Any)

/**
 * Only indices 0 until toIndex are sorted. For example [3, 1, 2] with toIndex 2 becomes [1, 3, 2].
 * A toIndex above the size throws IndexOutOfBoundsException, and a negative one throws
 * IllegalArgumentException.
 */
fun E(array: DoubleArray, toIndex: Int) {
    array.sort(0, toIndex)
}

fun F(array: FloatArray, toIndex: Int) {
    array.sort(0, toIndex)
}

fun G(array: IntArray, toIndex: Int) {
    array.sort(0, toIndex)
}

/**
 * Elements from toIndex onward keep their positions, as in the other prefix sorts.
 */
fun H(array: LongArray, toIndex: Int) {
    array.sort(0, toIndex)
}

/**
 * Reverses the order within the prefix only, so [1, 3, 2] with toIndex 2 becomes [3, 1, 2].
 */
@SinceKotlin(version = "1.4")
fun I(array: DoubleArray, toIndex: Int) {
    array.sortDescending(0, toIndex)
}

@SinceKotlin(version = "1.4")
fun J(array: FloatArray, toIndex: Int) {
    array.sortDescending(0, toIndex)
}

@SinceKotlin(version = "1.4")
fun K(array: IntArray, toIndex: Int) {
    array.sortDescending(0, toIndex)
}

@SinceKotlin(version = "1.4")
fun L(array: LongArray, toIndex: Int) {
    array.sortDescending(0, toIndex)
}

/**
 * Object-array sorting is stable, so elements the comparator treats as equal keep their relative
 * order within the prefix.
 */
fun <T> M(comparator: Comparator<in T>, toIndex: Int, array: Array<out T>) {
    array.sortWith(comparator, 0, toIndex)
}

/**
 * The array must already be sorted ascending. A miss returns minus the insertion point minus one,
 * so searching 2f in [1f, 3f] gives -2.
 */
fun j(array: FloatArray, element: Float): Int = array.binarySearch(element)

/**
 * Copies source indices startIndex until endIndex to destination starting at destinationOffset.
 * For example [1, 2, 3, 4] with start 1, end 3 and offset 0 puts 2 and 3 at the front. This
 * variant takes its offsets before the arrays, unlike the ones that follow.
 */
@SinceKotlin(version = "1.3")
fun k(destinationOffset: Int, startIndex: Int, endIndex: Int, source: IntArray, destination: IntArray) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin(version = "1.3")
fun l(source: CharArray, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin(version = "1.3")
fun m(source: DoubleArray, destination: DoubleArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin(version = "1.3")
fun n(source: FloatArray, destination: FloatArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin(version = "1.3")
fun o(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin(version = "1.3")
fun p(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * With no offset given, copying starts at destination index 0.
 */
fun q(source: ByteArray, startIndex: Int, endIndex: Int, destination: ByteArray) {
    source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

/**
 * The whole source is copied, so the destination needs room for source.size elements from
 * destinationOffset, or IndexOutOfBoundsException is thrown.
 */
fun r(source: DoubleArray, destination: DoubleArray, destinationOffset: Int) {
    source.copyInto(destination, destinationOffset)
}

fun s(source: LongArray, destination: LongArray, destinationOffset: Int) {
    source.copyInto(destination, destinationOffset)
}

// The caller's default-argument mask is passed straight through.
fun t(source: FloatArray, destination: FloatArray, destinationOffset: Int, endIndex: Int, mask: Int): FloatArray =
    ArraysKt___ArraysJvmKt.`copyInto$default`(source, destination, destinationOffset, 0, endIndex, mask, null)

// The caller's default-argument mask is passed straight through.
fun u(destinationOffset: Int, endIndex: Int, mask: Int, source: IntArray, destination: IntArray): IntArray =
    ArraysKt___ArraysJvmKt.`copyInto$default`(source, destination, destinationOffset, 0, endIndex, mask, null)

// The caller's default-argument mask is passed straight through.
fun v(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, endIndex: Int, mask: Int): Array<Any?> =
    ArraysKt___ArraysJvmKt.`copyInto$default`(source, destination, destinationOffset, 0, endIndex, mask, null)

/**
 * Returns a new array of the first toIndex elements. A toIndex of 0 gives an empty array, and a
 * toIndex above the size throws IndexOutOfBoundsException.
 */
@SinceKotlin(version = "1.3")
fun w(array: FloatArray, toIndex: Int): FloatArray = array.copyOfRange(0, toIndex)

// The caller's default-argument mask is passed straight through.
fun x(array: IntArray, element: Int, toIndex: Int, mask: Int) {
    ArraysKt___ArraysJvmKt.`fill$default`(array, element, 0, toIndex, mask, null)
}

/**
 * Overwrites every element, and an empty array is left unchanged.
 */
fun y(array: LongArray, element: Long) {
    array.fill(element)
}

/**
 * Every slot ends up holding the same Symbol instance.
 */
fun z(array: Array<Any?>, symbol: Symbol) {
    array.fill(symbol)
}
