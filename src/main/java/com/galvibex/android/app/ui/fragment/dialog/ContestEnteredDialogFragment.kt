/*
 * Shows which virtual token a contest was entered with: its value, icon and currency name.
 * newInstance sets the nullable enteredToken, and onCreateView reads it once while building the
 * view.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.FragmentDialogContestEnteredBinding
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.Utility

class ContestEnteredDialogFragment: BaseDialogFragment() {

    lateinit var binding: FragmentDialogContestEnteredBinding

    /**
     * Nullable rather than lateinit, so there is no dismiss check; with no token, the value, icon
     * and currency name bound below are all null.
     */
    var enteredToken: VirtualToken? = null

    override fun onDismissRequested() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogContestEnteredBinding.inflate(LayoutInflater.from(context))


        binding.closeButton.setOnClickListener(BaseDialogClickListener(this, 5))

        binding.enteredTickets.text = enteredToken?.getValue()

        // The icon value is handed to ImageUtils as it is, null included.
        ImageUtils.loadImageFromAny(context, binding.enteredTicketsIcon, enteredToken?.icon)

        // The currency name is passed as a format argument of a localized string resource.
        binding.enteredTicketsDoubleDot.text = getString(R.string.text_entered_x_doubledot, enteredToken?.currency?.name)

        return binding.root
    }

    companion object {

        val TAG: String = Utility.simpleNameOf(ContestEnteredDialogFragment::class.java)

        fun newInstance(enteredVirtualToken: VirtualToken): ContestEnteredDialogFragment {
            val fragment = ContestEnteredDialogFragment()
            fragment.enteredToken = enteredVirtualToken

            return fragment
        }

    }

}
