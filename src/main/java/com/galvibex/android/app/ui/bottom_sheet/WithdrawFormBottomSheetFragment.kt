/*
 * Shows a withdrawal form sheet with six address and PayPal fields, each given a label, an error
 * text, an input type and its own numbered validator. A view model scoped to this fragment drives
 * the sheet: WithdrawFormObserver instances watch completion, submit failure and loading state.
 * The first load starts only after those observers are attached. Button clicks go to
 * WithdrawFormClickListener by action number and scroll changes go to WithdrawFormScrollListener,
 * and each of these receives this fragment. The companion show method is the entry point and sets
 * the dismiss callback before the sheet is shown.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.BottomSheetWithdrawFormBinding
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.touch_listener.PressEffectListener
import com.galvibex.android.app.viewModel.WithdrawFormViewModel

class WithdrawFormBottomSheetFragment : BaseBottomSheetDialogFragment() {

    lateinit var binding: BottomSheetWithdrawFormBinding
    lateinit var viewModel: WithdrawFormViewModel
    val scrollThreshold = 200

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The base class show listener is attached here, before the dialog is ever shown.
        applyShowListener(dialog)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoping the view model to this fragment keeps it across configuration changes of the
        // sheet and ties it to the fragment's own lifetime.
        viewModel = ViewModelProviders.of(this).get(WithdrawFormViewModel::class.java)
        binding = BottomSheetWithdrawFormBinding.inflate(LayoutInflater.from(context))
        // Both are set on the binding so the layout's data binding expressions can reach the
        // fragment and the view model.
        binding.fragment = this
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each field gets its own BottomSheetInputValidator, numbered 2 to 7 in form order, cast
        // to the (String) -> Boolean type that setData takes.
        binding.inputtextviewFullName.setData(
            getString(R.string.text_full_name),
            getString(R.string.text_field_cannot_be_empty),
            InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
            BottomSheetInputValidator(2) as (String) -> Boolean
        )
        binding.inputtextviewStreet.setData(
            getString(R.string.text_street),
            getString(R.string.text_field_cannot_be_empty),
            InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
            BottomSheetInputValidator(3) as (String) -> Boolean
        )
        binding.inputtextviewCity.setData(
            getString(R.string.text_city),
            getString(R.string.text_field_cannot_be_empty),
            InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
            BottomSheetInputValidator(4) as (String) -> Boolean
        )
        // Only the zip code field uses a numeric keyboard and an error message of its own.
        binding.inputtextviewZipcode.setData(
            getString(R.string.text_zip_code),
            getString(R.string.text_incorect_zip_code),
            InputType.TYPE_CLASS_NUMBER,
            BottomSheetInputValidator(5) as (String) -> Boolean
        )
        binding.inputtextviewCountry.setData(
            getString(R.string.text_country),
            getString(R.string.text_field_cannot_be_empty),
            InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
            BottomSheetInputValidator(6) as (String) -> Boolean
        )
        binding.inputtextviewPaypalAccount.setData(
            getString(R.string.text_paypal_account),
            getString(R.string.text_enter_valid_email_address),
            InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            BottomSheetInputValidator(7) as (String) -> Boolean
        )

        // The touch listener gives only the press effect and the click listener does the work,
        // action 0 for the check button and 1 for back.
        binding.checkButton.setOnTouchListener(
            PressEffectListener(
                binding.checkButton,
                PressEffectListener.Type.BUTTON
            )
        )
        binding.checkButton.setOnClickListener(WithdrawFormClickListener(this, 0))
        binding.back.setOnTouchListener(
            PressEffectListener(
                binding.back,
                PressEffectListener.Type.BUTTON
            )
        )
        binding.back.setOnClickListener(WithdrawFormClickListener(this, 1))
        // The submit button gets only the press effect here, because this method sets no click
        // listener on it.
        binding.submitBtn.setOnTouchListener(
            PressEffectListener(
                binding.submitBtn,
                PressEffectListener.Type.BUTTON
            )
        )
        // The safe call means no scroll listener is added if the scroll view returns no tree
        // observer.
        binding.scrollview.viewTreeObserver?.addOnScrollChangedListener(
            WithdrawFormScrollListener(
                this
            )
        )

        // The activity's result starts as cancelled, so closing the sheet reports RESULT_CANCELED
        // unless a different result is set later.
        requireActivity().setResult(Activity.RESULT_CANCELED)

        // Observers tied to viewLifecycleOwner stop when the sheet's view is destroyed. Each
        // WithdrawFormObserver gets its own number: 2 for completion, 0 for submit failure and 1
        // for loading.
        viewModel.completed.observe(
            viewLifecycleOwner,
            WithdrawFormObserver(this, 2)
        )
        viewModel.submitFailed.observe(
            viewLifecycleOwner,
            WithdrawFormObserver(this, 0)
        )
        viewModel.loadingState.observe(
            viewLifecycleOwner,
            WithdrawFormObserver(this, 1)
        )

        // postValue delivers on the main thread later, so the loading observer registered above
        // receives true, and the results of loadData reach observers that are already attached.
        viewModel.loadingState.postValue(true)
        viewModel.loadData()
    }

    companion object {
        val TAG = Utility.simpleNameOf(WithdrawFormBottomSheetFragment::class.java)

        @JvmStatic
        private fun newInstance(): WithdrawFormBottomSheetFragment {
            val bottomSheetFragment =
                WithdrawFormBottomSheetFragment()
            val dialog = bottomSheetFragment.dialog
            // The bottom margin is set to 0 only when the fragment already has a dialog with a
            // window.
            if (dialog != null && dialog.window != null) {
                DisplayUtility.setMarginBottom(
                    dialog.window!!,
                    0
                )
            }
            return bottomSheetFragment
        }

        /**
         * A null activity shows nothing. The dismiss callback is set before show so it is in place
         * when the sheet closes, and TAG names the fragment in the fragment manager.
         */
        fun show(activity: FragmentActivity?, dismissCallback: DismissCallback) {
            val bottomSheetFragment =
                newInstance()
            bottomSheetFragment.dismissCallback = dismissCallback
            if (activity != null) {
                activity.supportFragmentManager?.let {
                    bottomSheetFragment.show(
                        it,
                        TAG
                    )
                }
            }
        }
    }
}
