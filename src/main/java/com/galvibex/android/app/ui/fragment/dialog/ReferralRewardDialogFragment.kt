package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.FragmentReferralRewardBinding
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.Utility

/**
 * The reward for joining through a friend's invite (Utility.saveReferral keeps the inviter and the
 * tickets): claiming flies the tickets into the balance, then the dialog closes.
 */
class ReferralRewardDialogFragment : BaseDialogFragment() {

    companion object {
        val TAG: String = Utility.simpleNameOf(ReferralRewardDialogFragment::class.java)

        fun newInstance() = ReferralRewardDialogFragment()
    }

    lateinit var binding: FragmentReferralRewardBinding

    var rewardTickets = 0

    /** Where the tickets fly to (the balance bar) and from (the reward), set once laid out. */
    var ticketsImageLocation: IntArray? = null
    var rewardLocation: IntArray? = null

    override fun onDismissRequested() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReferralRewardBinding.inflate(LayoutInflater.from(context))
        rewardTickets = mPrefsHelper.getInt("pref_referral_reward")

        binding.apply {
            val name = "${mPrefsHelper.getString("pref_referral_name")} ${mPrefsHelper.getString("pref_referral_surname")}".trim()
            ImageUtils.loadImageWithGlide(context, avatar, mPrefsHelper.getString("pref_referral_image"))
            title.setText(R.string.text_referral_qualified)
            description.text = getString(R.string.text_you_were_invited_by_x, name)
            reward.text = Utility.formatWithCommas(rewardTickets)
            claimBtn.setText(R.string.text_claim)
            claimBtn.setOnClickListener(BaseDialogClickListener(this@ReferralRewardDialogFragment, 10))
            // The bar shows the balance without the reward until the claim adds it.
            viewUserBalances.editTickets(-rewardTickets)
            root.post(ReferralRewardKonfettiRunnable(this@ReferralRewardDialogFragment, 0))
        }
        return binding.root
    }
}
