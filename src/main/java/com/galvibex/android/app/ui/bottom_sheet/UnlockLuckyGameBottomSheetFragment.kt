/*
 * Shows a bottom sheet for unlocking one lucky game. newInstance puts the game into the arguments,
 * and onCreate reads it back. onCreateView creates the view model and inflates the layout, and
 * onViewCreated wires each button to a UnlockLuckyGameClickListener with its own index. success
 * and failed, from UnlockLuckyGameViewModel.Callback, either close the sheet or reveal the error
 * text under the field, and each acts only while the fragment is still attached.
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
import com.galvibex.android.app.databinding.BottomSheetUnlockLuckyGameBinding
import com.galvibex.android.app.model.luckyGame.LuckyGame
import com.galvibex.android.app.viewModel.UnlockLuckyGameViewModel

/**
 * Unlocks a locked lucky game with the code its partner hands out; the sheet closes once the code
 * is accepted, a wrong code is reported under the field.
 */
class UnlockLuckyGameBottomSheetFragment : BaseBottomSheetDialogFragment(), UnlockLuckyGameViewModel.Callback {

    lateinit var viewModel: UnlockLuckyGameViewModel
    lateinit var binding: BottomSheetUnlockLuckyGameBinding
    /**
     * Null until onCreate reads the argument, and still null if the arguments hold no game under
     * ARG_LUCKY_GAME.
     */
    var luckyGame: LuckyGame? = null

    companion object {
        private const val ARG_LUCKY_GAME = "arg_lucky_game"

        @JvmStatic
        fun newInstance(luckyGame: LuckyGame): UnlockLuckyGameBottomSheetFragment {
            return UnlockLuckyGameBottomSheetFragment().apply {
                // The game travels in the arguments bundle, not a plain field, so a sheet the
                // fragment manager recreates can still read it back in onCreate.
                arguments = Bundle().apply { putParcelable(ARG_LUCKY_GAME, luckyGame) }
            }
        }

        fun show(activity: FragmentActivity?, luckyGame: LuckyGame, dismissCallback: DismissCallback? = null) {
            val fragment = newInstance(luckyGame)
            fragment.dismissCallback = dismissCallback
            // A finishing or destroyed activity cannot host a fragment transaction, so in that
            // case the sheet is simply not shown.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                fragment.show(activity.supportFragmentManager, fragment.tag)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is built in onCreateDialog, which is why this
        // call sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        luckyGame = arguments?.getParcelable(ARG_LUCKY_GAME)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply { applyShowListener(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is scoped to this fragment, so it outlives a view recreated on rotation
        // but not the sheet itself.
        viewModel = ViewModelProviders.of(this).get(UnlockLuckyGameViewModel::class.java)
        binding = BottomSheetUnlockLuckyGameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The second argument picks which action the shared listener class runs for that button.
        binding.clearButton.setOnClickListener(UnlockLuckyGameClickListener(this, 0))
        binding.passwordInfoButton.setOnClickListener(UnlockLuckyGameClickListener(this, 2))
        binding.closeButton.setOnClickListener(UnlockLuckyGameClickListener(this, 3))
        binding.submitButton.setOnClickListener(UnlockLuckyGameClickListener(this, 4))
    }

    override fun success() {
        // The result can arrive after the sheet is gone. dismissAllowingStateLoss also avoids the
        // exception a plain dismiss throws once state is saved.
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    override fun failed() {
        // Stays visible until the view is rebuilt; nothing here hides it again on a later attempt.
        if (isAdded) {
            binding.errorText.visibility = View.VISIBLE
        }
    }
}
