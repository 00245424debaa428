/*
 * Shows a bottom sheet dialog whose content is a Compose rating screen, and reports the chosen
 * rating to a callback the caller supplies. The companion's show builds the fragment through
 * newInstance, which stores the callback in onRatingSelected, and shows it only while the activity
 * is neither finishing nor destroyed. After a rating is submitted, the view waits one second, then
 * invokes the callback and dismisses the sheet. The screen's own dismiss closes the sheet without
 * calling the callback.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.view.rating.RatingBottomSheet

class RatingBottomSheetFragment : BaseBottomSheetDialogFragment() {
    
    // Store the callback for rating selection
    var onRatingSelected: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Use the custom bottom sheet theme
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // The window can be null, and then this step is skipped; otherwise DisplayUtility gets
            // the window with a bottom margin of 0 before the dialog is returned.
            DisplayUtility.setMarginBottom(this, 0)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when that
            // view is destroyed rather than when it detaches from the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                RatingBottomSheet(
                    onDismiss = { dismissAllowingStateLoss() },
                    onRatingSubmitted = { rating ->
                        Log.d("RatingBottomSheetFragment", "Rating selected: $rating")
                        postDelayed({
                            // Call the callback function with the rating
                            onRatingSelected?.invoke(rating)
                            // The delayed action runs on the main thread 1000 ms after submit;
                            // dismissing with state loss allowed lets it close even if the
                            // fragment's state was saved during the wait.
                            dismissAllowingStateLoss()
                        }, 1000L)
                    }
                )
            }
        }
    }

    companion object {
        fun newInstance(onRatingSelected: ((Int) -> Unit)? = null): RatingBottomSheetFragment {
            val fragment = RatingBottomSheetFragment()
            fragment.onRatingSelected = onRatingSelected
            fragment.dialog?.window?.let { DisplayUtility.setMarginBottom(it, 0) }
            return fragment
        }
        
        fun show(activity: FragmentActivity?, onRatingSelected: ((Int) -> Unit)? = null) {
            activity?.let { act ->
                val fragmentManager = act.supportFragmentManager
                val fragment = newInstance(onRatingSelected)
                // The fragment is created before this check, so on a finishing or destroyed
                // activity it is built but never shown.
                if (!act.isFinishing && !act.isDestroyed) {
                    fragment.show(fragmentManager, fragment.tag)
                }
            }
        }
    }
}
