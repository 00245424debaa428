/*
 * Gives targets that wrap an Android View empty main-thread defaults for start, success and error,
 * so each implementer overrides only what it needs.
 */
package coil.target

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.MainThread

internal interface ViewTarget<T : View> : Target {

    val view: T

    @MainThread
    override fun onError(drawable: Drawable?) {}

    @MainThread
    override fun onStart(drawable: Drawable?) {}

    @MainThread
    override fun onSuccess(drawable: Drawable) {}
}
