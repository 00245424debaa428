/*
 * Character span that paints its text in a colour resource, looked up on every draw; below Android
 * 10 (API 29) it leaves the paint's colour as it was.
 */
package com.galvibex.android.app.utility

import android.content.Context
import android.os.Build
import android.text.TextPaint
import android.text.style.CharacterStyle

import androidx.core.content.ContextCompat

class NumberColorSpan(private val context: Context, private val colorRes: Int) : CharacterStyle() {

    override fun updateDrawState(ds: TextPaint) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ds.color = ContextCompat.getColor(context, colorRes)
        }
    }
}
