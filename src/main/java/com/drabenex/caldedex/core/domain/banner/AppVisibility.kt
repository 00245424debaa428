/*
 * Whether the app is on screen (Foreground) or not (Background).
 */
package com.drabenex.caldedex.core.domain.banner

enum class AppVisibility {
    Foreground,
    Background,
}
