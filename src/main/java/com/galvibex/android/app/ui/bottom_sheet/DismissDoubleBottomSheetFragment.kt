/*
 * Offers a reward choice in a Compose bottom sheet. The host passes rewards and a Callback through
 * show or newInstance, and the sheet renders DismissDoubleBottomSheet with them. Choosing double
 * calls Callback.double. Dismissing calls Callback.close, but only while the fragment is added.
 * Both paths clear the callback, so once one fires the other cannot follow. The callback and
 * rewards are plain fields rather than arguments, so a fragment recreated by the system has no
 * callback and an empty reward list.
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
import com.galvibex.android.app.compose.view.common.DismissDoubleBottomSheet
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.utility.Utility
import java.util.ArrayList

class DismissDoubleBottomSheetFragment : BaseBottomSheetDialogFragment() {

    interface Callback {
        fun double()
        fun close()
    }

    companion object {
        val TAG = Utility.simpleNameOf(DismissDoubleBottomSheetFragment::class.java)

        fun newInstance(rewards: ArrayList<VirtualToken>, callback: Callback): DismissDoubleBottomSheetFragment {
            val f = DismissDoubleBottomSheetFragment()
            f.callback = callback
            f.rewards = rewards
            return f
        }

        fun show(
            activity: FragmentActivity?,
            rewards: ArrayList<VirtualToken>,
            callback: Callback
        ) {
            activity?.supportFragmentManager?.let {
                // Returns without creating a sheet when the activity is going away, so no fragment
                // is added to it.
                if (activity.isFinishing || activity.isDestroyed) {
                    return
                }

                val bottomSheet = newInstance(rewards, callback)
                bottomSheet.show(it, "FeedbackBottomSheetFragment")
            }
        }
    }

    var callback: Callback? = null
    var rewards: ArrayList<VirtualToken> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A dim amount of zero leaves the screen behind the sheet undarkened.
        dialog.window?.setDimAmount(0F)
        applyShowListener(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()

        return ComposeView(context).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, following the
            // fragment's view rather than window detachment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // The double path calls double, clears the callback, then dismisses allowing state
                // loss, so it still closes after the state has been saved.
                DismissDoubleBottomSheet(
                    onDoubleClicked = {
                        this@DismissDoubleBottomSheetFragment.callback?.double()
                        this@DismissDoubleBottomSheetFragment.callback = null
                        this@DismissDoubleBottomSheetFragment.dismissAllowingStateLoss()
                    },
                    onDismiss = {
                        if (this@DismissDoubleBottomSheetFragment.isAdded) {
                            // When the fragment is not added, close is not called and the callback
                            // is kept, but the sheet is still dismissed.
                            this@DismissDoubleBottomSheetFragment.callback?.close()
                            // Clearing the callback here stops a later double or close from firing
                            // for this sheet.
                            this@DismissDoubleBottomSheetFragment.callback = null
                        }
                        this@DismissDoubleBottomSheetFragment.dismissAllowingStateLoss()
                    },
                    rewards = rewards,
                )
            }
        }
    }
}
