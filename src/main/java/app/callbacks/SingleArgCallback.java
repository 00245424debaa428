/*
 * Defers a one-argument call: the constructor stores a kind and a target, and invoke() switches on
 * the kind to pass the target, cast to the type that branch expects, to a static helper, a getter
 * or a message-building step. The branches cover work scheduling, saved state, initialization
 * results, device and screen utilities, banner results and adapter log messages, and they share
 * nothing but the target slot. A target of the wrong type shows up only at invoke() time, as a
 * cast failure.
 */
package app.callbacks;

import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.PreferenceUtils;

import com.drabenex.caldedex.core.api.Banner;
import com.drabenex.caldedex.core.api.entities.HttpError;
import com.drabenex.caldedex.core.domain.core.Either;
import com.drabenex.caldedex.core.domain.initialization.r_2;
import com.drabenex.caldedex.core.domain.initialization.t_2;
import com.drabenex.caldedex.core.domain.initialization.u_2;
import com.drabenex.caldedex.core.domain.waterfall.entities.result.p_2;
import com.drabenex.caldedex.mediation.velvato.adapter.BannerManager;
import com.drabenex.caldedex.mediation.velvato.adapter.InterstitialManager;
import com.drabenex.caldedex.mediation.velvato.adapter.RewardedManager;
import com.drabenex.caldedex.mediation.velvato.adapter.bidder.VelvaToBannerBidderAdapter;
import com.drabenex.caldedex.mediation.velvato.adapter.bidder.VelvaToBannerBidderAdapterV2;
import com.drabenex.caldedex.mediation.velvato.utils.InitUtils$init$2$1$1;
import com.drabenex.caldedex.mediation.levelplay.LevelPlayImpressionDataHandler;
import com.drabenex.caldedex.mediation.levelplay.LevelPlayInitializer$initializeSdk$2;
import com.drabenex.caldedex.mediation.pangle.adapter.bidder.PangleInterstitialC2SAdapter;
import com.drabenex.caldedex.mediation.pangle.adapter.bidder.PangleInterstitialC2SAdapter$loadListener$1;
import com.drabenex.caldedex.mediation.pangle.adapter.bidder.PangleRewardedC2SAdapter;
import com.drabenex.caldedex.mediation.pangle.adapter.bidder.PangleRewardedC2SAdapter$loadListener$1;
import com.drabenex.caldedex.mediation.stack.adapter.bidder.StackBannerBidderAdapter;
import com.drabenex.caldedex.mediation.stack.adapter.bidder.StackBannerBidderAdapter$loadAd$1;
import com.drabenex.caldedex.mediation.stack.adapter.bidder.StackInterstitialBidderAdapter;
import com.drabenex.caldedex.mediation.stack.adapter.bidder.StackInterstitialBidderAdapter$loadAd$1;
import com.drabenex.caldedex.mediation.stack.adapter.bidder.StackVideoBidderAdapter;
import com.drabenex.caldedex.mediation.stack.adapter.bidder.StackVideoBidderAdapter$loadAd$1;
import com.fyber.fairbid.ads.mediation.MediatedNetwork;
import com.fyber.fairbid.internal.utils.DeviceUtils;
import com.fyber.fairbid.internal.utils.ScreenUtils;
import com.moloco.sdk.publisher.MolocoInitStatus;
import com.unity3d.mediation.LevelPlayInitError;
import com.unity3d.mediation.impression.LevelPlayImpressionData;

import kotlin.jvm.functions.Function0;

import unnamed.ComposeNodeHelper;

public final class SingleArgCallback implements Function0 {
    public final int kind;
    public final Object target;

    public SingleArgCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Read once into a local so that every branch casts the same reference.
        Object obj = this.target;
        switch (this.kind) {
            case 0 -> {
                return com.drabenex.caldedex.core.domain.fullscreen.d.a((com.drabenex.caldedex.core.domain.fullscreen.d) obj);
            }
            case 1 -> {
                return ((SavedStateRegistryController.Companion) null).a((SavedStateRegistryOwner) obj);
            }
            case 2 -> {
                return WorkContinuationImpl.a((WorkContinuationImpl) obj);
            }
            case 3 -> {
                // The long result is boxed to fit invoke()'s Object return type.
                return ((PreferenceUtils) obj).getLastCancelAllTimeMillis();
            }
            case 4 -> {
                return WorkManagerImpl.a((WorkManagerImpl) obj);
            }
            case 5 -> {
                return com.drabenex.caldedex.core.domain.initialization.b.a((com.drabenex.caldedex.core.domain.initialization.a_2) obj);
            }
            case 6 -> {
                return com.drabenex.caldedex.core.domain.initialization.j.a((com.drabenex.caldedex.core.domain.initialization.entities.d) obj);
            }
            case 7 -> {
                // Passes the Either unopened, so success and error values alike reach the helper.
                return com.drabenex.caldedex.core.domain.initialization.k.a((Either) obj);
            }
            case 8 -> {
                // Kinds 8 and 9 call overloads of the same helper name, selected by the cast: an
                // initialization entity for 8 and an HTTP error for 9.
                return r_2.a((com.drabenex.caldedex.core.domain.initialization.entities.f) obj);
            }
            case 9 -> {
                return r_2.a((HttpError) obj);
            }
            case 10 -> {
                return u_2.a((t_2) obj);
            }
            case 11 -> {
                return com.drabenex.caldedex.core.domain.initialization.settings.d.a((com.drabenex.caldedex.core.domain.initialization.settings.f) obj);
            }
            case 12 -> {
                return DeviceUtils.a((DeviceUtils) obj);
            }
            case 13 -> {
                return ScreenUtils.a((ScreenUtils) obj);
            }
            case 14 -> {
                // Kinds 14 and 15 pick between two overloads of Banner.b through the nested result
                // type that the target is cast to.
                return Banner.b((p_2.c) obj);
            }
            case 15 -> {
                return Banner.b((p_2.b) obj);
            }
            case 16 -> {
                // Kinds 16 to 18 each pass a fresh StringBuilder, one field of the manager and a
                // fixed suffix to the same helper, and return what the helper returns.
                return ComposeNodeHelper.appendAndToString(new StringBuilder(), ((BannerManager) obj).d, " set setBannerListener");
            }
            case 17 -> {
                return ComposeNodeHelper.appendAndToString(new StringBuilder(), ((InterstitialManager) obj).c, " set InterstitialListener");
            }
            case 18 -> {
                return ComposeNodeHelper.appendAndToString(new StringBuilder(), ((RewardedManager) obj).c, " set RewardedListener");
            }
            case 19 -> {
                VelvaToBannerBidderAdapter.Companion companion = VelvaToBannerBidderAdapter.h;
                VelvaToBannerBidderAdapter velvaToBannerBidderAdapter = (VelvaToBannerBidderAdapter) obj;
                // Joins two adapter fields around a fixed separator; string concatenation prints a
                // null field as null.
                return velvaToBannerBidderAdapter.f + " VelvaToResult.Success: " + velvaToBannerBidderAdapter.c;
            }
            case 20 -> {
                // Casts the target twice, once for each field read; both casts refer to the same
                // object.
                return ((VelvaToBannerBidderAdapterV2) obj).e + " doRequest: " + ((VelvaToBannerBidderAdapterV2) obj).b;
            }
            case 21 -> {
                return InitUtils$init$2$1$1.d((MediatedNetwork) obj);
            }
            case 22 -> {
                LevelPlayImpressionDataHandler levelPlayImpressionDataHandler = LevelPlayImpressionDataHandler.a;
                // Returns a message built only from the impression data's ad format; nothing here
                // branches on the format.
                return "Unknown ad type: " + ((LevelPlayImpressionData) obj).getAdFormat();
            }
            case 23 -> {
                return LevelPlayInitializer$initializeSdk$2.a((LevelPlayInitError) obj);
            }
            case 24 -> {
                // The message depends only on the status description.
                return "Initialization: error " + ((MolocoInitStatus) obj).getDescription();
            }
            case 25 -> {
                // Kinds 25 to 28 and the default each hand the adapter to a static helper of its
                // load listener and return that helper's result unchanged.
                return PangleInterstitialC2SAdapter$loadListener$1.b((PangleInterstitialC2SAdapter) obj);
            }
            case 26 -> {
                return PangleRewardedC2SAdapter$loadListener$1.a((PangleRewardedC2SAdapter) obj);
            }
            case 27 -> {
                return StackBannerBidderAdapter$loadAd$1.a((StackBannerBidderAdapter) obj);
            }
            case 28 -> {
                return StackInterstitialBidderAdapter$loadAd$1.b((StackInterstitialBidderAdapter) obj);
            }
            default -> {
                // Kind 29 and every value outside 0 to 28 end here, so for those kinds the target
                // must be the video bidder adapter.
                return StackVideoBidderAdapter$loadAd$1.a((StackVideoBidderAdapter) obj);
            }
        }
    }
}
