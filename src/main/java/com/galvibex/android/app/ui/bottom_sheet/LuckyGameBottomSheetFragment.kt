package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.BottomSheetLuckyGameBinding
import com.galvibex.android.app.ui.fragment.WofFragment

/**
 * The wheel of fortune (the Spin tab's WofFragment) in a sheet, opened from signposts, game over
 * and how-to-win-cash.
 */
class LuckyGameBottomSheetFragment : BaseBottomSheetDialogFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): LuckyGameBottomSheetFragment {
            return LuckyGameBottomSheetFragment()
        }

        fun show(activity: FragmentActivity?, dismissCallback: BaseBottomSheetDialogFragment.DismissCallback? = null) {
            val fragment = newInstance()
            fragment.dismissCallback = dismissCallback
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                fragment.show(activity.supportFragmentManager, fragment.tag)
            }
        }
    }

    private lateinit var binding: BottomSheetLuckyGameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { applyShowListener(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetLuckyGameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a restore the child fragment manager brings the wheel back itself.
        if (savedInstanceState == null) {
            // isDialog is read in the wheel's onCreateView, so it is set before the commit.
            childFragmentManager.beginTransaction().replace(R.id.fragmentContainer, WofFragment.newInstance().also { it.isDialog = true }).commit()
        }
    }
}
