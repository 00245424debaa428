package com.galvibex.android.app.ui.bottom_sheet

import androidx.compose.runtime.Composable
import com.galvibex.android.app.compose.view.DailyCheckinBanner

/**
 * The claiming centre's compose part: the daily check-in banner, whose claim claims today's gift
 * and whose tap closes the sheet.
 */
@Composable
fun ClaimingBottomSheetContent(fragment: ClaimingBottomSheetFragment) {
    DailyCheckinBanner(
        state = fragment.viewModel.dailyCheckinBannerState,
        onClaimClick = { ClaimingSubscribeInvoker(fragment, 0).invoke() },
        onBannerClick = { ClaimingSubscribeInvoker(fragment, 1).invoke() }
    )
}
