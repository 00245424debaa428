package com.galvibex.android.app.utility

import java.util.concurrent.atomic.AtomicInteger

object NotificationIDUtils {

    @JvmField
    val notificationIdCounter = AtomicInteger(0)

}
