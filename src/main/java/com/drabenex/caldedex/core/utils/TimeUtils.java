/*
 * Converts hours to milliseconds and computes a wall-clock timestamp a given number of hours in
 * the past. It also holds one lazily created TimeProvider in a static field.
 */
package com.drabenex.caldedex.core.utils;

import com.drabenex.caldedex.core.domain.core.TimeProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class TimeUtils {

    @NotNull
    public static final Lazy coreLazy = LazyKt.lazy(TimeUtils::createCore);

    @NotNull
    public static final Function1<Integer, Long> hoursToMillis = hours -> hours * 3600000L;

    public static final long timestampHoursAgo(int hours) {
        // Makes sure the shared time provider has been created
        coreLazy.getValue();
        // For example, hours = 24 subtracts 86,400,000 ms from the current time.
        return System.currentTimeMillis() - hours * 3600000L;
    }

    public static final TimeProvider createCore() {
        return new TimeProvider();
    }
}
