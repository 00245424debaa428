/*
 * Shows a bottom sheet with a table of lotto prizes, one row per prize tier. A caller passes a
 * prize list to show, which builds the fragment, stores the list in prizes and hands the fragment
 * to the activity's support fragment manager. Once the view is inflated, onViewCreated sorts the
 * list by tier and fills eight rows. It starts with the top row (index 7, five matches plus bonus)
 * and works down to index 0, showing a dollar amount or a ticket count only when that value is
 * above zero. The list must be set before the view is created and must hold at least eight
 * entries.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.BottomSheetHowLottoWorksBinding
import com.galvibex.android.app.model.LottoPrize
import com.galvibex.android.app.utility.Utility
import unnamed.setWindowBackgroundColor

@StabilityInferred(parameters = 0)
class HowLottoWorksBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Set only by newInstance and never written to the saved state, so a fragment that the system
     * recreates on its own finds this uninitialized, which onViewCreated checks. The caller's list
     * is kept by reference, so the in-place sort later also reorders the caller's list.
     */
    lateinit var prizes: ArrayList<LottoPrize>
    lateinit var binding: BottomSheetHowLottoWorksBinding

    companion object {
        @JvmStatic
        private fun newInstance(prizes: ArrayList<LottoPrize>): HowLottoWorksBottomSheetFragment {
            val fragment = HowLottoWorksBottomSheetFragment()
            fragment.prizes = prizes
            fragment.dialog?.window?.let { it.setWindowBackgroundColor(Color.TRANSPARENT) }
            return fragment
        }

        /**
         * Does nothing when activity is null. The tag passed is the new fragment's own tag, which
         * is still null because the fragment has not been added yet.
         */
        fun show(activity: FragmentActivity?, prizes: ArrayList<LottoPrize>) {
            activity?.supportFragmentManager?.let { fragmentManager ->
                newInstance(prizes).apply {
                    show(fragmentManager, tag)
                }
            }
        }
    }

    //region Fragment Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set here, before onCreateDialog runs, for the theme to apply
        // to the dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The new dialog goes through the base class's applyShowListener before it is returned.
        return super.onCreateDialog(savedInstanceState).also { applyShowListener(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container. The binding is kept in a field so that onViewCreated can
        // fill the rows.
        binding = BottomSheetHowLottoWorksBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no prize list there is nothing to draw, so the screen backs out through the
        // activity and skips all row setup.
        if (!this::prizes.isInitialized) {
            activity?.onBackPressed()
            return
        }

        binding.titleRightInMillions.text =
            Html.fromHtml(requireContext().getString(R.string.text_pick_yout_luck_numbers_title))

        binding.txtTitle168k.text = getString(R.string.text_x_matches, 5) + " + " + getString(R.string.text_bonus)
        // Each row passes setData a match count and a bonus flag that agree with its title. For
        // example, this top row uses 5 and true, and the next row uses 5 and false.
        binding.layoutBallLottery168k.setData(5, true)
        // Sorted ascending by tier, so the highest index holds the top prize
        prizes.sortBy { it.tier }
        // Reading indices 0 to 7 means a list shorter than eight entries fails here. For example,
        // with tiers 1 to 8 after sorting, index 7 is tier 8. A zero amount leaves the money block
        // at the visibility the layout gives it.
        if(prizes[7].moneyUsdCents>0) {
            binding.linearLayout168kMill.visibility = View.VISIBLE
            // The stored amount is in cents and goes to formatDollars unchanged.
            binding.txtNum168kMill.text = Utility.formatDollars(prizes[7].moneyUsdCents)
        }
        if(prizes[7].ticketsCount>0) {
            binding.linearLayout168kGamee.visibility = View.VISIBLE
            // The ticket count is shown as a plain number, with no formatting.
            binding.txtNum168Gamee.text = prizes[7].ticketsCount.toString()
        }

        binding.txtTitle1m.text = getString(R.string.text_x_matches, 5)
        binding.layoutBallLottery1m.setData(5, false)

        if(prizes[6].moneyUsdCents>0) {
            binding.linearLayout1mMill.visibility = View.VISIBLE
            binding.txtNum1mMill.text = Utility.formatDollars(prizes[6].moneyUsdCents)
        }
        if(prizes[6].ticketsCount>0) {
            binding.linearLayout1mGamee.visibility = View.VISIBLE
            binding.txtNum1Gamee.text = prizes[6].ticketsCount.toString()
        }

        binding.txtTitle10k.text = getString(R.string.text_x_matches, 4) + " + " + getString(R.string.text_bonus)
        binding.layoutBallLottery10k.setData(4, true)

        if(prizes[5].moneyUsdCents>0) {
            binding.linearLayout10kMill.visibility = View.VISIBLE
            binding.txtNum10kMill.text = Utility.formatDollars(prizes[5].moneyUsdCents)
        }
        if(prizes[5].ticketsCount>0) {
            binding.linearLayout10kGamee.visibility = View.VISIBLE
            binding.txtNum10Gamee.text = prizes[5].ticketsCount.toString()
        }

        binding.txtTitle500.text = getString(R.string.text_x_matches, 4)
        binding.layoutBallLottery500.setData(4, false)

        if(prizes[4].moneyUsdCents>0) {
            binding.linearLayout500Mill.visibility = View.VISIBLE
            binding.txtNum500Mill.text = Utility.formatDollars(prizes[4].moneyUsdCents)
        }
        if(prizes[4].ticketsCount>0) {
            binding.linearLayout500Gamee.visibility = View.VISIBLE
            binding.txtNum500Gamee.text = prizes[4].ticketsCount.toString()
        }

        binding.txtTitle50.text = getString(R.string.text_x_matches, 3)
        binding.layoutBallLottery50.setData(3, false)

        if(prizes[3].moneyUsdCents>0) {
            binding.linearLayout50Mill.visibility = View.VISIBLE
            binding.txtNum50Mill.text = Utility.formatDollars(prizes[3].moneyUsdCents)
        }
        if(prizes[3].ticketsCount>0) {
            binding.linearLayout50Gamee.visibility = View.VISIBLE
            binding.txtNum50Gamee.text = prizes[3].ticketsCount.toString()
        }

        binding.txtTitle5.text = getString(R.string.text_x_matches, 2)
        binding.layoutBallLottery5.setData(2, false)

        if(prizes[2].moneyUsdCents>0) {
            binding.linearLayout5Mill.visibility = View.VISIBLE
            binding.txtNum5Mill.text = Utility.formatDollars(prizes[2].moneyUsdCents)
        }
        if(prizes[2].ticketsCount>0) {
            binding.linearLayout5Gamee.visibility = View.VISIBLE
            binding.txtNum5Gamee.text = prizes[2].ticketsCount.toString()
        }

        // The two lowest rows get no title text here, only setData with 1 and then 0 matches.
        binding.layoutBallText2.setData(1, false)

        if(prizes[1].moneyUsdCents>0) {
            binding.linearLayout2Mill.visibility = View.VISIBLE
            binding.txtNum2Mill.text = Utility.formatDollars(prizes[1].moneyUsdCents)
        }
        if(prizes[1].ticketsCount>0) {
            binding.linearLayout2Gamee.visibility = View.VISIBLE
            binding.txtNum2Gamee.text = prizes[1].ticketsCount.toString()
        }

        binding.layoutBallText1.setData(0, false)

        if(prizes[0].moneyUsdCents>0) {
            binding.linearLayout1Mill.visibility = View.VISIBLE
            binding.txtNum1Mill.text = Utility.formatDollars(prizes[0].moneyUsdCents)
        }
        if(prizes[0].ticketsCount>0) {
            binding.linearLayout1Gamee.visibility = View.VISIBLE
            binding.txtNum1Gamee.text = prizes[0].ticketsCount.toString()
        }

        binding.rightInMillionsSheet.showCrossBtn(true, activity)
        // The back button closes only this sheet, through dismiss.
        binding.btnBackLuckyNum.setOnClickListener { dismiss() }
    }
    //endregion
}
