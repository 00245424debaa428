/*
 * Builds the log lines for registering and unregistering bidding and mediation listeners on a
 * placement. Each line starts with the manager's name, and the text is built only when invoke
 * runs. The variant chosen at construction selects among eight fixed phrasings.
 */
package com.drabenex.caldedex.mediation.velvato.adapter;

import kotlin.jvm.functions.Function0;

import unnamed.ComposeNodeHelper;

public final class ManagerRegistrationMessage implements Function0 {
    // Selects which registration message is built
    public final int variant;
    public final AdManager manager;
    public final String placementId;

    public ManagerRegistrationMessage(AdManager adManager, String str, int i) {
        this.variant = i;
        this.manager = adManager;
        this.placementId = str;
    }

    @Override
    public final Object invoke() {
        // 0 to 3 cover unregistering: bidding, bidding not found, mediation, mediation not found.
        // 4 to 7 cover registering: 4 and 6 report a placement already registered for mediation or
        // bidding, and 5 is the mediation register line. 7 and any other value give the bidding
        // register line.
        switch (this.variant) {
            case 0:
                // getManagerName is read at invoke time. For example, a manager named M and
                // placement p1 give "M Unregister bidding listener placementId: p1".
                return this.manager.getManagerName() + " Unregister bidding listener placementId: " + this.placementId;
            case 1:
                return this.manager.getManagerName() + " Unregister bidding listener not found placementId: " + this.placementId;
            case 2:
                return this.manager.getManagerName() + " Unregister mediation listener placementId: " + this.placementId;
            case 3:
                return this.manager.getManagerName() + " Unregister mediation listener not found placementId: " + this.placementId;
            case 4:
                // ComposeNodeHelper.concat receives the prefix builder, the placement id and the
                // trailing suffix.
                return ComposeNodeHelper.concat(new StringBuilder().append(this.manager.getManagerName()).append(" Mediation onUnavailable placementId: "), this.placementId, " already registered");
            case 5:
                return this.manager.getManagerName() + " Register mediation listener placementId: " + this.placementId;
            case 6:
                // Same shape as variant 4, but labelled for bidding instead of mediation.
                return ComposeNodeHelper.concat(new StringBuilder().append(this.manager.getManagerName()).append(" Bidding onUnavailable placementId: "), this.placementId, " already registered");
            default:
                // Reached by 7 and by any value not matched above.
                return this.manager.getManagerName() + " Register bidding listener placementId: " + this.placementId;
        }
    }
}
