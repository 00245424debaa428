/*
 * Congratulates the player on a first win and tells them how much more they must collect before
 * they can withdraw. The won amount and the withdrawal minimum are both in cents. The minimum
 * comes from remote config in whole dollars.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.FragmentDialogFirstCashBinding
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.utility.Utility

class FirstCashDialogFragment : BaseDialogFragment() {
    private lateinit var binding: FragmentDialogFirstCashBinding
    /**
     * Amount won, in cents; it defaults to 100 unless newInstance sets it.
     */
    private var cents = 100

    /**
     * Overridden with no body, so a dismiss request does nothing in this dialog.
     */
    override fun onDismissRequested() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogFirstCashBinding.inflate(LayoutInflater.from(context))

        binding.apply {
            keepPlayingButton.setOnClickListener(BaseDialogClickListener(this@FirstCashDialogFragment, 6))
            descriptionView.text = getString(R.string.text_congratulations_you_won_x, Utility.formatDollars(cents))
            // The limit is multiplied by 100 to get cents and the win is subtracted: with the
            // default of 10 and 100 cents won, this gives 1000 − 100 = 900 cents.
            titleView.text = getString(R.string.text_collect_x_more_before_withdrawing, Utility.formatDollars(RemoteConfig.getIntValue(RemoteConfig.KEY_WALLET_MIN_WITHDRAWAL_LIMIT, 10) * 100 - cents))
        }

        return binding.root
    }

    companion object {
        val TAG: String = Utility.simpleNameOf(FirstCashDialogFragment::class.java)

        fun newInstance(centsToAdd: Int): FirstCashDialogFragment {
            val fragment = FirstCashDialogFragment()
            fragment.cents = centsToAdd

            return fragment
        }
    }
}
