/*
 * Asks the user to update the app before using new games. "Later" closes both the dialog and the
 * activity hosting it. "Update" opens this package's store listing and leaves the dialog showing.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvibex.android.app.databinding.FragmentDialogUpdateGalviBexBinding
import com.galvibex.android.app.utility.Utility

class UpdateAppForNewGamesDialogFragment : BaseDialogFragment() {

    companion object {
        val TAG: String = Utility.simpleNameOf(UpdateAppForNewGamesDialogFragment::class.java)
    }

    lateinit var binding: FragmentDialogUpdateGalviBexBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogUpdateGalviBexBinding.inflate(LayoutInflater.from(context))

        binding.laterBtn.run {
            // Goes through onDismissRequested rather than dismiss(), so the hosting activity
            // finishes too.
            setOnClickListener { onDismissRequested() }
        }
        binding.updateBtn.run {
            // Opens the app's store listing so the user can update
            setOnClickListener {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName)))
                } catch (e: ActivityNotFoundException) {
                    // No app on the device can open the store listing
                }
            }
        }

        return binding.root
    }

    // Closes the hosting activity along with the dialog
    override fun onDismissRequested() {
        // When the fragment has no activity, the safe call skips finish and only the dialog is
        // dismissed.
        activity?.finish()
        dismiss()
    }
}
