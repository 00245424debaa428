/*
 * Holds the SDK's singletons: eager repositories and session state, lazy services built on first
 * use from the application, and lateinit network, database and API objects that initialize wires
 * together. initialize must run before anything reads application, networks, initApi,
 * adProviderFactory, events or sessionStats, since a lateinit read throws while unset. Inside
 * initialize, application is set first because the lazy values and data stores read it. One
 * Retrofit instance with the host-switch interceptor then serves the init, waterfall and events
 * APIs. createInitializationRequest packages these objects for the init call.
 */
package com.drabenex.caldedex.core.di

import android.app.Activity
import android.app.Application
import com.drabenex.android.caldedex.device_properties.DeviceProperties
import com.drabenex.android.caldedex.device_properties.ProviderInitializer
import com.drabenex.android.caldedex.device_properties.domain.InfoLevel
import com.drabenex.caldedex.consent.ConsentResolver
import com.drabenex.caldedex.consent.ConsentStore
import com.drabenex.caldedex.core.domain.consent.CmpEnrichedConsentRepository
import com.drabenex.caldedex.core.domain.events.EventsService
import com.drabenex.caldedex.core.domain.initialization.DefaultInitializer
import com.drabenex.caldedex.core.domain.initialization.InitializationCore
import com.drabenex.caldedex.core.domain.initialization.InitializationRequest
import com.drabenex.caldedex.core.domain.initialization.settings.InitSettingsHolder
import com.drabenex.caldedex.core.domain.initialization.settings.InitSettingsRepository
import com.drabenex.caldedex.core.domain.mediation.MediationNetworks
import com.drabenex.caldedex.core.domain.segmentation.purchases.repository.room.RoomPurchasesRepository
import com.drabenex.caldedex.core.domain.segmentation.stats.SessionStatsRecorder
import com.drabenex.caldedex.core.domain.segmentation.stats.repository.room.RoomSessionStatsRepository
import com.drabenex.caldedex.core.domain.tracking.TrackingEvent2
import com.drabenex.caldedex.core.domain.userproperties.UserPropertiesRepository
import com.drabenex.caldedex.core.domain.adprovider.AdProviderFactory
import com.drabenex.caldedex.core.domain.adprovider.adrepository.AdRepositoryServiceFactory
import com.drabenex.caldedex.core.domain.adprovider.manual.AdPlacementResolverFactory
import com.drabenex.caldedex.core.domain.waterfall.WaterfallConfig
import com.drabenex.caldedex.core.domain.waterfall.instancecaching.DiscardedCachedInstancesRepositoryImpl
import com.drabenex.caldedex.core.domain.waterfall.instancecaching.NeverConfigurationCacheService
import com.drabenex.caldedex.core.infrastructure.datastore.WaterfallDataStoreCache
import com.drabenex.caldedex.core.infrastructure.repositories.PrebidPartnersRepository
import com.drabenex.caldedex.core.infrastructure.repositories.WaterfallRepository
import com.drabenex.caldedex.core.domain.waterfall.entities.request.AdType
import com.drabenex.caldedex.core.domain.waterfall.entities.request.WaterfallRequestParams
import com.drabenex.caldedex.core.infrastructure.api.EventsApi
import com.drabenex.caldedex.core.infrastructure.api.InitApi
import com.drabenex.caldedex.core.infrastructure.api.WaterfallApi
import com.drabenex.caldedex.core.infrastructure.api.cache.CachingWaterfallApi
import com.drabenex.caldedex.core.infrastructure.api.cache.WaterfallCacheRepository
import com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch.HostManager
import com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch.HostSwitchHandler
import com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch.HostSwitchInterceptor
import com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch.HostSwitchProvider
import com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch.HostSwitchResolver
import com.drabenex.caldedex.core.infrastructure.dto.ConsentDto
import com.drabenex.caldedex.core.infrastructure.room.CaldeDexDatabase
import com.drabenex.caldedex.core.utils.DispatcherProvider
import com.drabenex.caldedex.core.utils.XifaTracker
import com.weldedor.android.caldedex.core.debuggingsuite.eventviewer.presentation.ViewerEventUI
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.domain.ABTestService
import com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.DebuggingSuiteRepository
import com.weldedor.android.caldedex.core.debuggingsuite.shared.infrastructure.DebuggingSuiteRepositoryDefault
import com.weldedor.android.caldedex.core.di.DIComponent
import com.weldedor.android.caldedex.core.domain.context.ActivityProvider
import androidx.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The SDK's object graph. initialize builds it from the application at the first startWith; the
 * session objects live in the process from then on.
 */
object DiContainer {

    /**
     * Set only by initialize. Reading it earlier throws, so callers that may run first check
     * isInitialized.
     */
    lateinit var application: Application
        private set

    val isInitialized: Boolean get() = this::application.isInitialized

    internal var activityProvider: ActivityProvider? = null

    var initSettingsProvider: InitSettingsHolder? = null

    val initializer = DefaultInitializer()
    val coreService = InitializationCore()
    val waterfallRequestParams = WaterfallRequestParams()
    val userProperties = UserPropertiesRepository()
    val initSettingsRepository = InitSettingsRepository()
    val cmpEnrichedConsentRepository = CmpEnrichedConsentRepository()

    /**
     * Built on the first read of value, which needs application set. The store starts observing
     * once, at that moment, not at container creation.
     */
    val consentResolver: Lazy<ConsentResolver> = lazy {
        val store = ConsentStore(application)
        store.reader.startObserving()
        ConsentResolver(store, cmpEnrichedConsentRepository)
    }

    /**
     * Computed once. It is null when the package lookup throws or the package has no versionName.
     */
    val appVersion: String? by lazy {
        runCatching { application.packageManager.getPackageInfo(application.packageName, 0).versionName }.getOrNull()
    }

    /** Whether an ad event is uploaded, by the sampling of the session. */
    val filter: (AdType, TrackingEvent2) -> Boolean = { adType, event ->
        coreService.sampling?.isSampled(adType, event) ?: true
    }

    val debuggingSuiteRepository: DebuggingSuiteRepository by lazy { DebuggingSuiteRepositoryDefault(application) }
    val abTestService: ABTestService by lazy { ABTestService(application, coreService) }
    /**
     * A Lazy object rather than a delegate, so holders can pass it around and force it only when
     * the tracker is needed.
     */
    val xifaTracker: Lazy<XifaTracker> = lazy { XifaTracker(application.caldeDexDataStore) }

    lateinit var networks: MediationNetworks
        private set

    private val dispatchers = DispatcherProvider()
    /**
     * SupervisorJob keeps one failed child, such as a failed event upload, from cancelling the
     * other coroutines of this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.ioDispatcher.value)

    private lateinit var retrofit: Retrofit
    internal lateinit var initApi: InitApi
        private set
    internal lateinit var adProviderFactory: AdProviderFactory
        private set
    internal lateinit var events: EventsService
        private set
    internal lateinit var sessionStats: SessionStatsRecorder
        private set

    fun initialize(application: Application) {
        this.application = application
        // Providers are reset to the defaults before ProviderInitializer runs, and
        // createInitializationRequest later collects device properties from this same list.
        DeviceProperties.providers = DeviceProperties.defaultProviders
        ProviderInitializer(application).initialize()
        networks = MediationNetworks(application, cmpEnrichedConsentRepository)
        // One database backs the session stats, the purchases and the plain DAO. It is also
        // published as CaldeDexDatabase.instance for code that cannot reach this container.
        val database = Room.databaseBuilder(application, CaldeDexDatabase::class.java, DATABASE_NAME).build()
        CaldeDexDatabase.instance = database
        // limitedParallelism(1) gives a view of the IO dispatcher that runs one task at a time, so
        // the recorder's database work never overlaps.
        sessionStats = SessionStatsRecorder(
            RoomSessionStatsRepository(database.sessionStatsDao()),
            RoomPurchasesRepository(database.purchasesDao()),
            database.dao(),
            dispatchers.ioDispatcher.value.limitedParallelism(1),
        )

        // The base URL comes from the host stored when initialize runs, while the interceptor may
        // switch hosts on later requests. pingClient is a plain client without that interceptor,
        // given to HostSwitchResolver.
        val hostManager = HostManager(HostSwitchProvider(application.caldeDexDataStore))
        val pingClient = OkHttpClient()
        val client = OkHttpClient.Builder()
            .addInterceptor(HostSwitchInterceptor(HostSwitchHandler(hostManager, HostSwitchResolver(pingClient), dispatchers)))
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(hostManager.getCurrentHost().trimEnd('/') + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        initApi = retrofit.create(InitApi::class.java)
        // One repository keeps both the waterfalls and their TTLs: a waterfall is saved only for a
        // placement whose TTL is stored.
        val waterfallCache = WaterfallCacheRepository()
        val dataStoreCache = WaterfallDataStoreCache(application.waterfallDataStore, PrebidPartnersRepository())
        val waterfallApi = CachingWaterfallApi(retrofit.create(WaterfallApi::class.java), waterfallCache, waterfallCache, coreService, dataStoreCache)
        // The same discarded-instances repository goes to the cache service and to the config's
        // discardedInstances, so both work on one list.
        val discarded = DiscardedCachedInstancesRepositoryImpl()
        // The config gets lambdas, so consent, user id, session stats and the tested network are
        // read at each waterfall request, not frozen here. consentResolver.value builds the
        // resolver on the first request if nothing built it before.
        val config = WaterfallConfig(
            coreService,
            networks,
            consent = { cmpEnrichedConsentRepository.userConsent to consentResolver.value },
            userId = { userProperties.userProperties.userId },
            sessionStats = { sessionStats.report() },
            testedNetwork = { debuggingSuiteRepository.testedNetwork },
            instanceCache = NeverConfigurationCacheService(discarded),
            discardedInstances = discarded,
        )
        // The repository factory throws if it is ever called. That cannot happen while
        // AdRepositoryCheck answers false for every placement.
        adProviderFactory = AdProviderFactory(
            // AdRepositoryCheck passes no placement, so no ad repository service is ever asked for.
            AdRepositoryServiceFactory { error("no ad repository for $it") },
            AdPlacementResolverFactory(application, WaterfallRepository(waterfallApi), config, dispatchers),
            dispatchers,
        )
        // Every tracked event is also forwarded through this callback to the debugging suite's
        // event viewer. Uploads run on the supervised IO scope.
        events = EventsService(retrofit.create(EventsApi::class.java), coreService, scope) {
            debuggingSuiteRepository.recordEvent(ViewerEventUI(it.name, it.adType, it.placementId, it.network, it.instanceId, it.ecpm, it.timestamp))
        }
    }

    private const val DATABASE_NAME = "caldedex.db"

    /** The debugging suite opens on a shake when the app started the SDK in test mode. */
    fun isDebugSuiteEnabled(): Boolean = DIComponent.test

    /** The activity ads are shown over: the provider's choice, or the last started one. */
    fun currentActivity(): Activity? = activityProvider?.provide()

    /**
     * Reads initApi and networks, so initialize must have run. When the initializer holds no app
     * key, an empty key is sent. Consent, device properties and forced A/B groups are lambdas,
     * evaluated when the request uses them.
     */
    fun createInitializationRequest(activity: Activity, test: Boolean, verbose: Boolean): InitializationRequest =
        InitializationRequest(
            activity = activity,
            appKey = initializer.state.appKey.orEmpty(),
            test = test,
            initApi = initApi,
            core = coreService,
            networks = networks,
            consent = { ConsentDto.from(cmpEnrichedConsentRepository.userConsent, consentResolver.value) },
            userProperties = userProperties,
            cmpEnrichedConsentRepository = cmpEnrichedConsentRepository,
            appVersion = appVersion,
            device = { DeviceProperties.collectProperties(DeviceProperties.providers.map { it::class }, InfoLevel.MEDIUM) },
            forcedABGroups = { abTestService.forcedGroups() },
            sessionStats = sessionStats,
        )
}
