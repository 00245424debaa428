/*
 * Click listener bound to one MiningUpgradeViewType that routes a click to its callback along with
 * the view type's upgrade. caseIndex 0 requests buyUpgrade. Every other index requests showInfo,
 * including the separate branches for 1 and 2, so three identical blocks share one outcome. The
 * callback is fetched fresh on each click and skipped when null.
 */
package valriRix;

import android.view.View;

import com.galvibex.android.app.adapter.view_type.mining.MiningUpgradeViewType;

public final class MiningUpgradeClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final MiningUpgradeViewType viewType;

    public MiningUpgradeClickListener(MiningUpgradeViewType viewType, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewType = viewType;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                {
                    // Only the view type is captured; its callback and upgrade are read when the
                    // click arrives, so they reflect its state at that moment.
                    MiningUpgradeViewType viewType = this.viewType;
                    MiningUpgradeViewType.Callback callback = viewType.callback;
                    // When no callback is attached, the click is dropped quietly: for index 0 no
                    // purchase call is made and nothing reports it.
                    if (callback != null) {
                        callback.buyUpgrade(viewType.upgrade);
                    }
                    return;
                }
            // Index 1, index 2 and the default behave alike, so an index of 1 and an index of 7
            // both lead to showInfo with the same upgrade.
            case 1:
                {
                    MiningUpgradeViewType viewType = this.viewType;
                    MiningUpgradeViewType.Callback callback = viewType.callback;
                    if (callback != null) {
                        callback.showInfo(viewType.upgrade);
                    }
                    return;
                }
            case 2:
                {
                    MiningUpgradeViewType viewType = this.viewType;
                    MiningUpgradeViewType.Callback callback = viewType.callback;
                    if (callback != null) {
                        callback.showInfo(viewType.upgrade);
                    }
                    return;
                }
            default:
                {
                    MiningUpgradeViewType viewType = this.viewType;
                    MiningUpgradeViewType.Callback callback = viewType.callback;
                    if (callback != null) {
                        callback.showInfo(viewType.upgrade);
                    }
                    return;
                }
        }
    }
}
