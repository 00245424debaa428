/*
 * Shows an informational dialog whose single OK button dismisses it; it takes no input, so
 * newInstance only constructs the fragment.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvibex.android.app.databinding.FragmentDialogNoAdsBinding
import com.galvibex.android.app.utility.Utility

class NoAdsInfoDialogFragment : BaseDialogFragment() {

    companion object {

        val TAG: String = Utility.simpleNameOf(NoAdsInfoDialogFragment::class.java)

        fun newInstance(): NoAdsInfoDialogFragment {
            val dialogFragment = NoAdsInfoDialogFragment()
            return dialogFragment
        }
    }

    /**
     * Assigned in onCreateView; being lateinit, reading it before the view is created throws.
     */
    lateinit var binding: FragmentDialogNoAdsBinding

    override fun onDismissRequested() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogNoAdsBinding.inflate(LayoutInflater.from(context))
        binding.btnOk.setOnClickListener { dismiss() }
        return binding.root
    }

}
