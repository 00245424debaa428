/*
 * Turns the process lifecycle into a flow of Foreground and Background values, without repeats,
 * with its observer added and removed on the main thread.
 */
package com.drabenex.caldedex.core.domain.banner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

/**
 * Whether the app is in the foreground, from the process lifecycle.
 */
class AppVisibilityState {
    val visibilityFlow: Flow<AppVisibility> = callbackFlow {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        // STARTED or RESUMED count as Foreground; CREATED and below count as Background.
        fun current() = if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) AppVisibility.Foreground else AppVisibility.Background
        // The current state goes out at once, before any lifecycle event arrives.
        trySend(current())
        val observer = LifecycleEventObserver { _, _ -> trySend(current()) }
        lifecycle.addObserver(observer)
        awaitClose { lifecycle.removeObserver(observer) }
    }.flowOn(Dispatchers.Main).distinctUntilChanged()
}
