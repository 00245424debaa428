/*
 * Carries up to three values, an owner, an int and an argument, so that one Function0 can run five
 * unrelated deferred actions. Kinds 0 to 3 cast owner and argument to the types their static
 * helper expects and pass the int as a code or a position. Kind 4, which the second constructor
 * always sets, builds an array of serial descriptors instead. Because of these casts, callers must
 * pair each kind with matching owner and argument types.
 */
package com.drabenex.caldedex.mediation.pangle.adapter.bidder;

import com.drabenex.caldedex.mediation.pangle.adapter.mediation.PangleBannerAdapter;
import com.drabenex.caldedex.mediation.pangle.adapter.mediation.PangleBannerAdapter$makeAdLoadListener$1;
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.presentation.ABGroupUI;
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.view.ABTestActivity;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final int number;
    public final Object argument;
    public final Object owner;

    /**
     * In this general form the caller supplies the selector. The owner must be the adapter, render
     * or activity that the kind expects, and the argument its message string or group, or invoke
     * fails on its cast.
     */
    public DispatchAction(Object obj, int number, Object obj2, int kind) {
        this.kind = kind;
        this.owner = obj;
        this.number = number;
        this.argument = obj2;
    }

    // Builds the object descriptors for the entries of an enum descriptor.
    public DispatchAction(int count, String serialName, EnumDescriptor descriptor) {
        this.kind = 4;
        this.number = count;
        this.argument = serialName;
        this.owner = descriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Object target = this.owner;
                int code = this.number;
                String message = (String) this.argument;
                return PangleBannerC2SAdapter$loadListener$1.loadFailed$lambda$0((PangleBannerC2SAdapter) target, code, message);
            }
            case 1: {
                Object target = this.owner;
                int code = this.number;
                String message = (String) this.argument;
                return PangleRewardedC2SRender$interactionListener$1.getVerifyFailed$lambda$6((PangleRewardedC2SRender) target, code, message);
            }
            case 2: {
                Object target = this.owner;
                int code = this.number;
                String message = (String) this.argument;
                return PangleBannerAdapter$makeAdLoadListener$1.loadFailed$lambda$0((PangleBannerAdapter) target, code, message);
            }
            case 3: {
                Object target = this.owner;
                int position = this.number;
                ABGroupUI group = (ABGroupUI) this.argument;
                return ABTestActivity.confirmForceGroup$lambda$5((ABTestActivity) target, position, group);
            }
            // Makes one descriptor per index from 0 to number minus 1, each with kind OBJECT and
            // no child descriptors. Each name is the serial name, a dot, then the owner's e entry
            // at that index; with number 2 and serial name "S", the names are "S." plus e[0] and
            // "S." plus e[1]. A count of 0 returns an empty array, while a negative count or one
            // above e's length throws.
            default: {
                int size = this.number;
                SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[size];
                for (int index = 0; index < size; index++) {
                    serialDescriptorArr[index] = SerialDescriptorsKt.d(((String) this.argument) + "." + ((EnumDescriptor) this.owner).e[index], StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0]);
                }
                return serialDescriptorArr;
            }
        }
    }
}
