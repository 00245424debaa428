/*
 * Shows a bottom sheet holding a search button and a list of games backed by a
 * SearchGameViewModel. onCreateView gets the ViewModel and inflates the binding. onViewCreated
 * then wires the button, sets up the adapter and RecyclerView, and observes viewModel.game, so
 * both must already exist when it runs. Click and data handling go to BottomSheetClickListener and
 * BottomSheetObserver, each given this fragment and a fixed number. The companion's show creates a
 * fresh instance and shows it whenever an activity is passed.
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
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.GameListAdapter
import com.galvibex.android.app.databinding.BottomSheetSearchGameBinding
import com.galvibex.android.app.helper.NoAnimationAnimator
import com.galvibex.android.app.model.ScreenName
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.viewModel.GameListViewModel
import com.galvibex.android.app.viewModel.SearchGameViewModel

class SearchGameBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * These lateinit fields are set in onCreateView and onViewCreated; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SearchGameViewModel
    lateinit var binding: BottomSheetSearchGameBinding
    lateinit var adapter: GameListAdapter
    private val type = GameListViewModel.Type.MY_HIGHSCORE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Use the custom bottom sheet theme
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Using also hands the dialog to applyShowListener and still returns that same dialog.
        return super.onCreateDialog(savedInstanceState).also(BaseBottomSheetDialogFragment::applyShowListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so it is not shared with the host activity and lives as long as
        // the fragment does.
        viewModel = ViewModelProviders.of(this).get(SearchGameViewModel::class.java)

        // Inflated without the container, so the root gets no layout params from a parent.
        binding = BottomSheetSearchGameBinding.inflate(LayoutInflater.from(requireContext()))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnSearch.setOnClickListener(BottomSheetClickListener(this, 10))

        // The safe cast passes null to the adapter when the host is not a HomeActivity.
        adapter = GameListAdapter(requireContext(), ScreenName("highscores", null, null), activity as? HomeActivity)

        binding.rvGameList.adapter = adapter
        binding.rvGameList.setHasFixedSize(true)
        binding.rvGameList.layoutManager = LinearLayoutManager(context)
        // Replaces the RecyclerView's default item animator.
        binding.rvGameList.itemAnimator = NoAnimationAnimator()

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // recreated view does not pile up observers.
        viewModel.game.observe(viewLifecycleOwner, BottomSheetObserver(this, 8))
    }

    companion object {
        /**
         * Computed once from this class through Utility.simpleNameOf.
         */
        val TAG: String = Utility.simpleNameOf(SearchGameBottomSheetFragment::class.java)

        @JvmStatic
        private fun newInstance(): SearchGameBottomSheetFragment {
            val fragment = SearchGameBottomSheetFragment()
            fragment.dialog?.window?.let { it.setWindowAnimations(0) }
            return fragment
        }

        fun show(activity: FragmentActivity?) {
            // A null activity makes this call do nothing.
            activity?.let { act ->
                val fragmentManager = act.supportFragmentManager
                val fragment = newInstance()
                fragment.show(fragmentManager, fragment.tag)
            }
        }
    }
}
