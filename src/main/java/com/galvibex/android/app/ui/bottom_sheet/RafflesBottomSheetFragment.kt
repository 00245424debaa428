/*
 * Shows a bottom sheet that hosts a LuckyGameFragment inside its fragmentContainer. It uses the
 * same theme, show listener and guarded static show helper as the piggy bank sheet, but keeps the
 * theme's window animations and does not catch exceptions from show.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.BottomSheetLuckyGameBinding
import com.galvibex.android.app.ui.fragment.LuckyGameFragment

class RafflesBottomSheetFragment : BaseBottomSheetDialogFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): RafflesBottomSheetFragment {
            return RafflesBottomSheetFragment().also {
                it.dialog?.window?.attributes?.windowAnimations = 0
            }
        }

        /**
         * Skips showing when the activity is null, finishing or destroyed; any exception thrown by
         * show reaches the caller.
         */
        fun show(activity: FragmentActivity?, dismissCallback: BaseBottomSheetDialogFragment.DismissCallback? = null) {
            val fragment = RafflesBottomSheetFragment.newInstance()
            fragment.dismissCallback = dismissCallback
            if (activity != null) {
                val supportFragmentManager = activity.supportFragmentManager
                if (supportFragmentManager != null && !activity.isFinishing && !activity.isDestroyed) {
                    fragment.show(supportFragmentManager, fragment.tag)
                }
            }
        }
    }

    private lateinit var binding: BottomSheetLuckyGameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { applyShowListener(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetLuckyGameBinding.inflate(LayoutInflater.from(context), null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child is added only on first creation. After recreation the child fragment manager
        // restores the existing LuckyGameFragment, and replacing it again would discard that
        // restored instance. pendingVisibleHint is set before the commit so the child sees it when
        // it starts.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.fragmentContainer, LuckyGameFragment().also { it.pendingVisibleHint = true }).commit()
        }
    }

}
