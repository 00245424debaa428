/*
 * Shows a confirmation after a premium pass purchase, with the item's premium period as duration
 * text, its picture, and two buttons. Both buttons share PremiumPassBoughtClickListener and are
 * told apart by index 0 or 1. The item has to be assigned through newInstance before the view is
 * created.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvibex.android.app.databinding.FragmentDialogPremiumPassBoughtBinding
import com.galvibex.android.app.model.ShopItem
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.Utility

class PremiumPassBoughtDialogFragment : BaseDialogFragment() {

    companion object {
        val TAG = Utility.simpleNameOf(PremiumPassBoughtDialogFragment::class.java)

        fun newInstance(item: ShopItem): PremiumPassBoughtDialogFragment {
            val fragment = PremiumPassBoughtDialogFragment()
            fragment.item = item
            return fragment
        }
    }

    /**
     * Stays unassigned unless newInstance set it, which is why onCreateView checks it before use.
     */
    lateinit var item: ShopItem
    lateinit var binding: FragmentDialogPremiumPassBoughtBinding

    override fun onDismissRequested() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogPremiumPassBoughtBinding.inflate(LayoutInflater.from(context))

        // Without an item the dialog dismisses itself and returns the unbound layout rather than
        // throwing on access.
        if (!::item.isInitialized) {
            dismissAllowingStateLoss()
        } else {
            binding.duration.text = item.getDuration(requireContext(), item.getPremiumPeriod())
            // Index 0 marks the primary button and 1 the secondary, so the listener can react to
            // each one differently.
            binding.primaryButton.setOnClickListener(PremiumPassBoughtClickListener(this, 0))
            binding.secondaryButton.setOnClickListener(PremiumPassBoughtClickListener(this, 1))
            ImageUtils.loadImageCenterInside(context, binding.itemImage, item.picture)
        }

        return binding.root
    }
}
