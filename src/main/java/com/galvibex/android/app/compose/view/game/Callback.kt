/*
 * Three actions a game screen can ask its host to perform.
 */
package com.galvibex.android.app.compose.view.game

interface Callback {
    fun openShop()
    fun playAd()
    fun close()
}
