/*
 * Tracks a banner's view for the impression trackers. Attach, detach and global layout callbacks
 * feed a flow of whether the view is shown, and viewabilityState measures how many pixels are on
 * screen against a required area.
 */
package com.drabenex.caldedex.core.domain.banner

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

/**
 * A banner view: shown while attached and visible; visible when at least the minimum area of it
 * is on screen.
 */
class BannerViewable(private val view: View) : Viewable {

    /**
     * Re-checked on every attach, detach and layout pass; distinctUntilChanged passes only real
     * changes, and flowOn puts listener registration on the main thread.
     */
    override val beingShownFlow: Flow<Boolean> = callbackFlow {
        val update = { trySend(view.isAttachedToWindow && view.isShown) }
        val attachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                update()
            }

            override fun onViewDetachedFromWindow(v: View) {
                update()
            }
        }
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { update() }
        view.addOnAttachStateChangeListener(attachListener)
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // Sends the starting state before any callback fires.
        update()
        awaitClose {
            view.removeOnAttachStateChangeListener(attachListener)
            view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    }.flowOn(Dispatchers.Main).distinctUntilChanged()

    override fun viewabilityState(minVisibleArea: VisibleArea): ViewabilityState {
        // A detached or hidden view is not measured at all.
        if (!view.isAttachedToWindow || !view.isShown) return ViewabilityState.Undefined
        val rect = Rect()
        // A false return from getGlobalVisibleRect means nothing is on screen. The area is
        // computed as a Long; for example, a fully shown 320×50 px view gives 16000.
        val onScreen = if (view.getGlobalVisibleRect(rect)) rect.width().toLong() * rect.height() else 0L
        val needed = when (minVisibleArea) {
            is VisibleArea.Fixed -> minVisibleArea.pixels
        }
        // With Fixed(8000), 16000 px is Visible, but a view scrolled to 320×20 gives 6400 and is
        // Obstructed.
        return if (onScreen >= needed) ViewabilityState.Visible else ViewabilityState.Obstructed
    }
}
