package com.galvibex.android.app.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.galvibex.android.app.utility.UnchangingPrefsUtils

/**
 * The lucky ticket multiplier over the double button: while enabled it runs through its
 * multipliers, telling the callback each one; stopAndGetValue freezes it on the one shown.
 */
class LuckyMultiplierView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    interface LuckyMultiplierCallback {
        fun actualMultiplier(multiplier: Float)
    }

    /** The server's lucky ticket multiplier tiers, as data verification stores them. */
    private val multipliers = UnchangingPrefsUtils.getPrefs().let { prefs ->
        floatArrayOf(prefs.getFloat("lucky_multiplier_tier_1", 1.5f), prefs.getFloat("lucky_multiplier_tier_2", 2f),
            prefs.getFloat("lucky_multiplier_tier_3", 3f))
    }
    private var position = 1
    private var callback: LuckyMultiplierCallback? = null
    private var running = false
    private val handler = Handler(Looper.getMainLooper())

    private val step = object : Runnable {
        override fun run() {
            position = (position + 1) % multipliers.size
            show()
            if (running) handler.postDelayed(this, STEP_MS)
        }
    }

    init {
        show()
    }

    fun setCallback(callback: LuckyMultiplierCallback) {
        this.callback = callback
        callback.actualMultiplier(multipliers[position])
    }

    /** true starts running through the multipliers, false holds the one shown. */
    fun enable(enabled: Boolean) {
        isEnabled = enabled
        handler.removeCallbacks(step)
        running = enabled
        if (enabled) handler.postDelayed(step, STEP_MS)
    }

    /** Stops on the multiplier shown and returns it. */
    fun stopAndGetValue(): Float {
        enable(false)
        return multipliers[position]
    }

    private fun show() {
        val multiplier = multipliers[position]
        text = "x" + (if (multiplier % 1f == 0f) multiplier.toInt().toString() else multiplier.toString())
        callback?.actualMultiplier(multiplier)
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(step)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val STEP_MS = 400L
    }
}
