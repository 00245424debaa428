package com.galvibex.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The header of a profile screen.
 */
class ProfileHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
