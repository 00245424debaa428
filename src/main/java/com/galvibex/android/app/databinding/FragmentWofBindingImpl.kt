/*
 * Binds the Wof fragment layout's 34 view slots into FragmentWofBinding and gives spinNow its only
 * click listener. Construction clears the tags of the root and spinNow, then calls invalidateAll,
 * whose 0x4 bit makes the first executeBindings attach the listener. setFragment only stores the
 * fragment and sets 0x1. On each tap the click handler reads the stored fragment, hides the finger
 * animation and asks for a prize unless the view model is busy. Dirty bits are swapped and tested
 * under the binding's lock.
 */
package com.galvibex.android.app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.galvibex.android.app.R
import com.galvibex.android.app.generated.callback.OnClickListener
import com.galvibex.android.app.ui.fragment.WofFragment
import com.galvibex.android.app.view.HeadlineBorderTextView
import com.galvibex.android.app.view.LoadingView
import com.galvibex.android.app.view.UserBalanceActionBar
import com.galvibex.android.app.view.button.ButtonView
import com.galvibex.android.app.view.lucky_game.LuckyGameView
import com.galvibex.android.app.view.onboarding.NewFingerAnimationView
import com.galvibex.android.app.viewModel.WofViewModel

open class FragmentWofBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentWofBinding(
    bindingComponent, root,
    bindings[2] as ImageView?,
    bindings[11] as LottieAnimationView?,
    bindings[15] as LinearLayout?,
    bindings[10] as ButtonView?,
    bindings[33] as NewFingerAnimationView?,
    bindings[7] as LoadingView?,
    bindings[5] as LuckyGameView?,
    bindings[29] as FrameLayout?,
    bindings[31] as TextView?,
    bindings[30] as ImageView?,
    bindings[19] as LinearLayout?,
    bindings[20] as TextView?,
    bindings[9] as ComposeView?,
    bindings[8] as FrameLayout?,
    bindings[22] as ImageView?,
    bindings[21] as LinearLayout?,
    bindings[23] as TextView?,
    bindings[26] as FrameLayout?,
    bindings[28] as TextView?,
    bindings[27] as ImageView?,
    bindings[13] as ImageView?,
    bindings[12] as LinearLayout?,
    bindings[14] as HeadlineBorderTextView?,
    bindings[0] as FrameLayout?,
    bindings[1] as ButtonView?,
    bindings[4] as UserBalanceActionBar?,
    bindings[3] as FrameLayout?,
    bindings[16] as ComposeView?,
    bindings[24] as ButtonView?,
    bindings[17] as LinearLayout?,
    bindings[18] as TextView?
), OnClickListener.Listener {

    /**
     * Bit 0x1 marks a fragment change and 0x4 a full rebind. The -1 start value is replaced by 0x4
     * in init.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Created once with this binding as its listener and reused on every full rebind, so taps
     * reach _internalCallbackOnClick.
     */
    @JvmField
    val mCallback: OnClickListener?

    init {
        // Slot 0 here is a typed field, rootLayout. It and spinNow were found by layout tag, and
        // that tag is cleared once they are mapped.
        rootLayout.tag = null
        spinNow.tag = null
        setRootTag(root)
        mCallback = OnClickListener(this)
        invalidateAll()
    }

    /**
     * Maps 34 slots with no included layouts. Slot 0 is the root, slot 1 is spinNow, and slots 2
     * to 33 come from sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 34, null, sViewsWithIds)
    )

    companion object {
        // Id-to-slot table for mapBindings. For example, R.id.luckyGame sits at slot 5, which the
        // primary constructor casts to LuckyGameView.
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.backgroundView, 2)
            put(R.id.userBalanceViewLayout, 3)
            put(R.id.userBalanceView, 4)
            put(R.id.luckyGame, 5)
            put(R.id.rootView, 6)
            put(R.id.loadingView, 7)
            put(R.id.noLuckyGamesLayout, 8)
            put(R.id.noLuckyGamesComposeView, 9)
            put(R.id.continueButton, 10)
            put(R.id.confettiView, 11)
            put(R.id.rewardLayout, 12)
            put(R.id.rewardIcon, 13)
            put(R.id.rewardText, 14)
            put(R.id.contentLayout, 15)
            put(R.id.wofComposeView, 16)
            put(R.id.wofLockedLayout, 17)
            put(R.id.wofLockedText, 18)
            put(R.id.nextSpinAvailableLayout, 19)
            put(R.id.nextSpinAvailableText, 20)
            put(R.id.notEnoughToSpinLayout, 21)
            put(R.id.notEnoughToSpinIcon, 22)
            put(R.id.notEnoughToSpinText, 23)
            put(R.id.wofLocked, 24)
            put(R.id.moreLuckyGamesLayout, 25)
            put(R.id.previousLuckyGame, 26)
            put(R.id.previousLuckyGameImage, 27)
            put(R.id.previousLuckyGameBadge, 28)
            put(R.id.nextLuckyGame, 29)
            put(R.id.nextLuckyGameImage, 30)
            put(R.id.nextLuckyGameBadge, 31)
            put(R.id.lottieView, 32)
            put(R.id.fingerAnimation, 33)
        }
    }

    public final override fun executeBindings() {
        var dirtyFlags = 0L
        // Bits set while this pass runs survive for the next pass. Only 0x4 does any work here;
        // 0x1 on its own binds nothing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if ((dirtyFlags and 0x4) != 0L) {
            this.spinNow.setOnClickListener(mCallback)
        }
    }

    /**
     * Overwrites any pending bits with 0x4 and schedules a pass that reattaches mCallback.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * True while any bit is pending, for example 0x1 after setFragment until the next
     * executeBindings.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Id 3 stores the fragment through setFragment, and id 7 only type-checks the view model. Any
     * other id returns false.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            3 -> {
                setFragment(variable as WofFragment?)
            }
            7 -> {
                // The view model variable is accepted but not bound to any view.
                variable as WofViewModel?
            }
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * A null fragment keeps the listener attached but turns taps into no-ops.
     */
    final override fun setFragment(fragment: WofFragment?) {
        this.mFragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * No observable fields are bound here, so this never asks for a rebind.
     */
    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * sourceId goes unused because spinNow is the only callback source.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View?) {
        val fragment = mFragment
        if (fragment != null) {
            // The finger animation is hidden on every tap, including one that the busy check then
            // ignores.
            fragment.binding.fingerAnimation.visibility = View.GONE
            // Ignore clicks while a spin is already in progress.
            if (!fragment.viewModel.busy) {
                fragment.getPrize()
            }
        }
    }
}
