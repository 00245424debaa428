/*
 * A tab view that shows an icon, a name, a badge and, when locked, a lock overlay with a level
 * label. Callers drive it through enabled, activate, pulse, showBadge and setData. enabled decides
 * the lock state, and updateClickListener then sends taps either to the caller's listener or to a
 * tooltip that fades in, stays for two seconds and fades out. Badge values are stored apart from
 * what is on screen, so locking, pulsing or activating can hide or force the badge and later
 * restore it.
 */
package com.galvibex.android.app.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.view.common.Tooltip
import com.galvibex.android.app.compose.view.common.TooltipArrowPosition
import com.galvibex.android.app.databinding.ViewCustomTabBinding
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.utility.Utility

class CustomTabView : FrameLayout {
    private var binding: ViewCustomTabBinding
    private var mInnerClickListener: OnClickListener? = null

    private var showTooltip by mutableStateOf(false)
    /**
     * Main-thread handler that owns the pending auto-hide; clearing it before each post keeps only
     * one hide scheduled.
     */
    private val handler = Handler(Looper.getMainLooper())


    var isLocked: Boolean = false
    var activatedTab: Boolean = false
    var showBadge: Boolean = false
    var badgeNumber: Int = 0
    var unlockLevel: Int? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        binding = ViewCustomTabBinding.inflate(LayoutInflater.from(context), this, true)

        // unlockLevel is still null at this point, so this call builds no tooltip content;
        // setUnlockLevel builds it later.
        setupTooltip()
    }

    private fun setupTooltip() {
        if (unlockLevel != null) {
            findViewById<ComposeView>(R.id.tooltipComposeView)?.let { it.setContent {
                    Tooltip(
                        Utility.getString(R.string.text_unlock_level_x, unlockLevel!!), TooltipArrowPosition.BOTTOM
                    )
                }
            }
        }
    }

    private fun showTooltipWithDelay() {
        showTooltip = true
        val tooltipComposeView: ComposeView? = findViewById(R.id.tooltipComposeView)
        tooltipComposeView?.visibility = View.VISIBLE

        val fadeIn = AnimationUtils.loadAnimation(context, R.anim.anim_fade_in)
        fadeIn.duration = 300
        tooltipComposeView?.startAnimation(fadeIn)

        // Cancelling earlier hides means repeated taps on a locked tab restart the two-second
        // timer instead of hiding the tooltip early.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            hideTooltip(tooltipComposeView)
        }, 2000)
    }

    private fun hideTooltip(tooltipComposeView: ComposeView?) {
        showTooltip = false

        val fadeOut = AnimationUtils.loadAnimation(context, R.anim.anim_fade_out)
        fadeOut.duration = 300
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            // Visibility is dropped only after the 300 ms fade-out ends, otherwise the tooltip
            // would vanish before it fades.
            override fun onAnimationEnd(animation: Animation?) {
                tooltipComposeView?.visibility = View.GONE
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        tooltipComposeView?.startAnimation(fadeOut)
    }

    private fun updateClickListener() {
        // A locked tab never reaches the caller's listener; taps only show the tooltip.
        if (isLocked) {
            binding.btnTab.setOnClickListener { showTooltipWithDelay() }
        } else {
            if (mInnerClickListener != null) {
                binding.btnTab.setOnClickListener(mInnerClickListener)
            } else {
                binding.btnTab.setOnClickListener(null)
            }
        }
    }

    fun activate(activated: Boolean) {
        // Repeated calls with the same value do nothing, so the visibility changes and the pulse
        // reset run only on a real change.
        if (activated == activatedTab) return
        activatedTab = activated

        if (activated) {
            binding.txtTabName.visibility = VISIBLE
            binding.vActiveMarker.visibility = VISIBLE
            binding.vActivated.visibility = VISIBLE
            pulse(false)
        } else {
            binding.txtTabName.visibility = GONE
            binding.vActiveMarker.visibility = GONE
            binding.vActivated.visibility = GONE
        }
    }

    fun enabled(enabled: Boolean, unlockLevel: Int? = null) {
        // With the remote value at its default of 0 the tab is never locked, whatever enabled
        // says; any other value locks it when enabled is false.
        if (RemoteConfig.getIntValue("app_icons_version", 0) == 0) {
            isLocked = false
        } else {
            isLocked = !enabled
        }
        // A null level is stored as 0; the tooltip content is not rebuilt here.
        this.unlockLevel = unlockLevel ?: 0

        Utility.setGrayscale(binding.tabImage, isLocked)
        binding.imgLock.visibility = if (isLocked) VISIBLE else GONE
        binding.txtLevelLock.visibility = if (isLocked) VISIBLE else GONE

        if (!isLocked) {
            binding.btnTab.setOnClickListener(mInnerClickListener)
            // Restores the stored badge on screen without changing it; the locked branch hides it
            // with updateValues false, so the stored values survive until the next unlock.
            showBadge(showBadge, badgeNumber, false)
        } else {
            updateClickListener()
            showBadge(false, 0, false)
        }

        invalidate()
    }

    fun pulse(pulse: Boolean) {
        if (pulse) {
            // A hidden badge is shown for the pulse but not stored, so pulse(false) hides it again
            // unless a shown badge was stored.
            if (binding.badge.visibility == GONE) showBadge(true, 0, false)
            val pulseAnimation =
                AnimationUtils.loadAnimation(context, R.anim.anim_pulse)
            // The animation runs on the whole tab view, which is why clearAnimation below is
            // called on this.
            startAnimation(pulseAnimation)
        } else {
            // manage badge
            showBadge(showBadge, badgeNumber, false)
            this.clearAnimation()
        }
    }

    /**
     * A three-argument call resolves here, because Kotlin prefers the overload that needs no
     * default arguments; this one sets the listener directly without checking isLocked.
     */
    fun setData(text: String, imageRes: Int, mInnerClickListener: OnClickListener) {
        this.mInnerClickListener = mInnerClickListener
        binding.tabImage.setImageResource(imageRes)
        binding.txtTabName.text = text
        binding.btnTab.setOnClickListener(mInnerClickListener)
    }

    fun setData(text: String, imageRes: Int, mInnerClickListener: OnClickListener, isUnlocked: Boolean = true) {
        this.mInnerClickListener = mInnerClickListener
        binding.tabImage.setImageResource(imageRes)
        binding.txtTabName.text = text
        updateClickListener()
    }

    // The stored badge state is only overwritten when updateValues is set
    fun showBadge(show: Boolean, number: Int, updateValues: Boolean) {
        if (updateValues) {
            showBadge = show
            badgeNumber = number
        }
        // Visibility always follows show, even when the stored values are left alone.
        binding.badge.visibility = if (show) VISIBLE else GONE
    }

    fun setUnlockLevel(level: Int) {
        this.unlockLevel = level
        setupTooltip()
        binding.txtLevelLock.text = context.getString(R.string.text_level, unlockLevel)
    }
}
