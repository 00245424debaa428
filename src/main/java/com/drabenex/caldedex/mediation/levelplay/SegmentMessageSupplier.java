/*
 * Turns one stored ArrayList into a log message once invoke runs, with the selector routing it
 * either to LevelPlay segment wording or to formatters elsewhere in the program for native-crash,
 * ad-repository, cached-instance and saved-host descriptions. Only the list is stored, so the
 * caller must hand each selector a list holding what that branch's formatter expects.
 */
package com.drabenex.caldedex.mediation.levelplay;

import com.drabenex.caldedex.core.domain.adprovider.adrepository.AdRepositoryLogMessages;
import com.drabenex.caldedex.core.domain.waterfall.instancecaching.DiscardedCachedInstancesRepositoryImpl;
import com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch.HostManager;
import com.drabenex.caldedex.core.infrastructure.errortracking.nativecrash.infrastructure.NativeCrashLogMessages;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class SegmentMessageSupplier implements Function0 {
    // picks which message this supplier builds
    public final int selector;

    public final ArrayList list;

    public SegmentMessageSupplier(ArrayList list, int selector) {
        this.selector = selector;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        ArrayList list = this.list;
        switch (selector) {
            case 0:
                {
                    LevelPlaySegmentSetter levelPlaySegmentSetter = LevelPlaySegmentSetter.INSTANCE;
                    // Relies on ArrayList.toString, so a list holding "vip" and "new" gives "Set
                    // segment: [vip, new]".
                    return "Set segment: " + list;
                }
            case 1:
                {
                    LevelPlaySegmentSetter levelPlaySegmentSetter2 = LevelPlaySegmentSetter.INSTANCE;
                    // Same list formatting as case 0, under the exceeded custom properties prefix.
                    return "Segment custom properties are exceeded: " + list;
                }
            case 2:
                return NativeCrashLogMessages.describeList(list);
            case 3:
                // Returns the classifier of the first element read as a KType, not a String; an
                // empty list throws IndexOutOfBoundsException and a first element of another type
                // throws ClassCastException.
                return ((KType) list.get(0)).getClassifier();
            case 4:
                return AdRepositoryLogMessages.describeList(list);
            case 5:
                // Cases 5 and 6 cast the list to List before handing it to the cached-instances
                // repository's describe methods.
                return DiscardedCachedInstancesRepositoryImpl.access$describeReportedInstances((List) list);
            case 6:
                return DiscardedCachedInstancesRepositoryImpl.access$describeAddedInstances((List) list);
            default:
                // Selector 7 and every unlisted value, negative ones included, land here.
                return HostManager.describeSavedHosts(list);
        }
    }
}
