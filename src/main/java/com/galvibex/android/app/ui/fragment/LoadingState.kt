package com.galvibex.android.app.ui.fragment

/** The state of a screen's data: being loaded, loaded, or refreshed by a pull. */
enum class LoadingState {
    LOADING, SUCCESS, REFRESH;

    fun isLoadingOrRetry() = this == LOADING
}
