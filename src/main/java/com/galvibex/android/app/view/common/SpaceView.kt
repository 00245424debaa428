/*
 * Spacer whose inner view's height comes from a dp value that Utility.dpToPxInt converts to
 * pixels.
 */
package com.galvibex.android.app.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galvibex.android.app.databinding.ViewSpaceBinding
import com.galvibex.android.app.utility.Utility

class SpaceView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var root: ViewSpaceBinding
    
    init {
        root = ViewSpaceBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * For code-only use: the primary constructor's init inflates the layout first, so root exists
     * before the height is set.
     */
    constructor(context: Context, dp: Int) : this(context, null) {
        setHeightInDp(dp)
    }

    fun setHeightInDp(dp: Int) {
        // The cast throws ClassCastException unless the space view holds FrameLayout.LayoutParams;
        // reassigning the params makes the view lay out again.
        val layoutParams = root.space.layoutParams as FrameLayout.LayoutParams
        layoutParams.height = Utility.dpToPxInt(dp)
        root.space.layoutParams = layoutParams
    }
}
