/*
 * Gathers many unrelated deferred actions behind one Function0. The integer fixed at construction
 * picks a branch in invoke, and the single stored Object is cast to the type that branch expects
 * before it is handed to a helper or used directly. Branches cover Stack ad expiry, Unity banner
 * events, debugging-suite screens, error tracking, repositories, AppLovin messages and
 * kotlinx.serialization descriptors. The cast happens only in invoke, so pairing a selector with
 * an object of the wrong type fails then with a ClassCastException.
 */
package com.drabenex.caldedex.mediation.stack.adapter.mediation;

import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.drabenex.caldedex.core.domain.initialization.session.Session;
import com.drabenex.caldedex.core.domain.segmentation.purchases.repository.PurchaseRepository;
import com.drabenex.caldedex.core.domain.segmentation.purchases.repository.api.PurchaseRepositoryAction;
import com.drabenex.caldedex.core.domain.segmentation.stats.CreateSessionLambda;
import com.drabenex.caldedex.core.domain.segmentation.stats.StatsRecorder;
import com.drabenex.caldedex.core.domain.segmentation.stats.StatsEntry;
import com.drabenex.caldedex.core.infrastructure.errortracking.nativecrash.infrastructure.NativeErrorTracker;
import com.drabenex.caldedex.mediation.applovin.internal.ViewEventListener;
import com.drabenex.caldedex.mediation.applovin.internal.AppLovinInitializer;
import com.drabenex.caldedex.mediation.unity.UnityBannerAdapter$bannerListener$1;
import com.galvibex.android.app.compose.view.signpost.Callback;
import com.galvibex.android.app.view.play.TicketMultiplierViewKt;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.weldedor.android.caldedex.core.debuggingsuite.eventviewer.presentation.EventViewerActivity;
import com.weldedor.android.caldedex.core.debuggingsuite.inapp.view.InAppNetworkTestingActivity;
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.presentation.ABGroupUI;
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.presentation.adapter.ABTestAdapter;
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.view.ABTestActivity;
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.report.view.IntegrationReportActivity;
import com.weldedor.android.caldedex.core.debuggingsuite.privacy.cmp.view.CMPVendorsActivity;
import com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.NetworkStatus;
import com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.model.InitializationStatus;
import com.weldedor.android.caldedex.core.debuggingsuite.shared.infrastructure.networkstatus.MetaViaAdMobNetworkStatusProvider;
import com.weldedor.android.caldedex.core.debuggingsuite.testingtools.view.TestingToolsActivity;
import com.weldedor.android.caldedex.core.fullscreen.AutoLoadingFullscreen;

import app.callbacks3.FunctionDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.time.AbstractLongTimeSource;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

public final class StackMediationActions implements Function0 {
    public final int $r8$classId;
    /**
     * Holds whatever the chosen branch needs, not only adapters: for example a Callback, an
     * exception, a descriptor or a serializer.
     */
    public final Object internalAdapter;

    /**
     * The object comes first and the selector second, the reverse of StackBidderActions.
     */
    public StackMediationActions(Object obj, int i) {
        this.$r8$classId = i;
        this.internalAdapter = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any value outside 0 to 28 reaches the default branch, which casts the stored object to
        // ObjectSerializer.
        switch (this.$r8$classId) {
            case 0:
                // Cases 0 to 2 hand the matching Stack adapter to its listener's expiry helper, so
                // selector 1 needs a StackInterstitialAdapter.
                return StackBannerAdapter$listener$1.onExpired$lambda1((StackBannerAdapter) this.internalAdapter);
            case 1:
                return StackInterstitialAdapter$listener$1.onExpired$lambda1((StackInterstitialAdapter) this.internalAdapter);
            case 2:
                return StackRewardedAdapter$listener$1.onExpired$lambda1((StackRewardedAdapter) this.internalAdapter);
            case 3:
                // Cases 3 and 4 describe a Unity banner event from the loaded BannerView or from
                // the BannerErrorInfo.
                return UnityBannerAdapter$bannerListener$1.describeLoaded((BannerView) this.internalAdapter);
            case 4:
                return UnityBannerAdapter$bannerListener$1.describeFailedToLoad((BannerErrorInfo) this.internalAdapter);
            case 5:
                Callback callback = (Callback) this.internalAdapter;
                // A null Callback is allowed here: the close notification is skipped and Unit is
                // still returned.
                if (callback != null) {
                    callback.onSignPostDialogClosed();
                }
                return Unit.INSTANCE;
            case 6:
                // Cases 6 to 23 forward the cast object to a helper on the class named in the call
                // and return whatever that helper returns.
                return TicketMultiplierViewKt.showMultiplierSheet$lambda$6((FragmentActivity) this.internalAdapter);
            case 7:
                return EventViewerActivity.access$set_binding$lambda$1((EventViewerActivity) this.internalAdapter);
            case 8:
                return InAppNetworkTestingActivity.onCreate$lambda$2((InAppNetworkTestingActivity) this.internalAdapter);
            case 9:
                return ABTestAdapter.ABTestViewHolder.bind$lambda2((ABGroupUI) this.internalAdapter);
            case 10:
                return ABTestActivity.getOnBackPressedCallback$lambda$3((ABTestActivity) this.internalAdapter);
            case 11:
                return IntegrationReportActivity.access$initializeTimerReportView$lambda$7$lambda$6((InitializationStatus) this.internalAdapter);
            case 12:
                return IntegrationReportActivity.access$initializeMediationNetworksReportView$lambda$4((IntegrationReportActivity) this.internalAdapter);
            case 13:
                return CMPVendorsActivity.access$set_binding$lambda$1((CMPVendorsActivity) this.internalAdapter);
            case 14:
                // Here and in case 20 the stored object is the exception from a failed class or
                // package lookup, not an adapter.
                return MetaViaAdMobNetworkStatusProvider.checkNetworkAvailability$lambda$2((ClassNotFoundException) this.internalAdapter);
            case 15:
                return TestingToolsActivity.access$set_binding$lambda$2((TestingToolsActivity) this.internalAdapter);
            case 16:
                // Cases 16 and 17 call the IntegrationReportActivity in the x3m package, not the
                // imported one used by cases 11 and 12, and each needs its own NetworkStatus
                // subtype.
                return com.weldedor.android.caldedex.core.debuggingsuite.x3m.report.view.IntegrationReportActivity.networkItemClicked$lambda$2((NetworkStatus.Successful) this.internalAdapter);
            case 17:
                return com.weldedor.android.caldedex.core.debuggingsuite.x3m.report.view.IntegrationReportActivity.networkItemClicked$lambda$1((NetworkStatus.MissingAdapter) this.internalAdapter);
            case 18:
                return AutoLoadingFullscreen.preserveStart$lambda$0((AutoLoadingFullscreen) this.internalAdapter);
            case 19:
                return NativeErrorTracker.track$lambda$2((com.drabenex.caldedex.core.infrastructure.errortracking.domain.model.TrackedError) this.internalAdapter);
            case 20:
                return com.drabenex.caldedex.core.infrastructure.providers.MediationInfoProvider.getMediationInfo$lambda$0((PackageManager.NameNotFoundException) this.internalAdapter);
            case 21:
                return PurchaseRepositoryAction.getPurchases$lambda$0$lambda$1((PurchaseRepository) this.internalAdapter);
            case 22:
                return CreateSessionLambda.invoke$lambda$1((Session) this.internalAdapter);
            case 23:
                return StatsRecorder.invoke$lambda$1((StatsEntry) this.internalAdapter);
            case 24:
                return ViewEventListener.onAdViewAdFailedToDisplay$lambda$1((AppLovinAdViewDisplayErrorCode) this.internalAdapter);
            case 25:
                AppLovinInitializer appLovinInitializer = AppLovinInitializer.INSTANCE;
                // Concatenation uses the configuration's toString, and a null configuration yields
                // text ending in "null" instead of throwing.
                return "Applovin Sdk initialized with config: " + ((AppLovinSdkConfiguration) this.internalAdapter);
            case 26:
                return AbstractLongTimeSource.a((AbstractLongTimeSource) this.internalAdapter);
            case 27:
                PolymorphicSerializer polymorphicSerializer = (PolymorphicSerializer) this.internalAdapter;
                // Builds an open polymorphic descriptor named kotlinx.serialization.Polymorphic
                // with no type parameters. Its element builder is a FunctionDispatcher over the
                // serializer with selector 6, and the serializer's field a is then attached
                // through withContext.
                return ContextAwareKt.withContext(SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN.INSTANCE, new SerialDescriptor[0], new FunctionDispatcher(polymorphicSerializer, 6)), polymorphicSerializer.a);
            case 28:
                SerialDescriptorImpl serialDescriptorImpl = (SerialDescriptorImpl) this.internalAdapter;
                // The descriptor supplies both arguments to hashCodeImpl: itself and its own field
                // k.
                return PluginGeneratedSerialDescriptorKt.hashCodeImpl(serialDescriptorImpl, serialDescriptorImpl.k);
            default:
                // Builds an OBJECT-kind descriptor named kotlin.Unit with no type parameters,
                // leaving element setup to a FunctionDispatcher over the serializer with selector
                // 8.
                return SerialDescriptorsKt.buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], new FunctionDispatcher((ObjectSerializer) this.internalAdapter, 8));
        }
    }
}
