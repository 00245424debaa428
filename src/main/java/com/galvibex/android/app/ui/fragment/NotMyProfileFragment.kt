/*
 * Shows another user's profile. The profile id comes from the fragment arguments, and LiveData
 * observers push the loaded profile and high scores into the data binding. A button switches the
 * games adapter between per-game high scores and total high scores. Pull-to-refresh recreates the
 * host activity.
 */
package com.galvibex.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.GameListAdapter
import com.galvibex.android.app.databinding.FragmentNotMyProfileBinding
import com.galvibex.android.app.helper.NoAnimationAnimator
import com.galvibex.android.app.model.ScreenName
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.view.touch_listener.PressEffectListener
import com.galvibex.android.app.viewModel.NotMyProfileViewModel

class NotMyProfileFragment : Fragment() {
    lateinit var viewModel: NotMyProfileViewModel
    lateinit var adapter: GameListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(this).get(NotMyProfileViewModel::class.java)
        val binding: FragmentNotMyProfileBinding = FragmentNotMyProfileBinding.inflate(inflater, container, false)
        // Without a context the bare layout is returned, so no id is read, nothing loads, and no
        // listeners or adapter are attached.
        if (context == null) return binding.root
        // The key must match the one newInstance writes, and requireArguments throws if the
        // fragment has no arguments.
        viewModel.userId = requireArguments().getInt("extra_profile_id")
        viewModel.loadProfile()
        viewModel.profile.observe(viewLifecycleOwner) { dataModel -> binding.dataModel = dataModel }
        viewModel.highScores.observe(viewLifecycleOwner, { dataModel ->
            binding.gamesCount = dataModel.size.toString()
            binding.highScores = dataModel
        })
        binding.fragment = this
        binding.actionBar.setData(requireActivity(), binding.nestedScrollView, null)
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.primary)
        binding.swipeRefreshLayout.setOnRefreshListener { requireActivity().recreate() }
        binding.showUserHighscoresBtn.setOnTouchListener(PressEffectListener(binding.showUserHighscoresBtn, PressEffectListener.Type.BUTTON))
        binding.showUserHighscoresBtn.setOnClickListener { view ->
            view as Button
            // The label doubles as the mode flag. While it reads the show-highscores text, a click
            // switches the adapter to high scores and relabels the button for totals, and any
            // other label switches back to totals.
            if (view.text == getString(R.string.text_show_user_highscores)) {
                view.text = getString(R.string.text_show_user_total_highscores)
                adapter.setHighScores()
            } else {
                view.text = getString(R.string.text_show_user_highscores)
                adapter.setTotalHighScores()
            }
        }
        // This is assigned after the click listener is registered, and the listener reads it only
        // on a later click.
        adapter = GameListAdapter(requireContext(), ScreenName("profile", "games highscores", null), activity as? HomeActivity)
        binding.gamesList.adapter = adapter
        binding.gamesList.setHasFixedSize(true)
        binding.gamesList.layoutManager = LinearLayoutManager(context)
        binding.gamesList.itemAnimator = NoAnimationAnimator()
        return binding.root
    }

    companion object {
        /**
         * Stores the id under the same key that onCreateView reads.
         */
        fun newInstance(id: Int): NotMyProfileFragment {
            val fragment = NotMyProfileFragment()
            val args = Bundle()
            args.putInt("extra_profile_id", id)
            fragment.arguments = args
            return fragment
        }
    }
}
