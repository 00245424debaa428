package com.galvibex.android.app.viewModel

// mode 0 and 1 show the win, 2 the loss, any other mode the state after the loss
class RaffleStateRunnable(private val viewModel: ClaimRaffleViewModel, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> viewModel.state.postValue(ClaimRaffleViewModel.State.WINNER)
            1 -> viewModel.state.postValue(ClaimRaffleViewModel.State.WINNER_2)
            2 -> viewModel.state.postValue(ClaimRaffleViewModel.State.LOSER)
            else -> LoadDataCallback.postLoserState(viewModel)
        }
    }
}
