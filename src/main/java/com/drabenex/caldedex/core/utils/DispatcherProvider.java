/*
 * Hands out the kotlinx coroutines Default, IO and Main dispatchers in two ways. The static
 * getters read Dispatchers on every call. The per-instance Lazy fields call the matching getter
 * once, on first access, and then return that same dispatcher.
 */
package com.drabenex.caldedex.core.utils;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

public final class DispatcherProvider {

    /**
     * kotlin's lazy defaults to synchronized mode, so if several threads read a field for the
     * first time together, the getter still runs once.
     */
    @NotNull
    public final Lazy<CoroutineDispatcher> defaultDispatcher = LazyKt.lazy(DispatcherProvider::defaultDispatcher);
    @NotNull
    public final Lazy<CoroutineDispatcher> ioDispatcher = LazyKt.lazy(DispatcherProvider::ioDispatcher);
    @NotNull
    public final Lazy<CoroutineDispatcher> mainDispatcher = LazyKt.lazy(DispatcherProvider::mainDispatcher);

    public static final CoroutineDispatcher defaultDispatcher() {
        return Dispatchers.getDefault();
    }

    public static final CoroutineDispatcher ioDispatcher() {
        return Dispatchers.getIO();
    }

    /**
     * Returns the narrower MainCoroutineDispatcher type, but the mainDispatcher field stores it as
     * a plain CoroutineDispatcher.
     */
    public static final MainCoroutineDispatcher mainDispatcher() {
        return Dispatchers.getMain();
    }
}
