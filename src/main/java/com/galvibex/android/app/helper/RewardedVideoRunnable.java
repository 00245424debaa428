/*
 * Runnable that performs one of two rewarded-video steps on a RewardedVideoHelper, chosen by mode.
 * Mode 0 zeroes the play-time-since-last-ad preference and, when the helper holds a data model,
 * sends its ad action to the server; every other mode posts INIT to the helper's state.
 */
package com.galvibex.android.app.helper;

import com.galvibex.android.app.client.ApiManager;
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest;
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse;
import com.galvibex.android.app.utility.PrefsUtils;

import timber.log.Timber;

public final class RewardedVideoRunnable implements Runnable {
    public final int mode;
    public final RewardedVideoHelper helper;

    public RewardedVideoRunnable(RewardedVideoHelper helper, int mode) {
        this.mode = mode;
        this.helper = helper;
    }

    public final void run() {
        RewardedVideoHelper  target = this.helper;
        switch (mode) {
            case 0:
                X3MRewardedVideoHelper.Companion companion = X3MRewardedVideoHelper.Companion;
                // Mode 0 needs an X3MRewardedVideoHelper; any other subclass throws
                // ClassCastException here.
                X3MRewardedVideoHelper helper = (X3MRewardedVideoHelper) target;
                PrefsUtils.putIntPref(0,"pref_play_time_from_last_ad");
                AdSaveActionRpcRequest.Companion.DataModel dataModel = helper.dataModel;
                // Without a data model nothing is reported, but the preference reset above has
                // already happened.
                if (dataModel != null) {
                    dataModel.setAdAction(helper.adAction);
                    final AdSaveActionRpcRequest request = new AdSaveActionRpcRequest(dataModel);
                    // Both callbacks only log, so a failed report is neither retried nor surfaced.
                    ApiManager.makeApiCall(helper.apiService.baseRequest(request), new ApiManager.SimpleCallback<BaseJsonRpcResponse>() {
                        public void onError(Throwable e) {
                            Timber.Forest.d("", new Object[0]);
                        }

                        public void onNext(BaseJsonRpcResponse response) {
                            Timber.Forest.d("", new Object[0]);
                        }
                    });
                }
                break;
            case 1:
            default:
                // postValue lets this run off the main thread; observers receive INIT on the main
                // thread.
                target.state.postValue(RewardedVideoHelper.State.INIT);
        }

    }

}
