/*
 * Produces, on invoke, one of three status strings about a parent object, with the kind fixed at
 * construction. Kind 0 embeds the parent's string form, kind 1 its g field and any other kind its
 * q field. Each is read at invoke time, so the text reflects the parent's state then rather than
 * at construction.
 */
package app.applovin.callbacks;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class AdapterStatusLogSupplier implements Function0 {
    public final int kind;
    public final com.drabenex.caldedex.mediation.applovin.a_2 parent;

    public AdapterStatusLogSupplier(com.drabenex.caldedex.mediation.applovin.a_2 parent, int kind) {
        this.kind = kind;
        this.parent = parent;
    }

    @Override
    public final Object invoke() {
        com.drabenex.caldedex.mediation.applovin.a_2 parent = this.parent;
        switch (this.kind) {
            case 0:
                final Map<String, String> map = com.drabenex.caldedex.mediation.applovin.internal.a_2.a;
                // The parent's string form is followed by the literal text ".adaptersDisabled", so
                // no field of parent is read in this branch.
                return "disabling adapters: " + parent + ".adaptersDisabled";
            case 1:
                final com.drabenex.caldedex.mediation.applovin.internal.k appLovinInitializer = com.drabenex.caldedex.mediation.applovin.internal.k.a;
                return "Init ad units: " + parent.g;
            default:
                final com.drabenex.caldedex.mediation.applovin.internal.k appLovinInitializer2 = com.drabenex.caldedex.mediation.applovin.internal.k.a;
                return "Disabling B2B ad units: " + parent.q;
        }
    }
}
