/*
 * Shows a bottom sheet dialog with instructions for uploading a photo, using a custom bottom sheet
 * theme and the base class's show listener. The layout comes from view binding in onCreateView,
 * and onViewCreated then fills in the description from an HTML string resource and adds press
 * effects to both buttons.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.BottomSheetHowToUploadPhotoBinding
import com.galvibex.android.app.view.touch_listener.PressEffectListener

class HowToUploadPhotoBottomSheetFragment : BaseBottomSheetDialogFragment() {

    lateinit var binding: BottomSheetHowToUploadPhotoBinding

    companion object {
        @JvmStatic
        fun newInstance() = HowToUploadPhotoBottomSheetFragment().apply {
            dialog?.window?.setWindowAnimations(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, or the theme would
        // not apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The base class's show listener is attached to the newly built dialog before it is
            // returned.
            applyShowListener(this)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetHowToUploadPhotoBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The string resource holds HTML markup, so it is parsed into styled text; the null cast
        // to Bitmap picks which setText overload is called.
        binding.descriptionText.setText(Html.fromHtml(getString(R.string.text_how_much_youve_earned)), null as Bitmap?)
        binding.closeBtn.setOnTouchListener(PressEffectListener(binding.closeBtn, PressEffectListener.Type.BUTTON))
        binding.closeBtn.setOnClickListener { dismiss() }

        binding.sendPhotoBtn.setOnTouchListener(PressEffectListener(binding.sendPhotoBtn, PressEffectListener.Type.BUTTON))
    }
}
