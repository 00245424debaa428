package com.galvibex.android.app.helper;

import androidx.lifecycle.MutableLiveData;

import com.galvibex.android.app.client.ApiNewService;
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest;

/**
 * Holds the state and request data that RewardedVideoRunnable reads when a rewarded video
 * finishes.
 */
public abstract class RewardedVideoHelper {

    public MutableLiveData<State> state;
    public ApiNewService apiService;
    public AdSaveActionRpcRequest.Companion.DataModel dataModel;
    public String adAction;

    public abstract boolean isAdAvailable();

    public abstract void sendAdAction(AdSaveActionRpcRequest.Companion.DataModel dataModel);

    /**
     * RewardedVideoRunnable posts INIT to reset this state; after a show the helper posts the
     * reward result, then CLOSED and NONE.
     */
    public enum State {
        INIT, REWARDED, NOT_REWARDED, CLOSED, NONE;
    }


}
