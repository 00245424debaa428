/*
 * Binds one title string into a TitleView for a row layout. setVariable with id 4 stores the
 * title, sets bit 0x1 and requests a rebind. executeBindings then passes the title to titleView
 * when bit 0x1 or the full-rebind bit 0x4 is set.
 */
package com.galvibex.android.app.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.galvibex.android.app.view.common.TitleView

open class LayoutTitleRowBindingImpl(
    bindingComponent: DataBindingComponent?,
    root: View?,
    titleView: TitleView?
) : LayoutTitleRowBinding(bindingComponent, root, titleView) {

    /**
     * Starts at 0, so nothing is pending until a title is set or invalidateAll runs.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    public final override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val title = mTitle
        // Mask 0x5 covers both 0x1 and 0x4, so the current title, even null, reaches setTitle
        // after either a title change or a full rebind.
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
                this.mTitle = variable as String?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(4)
                super.requestRebind()
            }
            // Id 6 only stores the view. It sets no dirty bit and schedules no rebind.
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
