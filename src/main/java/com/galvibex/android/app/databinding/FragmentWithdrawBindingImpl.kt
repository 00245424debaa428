package com.galvibex.android.app.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.R
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.generated.callback.OnClickListener
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.fragment.WithdrawFragment
import com.galvibex.android.app.ui.fragment.dialog.HighAmountWithdrawalDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.SignUpDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.UnsupportedCountryDialogFragment
import com.galvibex.android.app.view.LoadingView
import com.galvibex.android.app.view.button.ButtonView
import com.galvibex.android.app.viewModel.WithdrawViewModel

/**
 * Binds the withdraw screen. Only the withdraw button (cancelButton) gets a click listener, and the click picks the next
 * dialog or step from the fragment's current state.
 */
open class FragmentWithdrawBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentWithdrawBinding(
    bindingComponent, root,
    bindings[20] as ImageView?,
    bindings[6] as TextView?,
    bindings[10] as TextView?,
    bindings[8] as TextView?,
    bindings[7] as ImageView?,
    bindings[11] as LinearLayout?,
    bindings[12] as TextView?,
    bindings[3] as NestedScrollView?,
    bindings[4] as LinearLayout?,
    bindings[17] as ButtonView?,
    bindings[14] as RecyclerView?,
    bindings[22] as LoadingView?,
    bindings[15] as CardView?,
    bindings[16] as TextView?,
    bindings[9] as TextView?,
    bindings[21] as WebView?,
    bindings[1] as ButtonView?,
    bindings[19] as ButtonView?,
    bindings[18] as ButtonView?,
    bindings[13] as LinearLayout?
), OnClickListener.Listener {

    /**
     * Bit 0x1 marks a new fragment and bit 0x4 a full rebind. Starting at -1, with every bit set,
     * keeps hasPendingBindings true until the first pass runs.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val mCallback: OnClickListener?

    init {
        (bindings[0] as FrameLayout).tag = null
        cancelButton.tag = null
        setRootTag(root)
        mCallback = OnClickListener(this)
        invalidateAll()
    }

    /**
     * The layout has 23 binding slots. Slot 0 is the root, slot 1 is the withdraw button (cancelButton), and slots 2 to
     * 22 come from sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds)
    )

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.backgroundView, 2)
            put(R.id.contentLayout, 3)
            put(R.id.headerLayout, 4)
            put(R.id.palImage, 5)
            put(R.id.bannedText, 6)
            put(R.id.cashIcon, 7)
            put(R.id.cash, 8)
            put(R.id.title, 9)
            put(R.id.bannedTitle, 10)
            put(R.id.connectedPaypalLayout, 11)
            put(R.id.connectedPaypalText, 12)
            put(R.id.withdrawContentLayout, 13)
            put(R.id.list, 14)
            put(R.id.noTransactionView, 15)
            put(R.id.prizesEveryWeek, 16)
            put(R.id.howToWinCashBtn, 17)
            put(R.id.withdrawBtnNotEnough, 18)
            put(R.id.withdrawBtnBanned, 19)
            put(R.id.backBtn, 20)
            put(R.id.webView, 21)
            put(R.id.loadingView, 22)
        }
    }

    public final override fun executeBindings() {
        var dirtyFlags = 0L
        // Copy and clear the flags under the lock, so a change made during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // The listener is attached only on a full rebind. It reads mFragment at click time, so
        // setting a new fragment needs no rebinding.
        if ((dirtyFlags and 0x4) != 0L) {
            this.cancelButton.setOnClickListener(mCallback)
        }
    }

    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Returns false for IDs this layout does not declare, so the caller can tell the variable was
     * ignored.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            3 -> {
                setFragment(variable as WithdrawFragment?)
            }
            7 -> {
                // The view model variable is accepted but not bound to any view.
                variable as WithdrawViewModel?
            }
            else -> variableSet = false
        }
        return variableSet
    }

    final override fun setFragment(fragment: WithdrawFragment?) {
        this.fragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Checks run in a fixed order and the first match wins: sign-up for anonymous users, then
     * unsupported country, then high amount, then withdraw. Nothing happens when the fragment is
     * null, the balance is below minWithdrawAmount, or there is neither PayPal info nor a connect
     * URL.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View?) {
        val fragment = this.fragment
        if (fragment != null) {
            // Anonymous users have to sign up before they can withdraw.
            val loggedInUser = Profile.getLoggedInUser()
            if (loggedInUser != null && loggedInUser.isAnonymous == 1) {
                SignUpDialogFragment.newInstance(SignUpDialogFragment.Companion.Type.WITHDRAW, null)
                    .show(fragment.requireActivity().supportFragmentManager, SignUpDialogFragment.TAG)
                return
            }
            if (fragment.viewModel.paypalUserInfo != null) {
                val payPalUserInfo = fragment.viewModel.paypalUserInfo
                if (payPalUserInfo != null && !payPalUserInfo.withdrawEnabled) {
                    UnsupportedCountryDialogFragment.newInstance()
                        .show(fragment.requireActivity().supportFragmentManager, UnsupportedCountryDialogFragment.TAG)
                    return
                }
                // Throws if cashBalance holds no value.
                if (fragment.viewModel.balance.value!! >= fragment.minWithdrawAmount) {
                    // Large amounts need an extra confirmation before the withdrawal goes on.
                    if (fragment.viewModel.balance.value!! >= RemoteConfig.getIntValue("high_Tax_Amount_Cents", 9999999)) {
                        HighAmountWithdrawalDialogFragment.newInstance(fragment)
                            .show(fragment.requireActivity().supportFragmentManager, HighAmountWithdrawalDialogFragment.TAG)
                        return
                    }
                    fragment.continueWithdraw()
                }
            } else if (!TextUtils.isEmpty(fragment.viewModel.paypalButtonLink)) {
                // No PayPal account connected yet: open the connect page in the web view.
                fragment.connectPayPal()
            }
        }
    }
}
