/*
 * A bottom sheet that shows a Compose feedback thank-you screen and closes when either of that
 * screen's two actions fires. The companion's show method shows it only for a live activity and
 * catches the IllegalStateException that fragment transactions can throw.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.view.rating.FeedbackThanksBottomSheet

class FeedbackBottomSheetFragment : BaseBottomSheetDialogFragment() {

    companion object {

        fun show(activity: FragmentActivity?) {
            activity?.supportFragmentManager?.let { fragmentManager ->
                try {
                    // A finishing or destroyed activity gets no sheet, and an
                    // IllegalStateException from show, for example after state has been saved, is
                    // printed instead of crashing.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        val fragment = newInstance()
                        fragment.show(fragmentManager, FeedbackBottomSheetFragment::class.java.simpleName)
                    }
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }

        fun newInstance(): FeedbackBottomSheetFragment {
            val fragment = FeedbackBottomSheetFragment()
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Sets the dialog window's bottom margin to zero.
        dialog.window?.let { DisplayUtility.setMarginBottom(it, 0) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Dispose the Composition when viewLifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Both callbacks of the composable close the sheet, so either action in the
                // thank-you screen has the same effect.
                FeedbackThanksBottomSheet(this@FeedbackBottomSheetFragment::dismiss, this@FeedbackBottomSheetFragment::dismiss)
            }
        }
    }
}
