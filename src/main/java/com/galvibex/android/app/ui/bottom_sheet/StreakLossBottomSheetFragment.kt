/*
 * Shows a bottom sheet, drawn in Compose, that asks the user whether to keep or lose a streak, and
 * reports the answer once the sheet is destroyed. Each of the three sheet actions sets keepStreak
 * and dismisses. onDestroy then calls onKeepStreak or onDismiss on the callback and drops it. The
 * companion show() attaches the callback before showing, so it is the entry point that makes the
 * report reach anyone.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.view.streak.StreakLossBottomSheet

class StreakLossBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Set only by show(). It is cleared after reporting, so one instance reports at most once.
     */
    private var callback: Callback? = null
    /**
     * Chooses which callback method fires in onDestroy. It starts false, so any dismissal not
     * preceded by onConfirmClick reports onDismiss.
     */
    private var keepStreak: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        d.window?.let { DisplayUtility.setMarginBottom(it, 0) }
        applyShowListener(d)
        return d
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle rather than to window detachment,
        // so it is disposed when the fragment view is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            StreakLossBottomSheet(
                onKeepStreakClicked = { onConfirmClick() },
                onLoseClicked = { onDeclineClick() },
                onDismiss = { onCloseClick() },
            )
        }
    }

    /** The sheet's buttons (StreakLossInvoker): keep the streak, lose it, or close (also the timeout). */
    fun onConfirmClick() {
        keepStreak = true
        dismissAllowingStateLoss()
    }

    fun onDeclineClick() {
        keepStreak = false
        dismissAllowingStateLoss()
    }

    fun onCloseClick() {
        // Only clears the flag while attached. If the fragment is detached, an earlier keep choice
        // stays and is still reported as onKeepStreak.
        if (isAdded) keepStreak = false
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A sheet destroyed only to be recreated has not closed, so it reports nothing.
        if (activity?.isChangingConfigurations == true) return

        // Either choice is reported exactly once here, including when the sheet is closed by swipe
        // or back, which leave keepStreak false.
        if (keepStreak) {
            callback?.onKeepStreak()
        } else {
            callback?.onDismiss()
        }
        callback = null
    }

    interface Callback {
        fun onDismiss()
        fun onKeepStreak()
    }

    companion object {
        fun show(activity: FragmentActivity?, callback: Callback) {
            if (activity != null) {
                val fragment = StreakLossBottomSheetFragment()
                fragment.callback = callback
                fragment.show(activity.supportFragmentManager, "StreakLossBottomSheetFragment")
            }
        }
    }
}
