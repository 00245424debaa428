/*
 * Shows a fixed explanation of the custom mining upgrades with a single close button. It takes no
 * data: show only needs an activity, and a null activity shows nothing. The close button gets a
 * press effect from PressEffectListener, and its click goes through BottomSheetClickListener with
 * kind 8.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.BottomSheetMiningCustomUpgradeInfoBinding
import com.galvibex.android.app.view.touch_listener.PressEffectListener

/**
 * Explains the custom mining upgrades.
 */
class MiningCustomUpgradeInfoBottomSheetFragment : BaseBottomSheetDialogFragment() {

    lateinit var binding: BottomSheetMiningCustomUpgradeInfoBinding

    companion object {
        fun show(activity: FragmentActivity?) {
            activity?.supportFragmentManager?.let {
                val fragment = MiningCustomUpgradeInfoBottomSheetFragment()
                // The fragment's tag is null before it is added, so the sheet is shown without a
                // tag.
                fragment.show(it, fragment.tag)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { applyShowListener(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetMiningCustomUpgradeInfoBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeBtn.setOnTouchListener(PressEffectListener(binding.closeBtn, PressEffectListener.Type.BUTTON))
        binding.closeBtn.setOnClickListener(BottomSheetClickListener(this, 8))
    }
}
