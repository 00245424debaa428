/*
 * Shows the daily check-in streak explanation as a bottom sheet whose whole view is a ComposeView.
 * Its close and continue callbacks are HowStreakWorksInvoker instances bound to this fragment, and
 * onCloseClick and onConfirmClick both dismiss the sheet allowing state loss, so a tap after the
 * activity has saved its state doesn't throw.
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
import com.galvibex.android.app.compose.view.HowStreakWorksBottomSheet

/**
 * Explains the daily check-in streak; the close icon and the continue button both close it.
 */
class HowStreakWorksBottomSheetFragment : BaseBottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { applyShowListener(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Keeps the composition alive until the fragment's view lifecycle is destroyed, rather
            // than disposing it when the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                HowStreakWorksBottomSheet(
                    onClose = HowStreakWorksInvoker(this@HowStreakWorksBottomSheetFragment, 0),
                    onContinue = HowStreakWorksInvoker(this@HowStreakWorksBottomSheetFragment, 1)
                )
            }
        }

    fun onCloseClick() {
        dismissAllowingStateLoss()
    }

    fun onConfirmClick() {
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * A null activity shows nothing.
         */
        fun show(activity: FragmentActivity?, dismissCallback: DismissCallback? = null) {
            // Nothing is shown while the activity is finishing or destroyed either.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                val fragment = HowStreakWorksBottomSheetFragment()
                fragment.dismissCallback = dismissCallback
                // Uses a fixed tag, so findFragmentByTag on the activity's fragment manager can
                // find the open sheet under this class name.
                fragment.show(activity.supportFragmentManager, "HowStreakWorksBottomSheetFragment")
            }
        }
    }
}
