/*
 * Three constants that TimerComponent maps to background and foreground colours.
 */
package com.galvibex.android.app.compose.view.common

enum class TimerType {
    BLACK,
    WHITE,
    RED
}
