package com.drabenex.caldedex.mediation.applovin.internal

import android.content.Context
import com.applovin.mediation.adapter.MaxAdapter
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.applovin.AppLovinAdapterParams
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Switches off the listed MAX mediation adapters in this process by editing their static state
 * through reflection, without running any adapter code.
 */
internal object MediationAdapterInitializer {

    /**
     * Does nothing unless enabled or reflective is set, or when adapterNames is null. Reflective
     * mode wins when both flags are set.
     */
    fun initializeAdapters(context: Context, params: AppLovinAdapterParams) {
        if (params.enabled || params.reflective) {
            params.adapterNames?.run {
                CaldeDexLogger.debug(params.logTag) { "Initializing adapters to " + (if (params.enabled) "enabled" else "disabled") + " mode and " + (if (params.reflective) "reflective" else "moded") + " mode" }
                // Names with no entry in adapterClassNames are dropped without a log, and
                // duplicates collapse in the set. For example, ["admob", "admob", "x"] gives one
                // class name.
                val classNames = mapNotNull {
                    adapterClassNames[it]
                }.toSet()

                classNames.toSet().forEach {
                    if (params.reflective) {
                        try {
                            // Mark the adapter as already initialized through reflection
                            val clazz = Class.forName(it, false, context.classLoader)
                            //Get field "initialized" -> AtomicBoolean and "set" to TRUE
                            clazz.declaredFields
                                .find { field -> field.name.lowercase() == "initialized" }
                                ?.let { field ->
                                    field.isAccessible = true
                                    (field[null] as AtomicBoolean).set(true)
                                    CaldeDexLogger.debug(LogTags.MAX_DEBUG_CATEGORY) { "Class: $it blocked with field initialized = TRUE" }
                                }
                            //Get field "status" -> InitializationStatus and "set" to INITIALIZED_FAILURE
                            clazz.declaredFields
                                .find { field -> field.name.lowercase() == "status" || field.name.lowercase() == "initializationstatus" }
                                ?.let { field ->
                                    field.isAccessible = true
                                    // If the step before it throws, this step is never reached for
                                    // that class.
                                    field.set(null, MaxAdapter.InitializationStatus.INITIALIZED_FAILURE)
                                    CaldeDexLogger.debug(LogTags.MAX_DEBUG_CATEGORY) { "Class: $it blocked with field initializationStatus = MaxAdapter.InitializationStatus.INITIALIZED_FAILURE" }
                                }

                        } catch (e: Exception) {
                            CaldeDexLogger.error(LogTags.MAX_DEBUG_CATEGORY) { "Exception found trying to block: ${e.message}" }
                        }
                    } else {
                        try {
                            // Replace the class loader of the adapter class with a blocking one
                            val adapterClass = Class.forName(it, false, context.classLoader)
                            // The field is looked up on the type of the Class object, so it comes
                            // from java.lang.Class and not from the adapter.
                            val field = adapterClass.javaClass.getDeclaredField("classLoader")
                            field.isAccessible = true
                            if (field.get(adapterClass) !is BlockingClassLoader) {
                                // The replacement loader has the system class loader as parent and
                                // is given the adapter class name.
                                val previousClassloader = ClassLoader.getSystemClassLoader()
                                field.set(adapterClass, BlockingClassLoader(previousClassloader, it))
                                CaldeDexLogger.debug(LogTags.MAX_DEBUG_CATEGORY) { "Class: $it blocked" }
                            }
                        } catch (e: Exception) {
                            // An adapter that is not in the app ends here with
                            // ClassNotFoundException.
                            CaldeDexLogger.error(LogTags.MAX_DEBUG_CATEGORY) { "Adapter $it failed to load: ${e.message}" }
                        }
                    }
                }
            }
        }
    }

    /**
     * Keys are the lowercase names accepted in adapterNames. The "alyso" entry points outside the
     * adapters package.
     */
    private val adapterClassNames = mapOf(
        "adjoe" to "com.applovin.mediation.adapters.AdjoeAdsMediationAdapter",
        "aam" to "com.applovin.mediation.adapters.AmazonAdMarketplaceMediationAdapter",
        "applovin" to "com.applovin.mediation.adapters.AppLovinMediationAdapter",
        "bidmachine" to "com.applovin.mediation.adapters.BidMachineMediationAdapter",
        "bigo" to "com.applovin.mediation.adapters.BigoAdsMediationAdapter",
        "bytedance" to "com.applovin.mediation.adapters.ByteDanceMediationAdapter",
        "chartboost" to "com.applovin.mediation.adapters.ChartboostMediationAdapter",
        "csj" to "com.applovin.mediation.adapters.CSJMediationAdapter",
        "dataseat" to "com.applovin.mediation.adapters.DataseatMediationAdapter",
        "facebook" to "com.applovin.mediation.adapters.FacebookMediationAdapter",
        "admob" to "com.applovin.mediation.adapters.GoogleMediationAdapter",
        "google" to "com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter",
        "hyprmx" to "com.applovin.mediation.adapters.HyprMXMediationAdapter",
        "inmobi" to "com.applovin.mediation.adapters.InMobiMediationAdapter",
        "fyber" to "com.applovin.mediation.adapters.InneractiveMediationAdapter",
        "ironsource" to "com.applovin.mediation.adapters.IronSourceMediationAdapter",
        "line" to "com.applovin.mediation.adapters.LineMediationAdapter",
        "maio" to "com.applovin.mediation.adapters.MaioMediationAdapter",
        "mintegral" to "com.applovin.mediation.adapters.MintegralMediationAdapter",
        "mobilefuse" to "com.applovin.mediation.adapters.MobileFuseMediationAdapter",
        "moloco" to "com.applovin.mediation.adapters.MolocoMediationAdapter",
        "mytarget" to "com.applovin.mediation.adapters.MyTargetMediationAdapter",
        "ogury" to "com.applovin.mediation.adapters.OguryMediationAdapter",
        "ogurypresage" to "com.applovin.mediation.adapters.OguryPresageMediationAdapter",
        "pangle" to "com.applovin.mediation.adapters.PangleMediationAdapter",
        "pubmatic" to "com.applovin.mediation.adapters.PubMaticMediationAdapter",
        "saygames" to "com.applovin.mediation.adapters.SayGamesMediationAdapter",
        "smaato" to "com.applovin.mediation.adapters.SmaatoMediationAdapter",
        "tencent" to "com.applovin.mediation.adapters.TencentMediationAdapter",
        "unityads" to "com.applovin.mediation.adapters.UnityAdsMediationAdapter",
        "verve" to "com.applovin.mediation.adapters.VerveMediationAdapter",
        "vungle" to "com.applovin.mediation.adapters.VungleMediationAdapter",
        "yandex" to "com.applovin.mediation.adapters.YandexMediationAdapter",
        "linkedin" to "com.applovin.mediation.adapters.LinkedInDSPAdapter",
        "adcolony" to "com.applovin.mediation.adapters.AdColonyMediationAdapter",
        "amazon" to "com.applovin.mediation.adapters.AmazonMediationAdapter",
        "aps" to "com.applovin.mediation.adapters.AmazonPublisherServicesMediationAdapter",
        "criteo" to "com.applovin.mediation.adapters.CriteoMediationAdapter",
        "nend" to "com.applovin.mediation.adapters.NendMediationAdapter",
        "snap" to "com.applovin.mediation.adapters.SnapMediationAdapter",
        "tapjoy" to "com.applovin.mediation.adapters.TapjoyMediationAdapter",
        "verizon" to "com.applovin.mediation.adapters.VerizonAdsMediationAdapter",
        "yahoo" to "com.applovin.mediation.adapters.YahooMediationAdapter",
        "alyso" to "com.applovin.mediation.ALYsoNetworkMediationAdapter",
        "yso" to "com.applovin.mediation.adapters.YsoNetworkMediationAdapter",
    )
}
