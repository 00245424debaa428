/*
 * Selects which of the two background-and-label pairs PlayButtonView draws.
 */
package com.galvibex.android.app.view.button

enum class Type {
    PLAY, CLAIM
}
