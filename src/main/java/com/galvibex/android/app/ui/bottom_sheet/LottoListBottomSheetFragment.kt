package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.NewLottoAdapter
import com.galvibex.android.app.databinding.BottomSheetLottoListBinding
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.viewModel.LottoListViewModel

/**
 * The active lottos, one row ("chance") each with the numbers the user picked; a row opens that
 * lotto. Until the user has entered a lotto, an overlay walks through steps 0 to 3 and the last
 * one opens the first lotto; with no active lotto the overlay shows step 4 and closes.
 */
class LottoListBottomSheetFragment : BaseBottomSheetDialogFragment(), LottoListViewModel.Callback {

    companion object {

        @JvmStatic
        fun newInstance(): LottoListBottomSheetFragment {
            return LottoListBottomSheetFragment()
        }

        fun show(activity: FragmentActivity?, dismissCallback: BaseBottomSheetDialogFragment.DismissCallback? = null) {
            val fragment = newInstance()
            fragment.dismissCallback = dismissCallback
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                fragment.show(activity.supportFragmentManager, fragment.tag)
            }
        }
    }

    lateinit var viewModel: LottoListViewModel
    lateinit var binding: BottomSheetLottoListBinding
    private lateinit var adapter: NewLottoAdapter

    /** The overlay's step: 0 to 3 explain picking numbers, 4 tells there is no lotto now. */
    var step = 0

    /** Counts the refreshes a BottomSheetRunnable made, so only the newest posted one runs. */
    var refreshCounter = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { applyShowListener(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(this).get(LottoListViewModel::class.java)
        binding = BottomSheetLottoListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.howItWorksButton.setOnClickListener(LottoListClickListener(this, 0))
        binding.winningLayout.setOnClickListener(LottoListClickListener(this, 1))

        adapter = NewLottoAdapter(requireActivity())
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Each row opens the lotto it shows.
        binding.recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val position = binding.recyclerView.getChildAdapterPosition(view)
                if (position in adapter.items.indices) {
                    view.setOnClickListener(LottoClickListener(this@LottoListBottomSheetFragment, adapter.items[position]))
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })

        viewModel.listener = this
        PrefsUtils.putBooleanPref("show_lotto_info", false)
        refresh()
    }

    fun refresh() {
        binding.loadingView.visibility = View.VISIBLE
        viewModel.makeApiCalls()
    }

    override fun dataLoaded() {
        if (!isAdded) return
        binding.loadingView.visibility = View.GONE
        adapter.items = ArrayList(viewModel.lottos)
        adapter.notifyDataSetChanged()

        if (viewModel.lottos.isEmpty()) {
            binding.binSticker.visibility = View.GONE
            step = 4
            showCurrentStep()
            return
        }
        binding.binSticker.visibility = View.VISIBLE
        binding.binSticker.setOnClickListener(LottoClickListener(this, viewModel.lottos[0]))
        // "lotto_picked" is stored once an entry succeeds.
        if (!PrefsUtils.getBooleanPref("lotto_picked", false) && binding.winningLayout.visibility != View.VISIBLE) {
            step = 0
            showCurrentStep()
        }
    }

    fun showCurrentStep() {
        binding.stepText.text = getString(
            when (step) {
                0 -> R.string.text_picklucky_numbers_and_win_big
                1 -> R.string.text_pick_yout_luck_numbers_title
                2 -> R.string.text_now_wait_for_the_draw_cross_your_fingers_and_keep_collecting_tickets
                3 -> R.string.text_join_the_lucky_draw_to_win_the_jackpot
                else -> R.string.text_stay_tuned_for_upcoming_events
            }
        )
        binding.winningLayout.visibility = View.VISIBLE
    }

    /**
     * The list reloads when an opened lotto closes, since the user may have entered it.
     */
    inner class OpenLottoCallback : BaseBottomSheetDialogFragment.DismissCallback {
        override fun dismissed() {
            if (isAdded) refresh()
        }
    }
}
