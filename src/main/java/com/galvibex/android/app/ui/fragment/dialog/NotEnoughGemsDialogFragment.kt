/*
 * Shows a dialog telling the user they lack gems. Its later button dismisses it, and its get-more
 * button dismisses it and then asks the caller's Callback to buy more gems. The callback is
 * optional and is set through newInstance.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvibex.android.app.databinding.FragmentDialogNotEnoughGemsBinding
import com.galvibex.android.app.utility.Utility

class NotEnoughGemsDialogFragment : BaseDialogFragment() {

    companion object {

        val TAG: String = Utility.simpleNameOf(NotEnoughGemsDialogFragment::class.java)

        fun newInstance(callback: Callback?): NotEnoughGemsDialogFragment {
            val dialogFragment = NotEnoughGemsDialogFragment()
            dialogFragment.callback = callback
            return dialogFragment
        }
    }

    interface Callback {
        fun buyMoreGems()
    }

    private lateinit var binding: FragmentDialogNotEnoughGemsBinding

    var callback: Callback? = null

    override fun onDismissRequested() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogNotEnoughGemsBinding.inflate(LayoutInflater.from(context))
        binding.btnLater.setOnClickListener { dismiss() }
        // Dismissal comes first; when no callback was given, the click just closes the dialog.
        binding.btnGetMore.setOnClickListener {
            dismiss()
            callback?.buyMoreGems()
        }
        return binding.root
    }

}
