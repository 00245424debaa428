/*
 * Four directions, up, down, left and right, with no added behaviour.
 */
package com.galvibex.android.app.compose.view.common

enum class TriangleDirection {
    UP,
    DOWN,
    LEFT,
    RIGHT
}
