/*
 * Bundles a deferred call as a Kotlin no-argument function: a constructor records an integer kind
 * and up to three argument objects, and invoke() later switches on that kind. It casts the stored
 * objects to the types that branch expects, then passes them to a static helper or joins them into
 * a message string. Nothing runs at construction, so the work happens only when the holder calls
 * invoke(), and again on every further call. The kind and the slot contents must agree; a
 * mismatched non-null object surfaces only at invoke() as a ClassCastException.
 */
package app.callbacks;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.DropUnlessLifecycleKt;

import com.drabenex.caldedex.core.api.entities.InstanceError;
import com.drabenex.caldedex.core.api.entities.LoadResult;
import com.drabenex.caldedex.core.api.entities.ShowError;
import com.drabenex.caldedex.core.domain.core.Either;
import com.drabenex.caldedex.core.domain.waterfall.actions.m;
import com.drabenex.caldedex.core.domain.waterfall.actions.z_2;
import com.drabenex.caldedex.mediation.velvato.adapter.AdManager;
import com.drabenex.caldedex.mediation.velvato.adapter.BannerManagerImp;
import com.drabenex.caldedex.mediation.velvato.adapter.BannerManagerImp$internalListener$1;
import com.drabenex.caldedex.mediation.velvato.adapter.InterstitialManagerImp;
import com.drabenex.caldedex.mediation.velvato.adapter.InterstitialManagerImp$internalListener$1;
import com.drabenex.caldedex.mediation.velvato.adapter.RewardedManagerImp;
import com.drabenex.caldedex.mediation.velvato.adapter.RewardedManagerImp$rewardedListener$1;
import com.drabenex.caldedex.mediation.velvato.adapter.bidder.VelvaToBannerBidderAdapterV2;
import com.drabenex.caldedex.mediation.velvato.adapter.bidder.VelvaToBannerBidderAdapterV2$loadAd$1;
import com.drabenex.caldedex.mediation.velvato.adapter.mediation.VelvaToBannerAdapter;
import com.drabenex.caldedex.mediation.velvato.adapter.mediation.VelvaToBannerAdapter$listener$1;
import com.drabenex.caldedex.mediation.velvato.adapter.mediation.VelvaToBannerAdapterV2;
import com.drabenex.caldedex.mediation.velvato.adapter.mediation.VelvaToBannerAdapterV2$bannerListener$1;
import com.drabenex.caldedex.mediation.velvato.domain.entities.VelvaToResult;
import com.drabenex.caldedex.mediation.velvato.postbid.VelvaToManualRefreshBannerAdapter;
import com.drabenex.caldedex.mediation.velvato.postbid.VelvaToManualRefreshBannerAdapter$listener$1;
import com.drabenex.caldedex.mediation.velvato.postbid.VelvaToPostbidInterstitialAdapter;
import com.drabenex.caldedex.mediation.velvato.postbid.VelvaToPostbidInterstitialAdapter$listener$1;
import com.drabenex.caldedex.mediation.velvato.postbid.VelvaToPostbidRewardedAdapter;
import com.drabenex.caldedex.mediation.velvato.postbid.VelvaToPostbidRewardedAdapter$listener$1;
import com.drabenex.caldedex.mediation.unity.UnityFullscreenAdapter$unityLoadListener$1;
import com.drabenex.caldedex.mediation.unity.UnityFullscreenAdapter$unityShowListener$1;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.banner.BannerError;
import com.fyber.fairbid.ads.banner.BannerView;
import com.fyber.fairbid.c9;
import com.fyber.fairbid.ir;
import com.fyber.fairbid.z1_2;
import com.unity3d.ads.UnityAds;
import com.weldedor.android.caldedex.core.banner.BannerEventNotifier;
import com.weldedor.android.caldedex.core.fullscreen.FullscreenEventNotifier;

import kotlin.jvm.functions.Function0;

public final class DispatchCallback implements Function0 {
    /**
     * Selects the branch in invoke(); values 0 to 28 have their own branch, and every other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;
    /**
     * The three argument slots are untyped, and which slot holds which argument depends on the
     * kind: kind 23 keeps its notifier in third, while kinds 20 to 22 and 24 keep theirs in first.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores obj2 in third and obj3 in second, the reverse of the parameter order. For kind 4,
     * pass the banner manager as obj, the banner error as obj2 (read back from third) and the
     * placement string as obj3 (read back from second).
     */
    public DispatchCallback(Object obj, int value, Object obj2, Object obj3) {
        this.kind = value;
        this.first = obj;
        this.third = obj2;
        this.second = obj3;
    }

    /**
     * Takes the string that most branches read from second as an explicit parameter; obj goes to
     * first and obj2 to third.
     */
    public DispatchCallback(int value, String str, Object obj, Object obj2) {
        this.kind = value;
        this.second = str;
        this.first = obj;
        this.third = obj2;
    }

    /**
     * Puts the enum in first and the strings in second and third, the layout that the load-error
     * and show-error branches 17 and 18 read; the kind comes last.
     */
    public DispatchCallback(String str, Enum enumR, String str2, int i) {
        this.kind = i;
        this.second = str;
        this.first = enumR;
        this.third = str2;
    }

    /**
     * Fixes the kind at 23, whose branch reads the notifier from third and the error from first,
     * unlike the other notifier branches, which read the notifier from first.
     */
    public DispatchCallback(FullscreenEventNotifier fullscreenEventNotifier, String str, ShowError error) {
        this.kind = 23;
        this.third = fullscreenEventNotifier;
        this.second = str;
        this.first = error;
    }

    @Override
    public final Object invoke() {
        // Each branch casts its slots afresh on every call; a null slot passes its cast and is
        // handed on as null.
        switch (this.kind) {
            case 0 -> {
                return com.drabenex.caldedex.core.domain.fullscreen.b.a((ShowError) this.first, (com.drabenex.caldedex.core.domain.fullscreen.b) this.third, (String) this.second);
            }
            case 1 -> {
                return DropUnlessLifecycleKt.a((LifecycleOwner) this.first, (Lifecycle.State) this.third, (Function0) this.second);
            }
            case 2 -> {
                // Only builds a text message from the manager's f() result, the placement id and
                // the impression data; string concatenation prints a null second or third slot as
                // the word null instead of failing.
                return ((AdManager) this.first).f() + " doOnShowFailure placementId: " + ((String) this.second) + " impressionData: " + ((ImpressionData) this.third);
            }
            case 3 -> {
                return BannerManagerImp$internalListener$1.c((BannerManagerImp) this.first, (String) this.second, (ImpressionData) this.third);
            }
            case 4 -> {
                return BannerManagerImp$internalListener$1.a((BannerManagerImp) this.first, (String) this.second, (BannerError) this.third);
            }
            case 5 -> {
                return BannerManagerImp$internalListener$1.b((BannerManagerImp) this.first, (String) this.second, (String) this.third);
            }
            case 6 -> {
                return InterstitialManagerImp$internalListener$1.e((InterstitialManagerImp) this.first, (String) this.second, (String) this.third);
            }
            case 7 -> {
                return RewardedManagerImp$rewardedListener$1.g((RewardedManagerImp) this.first, (String) this.second, (String) this.third);
            }
            case 8 -> {
                return VelvaToBannerBidderAdapterV2$loadAd$1.a((VelvaToBannerBidderAdapterV2) this.first, (String) this.second, (String) this.third);
            }
            case 9 -> {
                return VelvaToBannerBidderAdapterV2$loadAd$1.b((VelvaToBannerBidderAdapterV2) this.first, (String) this.second, (BannerView) this.third);
            }
            case 10 -> {
                // Kind 10 reads the impression data from third and the success result from second,
                // so the constructor call for this kind must place them that way.
                return VelvaToBannerAdapter$listener$1.b((VelvaToBannerAdapter) this.first, (ImpressionData) this.third, (VelvaToResult.Success) this.second);
            }
            case 11 -> {
                return VelvaToBannerAdapterV2$bannerListener$1.a((VelvaToBannerAdapterV2) this.first, (String) this.second, (BannerError) this.third);
            }
            case 12 -> {
                return VelvaToManualRefreshBannerAdapter$listener$1.d((VelvaToManualRefreshBannerAdapter) this.first, (String) this.second, (ImpressionData) this.third);
            }
            case 13 -> {
                return VelvaToManualRefreshBannerAdapter$listener$1.a((VelvaToManualRefreshBannerAdapter) this.first, (String) this.second, (String) this.third);
            }
            case 14 -> {
                return VelvaToManualRefreshBannerAdapter$listener$1.e((VelvaToManualRefreshBannerAdapter) this.first, (String) this.second, (BannerError) this.third);
            }
            case 15 -> {
                // Kinds 15 and 16 pass the success result from third before the placement string
                // from second, the reverse of the slot order most other branches use.
                return VelvaToPostbidInterstitialAdapter$listener$1.c((VelvaToPostbidInterstitialAdapter) this.first, (VelvaToResult.Success) this.third, (String) this.second);
            }
            case 16 -> {
                return VelvaToPostbidRewardedAdapter$listener$1.a((VelvaToPostbidRewardedAdapter) this.first, (VelvaToResult.Success) this.third, (String) this.second);
            }
            case 17 -> {
                // Kinds 17 and 18 have no receiver object: the error enum comes from first and
                // sits between the two strings in the argument list.
                return UnityFullscreenAdapter$unityLoadListener$1.a((String) this.second, (UnityAds.UnityAdsLoadError) this.first, (String) this.third);
            }
            case 18 -> {
                return UnityFullscreenAdapter$unityShowListener$1.a((String) this.second, (UnityAds.UnityAdsShowError) this.first, (String) this.third);
            }
            case 19 -> {
                // Passes third before second to the helper, the same swapped slot order that
                // branches 26 to 28 and the default use.
                return ir.b((ir) this.first, (z1_2) this.third, (c9) this.second);
            }
            case 20 -> {
                return BannerEventNotifier.a((BannerEventNotifier) this.first, (String) this.second, (com.drabenex.caldedex.core.api.entities.ImpressionData) this.third);
            }
            case 21 -> {
                // Kinds 20 and 21 call overloads of the same helper name; Java picks the overload
                // from the cast type of third, impression data for 20 and a load result for 21.
                return BannerEventNotifier.a((BannerEventNotifier) this.first, (String) this.second, (LoadResult) this.third);
            }
            case 22 -> {
                return FullscreenEventNotifier.a((FullscreenEventNotifier) this.first, (String) this.second, (com.drabenex.caldedex.core.api.entities.ImpressionData) this.third);
            }
            case 23 -> {
                // The notifier is read from third here because the dedicated constructor for kind
                // 23 stores it there.
                return FullscreenEventNotifier.a((FullscreenEventNotifier) this.third, (String) this.second, (ShowError) this.first);
            }
            case 24 -> {
                return FullscreenEventNotifier.a((FullscreenEventNotifier) this.first, (String) this.second, (LoadResult) this.third);
            }
            case 25 -> {
                return m.a((m) this.first, (z_2) this.third, (Function0) this.second);
            }
            case 26 -> {
                // Kinds 26 to 28 and the default share a receiver in first and an entity in third,
                // and differ in what second holds: a success value, an instance error or an error
                // value. Kinds 27 and 28 reach different overloads only through that cast.
                return com.drabenex.caldedex.core.domain.waterfall.actions.prebid.c.b((com.drabenex.caldedex.core.domain.waterfall.actions.prebid.c) this.first, (com.drabenex.caldedex.core.domain.initialization.entities.h) this.third, (Either.Success) this.second);
            }
            case 27 -> {
                return com.drabenex.caldedex.core.domain.waterfall.actions.prebid.c.a((com.drabenex.caldedex.core.domain.waterfall.actions.prebid.c) this.first, (com.drabenex.caldedex.core.domain.initialization.entities.h) this.third, (InstanceError) this.second);
            }
            case 28 -> {
                return com.drabenex.caldedex.core.domain.waterfall.actions.prebid.c.a((com.drabenex.caldedex.core.domain.waterfall.actions.prebid.c) this.first, (com.drabenex.caldedex.core.domain.initialization.entities.h) this.third, (Either.Error) this.second);
            }
            default -> {
                // Any kind outside 0 to 28 reaches this branch, which expects the prebid receiver
                // in first, the entity in third and a success value in second.
                return com.drabenex.caldedex.core.domain.waterfall.actions.prebid.j.a((com.drabenex.caldedex.core.domain.waterfall.actions.prebid.j) this.first, (com.drabenex.caldedex.core.domain.initialization.entities.h) this.third, (Either.Success) this.second);
            }
        }
    }
}
