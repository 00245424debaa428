/*
 * Packages one of 29 deferred calls, picked by an integer index, into a single Kotlin Function0,
 * so that a target object and one argument can be captured now and the call run later through
 * invoke(). invoke() tries three switch statements in turn. Indices 0 to 28 each match one case
 * and return that case's result. Any other index drops through all three switches to a final block
 * that may trigger a mining boost. Most cases forward both captured values to a static helper;
 * cases 6, 7 and 15 build log text, and case 28 updates Compose state or fires a click.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.MutableState;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.drabenex.caldedex.core.api.Banner;
import com.drabenex.caldedex.core.api.entities.HttpError;
import com.drabenex.caldedex.core.api.entities.MediationResult;
import com.drabenex.caldedex.core.domain.fullscreen.b;
import com.drabenex.caldedex.core.domain.fullscreen.i_2;
import com.drabenex.caldedex.core.domain.initialization.k;
import com.drabenex.caldedex.core.domain.initialization.r_2;
import com.drabenex.caldedex.core.domain.waterfall.entities.result.j;
import com.drabenex.caldedex.mediation.velvato.adapter.bidder.VelvaToBannerBidderAdapter;
import com.drabenex.caldedex.mediation.velvato.adapter.mediation.VelvaToBannerAdapter;
import com.drabenex.caldedex.mediation.velvato.adapter.mediation.VelvaToBannerAdapter$listener$1;
import com.drabenex.caldedex.mediation.velvato.adapter.mediation.VelvaToInterstitialAdapter;
import com.drabenex.caldedex.mediation.velvato.adapter.mediation.VelvaToInterstitialAdapter$listener$1;
import com.drabenex.caldedex.mediation.velvato.domain.entities.VelvaToInitParams;
import com.drabenex.caldedex.mediation.velvato.domain.entities.VelvaToResult;
import com.drabenex.caldedex.mediation.velvato.postbid.VelvaToPostbidBannerAdapter;
import com.drabenex.caldedex.mediation.velvato.postbid.VelvaToPostbidBannerAdapter$listener$1;
import com.drabenex.caldedex.mediation.velvato.postbid.VelvaToPostbidInterstitialAdapter;
import com.drabenex.caldedex.mediation.velvato.postbid.VelvaToPostbidInterstitialAdapter$listener$1;
import com.drabenex.caldedex.mediation.velvato.utils.InitUtils;
import com.drabenex.caldedex.mediation.velvato.utils.InitUtils$init$2$1$1;
import com.drabenex.caldedex.mediation.mintegral.MintegralBannerAdapter;
import com.drabenex.caldedex.mediation.mintegral.MintegralBannerAdapter$adListener$1;
import com.drabenex.caldedex.mediation.mintegral.CaldeDexMintegralMediationNetwork$initSDK$1;
import com.drabenex.caldedex.mediation.mintegral.adapters.bidder.InterstitialBidderCustomAdapter;
import com.drabenex.caldedex.mediation.mintegral.adapters.bidder.InterstitialBidderCustomAdapter$listener$1;
import com.drabenex.caldedex.mediation.mintegral.adapters.bidder.RewardedBidderCustomAdapter;
import com.drabenex.caldedex.mediation.mintegral.adapters.bidder.RewardedBidderCustomAdapter$listener$1;
import com.drabenex.caldedex.mediation.mintegral.adapters.mediation.InterstitialMediationCustomAdapter;
import com.drabenex.caldedex.mediation.mintegral.adapters.mediation.InterstitialMediationCustomAdapter$interstitialListener$1;
import com.drabenex.caldedex.mediation.mintegral.adapters.mediation.RewardedMediationCustomAdapter;
import com.drabenex.caldedex.mediation.mintegral.adapters.mediation.RewardedMediationCustomAdapter$listener$1;
import com.drabenex.caldedex.mediation.pangle.adapter.bidder.PangleRewardedC2SRender;
import com.drabenex.caldedex.mediation.pangle.adapter.bidder.PangleRewardedC2SRender$interactionListener$1;
import com.drabenex.caldedex.mediation.pangle.adapter.mediation.PangleRewardedAdapter;
import com.drabenex.caldedex.mediation.pangle.adapter.mediation.PangleRewardedAdapter$makeAdInteractionListener$1;
import com.drabenex.caldedex.mediation.unity.utils.InitAction$initializationListener$1;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.mediation.MediatedNetwork;
import com.fyber.fairbid.mediation.request.MediationRequest;
import com.fyber.fairbid.rp;
import com.fyber.fairbid.v8;
import com.galvibex.android.app.compose.view.mining.MiningCardKt;
import com.galvibex.android.app.compose.view.progress.UnlockedFeature;
import com.galvibex.android.app.model.mining.Mining;
import com.galvibex.android.app.ui.bottom_sheet.MiningCustomBottomSheetFragment;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.system.MBridgeSDKImpl;
import com.unity3d.ads.UnityAds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function0 whose body is chosen by index, applied to a target and an argument.
public final class ListenerLambda implements Function0 {
    /**
     * Second value handed to the chosen case. Each case casts it to its own type, so a value that
     * does not match what the index expects fails with ClassCastException only when invoke() runs,
     * not at construction. A null passes every cast.
     */
    public final Object argument;
    /**
     * First value handed to the chosen case, cast the same way as argument. For the fallback block
     * it is read as a Mining that may be null.
     */
    public final Object target;

    /**
     * Selects the case run by invoke(). It is fixed at construction, so one instance always runs
     * the same body.
     */
    public final int index;
    /**
     * Stores the three values without checking them, so a mismatch between index and the types of
     * target and argument surfaces only when invoke() is called.
     */
    public ListenerLambda(int index, Object target, Object argument) {
        this.index = index;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // The first switch covers indices 26 to 28. An unmatched index leaves it without returning
        // and moves on to the next switch.
        switch (this.index) {
            case 28: {
                UnlockedFeature unlockedFeature = (UnlockedFeature) this.target;
                // A just-unlocked feature only sets the shared state to true and skips onClick.
                // For example, justUnlocked true sets the state and returns Unit without firing
                // the click. When it is false, the click handler runs and the state is left as it
                // is.
                if (unlockedFeature.justUnlocked) ((MutableState) this.argument).setValue(Boolean.TRUE);
                else unlockedFeature.onClick.invoke();
                // Returns Unit because this case has no value of its own to hand back.
                return Unit.INSTANCE;
            } case 27: {
                return v8.a((v8) this.target, (MediationRequest) this.argument);
            } case 26: {
                return rp.a((rp) this.target, (ImpressionData) this.argument);
            }
        }
        // The second switch covers indices 6 to 25, again returning directly from each matching
        // case.
        switch (this.index) {
            case 25: {
                return InitAction$initializationListener$1.a((UnityAds.UnityAdsInitializationError) this.target, (String) this.argument);
            } case 24: {
                return PangleRewardedAdapter$makeAdInteractionListener$1.a((PangleRewardedAdapter) this.target, (PAGRewardItem) this.argument);
            } case 23: {
                return PangleRewardedC2SRender$interactionListener$1.c((PangleRewardedC2SRender) this.target, (PAGRewardItem) this.argument);
            } case 22: {
                return RewardedMediationCustomAdapter$listener$1.c((RewardedMediationCustomAdapter) this.target, (MBridgeIds) this.argument);
            } case 21: {
                return InterstitialMediationCustomAdapter$interstitialListener$1.j((InterstitialMediationCustomAdapter) this.target, (MBridgeIds) this.argument);
            } case 20: {
                return RewardedBidderCustomAdapter$listener$1.b((RewardedBidderCustomAdapter) this.target, (MBridgeIds) this.argument);
            } case 19: {
                return InterstitialBidderCustomAdapter$listener$1.e((InterstitialBidderCustomAdapter) this.target, (MBridgeIds) this.argument);
            } case 18: {
                return CaldeDexMintegralMediationNetwork$initSDK$1.a((MBridgeSDKImpl) this.target, (Context) this.argument);
            } case 17: {
                return MintegralBannerAdapter$adListener$1.g((MintegralBannerAdapter) this.target, (MBridgeIds) this.argument);
            } case 16: {
                return InitUtils$init$2$1$1.a((MediatedNetwork) this.target, (String) this.argument);
            } case 15: {
                InitUtils initUtils = InitUtils.a;
                // Builds a log line from the init params' a field and the string argument. For
                // example, a value "A" with argument "x" yields "Init with appId: A and xifa: x".
                return "Init with appId: " + ((VelvaToInitParams) this.target).a + " and xifa: " + ((String) this.argument);
            } case 14: {
                return VelvaToPostbidInterstitialAdapter$listener$1.a((VelvaToPostbidInterstitialAdapter) this.target, (VelvaToResult.Error) this.argument);
            } case 13: {
                return VelvaToPostbidBannerAdapter$listener$1.c((VelvaToPostbidBannerAdapter) this.target, (ImpressionData) this.argument);
            } case 12: {
                return VelvaToPostbidBannerAdapter$listener$1.a((VelvaToPostbidBannerAdapter) this.target, (VelvaToResult.Success) this.argument);
            } case 11: {
                return VelvaToPostbidBannerAdapter$listener$1.b((VelvaToPostbidBannerAdapter) this.target, (String) this.argument);
            } case 10: {
                return VelvaToInterstitialAdapter$listener$1.f((VelvaToInterstitialAdapter) this.target, (VelvaToResult.Error) this.argument);
            } case 9: {
                return VelvaToBannerAdapter$listener$1.a((VelvaToBannerAdapter) this.target, (String) this.argument);
            } case 8: {
                return VelvaToBannerAdapter$listener$1.c((VelvaToBannerAdapter) this.target, (ImpressionData) this.argument);
            } case 7: {
                VelvaToBannerBidderAdapter.Companion companion = VelvaToBannerBidderAdapter.Companion;
                VelvaToBannerBidderAdapter velvaToBannerBidderAdapter = (VelvaToBannerBidderAdapter)this.target;
                // Returns text, not Unit: the adapter's f value, then " doRequest: ", then the
                // string argument.
                return velvaToBannerBidderAdapter.f + " doRequest: " + ((String)this.argument);
            } case 6: {
                VelvaToBannerBidderAdapter.Companion companion = VelvaToBannerBidderAdapter.Companion;
                VelvaToBannerBidderAdapter velvaToBannerBidderAdapter = (VelvaToBannerBidderAdapter)this.target;
                // Follows the same pattern as index 7, but appends the ImpressionData through
                // string concatenation, which uses its toString() and prints "null" for a null
                // argument.
                return velvaToBannerBidderAdapter.f + " getImpressionData: " + ((ImpressionData) this.argument);
            }
        }
        // The third switch covers indices 0 to 5. Any index outside 0 to 28, such as -1 or 29,
        // matches none of the three switches and reaches the block below.
        switch (this.index) {
            case 5: {
                return Banner.a((Banner) this.target, (View) this.argument);
            } case 4: {
                return k.a((MediationResult) this.target, (r_2) this.argument);
            } case 3: {
                return b.b_2.a((j) this.target, (String) this.argument);
            } case 2: {
                return b.a((b) this.target, (String) this.argument);
            } case 1: {
                return b.a((b) this.target, (i_2) this.argument);
            } case 0: {
                return b.a((b) this.target, (HttpError) this.argument);
            }
        }
        MutableState<Boolean> booleanState = MiningCardKt.booleanState;
        // In the fallback body, target is read as a possibly null Mining.
        Mining mining = (Mining) this.target;
        // The null check on mining short-circuits before canBoost() is called. A null target, a
        // Mining with no mining user, or one that cannot boost all skip the callback.
        if ((mining != null ? mining.getMiningUser() : null) != null && mining.canBoost()) {
            MiningCustomBottomSheetFragment.Callback callback = (MiningCustomBottomSheetFragment.Callback) this.argument;
            // The callback may also be null; then nothing happens and Unit is still returned.
            if (callback != null) {
                callback.boost();
            }
        }
        return Unit.INSTANCE;
    }
}
