/*
 * Shows a dialog saying a tournament unlocks at a given level, along with the user's current
 * level, the next level and the experience progress toward it. The companion's newInstance stores
 * the UnlockLevel on the instance. onCreateView reads it, together with the saved level and
 * experience preferences, to fill the layout. If the UnlockLevel was never set, the view is still
 * inflated but the dialog dismisses itself at once.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvibex.android.app.R
import com.galvibex.android.app.common.Level
import com.galvibex.android.app.databinding.FragmentDialogLockedTournamentBinding
import com.galvibex.android.app.model.UnlockLevel
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.touch_listener.PressEffectListener

class LockedTournamentDialogFragment : BaseDialogFragment() {

    companion object {

        val TAG: String = Utility.simpleNameOf(LockedTournamentDialogFragment::class.java)

        fun newInstance(data: UnlockLevel): LockedTournamentDialogFragment {
            val dialogFragment = LockedTournamentDialogFragment()
            dialogFragment.unlockLevel = data
            return dialogFragment
        }
    }

    private lateinit var binding: FragmentDialogLockedTournamentBinding
    /**
     * Set only by newInstance, so a fragment built any other way leaves it unset, which
     * onCreateView checks with isInitialized before reading it.
     */
    lateinit var unlockLevel: UnlockLevel

    override fun onDismissRequested() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogLockedTournamentBinding.inflate(LayoutInflater.from(context))
        // Nothing to show without unlock data
        if (!::unlockLevel.isInitialized) {
            dismissAllowingStateLoss()
        } else {
            // Touches on the outside area play the press effect on closeBtn2, so the two react
            // together as one close control.
            binding.btnOutside.setOnTouchListener(PressEffectListener(binding.closeBtn2, PressEffectListener.Type.BUTTON_SOLID))
            binding.closeBtn2.setOnClickListener { dismiss() }
            binding.btnOutside.setOnClickListener { dismiss() }
            binding.viewDialogTitle.setTitle(getString(R.string.text_unlock_on_level_x_single_line, unlockLevel.tournaments))

            val level = PrefsUtils.getIntPref("pref_user_level")
            val exp = PrefsUtils.getIntPref("pref_user_exp")

            binding.tvLevel.text = level.toString()
            binding.tvLevelNext.text = (level + 1).toString()
            binding.tvYourLevel.text = getString(R.string.text_your_level, level)
            // Shows the current experience over the minimum experience of the next level, e.g.
            // level 4 with 350 exp gives "350/" followed by level 5's minimum.
            binding.tvCurrentExp.text = "$exp/${Level.getLevel(level + 1)?.getMinExp()}"
            binding.ppvProgress.setProgress(Level.getProgressForNexLevel(exp))
        }

        return binding.root
    }

}
