/*
 * Shows a static explanation of mining as a bottom sheet, titled with the mining passed to show
 * when that mining has a name. show stores the mining on the new fragment, onCreateView inflates
 * the view fresh, and onViewCreated puts in the title and wires the close button.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.BottomSheetHowMiningWorksBinding
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.view.touch_listener.PressEffectListener

/**
 * Explains mining; opened from a mining sheet, whose event name heads it when there is one.
 */
class HowMiningWorksBottomSheetFragment : BaseBottomSheetDialogFragment() {

    lateinit var binding: BottomSheetHowMiningWorksBinding
    /**
     * Set by show before the sheet is shown; a null mining, or one with no name, leaves the
     * layout's own title.
     */
    var mining: Mining? = null

    companion object {
        fun show(activity: FragmentActivity?, mining: Mining?) {
            // A null activity or fragment manager shows nothing, and a finishing activity is not
            // checked here.
            activity?.supportFragmentManager?.let {
                val fragment = HowMiningWorksBottomSheetFragment()
                fragment.mining = mining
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
        // Inflated from the fragment's context with no parent, ignoring the inflater and container
        // it is given.
        binding = BottomSheetHowMiningWorksBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mining?.name?.let { binding.titleText.text = it }
        binding.closeBtn.setOnTouchListener(PressEffectListener(binding.closeBtn, PressEffectListener.Type.BUTTON))
        binding.closeBtn.setOnClickListener(BottomSheetClickListener(this, 4))
    }
}
