/*
 * Models a result that is either a typed error or a value, with helpers to build it, transform it
 * and branch on it.
 */
package com.drabenex.caldedex.core.domain.core

/**
 * Result of an operation that fails with a typed error: [Error] holds the error, [Success] the
 * value.
 */
sealed class Either<out E, out V> {
    data class Error<out E>(val error: E) : Either<E, Nothing>()
    data class Success<out V>(val value: V) : Either<Nothing, V>()
}

fun <E> E.error(): Either<E, Nothing> = Either.Error(this)

fun <V> V.success(): Either<Nothing, V> = Either.Success(this)

/**
 * An Error comes back unchanged; only a Success is transformed.
 */
inline fun <E, V, R> Either<E, V>.map(transform: (V) -> R): Either<E, R> = when (this) {
    is Either.Error -> this
    is Either.Success -> Either.Success(transform(value))
}

/**
 * Collapses both cases into one result type.
 */
inline fun <E, V, R> Either<E, V>.flatMapBoth(ifError: (E) -> R, ifSuccess: (V) -> R): R = when (this) {
    is Either.Error -> ifError(error)
    is Either.Success -> ifSuccess(value)
}

/**
 * Returns the receiver so that calls can be chained.
 */
inline fun <E, V> Either<E, V>.onFailure(action: (E) -> Unit): Either<E, V> {
    if (this is Either.Error) action(error)
    return this
}

inline fun <E, V> Either<E, V>.doIfError(action: (E) -> Unit): Either<E, V> = onFailure(action)

/**
 * JvmName stops these clashing on the JVM with the error() and success() extensions, which compile
 * to the same signatures.
 */
@JvmName("errorOf")
fun <E> error(error: E): Either<E, Nothing> = Either.Error(error)

@JvmName("successOf")
fun <V> success(value: V): Either<Nothing, V> = Either.Success(value)
