/*
 * Lists the upgrades of one custom mining event and buys them through
 * MiningCustomUpgradeViewModel. show puts the Mining in a field. onViewCreated checks that field,
 * attaches the list to the lazy adapter and lets BottomSheetObserver2 with kind 2 follow the view
 * model's loadingState. Only after that does it hand the mining to the view model and start
 * loadUpgrades. Rows report back through MiningUpgradeViewType.Callback: the info action opens the
 * info sheet and the buy action goes to the view model.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.ViewTypeAdapter
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.adapter.view_type.mining.MiningUpgradeViewType
import com.galvibex.android.app.databinding.BottomSheetMiningUpgradeBinding
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.model.mining.MiningUpgrade
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.viewModel.MiningCustomUpgradeViewModel

/**
 * The upgrades of a custom mining event (the buildings of its village), each bought level by level.
 */
class MiningCustomUpgradeBottomSheetFragment : BaseBottomSheetDialogFragment(), MiningUpgradeViewType.Callback {

    lateinit var binding: BottomSheetMiningUpgradeBinding
    lateinit var viewModel: MiningCustomUpgradeViewModel
    /**
     * Created on the first read of value and held by the fragment, so one adapter is reattached to
     * each new RecyclerView.
     */
    val adapter = lazy { ViewTypeAdapter<ViewType<*>>() }

    /** Set only by show and kept in no bundle; a recreated sheet closes itself. */
    var mining: Mining? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { applyShowListener(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(this).get(MiningCustomUpgradeViewModel::class.java)
        binding = BottomSheetMiningUpgradeBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the event there is nothing to list, so the sheet closes at once.
        if (mining == null) {
            dismissAllowingStateLoss()
            return
        }
        binding.refreshLayout.showCrossBtn(true, activity)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter.value
        // Bound to the view's lifecycle, so the observer stops with the view rather than with the
        // fragment.
        viewModel.loadingState.observe(viewLifecycleOwner, BottomSheetObserver2(2, this, binding))
        // The view model gets the event before the load starts; a restored sheet never gets this
        // far, because its mining is null.
        viewModel.mining = mining
        viewModel.loadUpgrades()
    }

    override fun showInfo(upgrade: MiningUpgrade) {
        // The tapped upgrade is not passed on, so the info sheet is the same for every upgrade.
        MiningCustomUpgradeInfoBottomSheetFragment.show(activity)
    }

    override fun buyUpgrade(upgrade: MiningUpgrade) {
        viewModel.buyUpgrade(upgrade)
    }

    companion object {
        /**
         * The simple class name, used as the fragment tag in show.
         */
        val TAG: String = Utility.simpleNameOf(MiningCustomUpgradeBottomSheetFragment::class.java)

        /**
         * A null activity shows nothing; unlike most of these sheets, there is no finishing or
         * destroyed check here.
         */
        fun show(mining: Mining, activity: FragmentActivity?, dismissCallback: DismissCallback?) {
            activity?.supportFragmentManager?.let {
                val fragment = MiningCustomUpgradeBottomSheetFragment()
                fragment.mining = mining
                fragment.dismissCallback = dismissCallback
                fragment.show(it, TAG)
            }
        }
    }
}
