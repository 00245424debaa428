/*
 * Shows a leaderboard ranking in a bottom sheet. newInstance stores the AssetLeaderboard in the
 * arguments bundle, and onCreate reads it back. onCreateView then inflates the binding and gets
 * the view model, and onViewCreated wires the listeners and starts loadRanking. The binding,
 * viewModel and leaderboard fields are lateinit, so they can be used only after onCreate and
 * onCreateView have run. Through the LeaderboardViewType.Callback hook, a chosen item opens a
 * separate AssetLeaderboardBottomSheetFragment.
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
import com.galvibex.android.app.adapter.view_type.leaderboard.LeaderboardViewType
import com.galvibex.android.app.adapter.ViewTypeAdapter
import com.galvibex.android.app.databinding.BottomSheetAssetLeaderboardRankingBinding
import com.galvibex.android.app.exceptions.lazyDelegate
import com.galvibex.android.app.model.assetLeaderboard.AssetLeaderboard
import com.galvibex.android.app.ui.fragment.dialog.SignUpDialogFragment
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.viewModel.AssetLeaderboardRankingViewModel

class AssetLeaderboardRankingBottomSheetFragment : BaseBottomSheetDialogFragment(), LeaderboardViewType.Callback {
    companion object {
        val TAG = Utility.simpleNameOf(AssetLeaderboardRankingBottomSheetFragment::class.java)

        @JvmStatic
        fun newInstance(leaderboard: AssetLeaderboard): AssetLeaderboardRankingBottomSheetFragment {
            val fragment = AssetLeaderboardRankingBottomSheetFragment()
            fragment.arguments = Bundle().apply { putParcelable("leaderboard", leaderboard) }
            fragment.dialog?.window?.setDimAmount(0F)
            return fragment
        }

        /**
         * Does nothing when the activity is null. Otherwise it builds the sheet through
         * newInstance and shows it on the activity's fragment manager.
         */
        fun show(activity: FragmentActivity?, leaderboard: AssetLeaderboard) {
            activity?.supportFragmentManager?.let {
                val dialog = newInstance(leaderboard)
                dialog.show(it, dialog.tag)
            }
        }
    }


    lateinit var binding: BottomSheetAssetLeaderboardRankingBinding
    lateinit var viewModel: AssetLeaderboardRankingViewModel
    private val lazyState by lazyDelegate { ViewTypeAdapter<LeaderboardViewType>() }
    lateinit var leaderboard: AssetLeaderboard
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // The !! throws if the fragment was created without the "leaderboard" parcelable, so
        // instances must come from newInstance.
        leaderboard = requireArguments().getParcelable("leaderboard")!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        applyShowListener(dialog)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent and without attaching; the dialog places the returned root
        // itself.
        binding = BottomSheetAssetLeaderboardRankingBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        // The view model is scoped to this fragment, so the loaded ranking is kept across
        // configuration changes while the fragment exists.
        viewModel = ViewModelProviders.of(this).get(
            AssetLeaderboardRankingViewModel::class.java
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The 1 is passed to BottomSheetClickListener unchanged, together with this fragment.
        binding.backgroundImage.setOnClickListener(
            BottomSheetClickListener(
                this,
                1
            )
        )
        // Sets the show listener again, replacing the one set in onCreateDialog. The dialog!!
        // assumes the fragment is shown as a dialog, so onCreateDialog has already run.
        applyShowListener(dialog!!)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even while
        // the fragment itself remains.
        viewModel.loadingState.observe(
            viewLifecycleOwner,
            BottomSheetObserver(
                this,
                1
            )
        )
        // Runs on every onViewCreated, so the ranking is requested again each time the view is
        // recreated.
        viewModel.loadRanking(leaderboard)
        binding.scrollView.setOnScrollChangeListener(
            BottomSheetCallbackListener(
                this
            )
        )
    }

    /** The subscription panel's sign-in: the sign-up dialog over the host activity. */
    fun showSignInBottomSheet() {
        // Uses the activity's fragment manager, not this sheet's child manager, so the sign-up
        // dialog does not depend on this sheet staying open.
        SignUpDialogFragment.newInstance(SignUpDialogFragment.Companion.Type.DEFAULT, null)
            .show(requireActivity().supportFragmentManager, SignUpDialogFragment.TAG)
    }

    override fun openAssetLeaderboard(item: AssetLeaderboard) {
        AssetLeaderboardBottomSheetFragment.show(activity, item)
    }
}
