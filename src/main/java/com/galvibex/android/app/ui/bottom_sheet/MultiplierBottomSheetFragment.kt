/*
 * Presents the multiplier levels list in a bottom-sheet dialog for the logged-in user. The
 * companion's show creates a new instance and hands it to the activity's fragment manager. The
 * framework then runs onCreate, which sets the sheet theme; onCreateDialog, which passes the
 * dialog to the base class's applyShowListener; and onCreateView, which builds the view model and
 * binding. onViewCreated wires the header, adapter and list, registers the observers and only then
 * calls loadData, so the results reach the adapter through the levels observer.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.LevelsRecyclerAdapter
import com.galvibex.android.app.databinding.BottomSheetMultiplierBinding
import com.galvibex.android.app.helper.NoAnimationAnimator
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.viewModel.MultiplierViewModel

/*
 * Multiplier bottom sheet
 */
class MultiplierBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * These three are set in onCreateView and onViewCreated, and reading any of them earlier
     * throws an uninitialized-property exception.
     */
    lateinit var viewModel: MultiplierViewModel
    lateinit var binding: BottomSheetMultiplierBinding
    lateinit var adapter: LevelsRecyclerAdapter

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
        // The view model is scoped to this fragment, so it lives as long as this sheet and is not
        // shared with the host activity.
        viewModel = ViewModelProviders.of(this).get(MultiplierViewModel::class.java)
        binding = BottomSheetMultiplierBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.showCrossBtn(true, activity)
        binding.header.showPlusBtn()

        val context: Context = requireContext()
        // Falls back to 0 when getLoggedInUser returns null; otherwise the user's level is used as
        // is, so a user at level 12 gives a scroll offset of 12.
        val level = Profile.getLoggedInUser()?.level ?: 0

        adapter = LevelsRecyclerAdapter(context)
        adapter.setContext(context)
        adapter.scrollOffset = level

        binding.levelsList.let {
            it.adapter = adapter
            it.setHasFixedSize(false)
            it.layoutManager = LinearLayoutManager(context)
            it.itemAnimator = NoAnimationAnimator()
        }

        viewModel.loadingState.observe(viewLifecycleOwner, Observer { })

        // BottomSheetObserver's multiplier branch hands the levels and their unlock levels to the adapter.
        viewModel.levels.observe(viewLifecycleOwner, Observer(BottomSheetObserver(this, 5)))

        // Called last, after both observers are attached, so the loaded levels are delivered to a
        // registered observer.
        viewModel.loadData()
    }

    companion object {
        fun show(activity: FragmentActivity?) {
            // A null activity means nothing is created or shown.
            activity?.let {
                val fragmentManager = activity.supportFragmentManager
                val fragment = newInstance()
                fragment.show(fragmentManager, fragment.tag)
            }
        }

        @JvmStatic
        private fun newInstance(): MultiplierBottomSheetFragment {
            val instance = MultiplierBottomSheetFragment()
            instance.dialog?.window?.let { window ->
                window.statusBarColor = android.graphics.Color.TRANSPARENT
            }
            return instance
        }
    }
}
