/*
 * Lists asset leaderboards in a bottom sheet, or shows a no-asset message with a continue button
 * when the list is empty. The list comes in through newInstance and defaults to empty, so an
 * instance the system recreates shows the empty state. Each row reports taps through
 * LeaderboardViewType.Callback, and openAssetLeaderboard opens that leaderboard's own sheet over
 * this one.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.ViewTypeAdapter
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.adapter.view_type.common.SpaceViewType
import com.galvibex.android.app.adapter.view_type.common.TitleMiddleHeadline2ViewType
import com.galvibex.android.app.adapter.view_type.leaderboard.LeaderboardViewType
import com.galvibex.android.app.databinding.BottomSheetAssetLeaderboardListBinding
import com.galvibex.android.app.exceptions.lazyDelegate
import com.galvibex.android.app.model.assetLeaderboard.AssetLeaderboard
import com.galvibex.android.app.utility.Utility

class AssetLeaderboardListBottomSheetFragment : BaseBottomSheetDialogFragment(),
    LeaderboardViewType.Callback {

    /**
     * Set only by newInstance; onViewCreated reads it once to choose between the empty state and
     * the list.
     */
    private var assetLeaderboards: ArrayList<AssetLeaderboard> = arrayListOf()

    private lateinit var binding: BottomSheetAssetLeaderboardListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before onCreateDialog builds the dialog so the theme applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            BaseBottomSheetDialogFragment.applyShowListener(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetAssetLeaderboardListBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    /**
     * A property of the fragment, so the same adapter is reattached whenever the view is rebuilt.
     */
    private val adapter by lazyDelegate { ViewTypeAdapter<ViewType<*>>() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        binding.backBtn.setOnClickListener { dismissAllowingStateLoss() }

        // On empty input the Compose message and the bottom bar show, the recycler is hidden, and
        // continue just closes the sheet.
        if (assetLeaderboards.isEmpty()) {
            binding.composeView.visibility = View.VISIBLE
            binding.bottomLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE

            binding.composeView.setContent { AssetLeaderboardListNoAssetContent() }

            binding.continueButton.setOnClickListener { dismissAllowingStateLoss() }
        } else {
            binding.composeView.visibility = View.GONE
            binding.bottomLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE

            // The items are a title, a SpaceViewType(24), then each leaderboard followed by a
            // SpaceViewType(16); two leaderboards give six items.
            adapter.replaceItems(arrayListOf<ViewType<*>>().apply {

                add(
                    TitleMiddleHeadline2ViewType(getString(R.string.title_leaderboard))
                )

                add(SpaceViewType(24))
                assetLeaderboards.forEach {
                    // Passing this fragment as the callback routes row taps to
                    // openAssetLeaderboard.
                    add(LeaderboardViewType(it, this@AssetLeaderboardListBottomSheetFragment))
                    add(SpaceViewType(16))

                }
            })
        }
        // Applies the shared show listener again once the content is set; dialog!! expects the
        // fragment to be shown as a dialog.
        BaseBottomSheetDialogFragment.applyShowListener(dialog!!)
    }

    override fun openAssetLeaderboard(item: AssetLeaderboard) {
        // Opens the detail sheet over this list without dismissing the list; the detail sheet's
        // own show checks the activity's state.
        AssetLeaderboardBottomSheetFragment.show(activity, item)
    }

    companion object {
        val TAG: String = Utility.simpleNameOf(AssetLeaderboardListBottomSheetFragment::class.java)

        /**
         * A null activity does nothing, and any exception while showing is printed rather than
         * thrown.
         */
        fun show(activity: FragmentActivity?, assetLeaderboards: ArrayList<AssetLeaderboard>) {
            try {
                activity?.let {
                    it.supportFragmentManager?.let {
                        val dialogFragment = newInstance(assetLeaderboards)
                        dialogFragment.show(it, dialogFragment.tag)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun newInstance(assetLeaderboards: ArrayList<AssetLeaderboard>) =
            AssetLeaderboardListBottomSheetFragment().apply {
                // The caller's list object itself is stored, not a copy.
                this.assetLeaderboards = assetLeaderboards

                this.dialog?.window?.let {
                    if (Build.VERSION.SDK_INT >= 19) {
                        @Suppress("DEPRECATION")
                        it.decorView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                    }
                }
            }

    }
}
