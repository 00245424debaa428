/*
 * Builds one of four log lines for a bidder adapter when invoked. Each line is the adapter name,
 * an event label and the bid ID from the adapter's bidInfo. The bid ID is the value printed after
 * "placementId:".
 */
package com.drabenex.caldedex.mediation.velvato.adapter.bidder;

import kotlin.jvm.functions.Function0;

public final class VelvaToBidderLogMessage implements Function0 {
    // Selects which log message is built
    public final int variant;
    public final VelvaToBidderAdapter adapter;

    public VelvaToBidderLogMessage(VelvaToBidderAdapter velvaToBidderAdapter, int i) {
        this.variant = i;
        this.adapter = velvaToBidderAdapter;
    }

    @Override
    public final Object invoke() {
        // 0 is loadAd, 1 is already in use, 2 is already available, and 3 or any other value is
        // request.
        switch (this.variant) {
            case 0:
                VelvaToBidderAdapter velvaToBidderAdapter = this.adapter;
                // Reads the name and bidInfo when invoked, not at construction. For example, name
                // N and bid ID b7 give "N loadAd placementId: b7".
                return velvaToBidderAdapter.getAdapterName() + " loadAd placementId: " + velvaToBidderAdapter.bidInfo.getBidID();
            case 1:
                VelvaToBidderAdapter velvaToBidderAdapter2 = this.adapter;
                return velvaToBidderAdapter2.getAdapterName() + " Already in use placementId: " + velvaToBidderAdapter2.bidInfo.getBidID();
            case 2:
                VelvaToBidderAdapter velvaToBidderAdapter3 = this.adapter;
                return velvaToBidderAdapter3.getAdapterName() + " isAlreadyAvailable placementId: " + velvaToBidderAdapter3.bidInfo.getBidID();
            default:
                VelvaToBidderAdapter velvaToBidderAdapter4 = this.adapter;
                // Reached by 3 and by any unmatched value.
                return velvaToBidderAdapter4.getAdapterName() + " Request placementId: " + velvaToBidderAdapter4.bidInfo.getBidID();
        }
    }
}
