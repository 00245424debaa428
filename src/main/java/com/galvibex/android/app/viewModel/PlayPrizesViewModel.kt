/*
 * Declares an injectable view model that adds nothing to BaseViewModel.
 */
package com.galvibex.android.app.viewModel

import javax.inject.Inject

class PlayPrizesViewModel @Inject constructor() : BaseViewModel() {


}
