/*
 * Click listener bound to one MiningViewType. When the view is clicked, it reads the view type's
 * callback and, if one is set, asks it to open the view type's mining, with null as the second
 * argument.
 */
package valriRix;

import android.view.View;

import com.galvibex.android.app.adapter.view_type.mining.MiningViewType;

public final class MiningClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final MiningViewType viewType;

    public MiningClickListener(MiningViewType viewType, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewType = viewType;
    }

    @Override
    public final void onClick(View view) {
        // Both branches run identical steps, so caseIndex has no effect on behaviour; any index,
        // negative ones included, gives the same result.
        switch (this.caseIndex) {
            case 0:
                {
                    MiningViewType viewType = this.viewType;
                    MiningViewType.Callback callback = viewType.callback;
                    // The callback is read at click time, not at construction, so a callback set
                    // or cleared after binding is honoured. A null callback turns the click into a
                    // no-op.
                    if (callback != null) {
                        callback.openMining(viewType.mining, null);
                    }
                    return;
                }
            default:
                {
                    MiningViewType viewType = this.viewType;
                    MiningViewType.Callback callback = viewType.callback;
                    if (callback != null) {
                        callback.openMining(viewType.mining, null);
                    }
                    return;
                }
        }
    }
}
