/*
 * Two press states that bounceClick uses to pick its scale.
 */
package com.galvibex.android.app.ui.common.button

enum class ButtonState { Pressed, Idle }
