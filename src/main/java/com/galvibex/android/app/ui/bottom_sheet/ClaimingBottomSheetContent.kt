package com.galvibex.android.app.ui.bottom_sheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import com.galvibex.android.app.compose.view.DailyCheckinBanner

/**
 * The claiming centre's compose part: the daily check-in banner, whose claim claims today's gift
 * and whose tap closes the sheet. The sheet sets it again with the same fragment after each load, so
 * it is never skipped: it reads the banner's state anew.
 */
@Composable
@NonSkippableComposable
fun ClaimingBottomSheetContent(fragment: ClaimingBottomSheetFragment) {
    DailyCheckinBanner(
        state = fragment.viewModel.dailyCheckinBannerState,
        onClaimClick = { ClaimingSubscribeInvoker(fragment, 0).invoke() },
        onBannerClick = { ClaimingSubscribeInvoker(fragment, 1).invoke() }
    )
}
