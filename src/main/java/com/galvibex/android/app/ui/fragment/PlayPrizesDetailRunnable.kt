package com.galvibex.android.app.ui.fragment

import android.view.View

/**
 * Action 0 scrolls the scroll view to an end; any other value loads the next page.
 */
class PlayPrizesDetailRunnable(
    @JvmField val fragment: PlayPrizesDetailFragment,
    @JvmField val action: Int
) : Runnable {
    override fun run() {
        fragment.apply {
            when (action) {
                0 -> binding.scrollView.fullScroll(
                    try {
                        // Scroll back up once the third mini mission is achieved
                        if (
                                game!!.currentMiniMissions?.miniMissions?.get(2)?.achieved == true
                        ) {
                            View.FOCUS_UP
                        } else {
                            View.FOCUS_DOWN
                        }

                    } catch (exception: IndexOutOfBoundsException) {
                        // get(2) throws when fewer than three mini missions exist, so a short list
                        // scrolls down.
                        View.FOCUS_DOWN
                    }
                )
                else -> {
                    // Offset moves one page (the games request's limit) before the call.
                    viewModel.offset += viewModel.firstPage
                    viewModel.fetchData()
                }
            }
        }
    }
}
