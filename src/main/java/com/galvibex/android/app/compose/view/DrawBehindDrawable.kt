package com.galvibex.android.app.compose.view

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.nativeCanvas
import androidx.core.content.ContextCompat

/**
 * Draws the drawable stretched over the whole area behind the content (a nine-patch or shape
 * background that Compose's painters would not stretch).
 */
fun Modifier.drawBehindDrawable(context: Context, @DrawableRes drawableRes: Int): Modifier {
    val drawable = ContextCompat.getDrawable(context, drawableRes)
    return drawBehind {
        drawable?.let {
            it.setBounds(0, 0, size.width.toInt(), size.height.toInt())
            it.draw(drawContext.canvas.nativeCanvas)
        }
    }
}
