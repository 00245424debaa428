/*
 * Serves two click modes, chosen by which public constructor is used. Mode 0 comes from the lotto
 * sheet and either enters the lotto or shows a rewarded ad first, depending on the lotto's
 * entrance type. Mode 1 comes from the list sheet and opens the lotto sheet for the clicked lotto.
 * Because the constructor is private, each mode is always paired with the fragment type that its
 * cast in onClick expects.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import com.galvibex.android.app.common.Enums
import com.galvibex.android.app.model.Lotto
import kotlin.NoWhenBranchMatchedException

class LottoClickListener private constructor(private val mode: Int,
                                             private val lotto: Lotto,
                                             private val fragment: BaseBottomSheetDialogFragment) : View.OnClickListener {

    constructor(lotto: Lotto, fragment: LottoBottomSheetFragment) : this(0, lotto, fragment)

    constructor(fragment: LottoListBottomSheetFragment, lotto: Lotto) : this(1, lotto, fragment)

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val buyMethod = Enums.getBuyMethod(lotto.entranceType)
                val lottoFragment = fragment as LottoBottomSheetFragment
                // Branches follow the declaration order of Enums.BuyMethod
                when (buyMethod.ordinal) {
                    0 -> lottoFragment.enterLotto()
                    1 -> lottoFragment.showRewardedAd()
                    2 -> lottoFragment.showRewardedAd()
                    3 -> lottoFragment.enterLotto()
                    4 -> lottoFragment.showRewardedAd()
                    5 -> lottoFragment.showRewardedAd()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val listFragment = fragment as LottoListBottomSheetFragment
                LottoBottomSheetFragment.show(listFragment.requireActivity(), lotto.id, listFragment.OpenLottoCallback())
            }
        }
    }
}
