/*
 * Shows a bottom sheet that lists games of one list type, optionally for one user, and loads more
 * as the list is scrolled. show builds the sheet through newInstance, which keeps the type and
 * user id in its arguments. onCreate copies them into fields, and onViewCreated passes them to the
 * view model before any load starts. onViewCreated also wires the endless list to loadGames and
 * observes the view model's three LiveData streams with the view lifecycle. It then starts the
 * first load.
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
import com.galvibex.android.app.databinding.BottomSheetGameListBinding
import com.galvibex.android.app.helper.NoAnimationAnimator
import com.galvibex.android.app.model.ScreenName
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.EndlessRecyclerView
import com.galvibex.android.app.viewModel.GameListViewModel
import unnamed.StatusBarUtil

class GameListBottomSheetFragment : BaseBottomSheetDialogFragment() {

    companion object {
        val TAG: String = Utility.simpleNameOf(GameListBottomSheetFragment::class.java)

        /**
         * Nothing is shown when the activity or its fragment manager is null, so callers may pass
         * a detached activity.
         */
        fun show(activity: FragmentActivity?, type: GameListViewModel.Type, userId: Int?) {
            activity?.supportFragmentManager?.let {
                val fragment = newInstance(type, userId)
                fragment.show(it, fragment.tag)
            }
        }

        @JvmStatic
        private fun newInstance(type: GameListViewModel.Type, userId: Int?): GameListBottomSheetFragment {
            val fragment = GameListBottomSheetFragment()
            // Kept in the arguments, so a sheet that the system rebuilds lists the same games;
            // onCreate reads them before onViewCreated pushes them into the view model.
            fragment.arguments = Bundle().apply { putSerializable("type", type); userId?.let { putInt("user_id", it) } }
            fragment.dialog?.window?.let {
                StatusBarUtil.setTranslucent(
                    it,
                    0
                )
            }
            return fragment
        }
    }

    lateinit var binding: BottomSheetGameListBinding
    private lateinit var viewModel: GameListViewModel
    lateinit var adapter: GameListAdapter

    /**
     * This default is used only when the arguments carry no type; onCreate overwrites it whenever
     * arguments exist.
     */
    var type: GameListViewModel.Type = GameListViewModel.Type.MY_HIGHSCORE
    /**
     * Null means no user was given; in that case the "user_id" key is absent from the arguments,
     * because a Bundle int cannot hold null.
     */
    var userId: Int? = null
    var loadOnStart = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before onCreateDialog builds the dialog, or the sheet theme
        // would not apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // The containsKey check keeps a missing id as null instead of getInt's default of 0.
        arguments?.let { type = it.getSerializable("type") as GameListViewModel.Type; if (it.containsKey("user_id")) userId = it.getInt("user_id") }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            applyShowListener(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is scoped to this fragment and obtained here, so it exists before
        // onViewCreated writes type and userId into it.
        viewModel = ViewModelProviders.of(this).get(GameListViewModel::class.java)
        binding = BottomSheetGameListBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These must be set before the loadGames call at the end, so that the first request
        // already uses this sheet's type and user.
        viewModel.type = type
        viewModel.userId = userId

        binding.userBalanceView.showCrossBtn(true, activity)

        // The host is cast to HomeActivity, so this sheet can only be shown from that activity;
        // any other host throws ClassCastException here.
        adapter = GameListAdapter(requireContext(), ScreenName("highscores", null, null), activity as HomeActivity)
        binding.list.adapter = adapter
        binding.list.setHasFixedSize(true)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.itemAnimator = NoAnimationAnimator()
        binding.list.setLoadingEnabled(true)
        binding.list.setEndlessCallback(object : EndlessRecyclerView.EndlessCallback {
            override fun onLoadMore() {
                // The list's loading state is set before the view model is asked for more games.
                binding.list.setLoading(true)
                viewModel.loadGames()
            }
        })

        // The handler's index selects which view-model update it applies to this fragment
        viewModel.highScoresLiveData.observe(
            viewLifecycleOwner,
            GameListDataHandler(this, 0)
        )
        viewModel.typeLiveData.observe(
            viewLifecycleOwner,
            GameListDataHandler(this, 1)
        )
        viewModel.loadingLiveData.observe(
            viewLifecycleOwner,
            GameListDataHandler(this, 2)
        )

        // This is the first load; every later load comes from onLoadMore.
        viewModel.loadGames()
    }

}
