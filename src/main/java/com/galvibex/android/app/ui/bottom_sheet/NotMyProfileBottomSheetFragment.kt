/*
 * Shows another user's profile and game high scores in a bottom-sheet dialog. The companion's show
 * builds an instance, stores the target user id and an optional dismiss callback on it, and shows
 * it through the activity's fragment manager. When the view is created, the id is copied into the
 * view model, and the header, button and high-score list are wired. Two observers are then
 * registered before loadProfile is called. The profile observer fills the avatar, name and level
 * badge or shows the error text, and the high-score observer feeds the adapter and reveals an
 * empty state when there are no games.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.GameListAdapter
import com.galvibex.android.app.databinding.BottomSheetNotMyProfileBinding
import com.galvibex.android.app.helper.NoAnimationAnimator
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.ScreenName
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.touch_listener.PressEffectListener
import com.galvibex.android.app.viewModel.GameListViewModel
import com.galvibex.android.app.viewModel.NotMyProfileViewModel

class NotMyProfileBottomSheetFragment : BaseBottomSheetDialogFragment() {

    lateinit var viewModel: NotMyProfileViewModel
    lateinit var binding: BottomSheetNotMyProfileBinding
    lateinit var adapter: GameListAdapter

    /**
     * Stays -1 until show assigns the real id, and it is passed to the view model in
     * onViewCreated.
     */
    var userId: Int = -1

    companion object {
        val TAG: String = Utility.simpleNameOf(NotMyProfileBottomSheetFragment::class.java)

        fun show(activity: FragmentActivity?, userId: Int, dismissCallback: DismissCallback?) {
            // The fragment is created and configured even when the activity is null, and in that
            // case it is never shown.
            val fragment = newInstance()
            fragment.userId = userId
            fragment.dismissCallback = dismissCallback
            activity?.supportFragmentManager?.let {
                fragment.show(it, fragment.tag)
            }
        }

        @JvmStatic
        private fun newInstance(): NotMyProfileBottomSheetFragment {
            val instance = NotMyProfileBottomSheetFragment()
            instance.dialog?.window?.let { window ->
                window.statusBarColor = android.graphics.Color.TRANSPARENT
            }
            return instance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        applyShowListener(dialog)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(this).get(NotMyProfileViewModel::class.java)
        binding = BottomSheetNotMyProfileBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copied before loadProfile runs at the end of this method, so the view model already
        // holds the id when that call is made.
        viewModel.userId = userId
        binding.header.showCrossBtn(true, requireActivity())
        binding.showUserHighscoresBtn.let {
            it.setOnTouchListener(PressEffectListener(it, PressEffectListener.Type.BUTTON))
            it.setOnClickListener { clicked -> handleButtonClick(clicked) }
        }

        val context: Context = requireContext()
        val name = ScreenName("profile", "games highscores", null)
        // The host activity is passed along with the screen name, and it is null when the host is
        // not a HomeActivity.
        adapter = GameListAdapter(context, name, activity as? HomeActivity)

        binding.recyclerView.let {
            it.adapter = adapter
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(context)
            it.itemAnimator = NoAnimationAnimator()
        }

        // The profile area is revealed only for a loaded user; a null user shows the error text
        // instead.
        viewModel.profile.observe(viewLifecycleOwner, Observer { user ->
            if (user != null) {
                // Glide shows the placeholder avatar until the photo loads and crops the result
                // into a circle.
                Glide.with(context)
                    .load(user.photo)
                    .placeholder(R.drawable.ic_avatar_placeholder)
                    .transform(CircleCrop())
                    .into(binding.avatarImageView)
                // A null nickname yields an empty label.
                binding.usernameTextView.text = user.nickName ?: ""
                binding.levelBadgeView.setLevel(user.level)
                binding.levelBadgeView.setStatus(user.ranking)
            }

            showProfileDataState(user != null)
        })

        viewModel.highScores.observe(viewLifecycleOwner, Observer { games ->
            adapter.replaceItems(games)

            // A null or empty list shows the empty view and hides the analytics text, while a
            // non-empty list leaves both views as they were.
            if (games == null || games.isNullOrEmpty()) {
                binding.highscoreEmptyView.root.isVisible = true
                binding.analyticsInfoTextView.isVisible = false
            }
        })

        viewModel.loadProfile()
    }

    private fun showProfileDataState(success: Boolean) {
        // isInvisible hides the profile area but keeps its layout space, whereas the error text is
        // shown or removed with isVisible, so exactly one of the two is visible after each update.
        binding.profileRoot.isInvisible = !success
        binding.errorTextView.isVisible = !success
    }

    private fun handleButtonClick(view: View) {
        when (view.id) {
            R.id.show_user_highscores_btn -> {
                // Clicks before a profile has loaded do nothing because the profile value is still
                // null.
                viewModel.profile.value?.let { user ->
                    // The user's high scores open in the game list sheet.
                    GameListBottomSheetFragment.show(activity, GameListViewModel.Type.USER_HIGHSCORE, user.id)
                    // This sheet closes only after the high-score sheet has been requested.
                    dismiss()
                }
            }
        }
    }
}
