/*
 * Binds a title string into the TitleView of a row that also holds a question button. The title
 * goes through setVariable id 4, dirty bit 0x1 and a requested rebind. executeBindings calls
 * setTitle when 0x1 or the full-rebind bit 0x4 is set. questionBtn is received through the
 * constructor and nothing here reads or changes it.
 */
package com.galvibex.android.app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import com.galvibex.android.app.R
import com.galvibex.android.app.view.common.TitleView

open class LayoutTitleWithQuestionIconRowBindingImpl(
    bindingComponent: DataBindingComponent?,
    root: View?,
    questionBtn: ImageView?,
    titleView: TitleView?
) : LayoutTitleWithQuestionIconRowBinding(bindingComponent, root, questionBtn, titleView) {

    /**
     * 0x1 means a new title and 0x4 a full rebind. It starts clear, so no pass is pending after
     * construction.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.questionBtn, 2)
        }
    }

    public final override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val title = mTitle
        // For example, after invalidateAll the flags are 0x4, and 0x4 and 0x5 is nonzero, so the
        // current title is applied.
        if ((dirtyFlags and 0x5L) != 0L) {
            titleView.setTitle(title)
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

    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            4 -> {
                // A non-String value makes this cast throw. Setting the title marks 0x1 and
                // schedules a rebind.
                this.mTitle = variable as String?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(4)
                super.requestRebind()
            }
            // The view is stored without a dirty bit, so setting it schedules no rebind.
            6 -> {
                this.mView = variable as View?
            }
            else -> variableSet = false
        }
        return variableSet
    }

    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
