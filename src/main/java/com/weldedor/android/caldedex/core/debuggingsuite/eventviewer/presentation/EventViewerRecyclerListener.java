/*
 * Routes the list-view recycling event to one of three activities' static onViewRecycled handlers,
 * selected by a kind set once in the constructor. No activity reference is kept, so only the
 * recycled view is passed on.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.eventviewer.presentation;

import android.view.View;
import android.widget.AbsListView;

import com.weldedor.android.caldedex.core.debuggingsuite.eventviewer.presentation.detail.EventViewerDetailActivity;
import com.weldedor.android.caldedex.core.debuggingsuite.inapp.view.InAppNetworkTestingActivity;

public final class EventViewerRecyclerListener implements AbsListView.RecyclerListener {
    public final int kind;

    public EventViewerRecyclerListener(int i) {
        this.kind = i;
    }

    @Override // android.widget.AbsListView.RecyclerListener
    public final void onMovedToScrapHeap(View view) {
        // Kind 0 goes to the event viewer and 1 to the event detail screen. Any other value,
        // including negatives, falls through to the in-app network testing screen.
        switch (this.kind) {
            case 0:
                EventViewerActivity.onViewRecycled(view);
                break;
            case 1:
                EventViewerDetailActivity.onViewRecycled(view);
                break;
            default:
                InAppNetworkTestingActivity.onViewRecycled(view);
                break;
        }
    }
}
