/*
 * Dialog showing the logged-in user's share URL, with close, OK and share buttons each handled by
 * a ReferralLinkClickListener carrying its own index.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvibex.android.app.databinding.FragmentDialogReferralLinkBinding
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.utility.Utility

/**
 * Shows the logged-in user's referral link with a button that shares it.
 */
class ReferralLinkDialogFragment : BaseDialogFragment() {
    private lateinit var binding: FragmentDialogReferralLinkBinding

    override fun onDismissRequested() {
        // Requested dismissals close the dialog at once, even after the host has saved its state.
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogReferralLinkBinding.inflate(LayoutInflater.from(context))
        // Left blank when no user is logged in or the user has no share URL.
        binding.linkText.text = Profile.getLoggedInUser()?.shareUrl ?: ""
        binding.closeButton.setOnClickListener(ReferralLinkClickListener(this, 0))
        binding.okButton.setOnClickListener(ReferralLinkClickListener(this, 1))
        binding.shareButton.setOnClickListener(ReferralLinkClickListener(this, 2))
        return binding.root
    }

    companion object {
        /**
         * The tag callers show and look up this dialog by.
         */
        val TAG: String = Utility.simpleNameOf(ReferralLinkDialogFragment::class.java)

        @JvmStatic
        fun newInstance(): ReferralLinkDialogFragment = ReferralLinkDialogFragment()
    }
}
