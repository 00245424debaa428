/*
 * Loading screen shown before a game. setData chooses between two layouts. Players past their
 * first mission get a plain screen. Otherwise the first-mission screen is shown, with its variant
 * chosen by a remote config integer. Both paths start an endlessly repeating linear slide
 * animation on textLayoutB, which closed() stops.
 */
package com.galvibex.android.app.view.game

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.LayoutLoadingGameViewBinding
import com.galvibex.android.app.firebase.RemoteConfig

class LoadingGameView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    lateinit var root: LayoutLoadingGameViewBinding

    init {
        init()
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        root = DataBindingUtil.inflate(inflater, R.layout.layout_loading_game_view, this, true)
    }

    /**
     * Only swaps the background and hides loadingText; every other widget keeps the visibility set
     * in the layout XML.
     */
    private fun showOriginal() {
        root.loadingBg.setImageResource(R.drawable.loading_screen1)
        root.loadingText.visibility = View.GONE

        val slideAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_slide_to_left2)
        // RESTART with INFINITE repeats the slide forever, and the linear interpolator keeps its
        // speed constant so each loop joins the next without easing.
        slideAnimation.repeatMode = Animation.RESTART
        slideAnimation.repeatCount = Animation.INFINITE
        slideAnimation.interpolator = LinearInterpolator()
        root.textLayoutB.startAnimation(slideAnimation)
    }

    /**
     * The animation is infinite, so it keeps running until cleared here.
     */
    fun closed() {
        root.textLayoutB.clearAnimation()
    }

    fun setData(overallMissionOrder: Int) {
        // Example: an order of 2 takes the plain screen, while 1, 0 or any negative value takes
        // the first-mission screen.
        if (overallMissionOrder > 1) {
            showOriginal()
        } else
            setWidgets()
    }

    fun setWidgets() {

        val slideAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_slide_to_left2)
        slideAnimation.repeatMode = Animation.RESTART
        slideAnimation.repeatCount = Animation.INFINITE
        slideAnimation.interpolator = LinearInterpolator()
        root.textLayoutB.startAnimation(slideAnimation)

        // Every promo image is hidden first so that each variant starts from the same baseline,
        // and the when branch below re-shows only what that variant needs.
        root.winFirstMissionAndGetCashImage2.visibility = View.GONE
        root.winFirstMissionAndGetCashImage3.visibility = View.GONE
        root.textLayoutD.visibility = View.GONE
        root.winFirstMissionAndGetCashImage.visibility = View.GONE

        root.loadingText.visibility = View.VISIBLE
        root.loadingTextBig.visibility = View.VISIBLE
        root.loadingText2.visibility = View.GONE
        root.loadingImg.visibility = View.GONE

        // Remote config selects which first loading screen variant is shown
        val loadingScreenVersion = RemoteConfig.getIntValue("app_first_loading_screen_version")
        // Example: version 2 sets loading_screen1, shows only the second promo image and hides
        // loadingText, while loadingTextBig stays visible. Any value other than 1 or 2 keeps the
        // baseline with loadingText visible.
        when (loadingScreenVersion) {
            1 -> {
                root.loadingBg.setImageResource(R.drawable.loading_screen)
                root.winFirstMissionAndGetCashImage2.visibility = View.VISIBLE
                root.winFirstMissionAndGetCashImage3.visibility = View.VISIBLE
                root.loadingText.visibility = View.GONE
            }
            2 -> {
                root.loadingBg.setImageResource(R.drawable.loading_screen1)
                root.winFirstMissionAndGetCashImage2.visibility = View.VISIBLE
                root.loadingText.visibility = View.GONE
            }
            else -> root.loadingBg.setImageResource(R.drawable.loading_screen1)
        }

    }
}
