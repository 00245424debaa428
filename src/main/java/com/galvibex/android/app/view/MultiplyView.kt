package com.galvibex.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The multiplier panel under a profile's header.
 */
class MultiplyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
