/*
 * Maps short network keys to LevelPlay adapter class names, and blocks one adapter by loading its
 * class and then replacing the private classLoader field of that Class object with an
 * InterceptingClassLoader. After the swap, that Class reports the intercepting loader. That loader
 * throws ClassNotFoundException for names containing the blocked class name and delegates all
 * other names to the system class loader. disabledAdapters is mutable shared state that nothing
 * here reads.
 */
package com.drabenex.caldedex.mediation.levelplay.utils

import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.levelplay.debugCategory

@Suppress("all")
object AdapterDisabler {

    /**
     * Keys are lowercase network names, and values are fully qualified names that can be passed to
     * blockAdapterClass. Keys do not always match the class name: "google" maps to AdMobAdapter
     * and "vkadnetwork" maps to MyTargetAdapter.
     */
    @JvmField
    val adapterClassNames = mapOf(
        "applovin" to "com.ironsource.adapters.applovin.AppLovinAdapter",
        "aps" to "com.ironsource.adapters.aps.APSAdapter",
        "bidmachine" to "com.ironsource.adapters.bidmachine.BidMachineAdapter",
        "bigo" to "com.ironsource.adapters.bigo.BigoAdapter",
        "chartboost" to "com.ironsource.adapters.chartboost.ChartboostAdapter",
        "facebook" to "com.ironsource.adapters.facebook.FacebookAdapter",
        "google" to "com.ironsource.adapters.admob.AdMobAdapter",
        "hyprmx" to "com.ironsource.adapters.hyprmx.HyprMXAdapter",
        "inmobi" to "com.ironsource.adapters.inmobi.InMobiAdapter",
        "fyber" to "com.ironsource.adapters.fyber.FyberAdapter",
        "maio" to "com.ironsource.adapters.maio.MaioAdapter",
        "mintegral" to "com.ironsource.adapters.mintegral.MintegralAdapter",
        "mobilefuse" to "com.ironsource.adapters.MobileFuseAdapter",
        "moloco" to "com.ironsource.adapters.moloco.MolocoAdapter",
        "ogury" to "com.ironsource.adapters.ogury.OguryAdapter",
        "pangle" to "com.ironsource.adapters.pangle.PangleAdapter",
        "smaato" to "com.ironsource.adapters.smaato.SmaatoAdapter",
        "superawesome" to "com.ironsource.adapters.superawesome.SuperAwesomeAdapter",
        "unityads" to "com.ironsource.adapters.unityads.UnityAdsAdapter",
        "verve" to "com.ironsource.adapters.verve.VerveAdapter",
        "vkadnetwork" to "com.ironsource.adapters.mytarget.MyTargetAdapter",
        "vungle" to "com.ironsource.adapters.vungle.VungleAdapter",
        "yandex" to "com.ironsource.adapters.yandex.YandexAdapter",
    )

    /**
     * Stays null until a caller assigns it, and no code here reads it.
     */
    @JvmField
    var disabledAdapters: Set<String>? = null

    @JvmStatic
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchFieldException::class)
    fun blockAdapterClass(className: String) {
        // The class is loaded first, so a missing adapter throws ClassNotFoundException before any
        // field is touched.
        val clazz = Class.forName(className)
        // clazz.javaClass is java.lang.Class itself, so this finds the private field that holds
        // the loader of the adapter class.
        val clazzField = clazz.javaClass.getDeclaredField("classLoader")
        clazzField.isAccessible = true
        val clazzLoader = clazzField.get(clazz)

        // A second call for the same class finds the intercepting loader already in place and
        // returns, so the loader is never wrapped twice.
        if (clazzLoader?.javaClass == InterceptingClassLoader::class.java) {
            // Already blocked, skip
            return
        }

        // The new loader's parent is the system class loader, not the class's previous loader, so
        // names that are not blocked are resolved through the system loader.
        val parentClassLoader = ClassLoader.getSystemClassLoader()
        val interceptingClassLoader = InterceptingClassLoader(parentClassLoader, className)

        clazzField.set(clazz, interceptingClassLoader)
        CaldeDexLogger.debug(debugCategory) { """Blocking adapter class "$className"""" }
    }

}
