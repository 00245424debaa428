/*
 * Sets the given Compose view to GONE when the attached animation finishes. Start and repeat
 * events do nothing, so the view stays as it is until the animation ends.
 */
package com.galvibex.android.app.ui.fragment

import android.view.View
import android.view.animation.Animation
import androidx.compose.ui.platform.ComposeView

class MiningTooltipAnimationListener constructor(private val composeView: ComposeView) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation?) {
        composeView.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}
