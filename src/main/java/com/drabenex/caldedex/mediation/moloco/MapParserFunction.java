/*
 * Defers turning a map into a text or error value until invoke runs, so that one Function0 type
 * can serve nine formatters across logging, stats and init and load parameter code. The
 * constructor stores the map and a selector. Invoke passes that same map to the helper chosen by
 * kind and returns the helper's result as it is.
 */
package com.drabenex.caldedex.mediation.moloco;

import com.drabenex.caldedex.core.domain.segmentation.stats.StatsRecorder;
import com.drabenex.caldedex.core.infrastructure.providers.ProviderLogMessages;
import com.drabenex.caldedex.core.infrastructure.repositories.AdLoadDetails;
import com.drabenex.caldedex.mediation.velvato.domain.entities.VelvaToInitParams;
import com.drabenex.caldedex.mediation.velvato.domain.entities.VelvaToLoadParams;
import com.drabenex.caldedex.mediation.pangle.entities.PangleInitParams;
import com.drabenex.caldedex.mediation.pangle.entities.PangleLoadParams;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class MapParserFunction implements Function0 {
    // Selects which map handler runs.
    public final int kind;
    public final Map map;

    public MapParserFunction(Map map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 4 produce log or stats descriptions, and kinds 5 to 7 call buildErrorMessage
        // on companion objects of init and load parameter types. Kind 8 and every value not
        // listed, negatives included, reach the default load-parameter error builder.
        switch (this.kind) {
            case 0:
                return CaldeDexMolocoMediationNetwork$createServerBidderAdapter$1.successMessage$lambda$2(this.map);
            case 1:
                return ProviderLogMessages.describe(this.map);
            case 2:
                return AdLoadDetails.describe(this.map);
            case 3:
                return AdLoadDetails.describeDetails(this.map);
            case 4:
                return StatsRecorder.describe(this.map);
            case 5:
                return VelvaToInitParams.Companion.buildErrorMessage(this.map);
            case 6:
                return VelvaToLoadParams.Companion.buildErrorMessage(this.map);
            case 7:
                return PangleInitParams.Companion.buildErrorMessage(this.map);
            default:
                return PangleLoadParams.Companion.buildErrorMessage(this.map);
        }
    }
}
