package com.galvibex.android.app.utility

import java.util.concurrent.atomic.AtomicInteger

object NotificationIDUtils {

    @JvmField
    val notificationIdCounter = AtomicInteger(0)

    /**
     * A fresh id on each read, taken from the same counter the workers use.
     */
    val notificationId: Int
        get() = notificationIdCounter.incrementAndGet()

}
