/*
 * Shows a bottom sheet that asks for a code to unlock either a Draw or a Mining, passed in through
 * newInstance. An optional link opens the draw's url or the mining's codeInfo in a browser. Submit
 * sends the typed code to UnlockEventViewModel.verify with this fragment as its callback. On
 * success the result goes to the Callback and the sheet closes. On failure the error styling is
 * shown, and the next text change resets it.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.BottomSheetUnlockDrawBinding
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.view.button.ButtonView
import com.galvibex.android.app.view.touch_listener.PressEffectListener
import com.galvibex.android.app.viewModel.UnlockEventViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.setWindowBackgroundColor

class UnlockEventBottomSheetFragment : BottomSheetDialogFragment(), UnlockEventViewModel.Callback {

    companion object {
        @JvmStatic
        fun newInstance(
            contest: Draw?,
            mining: Mining?,
            callback: Callback,
        ): UnlockEventBottomSheetFragment = UnlockEventBottomSheetFragment().apply {
            dialog?.window?.setWindowBackgroundColor(0)
            this.callback = callback
            this.draw = contest
            this.mining = mining
        }
    }

    interface Callback {
        fun unlockedEvent(draw: Draw?, mining: Mining?)
    }

    lateinit var binding: BottomSheetUnlockDrawBinding
    lateinit var viewModel: UnlockEventViewModel

    /**
     * These fields live only in memory and are filled by newInstance. They are not put into
     * fragment arguments.
     */
    private var callback: Callback? = null
    var draw: Draw? = null
    var mining: Mining? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view model is scoped to this fragment, so it lasts as long as the fragment does.
        viewModel = ViewModelProviders.of(this).get(UnlockEventViewModel::class.java)

        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_unlock_draw, container, false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With nothing to unlock, the sheet closes at once. It allows state loss so the dismissal
        // cannot throw if the state has already been saved.
        if (draw == null && mining == null) {
            dismissAllowingStateLoss()
            return
        }

        binding.drawLink.setOnTouchListener(PressEffectListener(binding.drawLink, PressEffectListener.Type.BUTTON))

        // If both draw and mining are set, the mining block runs second and overrides the link
        // visibility and click listener set here.
        draw?.run {
            if (TextUtils.isEmpty(url)) {
                binding.linkContainer.visibility = View.GONE
            } else {
                binding.linkContainer.visibility = View.VISIBLE

                // A valid URL is opened as given. Any other non-empty text goes through
                // URLUtil.guessUrl first to build a full URL from it.
                if (URLUtil.isValidUrl(draw?.url)) {
                    binding.drawLink.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                } else {
                    binding.drawLink.setOnClickListener {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(URLUtil.guessUrl(url))))
                    }
                }
            }
        }
        mining?.run {
            if (TextUtils.isEmpty(codeInfo)) {
                binding.linkContainer.visibility = View.GONE
            } else {
                binding.linkContainer.visibility = View.VISIBLE

                if (URLUtil.isValidUrl(mining?.codeInfo)) {
                    binding.drawLink.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(codeInfo))) }
                } else {
                    binding.drawLink.setOnClickListener {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(URLUtil.guessUrl(codeInfo))))
                    }
                }
            }
        }

        binding.closeBtn.setOnTouchListener(PressEffectListener(binding.closeBtn, PressEffectListener.Type.BUTTON))
        binding.closeBtn.setOnClickListener { dismiss() }

        binding.submitBtn.setOnTouchListener(
            PressEffectListener(
                binding.submitBtn, PressEffectListener.Type.BUTTON
            )
        )
        // Draw is checked first, so it wins when both are set. The code is sent exactly as typed,
        // untrimmed, and the view model answers through success or failed.
        binding.submitBtn.setOnClickListener {
            if (draw != null) {
                viewModel.verify(draw!!, binding.codeInput.text.toString(), this)
            } else if (mining != null) {
                viewModel.verify(mining!!, binding.codeInput.text.toString(), this)
            }
        }

        // Sets the initial state before any typing: disabled while the input is empty.
        updateSubmitState()
        binding.codeInput.addTextChangedListener(object : TextWatcher {
            // Every edit restores the normal styling that failed() replaced. It uses INVISIBLE
            // rather than GONE, so the error text keeps its space and the layout does not shift.
            override fun afterTextChanged(source: Editable) {
                updateSubmitState()

                binding.codeLayout.setBackgroundResource(R.drawable.shape_stroke_outline_1_solid_main_bg_1_16dp)
                binding.drawLink.setBackgroundResource(R.drawable.shape_stroke_outline_3_16dp)
                binding.drawLinkText.setTextColor(ContextCompat.getColor(requireContext(), R.color.body_text_1))
                binding.drawLinkIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.icon_2))
                binding.errorText.visibility = View.INVISIBLE
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Enabled exactly when the text is non-empty. Null text counts as empty, while whitespace-only
     * text counts as non-empty.
     */
    fun updateSubmitState() {
        if (binding.codeInput.text?.toString()?.isNotEmpty() == true) {
            binding.submitBtn.changeState(ButtonView.State.DEFAULT)
        } else {
            binding.submitBtn.changeState(ButtonView.State.DISABLED)
        }
    }

    /**
     * Reports the unlocked draw with mining as null. The dismissal allows state loss so it does
     * not throw if the state has already been saved.
     */
    override fun success(draw: Draw) {
        callback?.unlockedEvent(draw, null)
        dismissAllowingStateLoss()
    }

    /**
     * Mirrors the draw case, passing null for the draw.
     */
    override fun success(mining: Mining) {
        callback?.unlockedEvent(null, mining)
        dismissAllowingStateLoss()
    }

    /**
     * Leaves the sheet open so the user can edit the code and retry. The error look lasts until
     * the next text change.
     */
    override fun failed() {
        binding.codeLayout.setBackgroundResource(R.drawable.shape_body_text_12_stroke_solid_main_bg_1_16dp)
        binding.drawLink.setBackgroundResource(R.drawable.shape_stroke_outline_5_16dp)
        binding.drawLinkText.setTextColor(ContextCompat.getColor(requireContext(), R.color.body_text_12))
        binding.drawLinkIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.icon_3))
        binding.errorText.visibility = View.VISIBLE
    }
}
