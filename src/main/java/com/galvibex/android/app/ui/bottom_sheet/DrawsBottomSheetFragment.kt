/*
 * Shows a bottom sheet listing draws from DrawsViewModel and rebuilds its RecyclerView rows each
 * time the view model reports back through loaded(). Rows come from viewModel.draws: a title
 * ribbon, a spacer, then each draw followed by a spacer. When exactly one draw is loaded, the
 * sheet opens that draw's own sheet and dismisses itself. Closing a draw sheet opened here reloads
 * the draws. viewModel and binding are assigned in onCreateView, so onViewCreated and the
 * callbacks depend on it having run first.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.ViewTypeAdapter
import com.galvibex.android.app.adapter.view_type.DrawViewType
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.adapter.view_type.common.SpaceViewType
import com.galvibex.android.app.adapter.view_type.shop.RibbonsTitleViewType
import com.galvibex.android.app.databinding.BottomSheetWithListBinding
import com.galvibex.android.app.exceptions.lazyDelegate
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.viewModel.DrawsViewModel
import unnamed.setWindowBackgroundColor

class DrawsBottomSheetFragment : BaseBottomSheetDialogFragment(), DrawsViewModel.Callback, DrawViewType.Callback {

    /**
     * Created on first use and kept for the fragment's life; each populateItems call swaps its
     * whole item list.
     */
    private val adapter by lazyDelegate { ViewTypeAdapter<ViewType<*>>() }
    private lateinit var viewModel: DrawsViewModel
    private lateinit var binding: BottomSheetWithListBinding

    companion object {
        val TAG = Utility.simpleNameOf(DrawsBottomSheetFragment::class.java)

        /**
         * When the activity is null, finishing or destroyed, the dialog is built but never shown.
         */
        fun show(activity: FragmentActivity?, dismissCallback: DismissCallback? = null) {
            val dialog = newInstance()
            dialog.dismissCallback = dismissCallback
            if (activity != null && activity.supportFragmentManager != null
                && !activity.isFinishing && !activity.isDestroyed) {
                dialog.show(activity.supportFragmentManager,dialog.tag)
            }
        }

        @JvmStatic
        fun newInstance(): DrawsBottomSheetFragment {
            return DrawsBottomSheetFragment().apply {
                this.dialog?.window?.setWindowBackgroundColor(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if called before the dialog is created, which is why it sits
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply { applyShowListener(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so the same view model and its draws survive configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(DrawsViewModel::class.java)

        binding = BottomSheetWithListBinding.inflate(LayoutInflater.from(requireContext()))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.sheetView.refresh()
        binding.sheetView.showCrossBtn(true, activity)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // Fills the list from whatever viewModel.draws already holds, at minimum the title and
        // spacer, before loadDraws reports back.
        populateItems()

        PrefsUtils.putBooleanPref("show_weekly_draw_info", false)

        // Passes this fragment as the callback, so loaded() runs when the draws arrive.
        viewModel.loadDraws(this)
    }

    private fun populateItems() {
        val list = mutableListOf<ViewType<*>>()
        list += RibbonsTitleViewType(RibbonsTitleViewType.Type.DRAWS, null, false)
        list += SpaceViewType(24)

        // Three draws give 2 + 3 × 2 = 8 rows.
        viewModel.draws.forEach { draw ->
            list += DrawViewType(draw, this)
            list += SpaceViewType(16)
        }

        adapter.replaceItems(list)
    }

    override fun loaded() {
        // Guards against a callback arriving after the fragment is detached, when context and
        // dismiss would not be usable.
        if (isAdded) {
            // A single draw is opened directly and this sheet closes itself.
            if (viewModel.draws.size == 1) {
                context?.let {
                    val draw = viewModel.draws[0]
                    openDraw(draw)
                    // Dismissal is posted 10 ms later rather than called inline, after the draw
                    // sheet's show has been requested.
                    Handler().postDelayed({
                        dismiss()
                    }, 10)
                }
                return
            }

            populateItems()
            binding.sheetView.refresh()
        }
    }

    override fun openDraw(item: Draw) {
        try {
            var drawBottomSheetFragment : DrawBottomSheetFragment = DrawBottomSheetFragment.newInstance(item)
            // Reloads the draws when the draw sheet closes, then clears its own callback so it
            // runs at most once.
            drawBottomSheetFragment?.dismissCallback = object : DismissCallback{
                override fun dismissed() {
                    viewModel.loadDraws(this@DrawsBottomSheetFragment)
                    (drawBottomSheetFragment as BaseBottomSheetDialogFragment).dismissCallback =null
                }
            }
            drawBottomSheetFragment.show(requireActivity().supportFragmentManager,drawBottomSheetFragment.tag)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
