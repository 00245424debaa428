/*
 * Draws a prize wheel and spins it to a chosen prize. setData stores the rewards and adds one
 * OneSpotView per reward to pielLayout, each one spot angle (360 divided by the reward count) past
 * the last. rotateTo animates the whole view's rotation and, when the animation ends, reports the
 * index to the PieRotateListener. The round count and time per round set both how far and how long
 * it spins, and setData must supply a non-empty list before rotateTo, since both divide by the
 * list size.
 */
package com.galvibex.android.app.view.lucky_game.lucky_wheel

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewPielBinding
import com.galvibex.android.app.helper.CustomWheelInterpolator
import com.galvibex.android.app.model.luckyGame.LuckyGame
import com.galvibex.android.app.model.luckyGame.LuckyGameReward

class PielView : RelativeLayout {
    private var mStartAngle = 0f
    /**
     * Set true only once the animation actually starts and cleared when it ends; while it is true,
     * rotateTo ignores new requests.
     */
    private var isRunning = false
    private lateinit var binding: ViewPielBinding
    private var mPieRotateListener: PieRotateListener? = null
    private var mRoundOfNumber = 4
    private var mTimePerRound = 1000
    var mLuckyItemList: List<LuckyGameReward> = ArrayList()

    constructor(context: Context?) : super(context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_piel, this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_piel, this, true)
    }

    private fun getAngleOfIndexTarget(index: Int): Float {
        // Start angle of the spot at index, e.g. 8 rewards and index 3 give 45 * 3 = 135 degrees.
        return 360 / mLuckyItemList.size.toFloat() * index
    }

    /**
     * Total spin time in milliseconds; the defaults give 4 * 1000 + 300 = 4300.
     */
    fun getDuration() = mRoundOfNumber * mTimePerRound + 300L

    fun setPieRotateListener(listener: PieRotateListener?) {
        mPieRotateListener = listener
    }

    fun setRound(numberOfRound: Int) {
        mRoundOfNumber = numberOfRound
    }

    fun setTimePerRound(timePerRound: Int) {
        mTimePerRound = timePerRound
    }

    fun rotateTo(index: Int) {
        if (isRunning) return
        var rotateAngle = 360 * mRoundOfNumber.toFloat()

        /** full rounds plus the offset that brings the target index to the pointer */
        rotateAngle += (360 / mLuckyItemList.size.toFloat())
        rotateAngle -= getAngleOfIndexTarget(index);

        /** minus two half-spot angles */
        val prepare = 360 / mLuckyItemList.size.toFloat() / 2f
        val half1 = 360 / mLuckyItemList.size.toFloat() / 2f
        rotateAngle -= prepare
        // The two half-spot subtractions cancel the added spot angle, so the target is rounds *
        // 360 minus the index angle: with 4 rounds, 8 rewards and index 2 that is 1440 + 45 - 90 -
        // 22.5 - 22.5 = 1350.
        rotateAngle -= half1

        val interpolate = CustomWheelInterpolator()

        animate()
            .setInterpolator(interpolate)
            .setDuration(getDuration())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationStart(animation: Animator) {
                    isRunning = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    isRunning = false
                    // keep the rotation within a single turn
                    rotation %= 360f
                    mPieRotateListener?.rotateDone(index)
                }

            })
            .rotation(rotateAngle)
            .start()
    }

    fun getLuckyItemListSize() = mLuckyItemList.size

    fun setData(luckyItemList: ArrayList<LuckyGameReward>, visual: LuckyGame.Visual) {
        this.mLuckyItemList = luckyItemList
        binding.pielLayout.removeAllViews()
        var currentAngle = mStartAngle
        val oneSpotAngle: Float = 360 / luckyItemList.size.toFloat()
        for (index: Int in luckyItemList.indices) {
            val newSpotView = OneSpotView(context, luckyItemList.size)
            newSpotView.setData(luckyItemList[index], currentAngle, index, visual, luckyItemList.size)
            binding.pielLayout.addView(newSpotView)
            currentAngle += oneSpotAngle
        }
    }

    interface PieRotateListener {
        fun rotateDone(index: Int)
    }
}
