/*
 * Lists the mining events and opens a detail sheet for the one picked. newInstance puts the
 * optional mining id into the arguments bundle, so unlike the field-based sheets it survives
 * recreation. onViewCreated attaches the list, lets BottomSheetObserver2 with kind 3 follow
 * loadingState, reads the id back and passes it to loadMiningData. Rows call openMining through
 * MiningViewType.Callback.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.ViewTypeAdapter
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.adapter.view_type.mining.MiningViewType
import com.galvibex.android.app.databinding.BottomSheetMiningListBinding
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.viewModel.MiningListViewModel

/**
 * The mining events: special (running, not joined), active (joined) and upcoming. The id given to
 * newInstance is the event whose upgrades are counted; its row carries the upgrade badge.
 */
class MiningListBottomSheetFragment : BaseBottomSheetDialogFragment(), MiningViewType.Callback {

    companion object {
        private const val ARG_MINING_ID = "arg_mining_id"

        @JvmStatic
        fun newInstance(miningId: Int?): MiningListBottomSheetFragment {
            return MiningListBottomSheetFragment().apply {
                // A null id puts nothing, so the key is absent rather than holding a default
                // value.
                arguments = Bundle().apply { miningId?.let { putInt(ARG_MINING_ID, it) } }
            }
        }
    }

    lateinit var viewModel: MiningListViewModel
    lateinit var binding: BottomSheetMiningListBinding
    val adapter = lazy { ViewTypeAdapter<ViewType<*>>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { applyShowListener(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(this).get(MiningListViewModel::class.java)
        binding = BottomSheetMiningListBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.showCrossBtn(true, activity)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter.value
        viewModel.loadingState.observe(viewLifecycleOwner, Observer(BottomSheetObserver2(3, this, binding)))

        // containsKey tells a missing id apart from id 0, because getInt returns 0 for a missing
        // key; without the check a null id would load as event 0.
        val miningId = arguments?.takeIf { it.containsKey(ARG_MINING_ID) }?.getInt(ARG_MINING_ID)
        viewModel.loadMiningData(miningId)
    }

    /** A row tapped (or the only event): its detail sheet, over the activity. */
    override fun openMining(item: Mining, dismissCallback: BaseBottomSheetDialogFragment.DismissCallback?) {
        // Shown on the activity's fragment manager rather than this sheet's child manager;
        // requireActivity throws if the fragment is detached.
        val sheet = MiningBottomSheetFragment.newInstance(item)
        sheet.dismissCallback = dismissCallback
        sheet.show(requireActivity().supportFragmentManager, MiningBottomSheetFragment.TAG)
    }
}
