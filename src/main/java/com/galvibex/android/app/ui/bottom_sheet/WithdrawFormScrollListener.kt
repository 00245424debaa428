package com.galvibex.android.app.ui.bottom_sheet

import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat

class WithdrawFormScrollListener(val fragment: WithdrawFormBottomSheetFragment) : ViewTreeObserver.OnScrollChangedListener {
	override fun onScrollChanged() {
		var scrollY = fragment.binding.scrollview.scrollY
		val scrollThreshold = fragment.scrollThreshold

		// Clamp the scroll offset to the threshold
		scrollY = Math.min(scrollY, scrollThreshold)

		// Apply the elevation to the header based on scrollY
		val header = fragment.binding.headerLayout
		if (header != null) {
			// Elevation grows linearly from 0 to 6 across the threshold. Threshold 100 and scrollY
			// 50 give 3, and any scroll past 100 stays at 6.
			ViewCompat.setElevation(header,
					(scrollY.toFloat() / scrollThreshold) * 6)
		}

	}
}
