/*
 * Shows a dialog that lists eight lotto prize tiers, from five matches plus bonus down to no
 * matches, with each tier's money and ticket reward. The caller builds it with newInstance, which
 * stores the prize list in a plain field. onCreateView then reads that list by fixed index from 7
 * down to 0 and fills rows 1 to 8 of the binding in that order. If the field was never set, for
 * instance when the fragment is created without going through newInstance, the dialog dismisses
 * itself instead.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.FragmentDialogHowLottoWorksBinding
import com.galvibex.android.app.model.LottoPrize
import com.galvibex.android.app.utility.Utility

class HowLottoWorksDialogFragment : BaseDialogFragment() {
    /**
     * Needs at least eight entries in tier order: index 0 is the no-match prize and index 7 is the
     * five-plus-bonus prize. A shorter list throws IndexOutOfBoundsException in onCreateView. It
     * is not written into the fragment arguments.
     */
    lateinit var prizes: ArrayList<LottoPrize>
    private lateinit var binding: FragmentDialogHowLottoWorksBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogHowLottoWorksBinding.inflate(LayoutInflater.from(context))
        // Dismissing here still requires returning a view, because onCreateView must return a
        // non-null View.
        if (!this::prizes.isInitialized) {
            dismissAllowingStateLoss()
            return binding.root
        }
        binding.buttonClose.setOnClickListener { dismiss() }
        // Rows go from the top tier (last prize, 5 matches + bonus) down to the first prize (no matches)
        binding.textTitle1.text = "${getString(R.string.text_x_matches, 5)} + ${getString(R.string.text_bonus)}"
        binding.matches1.setData(5, true)
        // A money or ticket section is only made visible when its amount is above zero. For
        // example, a prize of 0 cents and 2 tickets leaves the money section untouched and shows
        // "2" in the tickets section.
        if (prizes[7].moneyUsdCents > 0) {
            binding.layoutMoney1.visibility = View.VISIBLE
            binding.textMoney1.text = Utility.formatDollars(prizes[7].moneyUsdCents)
        }
        if (prizes[7].ticketsCount > 0) {
            binding.layoutTickets1.visibility = View.VISIBLE
            binding.textTickets1.text = prizes[7].ticketsCount.toString()
        }
        binding.textTitle2.text = "${getString(R.string.text_x_matches, 5)}"
        binding.matches2.setData(5, false)
        if (prizes[6].moneyUsdCents > 0) {
            binding.layoutMoney2.visibility = View.VISIBLE
            binding.textMoney2.text = Utility.formatDollars(prizes[6].moneyUsdCents)
        }
        if (prizes[6].ticketsCount > 0) {
            binding.layoutTickets2.visibility = View.VISIBLE
            binding.textTickets2.text = prizes[6].ticketsCount.toString()
        }
        binding.textTitle3.text = "${getString(R.string.text_x_matches, 4)} + ${getString(R.string.text_bonus)}"
        binding.matches3.setData(4, true)
        if (prizes[5].moneyUsdCents > 0) {
            binding.layoutMoney3.visibility = View.VISIBLE
            binding.textMoney3.text = Utility.formatDollars(prizes[5].moneyUsdCents)
        }
        if (prizes[5].ticketsCount > 0) {
            binding.layoutTickets3.visibility = View.VISIBLE
            binding.textTickets3.text = prizes[5].ticketsCount.toString()
        }
        binding.textTitle4.text = "${getString(R.string.text_x_matches, 4)}"
        binding.matches4.setData(4, false)
        if (prizes[4].moneyUsdCents > 0) {
            binding.layoutMoney4.visibility = View.VISIBLE
            binding.textMoney4.text = Utility.formatDollars(prizes[4].moneyUsdCents)
        }
        if (prizes[4].ticketsCount > 0) {
            binding.layoutTickets4.visibility = View.VISIBLE
            binding.textTickets4.text = prizes[4].ticketsCount.toString()
        }
        binding.textTitle5.text = "${getString(R.string.text_x_matches, 3)}"
        binding.matches5.setData(3, false)
        if (prizes[3].moneyUsdCents > 0) {
            binding.layoutMoney5.visibility = View.VISIBLE
            binding.textMoney5.text = Utility.formatDollars(prizes[3].moneyUsdCents)
        }
        if (prizes[3].ticketsCount > 0) {
            binding.layoutTickets5.visibility = View.VISIBLE
            binding.textTickets5.text = prizes[3].ticketsCount.toString()
        }
        binding.textTitle6.text = "${getString(R.string.text_x_matches, 2)}"
        binding.matches6.setData(2, false)
        if (prizes[2].moneyUsdCents > 0) {
            binding.layoutMoney6.visibility = View.VISIBLE
            binding.textMoney6.text = Utility.formatDollars(prizes[2].moneyUsdCents)
        }
        if (prizes[2].ticketsCount > 0) {
            binding.layoutTickets6.visibility = View.VISIBLE
            binding.textTickets6.text = prizes[2].ticketsCount.toString()
        }
        // Rows 7 and 8 get no title here, unlike rows 1 to 6.
        binding.matches7.setData(1, false)
        if (prizes[1].moneyUsdCents > 0) {
            binding.layoutMoney7.visibility = View.VISIBLE
            binding.textMoney7.text = Utility.formatDollars(prizes[1].moneyUsdCents)
        }
        if (prizes[1].ticketsCount > 0) {
            binding.layoutTickets7.visibility = View.VISIBLE
            binding.textTickets7.text = prizes[1].ticketsCount.toString()
        }
        binding.matches8.setData(0, false)
        if (prizes[0].moneyUsdCents > 0) {
            binding.layoutMoney8.visibility = View.VISIBLE
            binding.textMoney8.text = Utility.formatDollars(prizes[0].moneyUsdCents)
        }
        if (prizes[0].ticketsCount > 0) {
            binding.layoutTickets8.visibility = View.VISIBLE
            binding.textTickets8.text = prizes[0].ticketsCount.toString()
        }
        return binding.root
    }

    /**
     * Does nothing extra. The close button calls dismiss directly.
     */
    override fun onDismissRequested() {

    }

    companion object {
        val TAG: String = Utility.simpleNameOf(HowLottoWorksDialogFragment::class.java)

        /**
         * The list is assigned to the instance, not to a Bundle, so it exists only for this
         * object. A fragment rebuilt from saved state ends up taking the dismiss path in
         * onCreateView.
         */
        fun newInstance(prizes: ArrayList<LottoPrize>): HowLottoWorksDialogFragment {
            val fragment = HowLottoWorksDialogFragment()
            fragment.prizes = prizes
            return fragment
        }
    }
}
