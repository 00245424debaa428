/*
 * Gives short-named wrappers around standard Kotlin collection functions: removing or retaining
 * elements, shuffling, sums and averages, conversion to arrays and sets, binary search, chunking,
 * pairwise windows, and minimum, maximum or random picks. Each wrapper forwards to one library
 * call, sometimes fixing an argument or discarding its result.
 */
@file:JvmName("CollectionsKt")
@file:JvmMultifileClass

package kotlin.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import java.security.SecureRandom
import java.util.Comparator
import java.util.SortedSet
import java.util.TreeSet
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ConcurrentSkipListSet
import kotlin.SinceKotlin
import kotlin.jvm.JvmName
import kotlin.random.Random
import kotlin.ranges.IntRange
import kotlin.sequences.Sequence

/**
 * Removes every element that matches, and the returned change flag is discarded.
 */
fun <T> A(list: MutableList<T>, predicate: (T) -> Boolean) {
    list.removeAll(predicate)
}

/**
 * On an empty list this does nothing instead of throwing, and the removed element is discarded.
 */
@SinceKotlin(version = "1.4")
fun <T> B(list: ArrayList<T>) {
    list.removeLastOrNull()
}

/**
 * Keeps in the builder only the elements that also appear in elements.
 */
fun <T> C(builder: PersistentSet.Builder<T>, elements: Iterable<T>) {
    builder.retainAll(elements)
}

fun <T> D(iterable: MutableIterable<T>, predicate: (T) -> Boolean) {
    iterable.retainAll(predicate)
}

/**
 * Returns a new shuffled list and leaves the source unchanged. The order comes from the given
 * SecureRandom.
 */
@SinceKotlin(version = "1.2")
fun <T> E(iterable: Iterable<T>, random: SecureRandom): List<T> = iterable.shuffled(random)

/**
 * Int overflow wraps silently, so Int.MAX_VALUE plus 1 sums to Int.MIN_VALUE.
 */
fun F(list: ArrayList<Int>): Int = list.sum()

fun G(list: ArrayList<Boolean>): BooleanArray = list.toBooleanArray()

fun H(list: List<Float>): FloatArray = list.toFloatArray()

fun <T> I(list: List<T>): HashSet<T> = list.toHashSet()

fun <T : Comparable<T>> J(set: ConcurrentSkipListSet<T>): SortedSet<T> = set.toSortedSet()

/**
 * Calls transform once for each adjacent pair in sorted order, so {1, 2, 3} gives calls with [1,
 * 2] and [2, 3]. Sets with fewer than two elements give no calls. The result list is dropped, so
 * only the transform's side effects remain.
 */
fun <T, R> K(set: TreeSet<T>, transform: (List<T>) -> R) {
    set.windowed(2, transform = transform)
}

fun <T> c(collection: MutableCollection<in T>, elements: Iterable<T>) {
    collection.addAll(elements)
}

fun <T> d(collection: MutableCollection<in T>, elements: Sequence<T>) {
    collection.addAll(elements)
}

fun <T> e(collection: MutableCollection<in T>, elements: Array<out T>) {
    collection.addAll(elements)
}

fun <T> f(collection: Collection<T>, predicate: (T) -> Boolean): Boolean = collection.all(predicate)

/**
 * An empty list averages to NaN rather than throwing.
 */
fun g(list: ArrayList<Int>): Double = list.average()

fun h(queue: ConcurrentLinkedQueue<Long>): Double = queue.average()

/**
 * Searches indices 0 until toIndex. The comparison must return 0 at the target and a negative
 * value for elements before it, and a miss returns minus the insertion point minus one.
 */
fun <T> i(list: List<T>, toIndex: Int, comparison: (T) -> Int): Int = list.binarySearch(0, toIndex, comparison)

/**
 * Null elements compare as smaller than any non-null value, so nulls must come first in the sorted
 * list.
 */
fun <T : Comparable<T>> j(list: List<T?>, element: T?): Int = list.binarySearch(element)

fun <T> k(list: List<T>, comparison: (T) -> Int): Int = list.binarySearch(comparison = comparison)

/**
 * The last chunk may be shorter, so five elements with size 2 give chunks of 2, 2 and 1. A size of
 * zero or less throws IllegalArgumentException.
 */
@SinceKotlin(version = "1.2")
fun <T> l(size: Int, list: List<T>): List<List<T>> = list.chunked(size)

/**
 * Gives the real size for a Collection and 10 for any other Iterable.
 */
fun <T> m(iterable: Iterable<T>): Int = iterable.collectionSizeOrDefault(10)

/**
 * Counts by iterating, so 1..3 gives 3 and an empty range gives 0.
 */
fun n(range: IntRange): Int = range.count()

/**
 * An empty list yields an empty list instead of failing.
 */
fun <T> o(list: List<T>): List<T> = list.dropLast(1)

// The caller's default-argument mask is passed straight through.
fun <T> p(iterable: Iterable<T>, buffer: StringBuilder, separator: String?, prefix: String?, postfix: String?,
          transform: ((T) -> CharSequence)?, mask: Int): Appendable =
    CollectionsKt___CollectionsKt.`joinTo$default`(iterable, buffer, separator, prefix, postfix, 0, null, transform, mask, null)

// The caller's default-argument mask is passed straight through.
fun <T> q(iterable: Iterable<T>, separator: String?, prefix: String?, postfix: String?, transform: ((T) -> CharSequence)?, mask: Int): String =
    CollectionsKt___CollectionsKt.`joinToString$default`(iterable, separator, prefix, postfix, 0, null, transform, mask, null)

fun <T, R> r(collection: Collection<T>, transform: (T) -> R): List<R> = collection.map(transform)

/**
 * Returns null for an empty collection rather than throwing.
 */
@SinceKotlin(version = "1.4")
fun <T : Comparable<T>> s(collection: Collection<T>): T? = collection.maxOrNull()

@SinceKotlin(version = "1.4")
fun <T : Comparable<T>> t(list: ArrayList<T>): T? = list.minOrNull()

@SinceKotlin(version = "1.4")
fun <T> u(list: ArrayList<T>, comparator: Comparator<in T>): T? = list.minWithOrNull(comparator)

/**
 * Throws NoSuchElementException when the list is empty.
 */
@SinceKotlin(version = "1.3")
fun <T> v(list: ArrayList<T>, random: Random.Default): T = list.random(random)

fun <T> w(iterable: MutableIterable<T>, predicate: (T) -> Boolean) {
    iterable.removeAll(predicate)
}

/**
 * Removes every element of collection that equals any element of elements.
 */
fun <T> x(collection: MutableCollection<in T>, elements: Iterable<T>) {
    collection.removeAll(elements)
}

fun <T> y(collection: MutableCollection<in T>, elements: Sequence<T>) {
    collection.removeAll(elements)
}

fun <T> z(collection: MutableCollection<in T>, elements: Array<out T>) {
    collection.removeAll(elements)
}
