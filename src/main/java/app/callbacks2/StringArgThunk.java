/*
 * Captures one string and defers one of thirty string-based calls behind a Function0, selected by
 * id. Ids 0 to 27, except 8, forward the string to a static helper in initialization, error
 * tracking, mediation adapters or the ad-format APIs. Ids 8, 28 and the default build a message in
 * place. Any id above 28, not just 29, reaches the default branch.
 */
package app.callbacks2;

import com.drabenex.caldedex.core.domain.initialization.g;
import com.drabenex.caldedex.core.domain.initialization.r_2;
import com.drabenex.caldedex.core.domain.initialization.t_2;
import com.drabenex.caldedex.core.infrastructure.repositories.k;
import com.drabenex.caldedex.mediation.levelplay.LevelPlayInitializer;
import com.drabenex.caldedex.mediation.mintegral.CaldeDexMintegralMediationNetwork$initSDK$1;
import com.drabenex.caldedex.mediation.unity.UnityFullscreenAdapter$unityLoadListener$1;
import com.weldedor.android.caldedex.core.api.AppOpenAds;
import com.weldedor.android.caldedex.core.api.BannerAds;
import com.weldedor.android.caldedex.core.api.InterstitialAds;
import com.weldedor.android.caldedex.core.api.RewardedAds;

import unnamed.ComposeNodeHelper;

import kotlin.jvm.functions.Function0;

public final class StringArgThunk implements Function0 {
    // Selects which call invoke() makes.
    public final int id;
    public final String value;

    /**
     * The string comes first and the id second, so new StringArgThunk("x", 14) calls
     * BannerAds.d("x").
     */
    public StringArgThunk(String str, int i) {
        this.id = i;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        // Read once into a local so every branch uses the same value.
        String str = this.value;
        switch (this.id) {
            case 0:
                return com.drabenex.caldedex.core.domain.initialization.a_2.a(str);
            case 1:
                return g.b(str);
            case 2:
                return g.c(str);
            case 3:
                return g.a(str);
            case 4:
                return r_2.a(str);
            case 5:
                return t_2.a(str);
            case 6:
                return com.drabenex.caldedex.core.infrastructure.errortracking.domain.action.g.a(str);
            case 7:
                return com.drabenex.caldedex.core.infrastructure.errortracking.domain.action.g.b(str);
            case 8:
                LevelPlayInitializer levelPlayInitializer = LevelPlayInitializer.a;
                // Returns the text directly, so str "u1" gives "Updating user id to: u1", and a
                // null str appends the text "null".
                return "Updating user id to: " + str;
            case 9:
                return CaldeDexMintegralMediationNetwork$initSDK$1.b(str);
            case 10:
                return UnityFullscreenAdapter$unityLoadListener$1.b(str);
            case 11:
                // Ids 11 to 25 group by ad format: 11 to 13 app open, 14 to 19 banner, 20 to 22
                // interstitial, 23 to 25 rewarded. Within a group the method letters do not follow
                // id order.
                return AppOpenAds.c(str);
            case 12:
                return AppOpenAds.a(str);
            case 13:
                return AppOpenAds.b(str);
            case 14:
                return BannerAds.d(str);
            case 15:
                return BannerAds.e(str);
            case 16:
                return BannerAds.c(str);
            case 17:
                return BannerAds.b(str);
            case 18:
                return BannerAds.a(str);
            case 19:
                return BannerAds.f(str);
            case 20:
                return InterstitialAds.c(str);
            case 21:
                return InterstitialAds.b(str);
            case 22:
                return InterstitialAds.a(str);
            case 23:
                return RewardedAds.b(str);
            case 24:
                return RewardedAds.a(str);
            case 25:
                return RewardedAds.c(str);
            case 26:
                return k.a(str);
            case 27:
                return com.drabenex.caldedex.core.domain.segmentation.stats.repository.datastore.d.a(str);
            case 28:
                // Id 28 and the default branch differ only in the suffix placed after the key: "
                // removed" here, " added in use" below.
                return ComposeNodeHelper.concat(new StringBuilder("MaxPreloadedAd: Instance Key: "), str, " removed");
            default:
                return ComposeNodeHelper.concat(new StringBuilder("MaxPreloadedAd: Instance Key: "), str, " added in use");
        }
    }
}
