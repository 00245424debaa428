package com.galvibex.android.app.view.lucky_game

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The place of the lucky game (wheel or scratcher) on the Spin screen.
 */
class LuckyGameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
