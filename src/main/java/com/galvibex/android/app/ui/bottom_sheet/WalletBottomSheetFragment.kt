/*
 * Bottom sheet showing the stored cash balance and the smallest amount that can be withdrawn, with
 * a button that opens the withdrawal form on top of it. The balance is read from preferences in
 * cents. The minimum comes from remote config in whole dollars and is scaled to cents, so both
 * values go through Utility.formatDollars in the same unit. When the form closes, its dismiss
 * callback runs showBalance again, so a withdrawal made there shows up without reopening the
 * wallet.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.BottomSheetWalletBinding
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility

/**
 * The wallet: the cash balance and the way to withdraw it (the withdrawal form).
 */
class WalletBottomSheetFragment : BaseBottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): WalletBottomSheetFragment = WalletBottomSheetFragment()

        fun show(activity: FragmentActivity?, dismissCallback: DismissCallback? = null) {
            val fragment = newInstance()
            fragment.dismissCallback = dismissCallback
            // Only a live activity gets the sheet; for a finishing or destroyed one, nothing is
            // shown and nothing is reported.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                // show throws once the activity has saved its state; the sheet then does not appear.
                try {
                    fragment.show(activity.supportFragmentManager, fragment.tag)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    lateinit var binding: BottomSheetWalletBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { applyShowListener(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetWalletBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.showCrossBtn(true, activity)
        binding.withdrawButton.setOnClickListener {
            // The wallet stays open underneath; only its texts are refreshed when the form closes.
            WithdrawFormBottomSheetFragment.show(activity, object : DismissCallback {
                override fun dismissed() {
                    showBalance()
                }
            })
        }
        showBalance()
    }

    /** The stored cash balance and the smallest amount that can be withdrawn (remote config, in dollars). */
    private fun showBalance() {
        binding.toolbar.refresh()
        // Cents are stored as an int, with 0 when the key is missing, so a stored 1250 is passed
        // on as 1250 cents.
        binding.balanceText.text = Utility.formatDollars(PrefsUtils.getIntPref("pref_user_usd_cents", 0))
        // With the default of 10 dollars, this passes 1000 cents, which matches the unit of the
        // balance above.
        binding.minimumWithdrawalText.text = Utility.formatDollars(RemoteConfig.getIntValue(RemoteConfig.KEY_WALLET_MIN_WITHDRAWAL_LIMIT, 10) * 100)
    }
}
