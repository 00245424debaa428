/*
 * Action 0 opens the rate-upgrade dialog for the given mining with the speed upgrade type; any
 * other action opens the mining team sheet for it.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import com.galvibex.android.app.client.rpc.request.UpgradeMiningRpcRequest
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.ui.fragment.dialog.UpgradeMiningRateDialogFragment

class MiningUpgradeClickListener(val fragment: MiningBottomSheetFragment, val mining: Mining,
                                 val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // upgrade mining speed
            0 -> {
                val type = UpgradeMiningRpcRequest.UPGRADE_TYPE_SPEED

                // requireActivity throws once the fragment is detached, so the dialog opens only
                // while the fragment is added.
                if (fragment.isAdded) {
                    // The callback carries the speed type so the result can be matched to this
                    // upgrade.
                    UpgradeMiningRateDialogFragment.newInstance(mining, RateUpgradeCallback(fragment, type))
                            .also { it.show(fragment.requireActivity().supportFragmentManager, UpgradeMiningRateDialogFragment.TAG) }
                }
            }

            else -> MiningTeamBottomSheetFragment.show(fragment.activity, mining)
        }
    }
}
