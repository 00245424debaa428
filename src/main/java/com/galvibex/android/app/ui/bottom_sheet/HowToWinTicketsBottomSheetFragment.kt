/*
 * Loads the levels and the current weekly draw and shows them as a bottom sheet. onCreateView gets
 * a fragment-scoped HowToWinTicketsViewModel and inflates the binding. onViewCreated wires
 * closing, observes the loading state, raises it and sends one batched request, and
 * HowToWinTicketsLoadDataCallback hands the answer to the view model. Each new view sends the
 * request again.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetDrawsRpcRequest
import com.galvibex.android.app.client.rpc.request.GetLevelsAndTiersRpcRequest
import com.galvibex.android.app.databinding.BottomSheetHowToWinTicketsBinding
import com.galvibex.android.app.model.Pagination
import com.galvibex.android.app.viewModel.HowToWinTicketsLoadDataCallback
import com.galvibex.android.app.viewModel.HowToWinTicketsViewModel

/**
 * How to win tickets: the levels that unlock more ways to earn them and the current weekly draw.
 * Opened from the how-the-daily-leaderboard-works sheet.
 */
class HowToWinTicketsBottomSheetFragment : BaseBottomSheetDialogFragment() {

    lateinit var viewModel: HowToWinTicketsViewModel
    lateinit var binding: BottomSheetHowToWinTicketsBinding

    companion object {
        fun show(activity: FragmentActivity?) {
            // Nothing is shown when the activity is null, finishing or destroyed.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                val fragment = HowToWinTicketsBottomSheetFragment()
                fragment.show(activity.supportFragmentManager, fragment.tag)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { applyShowListener(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so a recreated view reuses it while a new sheet starts fresh.
        viewModel = ViewModelProviders.of(this).get(HowToWinTicketsViewModel::class.java)
        // Inflated against the container for its layout parameters but not attached to it, because
        // the dialog fragment attaches the returned root.
        binding = BottomSheetHowToWinTicketsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
        viewModel.loadingState.observe(viewLifecycleOwner, BottomSheetObserver(this, 2))
        // Raised only after the observer is registered, and the observer receives it once the
        // view's lifecycle is started.
        viewModel.loadingState.value = true
        // The levels and the current draw come in one batch.
        ApiManager.makeApiCall(
            viewModel.apiService.batchDifferentRequest(arrayListOf(GetLevelsAndTiersRpcRequest(), GetDrawsRpcRequest(Pagination(1, 0)))),
            HowToWinTicketsLoadDataCallback(viewModel)
        )
    }
}
