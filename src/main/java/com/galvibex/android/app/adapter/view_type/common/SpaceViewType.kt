/*
 * Describes a blank spacer row whose only value is its height in dp, which bind applies to the
 * space view. Rows with equal heights are equal and share a hash, so they count as the same item.
 */
package com.galvibex.android.app.adapter.view_type.common

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding

import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.databinding.LayoutSpaceRowBinding

@StabilityInferred(parameters = 1)
class SpaceViewType(val heightDp: Int) : ViewType<Boolean> {
    override fun getLayoutId(): Int = R.layout.layout_space_row

    override fun bind(viewDataBinding: ViewDataBinding) {
        viewDataBinding as LayoutSpaceRowBinding
        viewDataBinding.space.setHeightInDp(heightDp)
    }

    override fun data() = true

    override fun hashCode(): Int {
        // The height itself serves as the hash, so for example a 16 dp spacer hashes to 16.
        return heightDp
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpaceViewType) return false

        if (heightDp != other.heightDp) return false

        return true
    }

    override fun toString(): String {
        return "SpaceViewType(dp=$heightDp)"
    }
}
