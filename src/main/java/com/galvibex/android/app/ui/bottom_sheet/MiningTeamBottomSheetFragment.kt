package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.client.rpc.request.GetMiningFriendsRpcRequest
import com.galvibex.android.app.client.rpc.request.GetSquadInfoRpcRequest
import com.galvibex.android.app.databinding.BottomSheetMiningTeamBinding
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.viewModel.MiningTeamLoadDataCallback
import com.galvibex.android.app.viewModel.MiningTeamViewModel

/**
 * The friends mining with the user in one mining event, the reward a new friend brings and the
 * ways to invite one (share, referral link, copy).
 */
class MiningTeamBottomSheetFragment : BaseBottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(mining: Mining?): MiningTeamBottomSheetFragment {
            return MiningTeamBottomSheetFragment().also { it.mining = mining }
        }

        @JvmStatic
        fun show(activity: FragmentActivity?, mining: Mining?) {
            val fragment = newInstance(mining)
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

    /** Kept in a field, so a sheet recreated by the system has none and loads the squad reward only. */
    var mining: Mining? = null
    lateinit var viewModel: MiningTeamViewModel
    lateinit var binding: BottomSheetMiningTeamBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { applyShowListener(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(this).get(MiningTeamViewModel::class.java)
        binding = BottomSheetMiningTeamBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.showCrossBtn(true, activity)
        binding.inviteButton.setOnClickListener(MiningTeamClickListener(this, 0))
        binding.referralLinkButton.setOnClickListener(MiningTeamClickListener(this, 1))
        binding.emptyStateButton.setOnClickListener(MiningTeamClickListener(this, 2))
        binding.copyLinkButton.setOnClickListener(MiningTeamClickListener(this, 3))
        viewModel.loadingState.observe(viewLifecycleOwner, Observer(BottomSheetObserver(this, 4)))
        loadData()
    }

    /** The event's friends (when the sheet has its mining) and the reward a new friend brings. */
    private fun loadData() {
        viewModel.loadingState.postValue(true)
        val requests = ArrayList<BaseJsonRpcRequest>()
        mining?.let { requests.add(GetMiningFriendsRpcRequest(it.id)) }
        requests.add(GetSquadInfoRpcRequest())
        ApiManager.makeApiCall(viewModel.apiService.batchDifferentRequest(requests), MiningTeamLoadDataCallback(viewModel))
    }
}
