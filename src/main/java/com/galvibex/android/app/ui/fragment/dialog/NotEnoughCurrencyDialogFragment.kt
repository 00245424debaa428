/*
 * Shows a dialog saying the user lacks a given virtual currency and suggesting they get more.
 * newInstance stores the optional VirtualToken on the instance, and onCreateView formats its
 * currency name into both the title and the description strings. Both buttons only dismiss the
 * dialog, and no result is passed back to the caller.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.FragmentDialogNotEnoughCurrencyBinding
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.utility.Utility

class NotEnoughCurrencyDialogFragment : BaseDialogFragment() {

    companion object {

        val TAG: String = Utility.simpleNameOf(NotEnoughCurrencyDialogFragment::class.java)

        fun newInstance(currency: VirtualToken?): NotEnoughCurrencyDialogFragment {
            val dialogFragment = NotEnoughCurrencyDialogFragment()
            dialogFragment.virtualToken = currency
            return dialogFragment
        }
    }

    private lateinit var binding: FragmentDialogNotEnoughCurrencyBinding

    /**
     * Nullable; every read goes through safe calls down to the currency name, so a missing token
     * or currency reaches getString as a null argument.
     */
    private var virtualToken: VirtualToken? = null

    override fun onDismissRequested() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogNotEnoughCurrencyBinding.inflate(LayoutInflater.from(context))
        binding.cvTitle.setTitle(getString(R.string.text_not_enough_x, virtualToken?.currency?.name))
        binding.tvDescription.text = getString(R.string.text_try_to_get_more_x, virtualToken?.currency?.name)
        binding.btnLater.setOnClickListener { dismiss() }
        binding.btnGetMore.setOnClickListener { dismiss() }
        return binding.root
    }

}
