/*
 * Callback contract for load outcomes: implementers must handle success and failure, while the
 * deprecated prebidding callback defaults to doing nothing.
 */
package com.drabenex.caldedex.core.api.listeners

import com.drabenex.caldedex.core.api.entities.LoadError
import com.drabenex.caldedex.core.api.entities.LoadResult
import com.drabenex.caldedex.core.api.entities.PrebiddingResults

public interface LoadListener {
    public fun onLoaded(loadResult: LoadResult)

    /**
     * The result is nullable, so failure handling cannot assume a result exists.
     */
    public fun onFailedToLoad(loadError: LoadError, loadResult: LoadResult?)

    @Deprecated("This callback is deprecated and will be removed in a future release")
    public fun onPrebiddingFinished(result: PrebiddingResults) {
        // No-op by default
    }
}
