/*
 * Handles a swipe-to-refresh gesture by reloading the data of the fragment type that mode names.
 * The held fragment is cast to that type, so a wrong pairing throws on refresh.
 */
package com.galvibex.android.app.ui.fragment

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

// mode selects which fragment is refreshed
class FragmentRefreshListener(val fragment: Fragment, val mode: Int): SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (mode) {
            0 -> {
                val luckyGameFragment = fragment as LuckyGameFragment
                // Keeps the spinner showing and posts the loading state before the API calls
                // start.
                luckyGameFragment.binding.swipeRefreshLayout.isRefreshing = true
                val model = luckyGameFragment.viewModel
                // postValue delivers on the main thread, so observers see true only after this
                // call returns.
                model.loadingState.postValue(true)
                model.makeApiCalls()
            }
            1 -> {
                (fragment as NotMyProfileFragment).viewModel.loadProfile()
            }
            2 -> {
                val prizesFragment = fragment as PrizesFragment
                // A pull before the first load is ignored, so loadData and the list refresh are
                // never run on an unloaded screen.
                if (prizesFragment.isLoaded) {
                    prizesFragment.loadData()
                    prizesFragment.binding.prizesView.refresh()
                }
            }
            else -> {
                (fragment as ShopFragment).viewModel.loadShopItems()
            }
        }
    }
}
