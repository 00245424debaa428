/*
 * Routes clicks from many bottom sheets to one handler, where the action number fixed at
 * construction picks which sheet type the fragment is cast to and what the click does. Depending
 * on the action, it closes the sheet by a back press or a dismissal, shows another sheet, runs a
 * claim callback or starts a game search. Each listener instance holds one fragment and one
 * action, so a single class serves many buttons. A fragment that does not match the sheet type its
 * action expects makes the cast throw ClassCastException when the button is clicked.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.viewModel.GameListViewModel

class BottomSheetClickListener(
    private val fragment: BaseBottomSheetDialogFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Actions 0 to 10 each map to one sheet type, and any other value, negative ones included,
        // falls through to the shop sheet branch.
        when (action) {
            0 -> {
                AssetLeaderboardBottomSheetFragment.let {
                    (fragment as AssetLeaderboardBottomSheetFragment).let {
                        // A detached fragment has no activity, so the click then does nothing. On
                        // HomeActivity all sheets close and play opens, and on any other activity
                        // a back press is sent instead.
                        if (it.activity != null) {
                            if (it.activity is HomeActivity) {
                                (it.activity as HomeActivity).let {
                                    it.dismissSheetsAndGoToPlay()
                                }
                            } else {
                                it.activity?.onBackPressed()
                            }
                        }
                    }
                }
            }

            1 -> {
                AssetLeaderboardRankingBottomSheetFragment.let {
                    (fragment as AssetLeaderboardRankingBottomSheetFragment).let {
                        it.activity?.onBackPressed()
                    }
                }
            }

            2 -> {
                HowDailyLeaderboardWorksBottomSheetFragment.let {
                    HowToWinTicketsBottomSheetFragment.let {
                        (fragment as HowDailyLeaderboardWorksBottomSheetFragment).let {
                            // The tickets sheet is shown from the activity before this sheet is
                            // dismissed, so showing it does not rely on this fragment staying
                            // attached.
                            HowToWinTicketsBottomSheetFragment.show(fragment.requireActivity())
                            fragment.dismiss()
                        }
                    }
                }
            }
            3 -> {
                HowLottoWorksBottomSheetFragment.let {
                    (fragment as HowLottoWorksBottomSheetFragment).let {
                        // Unlike the safe calls in the other branches, requireActivity throws
                        // IllegalStateException if the fragment is detached when the click
                        // arrives.
                        it.requireActivity().onBackPressed()
                    }
                }
            }

            4 -> {
                HowMiningWorksBottomSheetFragment.let {
                    (fragment as HowMiningWorksBottomSheetFragment).let {
                        it.activity?.onBackPressed()
                    }
                }
            }

            5 -> {
                HowRaffleWorksBottomSheetFragment.let {
                    (fragment as HowRaffleWorksBottomSheetFragment).let {
                        it.dismiss()
                    }
                }
            }

            6 -> {
                (fragment as HowToUploadPhotoBottomSheetFragment).let {
                    it.dismissAllowingStateLoss()
                }
            }

            7 -> {
                (fragment as MiningClaimBottomSheetFragment).let {
                    // The claim runs before the sheet closes, and with no callback set the sheet
                    // just closes. Allowing state loss avoids an exception when the activity state
                    // has already been saved.
                    it.callback?.claim()

                    it.dismissAllowingStateLoss()
                }
            }

            8 -> {
                (fragment as MiningCustomUpgradeInfoBottomSheetFragment).dismiss()
            }

            9 -> {
                NotMyProfileBottomSheetFragment.let {
                    (fragment as NotMyProfileBottomSheetFragment).let {
                        // Opens the high-score game list on top of this sheet without dismissing
                        // it, and passes a null activity on unchanged.
                        GameListBottomSheetFragment.show(
                            it.activity,
                            GameListViewModel.Type.MY_HIGHSCORE,
                            null
                        )
                    }
                }
            }

            10 -> {
                (fragment as SearchGameBottomSheetFragment).let {
                    val viewModel = it.viewModel
                    val binding = it.binding
                    // Empty or non-numeric text such as "abc" leaves only this let block, so no
                    // load starts, while "42" calls loadData(42).
                    val gameId =
                        binding.inputtextviewGameId.text.toString().toIntOrNull() ?: return@let
                    viewModel.loadData(gameId)
                }
            }
            else -> {
                ShopBottomSheetFragment.let {
                    (fragment as ShopBottomSheetFragment).let {
                        it.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
