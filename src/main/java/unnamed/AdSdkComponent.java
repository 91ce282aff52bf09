/*
 * Builds the whole object graph for one ad request in a single constructor. Each field is a
 * ValueProvider whose factory receives the providers it depends on, so the constructor's order is
 * a dependency order. It starts with the request handle, signals and request config, moves through
 * listeners, the event bus, setting handlers, mediation, signal sources, loaders and renderers,
 * and ends with the rendering service and the per-event listener providers. ProviderSet and
 * ProviderMap gather providers into listener sets and keyed maps. After construction the
 * overriding getters read from these providers or from the config module, and createRenderer
 * starts a child component that holds this one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Provider graph for one ad request. Bindings that must be created only once are wrapped in a
 * {@link CachedProvider}, unless they already are one.
 */
public final class AdSdkComponent extends AdRequestComponent {
    /**
     * Set by its field initializer, which runs before the constructor body, so it already refers
     * to this component when componentProvider wraps it and when createRenderer passes it to a
     * child component.
     */
    public final AdSdkComponent self = this;
    /**
     * Parent component. The constructor reads most app-wide and platform providers from its fields
     * or its static accessors, and createRenderer passes it on to each child renderer component.
     */
    public final AppComponent appComponent;
    /**
     * Per-request module read by the handle, request timer, app info, request options, render
     * depth, ad context info and ad unit id factories; getHandle also builds a handle from it
     * directly.
     */
    public final AdContextModule appContext;
    /**
     * Kept so getRequestSettings can read from it after construction. The constructor also passes
     * it to the ad loader, the recursive renderer config and each config listener and config
     * setting factory built from the module.
     */
    public final AdConfigModule configModule;
    /**
     * Stored as the bare HandleFactory with no CachedProvider around it, so each get goes straight
     * to the factory. It is the most widely read input here: request config, signal sources,
     * renderers and the rendering service all receive it.
     */
    public final ValueProvider handleProvider;
    public final ValueProvider handleStateProvider;
    /**
     * Cached signals binding. It is read by request params, the signal aggregator, the ad web
     * view, native ad views, the render pipeline, the rewarded renderer and getSignals.
     */
    public final ValueProvider signalsProvider;
    public final ValueProvider clockProvider;
    /**
     * Cached request config. It is built from flags, background executor, handle, clock and handle
     * state, and is read by request params, the request listener dispatcher, the config event
     * source and the cached signal source.
     */
    public final ValueProvider requestConfigProvider;
    public final ValueProvider requestParamsProvider;
    public final ValueProvider contextInfoProvider;
    public final ValueProvider handleListenerProvider;
    public final ValueProvider requestIdProvider;
    public final ValueProvider serializerModel;
    public final ValueProvider signalsStageProvider;
    public final ValueProvider rendererStageProvider;
    /**
     * Map from ComponentKind to stage provider holding exactly the SIGNALS and RENDERER entries;
     * the stage serializer reads it together with the serializer model.
     */
    public final ValueProvider stageMapProvider;
    public final ValueProvider stageSerializerProvider;
    public final ValueProvider stageHandlerProvider;
    public final ValueProvider requestListenersProvider;
    public final ValueProvider requestListenerDispatcherProvider;
    public final ValueProvider adListenersProvider;
    public final ValueProvider requestIdHolderProvider;
    public final ValueProvider adListenerDispatcherProvider;
    public final ValueProvider requestEventEmitterProvider;
    /**
     * Cached reporter settings shared by every reporter listener factory in the constructor:
     * request, load, impression, click, app event, open, close, reward and video.
     */
    public final ValueProvider reporterSettingsProvider;
    public final ValueProvider reporterRequestListenerProvider;
    public final ValueProvider formatProvider;
    public final ValueProvider displayMetricsProvider;
    public final ValueProvider screenInfoProvider;
    public final ValueProvider deviceInfoProvider;
    public final ValueProvider adSizeProvider;
    public final ValueProvider adSizeEmitterProvider;
    public final ValueProvider requestEventListenersProvider;
    /**
     * Sink over the four-way request event listener set; the cached request event bus writes
     * through it.
     */
    public final ValueProvider requestEventSinkProvider;
    /**
     * Cached event bus. It is passed to the app event reporter, request context, both adapter
     * renderers, the rewarded RTB renderer, the render pipeline, the interstitial and rewarded
     * renderers and the rendering service.
     */
    public final ValueProvider requestEventBusProvider;
    public final ValueProvider appMeasurementNpaSetterProvider;
    public final ValueProvider inspectorServerDataSetterProvider;
    /**
     * Two setting handlers keyed by setting name. settingHandlersProvider joins them with the
     * secondary map.
     */
    public final ValueProvider primarySettingHandlersProvider;
    public final ValueProvider appInfoProvider;
    public final ValueProvider cookieSetterProvider;
    public final ValueProvider renderInBrowserSetterProvider;
    public final ValueProvider contentUrlOptOutProvider;
    public final ValueProvider contentVerticalOptOutProvider;
    public final ValueProvider measurementConsentSetterProvider;
    public final ValueProvider inspectorGestureSetterProvider;
    public final ValueProvider testModeSetterProvider;
    /**
     * Seven setting handlers keyed by setting name, joined with the primary map in
     * settingHandlersProvider.
     */
    public final ValueProvider secondarySettingHandlersProvider;
    /**
     * Combined setting handlers from both maps, nine keys in total when the two maps share none;
     * the rendering service receives it.
     */
    public final ValueProvider settingHandlersProvider;
    /**
     * Holds the MediationConfigFactory built from the adapter registry, network, user agent and
     * storage providers. The mediation manager factory is the only binding here that reads it.
     */
    public final ValueProvider mapField;
    /**
     * Cached request timer shared by the mediation manager, the recursive renderer, the render
     * pipeline and the rendering service.
     */
    public final ValueProvider requestTimerProvider;
    /**
     * Cached mediation manager read by the response loader, the recursive renderer and the render
     * pipeline.
     */
    public final ValueProvider mediationManagerProvider;
    public final ValueProvider eventRecorderProvider;
    public final ValueProvider eventListenerProvider;
    /**
     * Built with InstanceProvider.ofNullable from the callback argument, so its value may be null.
     * The callback dispatcher and the callback signal source are its readers.
     */
    public final ValueProvider callbackProvider;
    /**
     * Cached callback dispatcher shared by every callback listener factory below: ad load, load,
     * impression, open, close and reward.
     */
    public final ValueProvider callbackDispatcherProvider;
    public final ValueProvider callbackAdLoadListenerProvider;
    public final ValueProvider configEventSourceProvider;
    /**
     * Cached request id store built from the id holder, storage and background executor. The
     * config event listener, config impression emitter and config click emitter all receive it.
     */
    public final ValueProvider requestIdStoreProvider;
    public final ValueProvider configEventListenerProvider;
    public final ValueProvider reporterLoadListenerProvider;
    public final ValueProvider configLoadListenerProvider;
    public final ValueProvider inspectorSessionProvider;
    public final ValueProvider inspectorListenerProvider;
    public final ValueProvider appInfoHolderProvider;
    public final ValueProvider appStateProvider;
    public final ValueProvider appEventReporterProvider;
    public final ValueProvider taskRunnerProvider;
    public final ValueProvider timedTaskRunnerProvider;
    public final ValueProvider signalCacheProvider;
    /**
     * Cached signal store. It backs stored signals, the cached signal source and the signal-store
     * listeners for load, impression, click, open, close and reward.
     */
    public final ValueProvider signalStoreProvider;
    public final ValueProvider storedSignalsProvider;
    public final ValueProvider cachedSignalSourceProvider;
    public final ValueProvider deviceSignalSourceProvider;
    public final ValueProvider requestSignalSourceProvider;
    /**
     * Set with the handle state provider as its one element and no collection contributions; the
     * handle and state signal sources read it.
     */
    public final ValueProvider handleStateSetProvider;
    public final ValueProvider handleSignalSourceProvider;
    public final ValueProvider networkSignalSourceProvider;
    public final ValueProvider appSignalSourceProvider;
    public final ValueProvider stateSignalSourceProvider;
    public final ValueProvider adContextInfoProvider;
    public final ValueProvider contextSignalSourceProvider;
    public final ValueProvider localeSignalSourceProvider;
    public final ValueProvider appStateSignalSourceProvider;
    public final ValueProvider callbackSignalSourceProvider;
    public final ValueProvider versionSignalSourceProvider;
    public final ValueProvider batterySignalSourceProvider;
    public final ValueProvider audioStateProvider;
    public final ValueProvider audioSignalSourceProvider;
    public final ValueProvider buildSignalSourceProvider;
    public final ValueProvider screenSignalSourceProvider;
    public final ValueProvider timeSignalSourceProvider;
    public final ValueProvider memorySignalSourceProvider;
    public final ValueProvider timezoneSignalSourceProvider;
    public final ValueProvider browserSignalSourceProvider;
    public final ValueProvider packageSignalSourceProvider;
    public final ValueProvider connectionInfoProvider;
    public final ValueProvider appSettingsSignalSourceProvider;
    public final ValueProvider accessibilitySignalSourceProvider;
    /**
     * Built with InstanceProvider.ofNullable from the signalExtras argument, so it may hold null;
     * only the extras signal source reads it.
     */
    public final ValueProvider signalExtrasProvider;
    public final ValueProvider extrasSignalSourceProvider;
    public final ValueProvider requestIdSignalSourceProvider;
    public final ValueProvider locationSignalSourceProvider;
    public final ValueProvider inspectorSignalSourceProvider;
    public final ValueProvider appDetailsSignalSourceProvider;
    public final ValueProvider orientationSignalSourceProvider;
    public final ValueProvider installSignalSourceProvider;
    public final ValueProvider consentSignalSourceProvider;
    public final ValueProvider storageSignalSourceProvider;
    public final ValueProvider displaySignalSourceProvider;
    /**
     * Set of 35 single signal source providers plus one collection provider, the timed task
     * runner. The signal aggregator receives it.
     */
    public final ValueProvider signalSourcesProvider;
    public final ValueProvider signalAggregatorProvider;
    /**
     * Request context built from the event bus, app info and state, request id, signal aggregator
     * and handle. The ad size request and the rendering service read it.
     */
    public final ValueProvider requestContextProvider;
    public final ValueProvider adSizeRequestProvider;
    public final ValueProvider adSizeLoaderProvider;
    public final ValueProvider adSizeLoadListenerProvider;
    public final ValueProvider adLoadListenersProvider;
    /**
     * Cached ad loader returned by getAdLoader, built from the config module and the five-plus-two
     * ad load listener set.
     */
    public final ValueProvider adLoaderProvider;
    public final ValueProvider requestOptionsProvider;
    public final ValueProvider responseParserProvider;
    public final ValueProvider adResponseLoaderProvider;
    /**
     * Exposes this component itself to the adapter, RTB, rewarded RTB and first-party renderer
     * factories.
     */
    public final ValueProvider componentProvider;
    public final ValueProvider thirdPartyAdapterProvider;
    public final ValueProvider thirdPartyAdapterRendererProvider;
    public final ValueProvider rtbAdapterProvider;
    public final ValueProvider rtbAdapterRendererProvider;
    public final ValueProvider thirdPartyRendererProvider;
    public final ValueProvider rtbRewardedAdapterProvider;
    public final ValueProvider rewardedNetworkInfoProvider;
    public final ValueProvider rtbRewardedRendererProvider;
    public final ValueProvider adWebViewProvider;
    public final ValueProvider firstPartyConfigProvider;
    public final ValueProvider firstPartyAdBuilderProvider;
    public final ValueProvider firstPartyRendererProvider;
    public final ValueProvider renderDepthProvider;
    public final ValueProvider recursiveConfigProvider;
    public final ValueProvider recursiveRendererProvider;
    /**
     * Renderer providers keyed by renderer name, kept in insertion order; the cached renderer
     * registry is built from this map.
     */
    public final ValueProvider renderersByNameProvider;
    public final ValueProvider rendererRegistryProvider;
    /**
     * Render pipeline combining the event bus, mediation manager, ad loader, response loader,
     * parent tracking and cache providers, renderer registry, executor, request timer and signals.
     */
    public final ValueProvider adRenderPipelineProvider;
    public final ValueProvider signalStoreLoadListenerProvider;
    public final ValueProvider callbackLoadListenerProvider;
    public final ValueProvider loadListenersProvider;
    public final ValueProvider loadListenerDispatcherProvider;
    /**
     * Always holds null, because it is built from a literal null; it fills one dependency slot of
     * the rendering service.
     */
    public final ValueProvider nullableInstanceProvider;
    public final ValueProvider webViewPoolProvider;
    public final ValueProvider videoSettingsProvider;
    public final ValueProvider videoPlayerProvider;
    public final ValueProvider bannerViewProvider;
    public final ValueProvider appNameProvider;
    public final ValueProvider nativeVideoProvider;
    public final ValueProvider nativeAdViewProvider;
    public final ValueProvider nativeAdViewsProvider;
    public final ValueProvider signalStoreImpressionListenerProvider;
    public final ValueProvider callbackImpressionListenerProvider;
    public final ValueProvider clickHandlerProvider;
    public final ValueProvider clickListenerProvider;
    public final ValueProvider configImpressionEmitterProvider;
    public final ValueProvider reporterImpressionListenerProvider;
    public final ValueProvider configImpressionListenerProvider;
    public final ValueProvider inspectorImpressionListenerProvider;
    public final ValueProvider viewabilityTrackerProvider;
    public final ValueProvider viewabilityListenerProvider;
    /**
     * Impression listener set with six single providers and two collection providers, matching the
     * sizes given to its builder.
     */
    public final ValueProvider impressionListenersProvider;
    /**
     * The impression dispatcher over that set is shared by the native ad loader and the rewarded
     * renderer.
     */
    public final ValueProvider impressionDispatcherProvider;
    public final ValueProvider nativeAdLoaderProvider;
    public final ValueProvider interstitialViewProvider;
    public final ValueProvider interstitialLoaderProvider;
    public final ValueProvider interstitialRendererProvider;
    public final ValueProvider rewardedViewProvider;
    public final ValueProvider rewardedPlayerProvider;
    public final ValueProvider rewardedLoaderProvider;
    public final ValueProvider rewardedRendererProvider;
    /**
     * Cached rendering service returned by getAdRenderer. It sits at the top of the graph and
     * takes request params, handle, event bus, setting handlers, render pipeline, load dispatcher
     * and the banner, native, interstitial and rewarded bindings.
     */
    public final ValueProvider adRenderingServiceProvider;
    public final ValueProvider reporterClickListenerProvider;
    public final ValueProvider configClickListenerProvider;
    public final ValueProvider signalStoreClickListenerProvider;
    public final ValueProvider reporterAppEventListenerProvider;
    public final ValueProvider configAppEventListenerProvider;
    public final ValueProvider videoEventBusProvider;
    public final ValueProvider videoEventListenerProvider;
    public final ValueProvider adUnitIdProvider;
    public final ValueProvider signalStoreOpenListenerProvider;
    public final ValueProvider callbackOpenListenerProvider;
    public final ValueProvider reporterOpenListenerProvider;
    public final ValueProvider configOpenListenerProvider;
    public final ValueProvider configLeftApplicationListenerProvider;
    public final ValueProvider signalStoreCloseListenerProvider;
    public final ValueProvider callbackCloseListenerProvider;
    public final ValueProvider reporterCloseListenerProvider;
    public final ValueProvider configCloseListenerProvider;
    public final ValueProvider configPauseListenerProvider;
    public final ValueProvider configResumeListenerProvider;
    public final ValueProvider signalStoreRewardListenerProvider;
    public final ValueProvider callbackRewardListenerProvider;
    public final ValueProvider configClickEmitterProvider;
    public final ValueProvider reporterRewardListenerProvider;
    public final ValueProvider configRewardListenerProvider;
    public final ValueProvider configVideoStartListenerProvider;
    public final ValueProvider adSizeVideoListenerProvider;
    public final ValueProvider reporterVideoListenerProvider;
    public final ValueProvider configVideoListenerProvider;
    /**
     * Set with no single providers and two collection providers, the reporter and config video
     * listeners, read by the cached video listener dispatcher.
     */
    public final ValueProvider videoListenersProvider;
    public final ValueProvider videoListenerDispatcherProvider;
    public final ValueProvider configMuteListenerProvider;
    public final ValueProvider configPlaybackListenerProvider;
    public final ValueProvider configFailureListenerProvider;
    public final ValueProvider configAdMetadataListenerProvider;
    /**
     * Set holding only the config ad metadata listener, as a collection provider; the cached
     * metadata dispatcher reads it.
     */
    public final ValueProvider adMetadataListenersProvider;
    public final ValueProvider adMetadataListenerDispatcherProvider;
    public final ValueProvider configPaidEventListenerProvider;
    public final ValueProvider configPositionListenerProvider;

    public AdSdkComponent(AppComponent appComponent, SignalModule signalModule, EventModule eventModule,
                          ListenerModule listenerModule, ReporterModule reporterModule, AdConfigModule configModule,
                          AdContextModule appContext, MediationModule mediationModule, AdOptionsModule optionsModule,
                          AdCallback callback, SignalExtras signalExtras) {
        this.appComponent = appComponent;
        this.appContext = appContext;
        this.configModule = configModule;
        // The handle is derived from the per-request module; the handle state factory on the next
        // line reads it through this provider, not the module.
        this.handleProvider = new HandleFactory(appContext);
        this.handleStateProvider = new HandleStateFactory(this.handleProvider);
        SignalsFactory signals = new SignalsFactory(appComponent.signalInputProvider);
        Object uninitialized = CachedProvider.UNINITIALIZED;
        // SignalsFactory is held under its own declared type, and the (Object) cast lets the
        // instanceof test against CachedProvider compile even if the two types are unrelated.
        // Wrapping happens only when the value is not already a CachedProvider, so nothing gets
        // wrapped twice.
        this.signalsProvider = (Object) signals instanceof CachedProvider ? signals : new CachedProvider(signals);
        ClockFactory clock = ClockFactoryHolder.INSTANCE;
        // The clock comes from a holder singleton and is cached here. It is shared by the request
        // config, request timer, inspector session and request-id signal source.
        this.clockProvider = (Object) clock instanceof CachedProvider ? clock : new CachedProvider(clock);
        // Request config needs flags, the background executor, the handle, the clock and the
        // handle state, which is why the handle, handle state and clock are all assigned above it.
        ValueProvider requestConfig = new RequestConfigFactory(appComponent.flagsProvider,
                appComponent.backgroundExecutorProvider, this.handleProvider, this.clockProvider, this.handleStateProvider);
        this.requestConfigProvider = !(requestConfig instanceof CachedProvider) ? new CachedProvider(requestConfig) : requestConfig;
        // This one executor factory instance is passed, unwrapped, to many bindings below, from
        // request params to the rewarded renderer.
        ExecutorFactory executor = ExecutorFactoryHolder.INSTANCE;
        // Request params stays a bare factory and reads both the cached signals and the cached
        // request config, so it must follow them.
        this.requestParamsProvider = new RequestParamsFactory(appComponent.uiThreadProvider, appComponent.contextProvider,
                appComponent.versionInfoProvider, this.handleProvider, executor, this.handleStateProvider,
                this.signalsProvider, this.requestConfigProvider);
        this.contextInfoProvider = new ContextInfoFactory(appComponent.contextProvider);
        this.handleListenerProvider = new HandleListenerFactory(this.handleProvider);
        ValueProvider requestId = RequestIdFactory.INSTANCE;
        // Caching the request id gives the serializer model, id holder, request context and
        // request-id signal source one shared binding.
        this.requestIdProvider = !(requestId instanceof CachedProvider) ? new CachedProvider(requestId) : requestId;
        ValueProvider serializer = new SerializerModelFactory(appComponent.contextProvider, this.contextInfoProvider,
                appComponent.versionInfoProvider, this.handleListenerProvider, this.requestIdProvider);
        this.serializerModel = !(serializer instanceof CachedProvider) ? new CachedProvider(serializer) : serializer;
        ValueProvider signalsStage = SignalsStageFactory.INSTANCE;
        this.signalsStageProvider = !(signalsStage instanceof CachedProvider) ? new CachedProvider(signalsStage) : signalsStage;
        ValueProvider rendererStage = RendererStageFactory.INSTANCE;
        this.rendererStageProvider = !(rendererStage instanceof CachedProvider) ? new CachedProvider(rendererStage) : rendererStage;
        int mapSizeHint = ProviderMap.INITIAL_SIZE;
        // LinkedHashMap keeps insertion order, so iterating the stage map yields SIGNALS before
        // RENDERER. Its initial capacity is computed from the entry count of 2.
        LinkedHashMap stages = new LinkedHashMap<>(CollectionSizes.capacityFor(2));
        stages.put(ComponentKind.SIGNALS, this.signalsStageProvider);
        stages.put(ComponentKind.RENDERER, this.rendererStageProvider);
        this.stageMapProvider = new ProviderMap(stages);
        this.stageSerializerProvider = new StageSerializerFactory(this.serializerModel, this.stageMapProvider);
        ValueProvider stageHandler = new StageHandlerFactory(executor, this.stageSerializerProvider);
        // The cached stage handler is later added to the request event listener set as a
        // collection provider, not as a single element.
        this.stageHandlerProvider = !(stageHandler instanceof CachedProvider) ? new CachedProvider(stageHandler) : stageHandler;
        int setSizeHint = ProviderSet.INITIAL_SIZE;
        // Request listener set with two singleton listener factories as single elements. The empty
        // collection list means nothing contributes whole collections.
        ArrayList requestListeners = new ArrayList<>(2);
        List requestListenerCollections = Collections.emptyList();
        requestListeners.add(LoggingListenerFactory.INSTANCE);
        requestListeners.add(MetricsListenerFactory.INSTANCE);
        this.requestListenersProvider = new ProviderSet(requestListeners, requestListenerCollections);
        // The dispatcher combines the request config, the two-listener set and the parent
        // scheduler, and is cached.
        ValueProvider requestListenerDispatcher = new RequestListenerDispatcherFactory(this.requestConfigProvider,
                this.requestListenersProvider, appComponent.schedulerProvider);
        this.requestListenerDispatcherProvider = !(requestListenerDispatcher instanceof CachedProvider)
                ? new CachedProvider(requestListenerDispatcher) : requestListenerDispatcher;
        // Ad listener set holding one singleton factory and no collection providers; the ad
        // listener dispatcher reads it with the cached request id holder.
        ArrayList adListeners = new ArrayList<>(1);
        List adListenerCollections = Collections.emptyList();
        adListeners.add(AdListenerFactory.INSTANCE);
        this.adListenersProvider = new ProviderSet(adListeners, adListenerCollections);
        ValueProvider requestIdHolder = new RequestIdHolderFactory(this.requestIdProvider);
        this.requestIdHolderProvider = !(requestIdHolder instanceof CachedProvider) ? new CachedProvider(requestIdHolder) : requestIdHolder;
        ValueProvider adListenerDispatcher = new AdListenerDispatcherFactory(this.adListenersProvider, this.requestIdHolderProvider);
        this.adListenerDispatcherProvider = !(adListenerDispatcher instanceof CachedProvider)
                ? new CachedProvider(adListenerDispatcher) : adListenerDispatcher;
        // The request event emitter takes both cached dispatchers plus the executor, so it must
        // come after the request listener and ad listener dispatchers.
        ValueProvider requestEventEmitter = new RequestEventEmitterFactory(this.requestListenerDispatcherProvider, executor,
                this.adListenerDispatcherProvider);
        this.requestEventEmitterProvider = !(requestEventEmitter instanceof CachedProvider)
                ? new CachedProvider(requestEventEmitter) : requestEventEmitter;
        ValueProvider reporterSettings = new ReporterSettingsFactory(appComponent.reportingFlagsProvider, appComponent.uiThreadProvider);
        this.reporterSettingsProvider = !(reporterSettings instanceof CachedProvider) ? new CachedProvider(reporterSettings) : reporterSettings;
        this.reporterRequestListenerProvider = new ReporterRequestListenerFactory(reporterModule, this.reporterSettingsProvider, executor);
        ValueProvider format = FormatFactory.INSTANCE;
        this.formatProvider = !(format instanceof CachedProvider) ? new CachedProvider(format) : format;
        // Ad size chain: display metrics feed screen info, screen info and shared preferences feed
        // device info, and device info with the cached format feeds the ad size.
        this.displayMetricsProvider = new DisplayMetricsFactory(appComponent.contextProvider);
        this.screenInfoProvider = new ScreenInfoFactory(this.displayMetricsProvider, appComponent.windowManagerProvider);
        this.deviceInfoProvider = new DeviceInfoFactory(this.screenInfoProvider, appComponent.sharedPreferencesProvider);
        this.adSizeProvider = new AdSizeFactory(this.formatProvider, this.deviceInfoProvider);
        ValueProvider adSizeEmitter = new AdSizeEmitterFactory(this.adSizeProvider, executor);
        this.adSizeEmitterProvider = !(adSizeEmitter instanceof CachedProvider) ? new CachedProvider(adSizeEmitter) : adSizeEmitter;
        // Holds two single providers and two collection providers. The adds interleave, but each
        // list keeps its own order. The singles are the request event emitter, then the ad size
        // emitter. The collections are the stage handler, then the reporter request listener.
        ArrayList requestEventListeners = new ArrayList<>(2);
        ArrayList requestEventListenerCollections = new ArrayList<>(2);
        requestEventListenerCollections.add(this.stageHandlerProvider);
        requestEventListeners.add(this.requestEventEmitterProvider);
        requestEventListenerCollections.add(this.reporterRequestListenerProvider);
        requestEventListeners.add(this.adSizeEmitterProvider);
        this.requestEventListenersProvider = new ProviderSet(requestEventListeners, requestEventListenerCollections);
        this.requestEventSinkProvider = new RequestEventSinkFactory(this.requestEventListenersProvider);
        // The bus takes the executor, the parent time source and the sink over the listener set
        // above, so the four listeners must be in place first.
        ValueProvider requestEventBus = new RequestEventBusFactory(executor, appComponent.timeSourceProvider, this.requestEventSinkProvider);
        this.requestEventBusProvider = !(requestEventBus instanceof CachedProvider) ? new CachedProvider(requestEventBus) : requestEventBus;
        this.appMeasurementNpaSetterProvider = new AppMeasurementNpaSetterFactory(appComponent.measurementProvider);
        this.inspectorServerDataSetterProvider = new InspectorServerDataSetterFactory(appComponent.inspectorProvider);
        // Keys are the setting names handlers are looked up by. A second put with an existing key
        // would replace the value silently while keeping the key's first position.
        LinkedHashMap primarySettingHandlers = new LinkedHashMap<>(CollectionSizes.capacityFor(2));
        primarySettingHandlers.put("setAppMeasurementNPA", this.appMeasurementNpaSetterProvider);
        primarySettingHandlers.put("setInspectorServerData", this.inspectorServerDataSetterProvider);
        this.primarySettingHandlersProvider = new ProviderMap(primarySettingHandlers);
        ValueProvider appInfo = new AppInfoFactory(appContext, appComponent.contextProvider);
        // Cached app info feeds the cookie setter, app state, app event reporter, several signal
        // sources, the response loader and every renderer and adapter factory that takes app info.
        this.appInfoProvider = !(appInfo instanceof CachedProvider) ? new CachedProvider(appInfo) : appInfo;
        this.cookieSetterProvider = new CookieSetterFactory(this.appInfoProvider);
        this.renderInBrowserSetterProvider = new RenderInBrowserSetterFactory(appComponent.browserSettingsProvider);
        ValueProvider contentUrlOptOut = new ContentUrlOptOutFactory(appComponent.sharedPreferencesProvider);
        // Among the seven secondary handlers only the content URL opt-out goes through
        // CachedProvider; the other six stay bare factories.
        this.contentUrlOptOutProvider = !(contentUrlOptOut instanceof CachedProvider) ? new CachedProvider(contentUrlOptOut) : contentUrlOptOut;
        this.contentVerticalOptOutProvider = new ContentVerticalOptOutFactory(appComponent.sharedPreferencesProvider);
        this.measurementConsentSetterProvider = new MeasurementConsentSetterFactory(appComponent.contextProvider);
        this.inspectorGestureSetterProvider = new InspectorGestureSetterFactory(appComponent.inspectorProvider);
        this.testModeSetterProvider = new TestModeSetterFactory(appComponent.inspectorProvider);
        // Its initial capacity is computed from the seven entries put below; their insertion order
        // is kept.
        LinkedHashMap secondarySettingHandlers = new LinkedHashMap<>(CollectionSizes.capacityFor(7));
        secondarySettingHandlers.put("setCookie", this.cookieSetterProvider);
        secondarySettingHandlers.put("setRenderInBrowser", this.renderInBrowserSetterProvider);
        secondarySettingHandlers.put("contentUrlOptedOutSetting", this.contentUrlOptOutProvider);
        secondarySettingHandlers.put("contentVerticalOptedOutSetting", this.contentVerticalOptOutProvider);
        secondarySettingHandlers.put("setAppMeasurementConsentConfig", this.measurementConsentSetterProvider);
        secondarySettingHandlers.put("setInspectorGesture", this.inspectorGestureSetterProvider);
        secondarySettingHandlers.put("setTestMode", this.testModeSetterProvider);
        this.secondarySettingHandlersProvider = new ProviderMap(secondarySettingHandlers);
        this.settingHandlersProvider = new SettingHandlersFactory(this.primarySettingHandlersProvider, this.secondarySettingHandlersProvider);
        this.mapField = new MediationConfigFactory(appComponent.adapterRegistryProvider, appComponent.networkProvider,
                appComponent.userAgentProvider, appComponent.storageProvider);
        RequestTimerFactory requestTimer = new RequestTimerFactory(appContext, this.clockProvider);
        // Same declared-type cast as for signals: the request timer is wrapped unless it already
        // is a CachedProvider.
        this.requestTimerProvider = (Object) requestTimer instanceof CachedProvider ? requestTimer : new CachedProvider(requestTimer);
        // The mediation manager needs the mediation module, scheduler, mediation config, request
        // timer and mediation settings, and is cached.
        ValueProvider mediationManager = new MediationManagerFactory(mediationModule, appComponent.schedulerProvider,
                this.mapField, this.requestTimerProvider, appComponent.mediationSettingsProvider);
        this.mediationManagerProvider = !(mediationManager instanceof CachedProvider) ? new CachedProvider(mediationManager) : mediationManager;
        ValueProvider eventRecorder = new EventRecorderFactory(appComponent.contextProvider, appComponent.backgroundExecutorProvider);
        // The cached event recorder is shared by the event listener factory and the cached signal
        // source.
        this.eventRecorderProvider = !(eventRecorder instanceof CachedProvider) ? new CachedProvider(eventRecorder) : eventRecorder;
        this.eventListenerProvider = new EventListenerFactory(eventModule, this.eventRecorderProvider);
        // Unlike InstanceProvider.of, ofNullable accepts a null callback, so callers may build the
        // component without one.
        this.callbackProvider = InstanceProvider.ofNullable(callback);
        ValueProvider callbackDispatcher = new CallbackDispatcherFactory(this.serializerModel, this.callbackProvider);
        this.callbackDispatcherProvider = !(callbackDispatcher instanceof CachedProvider) ? new CachedProvider(callbackDispatcher) : callbackDispatcher;
        ValueProvider callbackAdLoadListener = new CallbackAdLoadListenerFactory(this.callbackDispatcherProvider, executor);
        this.callbackAdLoadListenerProvider = !(callbackAdLoadListener instanceof CachedProvider)
                ? new CachedProvider(callbackAdLoadListener) : callbackAdLoadListener;
        // Cached config event source built from the request config and flags; the config event
        // listener, impression emitter and click emitter all read it.
        ValueProvider configEventSource = new ConfigEventSourceFactory(this.requestConfigProvider, appComponent.flagsProvider);
        this.configEventSourceProvider = !(configEventSource instanceof CachedProvider) ? new CachedProvider(configEventSource) : configEventSource;
        ValueProvider requestIdStore = new RequestIdStoreFactory(this.requestIdHolderProvider, appComponent.storageProvider,
                appComponent.backgroundExecutorProvider);
        this.requestIdStoreProvider = !(requestIdStore instanceof CachedProvider) ? new CachedProvider(requestIdStore) : requestIdStore;
        ValueProvider configEventListener = new ConfigEventListenerFactory(this.configEventSourceProvider, executor, this.requestIdStoreProvider);
        this.configEventListenerProvider = !(configEventListener instanceof CachedProvider)
                ? new CachedProvider(configEventListener) : configEventListener;
        this.reporterLoadListenerProvider = new ReporterLoadListenerFactory(reporterModule, this.reporterSettingsProvider, executor);
        this.configLoadListenerProvider = new ConfigLoadListenerFactory(configModule);
        // The cached inspector session is shared by the inspector load listener and the inspector
        // impression listener.
        ValueProvider inspectorSession = new InspectorSessionFactory(appComponent.inspectorProvider, this.handleProvider, this.clockProvider);
        this.inspectorSessionProvider = !(inspectorSession instanceof CachedProvider) ? new CachedProvider(inspectorSession) : inspectorSession;
        this.inspectorListenerProvider = new InspectorListenerFactory(this.inspectorSessionProvider, executor);
        // App info holder stays bare while app state, built from both app info and the holder, is
        // cached.
        this.appInfoHolderProvider = new AppInfoHolderFactory(this.appInfoProvider);
        ValueProvider appState = new AppStateFactory(this.appInfoProvider, this.appInfoHolderProvider);
        this.appStateProvider = !(appState instanceof CachedProvider) ? new CachedProvider(appState) : appState;
        ValueProvider appEventReporter = new AppEventReporterFactory(this.requestEventBusProvider, this.appInfoProvider);
        this.appEventReporterProvider = !(appEventReporter instanceof CachedProvider) ? new CachedProvider(appEventReporter) : appEventReporter;
        this.taskRunnerProvider = new TaskRunnerFactory(executor);
        // The timed task runner wraps the task runner with the time source and joins the signal
        // sources as their one collection provider.
        this.timedTaskRunnerProvider = new TimedTaskRunnerFactory(this.taskRunnerProvider, appComponent.timeSourceProvider);
        ValueProvider signalCache = new SignalCacheFactory(appComponent.schedulerProvider, appComponent.backgroundExecutorProvider,
                this.handleProvider);
        this.signalCacheProvider = !(signalCache instanceof CachedProvider) ? new CachedProvider(signalCache) : signalCache;
        // Signal store depends on the cached signal cache; its declared type is cast to Object for
        // the CachedProvider test as above.
        SignalStoreFactory signalStore = new SignalStoreFactory(appComponent.schedulerProvider, this.signalCacheProvider);
        this.signalStoreProvider = (Object) signalStore instanceof CachedProvider ? signalStore : new CachedProvider(signalStore);
        // Stored signals combine the per-request module with the signal store and are read by the
        // cached signal source and the response loader.
        this.storedSignalsProvider = new StoredSignalsFactory(appContext, this.signalStoreProvider);
        this.cachedSignalSourceProvider = new CachedSignalSourceFactory(this.storedSignalsProvider, appComponent.signalConfigProvider,
                this.signalStoreProvider, this.eventRecorderProvider, this.handleProvider, this.requestConfigProvider);
        this.deviceSignalSourceProvider = new DeviceSignalSourceFactory(appComponent.deviceSignalsProvider, this.handleProvider,
                appComponent.contextProvider, appComponent.packageManagerProvider);
        this.requestSignalSourceProvider = new RequestSignalSourceFactory(appComponent.schedulerProvider, this.handleProvider);
        // Handle state set: one single element, the handle state provider, and an empty collection
        // list.
        List handleStates = new ArrayList<>(1);
        List handleStateCollections = Collections.emptyList();
        handleStates.add(this.handleStateProvider);
        this.handleStateSetProvider = new ProviderSet(handleStates, handleStateCollections);
        this.handleSignalSourceProvider = new HandleSignalSourceFactory(executor, appComponent.contextProvider, this.handleStateSetProvider);
        this.networkSignalSourceProvider = new NetworkSignalSourceFactory(executor, appComponent.connectivityProvider,
                appComponent.telephonyProvider, appComponent.networkSettingsProvider);
        this.appSignalSourceProvider = new AppSignalSourceFactory(this.appInfoProvider, executor);
        this.stateSignalSourceProvider = new StateSignalSourceFactory(this.handleStateSetProvider);
        this.adContextInfoProvider = new AdContextInfoFactory(appContext);
        this.contextSignalSourceProvider = new ContextSignalSourceFactory(executor, this.adContextInfoProvider);
        this.localeSignalSourceProvider = new LocaleSignalSourceFactory(appComponent.contextProvider, executor);
        this.appStateSignalSourceProvider = new AppStateSignalSourceFactory(this.appInfoHolderProvider, this.appStateProvider);
        this.callbackSignalSourceProvider = new CallbackSignalSourceFactory(this.callbackProvider);
        this.versionSignalSourceProvider = new VersionSignalSourceFactory(executor, this.handleProvider,
                appComponent.versionInfoProvider, appComponent.backgroundExecutorProvider);
        this.batterySignalSourceProvider = new BatterySignalSourceFactory(executor, appComponent.contextProvider);
        ValueProvider audioState = new AudioStateFactory(appComponent.audioManagerProvider, appComponent.contextProvider, executor);
        // Audio state is cached because its factory reads the audio manager, context and executor.
        this.audioStateProvider = !(audioState instanceof CachedProvider) ? new CachedProvider(audioState) : audioState;
        this.audioSignalSourceProvider = new AudioSignalSourceFactory(this.audioStateProvider, executor);
        this.buildSignalSourceProvider = new BuildSignalSourceFactory(executor, appComponent.contextProvider, appComponent.versionInfoProvider);
        this.screenSignalSourceProvider = new ScreenSignalSourceFactory(executor, appComponent.contextProvider);
        this.timeSignalSourceProvider = new TimeSignalSourceFactory(executor);
        this.memorySignalSourceProvider = new MemorySignalSourceFactory(appComponent.activityManagerProvider, executor,
                appComponent.contextProvider);
        this.timezoneSignalSourceProvider = new TimezoneSignalSourceFactory(executor);
        this.browserSignalSourceProvider = new BrowserSignalSourceFactory(executor, appComponent.browserSettingsProvider);
        this.packageSignalSourceProvider = new PackageSignalSourceFactory(executor, appComponent.packageManagerProvider);
        ValueProvider connectionInfo = new ConnectionInfoFactory(appComponent.connectivityProvider);
        // Cached connection info feeds both the app settings signal source and the rewarded
        // network info.
        this.connectionInfoProvider = !(connectionInfo instanceof CachedProvider) ? new CachedProvider(connectionInfo) : connectionInfo;
        this.appSettingsSignalSourceProvider = new AppSettingsSignalSourceFactory(executor, appComponent.timeSourceProvider,
                this.handleStateProvider, appComponent.settingsStoreProvider, this.appInfoProvider, this.handleProvider,
                this.connectionInfoProvider, appComponent.connectivityProvider, appComponent.experimentsProvider);
        this.accessibilitySignalSourceProvider = new AccessibilitySignalSourceFactory(executor, appComponent.contextProvider);
        // May hold null, like the callback provider, since the extras argument is optional.
        this.signalExtrasProvider = InstanceProvider.ofNullable(signalExtras);
        this.extrasSignalSourceProvider = new ExtrasSignalSourceFactory(this.signalExtrasProvider);
        this.requestIdSignalSourceProvider = new RequestIdSignalSourceFactory(this.requestIdProvider, this.clockProvider);
        this.locationSignalSourceProvider = new LocationSignalSourceFactory(executor, appComponent.locationProvider,
                this.handleProvider, this.handleStateProvider);
        this.inspectorSignalSourceProvider = new InspectorSignalSourceFactory(executor, appComponent.inspectorProvider);
        this.appDetailsSignalSourceProvider = new AppDetailsSignalSourceFactory(executor, appComponent.timeSourceProvider,
                this.handleStateProvider, this.appInfoProvider, this.handleProvider, appComponent.uiThreadProvider);
        this.orientationSignalSourceProvider = new OrientationSignalSourceFactory(executor, this.handleProvider);
        this.installSignalSourceProvider = new InstallSignalSourceFactory(appComponent.contextProvider,
                appComponent.packageManagerProvider, appComponent.timeSourceProvider, executor);
        this.consentSignalSourceProvider = new ConsentSignalSourceFactory(executor, this.handleProvider, appComponent.consentProvider);
        this.storageSignalSourceProvider = new StorageSignalSourceFactory(appComponent.contextProvider);
        this.displaySignalSourceProvider = new DisplaySignalSourceFactory(appComponent.contextProvider, executor, this.handleProvider);
        // The 35 adds below match this capacity. Two entries come straight from the parent
        // component, deviceSignalsProvider and sharedSignalSourceProvider. deviceSignalsProvider
        // is added here and also passed into DeviceSignalSourceFactory above.
        List signalSources = new ArrayList<>(35);
        // The only collection provider for signal sources is the timed task runner.
        List signalSourceCollections = new ArrayList<>(1);
        signalSourceCollections.add(this.timedTaskRunnerProvider);
        signalSources.add(this.cachedSignalSourceProvider);
        signalSources.add(this.deviceSignalSourceProvider);
        signalSources.add(this.requestSignalSourceProvider);
        signalSources.add(this.handleSignalSourceProvider);
        signalSources.add(this.networkSignalSourceProvider);
        signalSources.add(this.appSignalSourceProvider);
        signalSources.add(this.stateSignalSourceProvider);
        signalSources.add(this.contextSignalSourceProvider);
        signalSources.add(this.localeSignalSourceProvider);
        signalSources.add(this.appStateSignalSourceProvider);
        signalSources.add(this.callbackSignalSourceProvider);
        signalSources.add(this.versionSignalSourceProvider);
        signalSources.add(this.batterySignalSourceProvider);
        signalSources.add(this.audioSignalSourceProvider);
        signalSources.add(this.buildSignalSourceProvider);
        signalSources.add(appComponent.deviceSignalsProvider);
        signalSources.add(this.screenSignalSourceProvider);
        signalSources.add(appComponent.sharedSignalSourceProvider);
        signalSources.add(this.timeSignalSourceProvider);
        signalSources.add(this.memorySignalSourceProvider);
        signalSources.add(this.timezoneSignalSourceProvider);
        signalSources.add(this.browserSignalSourceProvider);
        signalSources.add(this.packageSignalSourceProvider);
        signalSources.add(this.appSettingsSignalSourceProvider);
        signalSources.add(this.accessibilitySignalSourceProvider);
        signalSources.add(this.extrasSignalSourceProvider);
        signalSources.add(this.requestIdSignalSourceProvider);
        signalSources.add(this.locationSignalSourceProvider);
        signalSources.add(this.inspectorSignalSourceProvider);
        signalSources.add(this.appDetailsSignalSourceProvider);
        signalSources.add(this.orientationSignalSourceProvider);
        signalSources.add(this.installSignalSourceProvider);
        signalSources.add(this.consentSignalSourceProvider);
        signalSources.add(this.storageSignalSourceProvider);
        signalSources.add(this.displaySignalSourceProvider);
        this.signalSourcesProvider = new ProviderSet(signalSources, signalSourceCollections);
        // The aggregator takes context, executor, the 35-plus-one source set, cached signals and
        // the user agent; the request context reads it.
        this.signalAggregatorProvider = new SignalAggregatorFactory(appComponent.contextProvider, executor,
                this.signalSourcesProvider, this.signalsProvider, appComponent.userAgentProvider);
        AppStateListenerFactory appStateListener = AppStateListenerFactoryHolder.INSTANCE;
        // Request context pulls together the event bus, version info, app info holder, context
        // info, app state listener, app state, app event reporter, preferences, request id, signal
        // aggregator and handle.
        this.requestContextProvider = new RequestContextFactory(this.requestEventBusProvider, appComponent.versionInfoProvider,
                this.appInfoHolderProvider, this.contextInfoProvider, appStateListener, this.appStateProvider,
                this.appEventReporterProvider, appComponent.sharedPreferencesProvider, this.requestIdProvider,
                this.signalAggregatorProvider, this.handleProvider);
        this.adSizeRequestProvider = new AdSizeRequestFactory(appComponent.contextProvider, this.requestContextProvider,
                this.formatProvider, this.screenInfoProvider, appComponent.sharedPreferencesProvider);
        // Ad size loader is cached so that the ad load listener and the ad size video listener
        // share it.
        ValueProvider adSizeLoader = new AdSizeLoaderFactory(this.adSizeRequestProvider, appComponent.sharedPreferencesProvider);
        this.adSizeLoaderProvider = !(adSizeLoader instanceof CachedProvider) ? new CachedProvider(adSizeLoader) : adSizeLoader;
        ValueProvider adSizeLoadListener = new AdSizeLoadListenerFactory(this.adSizeLoaderProvider, executor);
        this.adSizeLoadListenerProvider = !(adSizeLoadListener instanceof CachedProvider) ? new CachedProvider(adSizeLoadListener) : adSizeLoadListener;
        // Five single providers go in this list and two collection providers in the next. The
        // reporter and config load listeners are the collection providers.
        List adLoadListeners = new ArrayList<>(5);
        List adLoadListenerCollections = new ArrayList<>(2);
        adLoadListeners.add(this.eventListenerProvider);
        adLoadListeners.add(this.callbackAdLoadListenerProvider);
        adLoadListeners.add(this.configEventListenerProvider);
        adLoadListenerCollections.add(this.reporterLoadListenerProvider);
        adLoadListenerCollections.add(this.configLoadListenerProvider);
        adLoadListeners.add(this.inspectorListenerProvider);
        adLoadListeners.add(this.adSizeLoadListenerProvider);
        this.adLoadListenersProvider = new ProviderSet(adLoadListeners, adLoadListenerCollections);
        AdLoaderFactory adLoader = new AdLoaderFactory(configModule, this.adLoadListenersProvider);
        // Declared-type cast again; getAdLoader reads the result.
        this.adLoaderProvider = (Object) adLoader instanceof CachedProvider ? adLoader : new CachedProvider(adLoader);
        this.requestOptionsProvider = new RequestOptionsFactory(appContext);
        ResponseParserFactory responseParser = ResponseParserFactoryHolder.INSTANCE;
        this.responseParserProvider = (Object) responseParser instanceof CachedProvider ? responseParser : new CachedProvider(responseParser);
        // The response loader reads the mediation manager, version info, stored signals, signal
        // config, app info, request options, response parser, scheduler and audio manager, and is
        // cached.
        ValueProvider adResponseLoader = new AdResponseLoaderFactory(this.mediationManagerProvider, appComponent.versionInfoProvider,
                this.storedSignalsProvider, appComponent.signalConfigProvider, this.appInfoProvider, this.requestOptionsProvider,
                this.responseParserProvider, appComponent.schedulerProvider, appComponent.audioManagerProvider);
        this.adResponseLoaderProvider = !(adResponseLoader instanceof CachedProvider) ? new CachedProvider(adResponseLoader) : adResponseLoader;
        // Since self is already set, this provider holds the component while it is still being
        // built; a get on it before the constructor returns would see fields not yet assigned.
        this.componentProvider = InstanceProvider.of(self);
        // Third-party and RTB paths both use AdapterRendererFactory. They differ only in the
        // config provider and adapter provider passed in, and the third-party renderer takes both
        // results plus the handle.
        this.thirdPartyAdapterProvider = new ThirdPartyAdapterFactory(this.appInfoProvider, appComponent.adapterCreatorProvider,
                this.componentProvider);
        this.thirdPartyAdapterRendererProvider = new AdapterRendererFactory(this.requestEventBusProvider,
                appComponent.rendererSettingsProvider, appComponent.thirdPartyConfigProvider, this.thirdPartyAdapterProvider);
        this.rtbAdapterProvider = new RtbAdapterFactory(this.appInfoProvider, appComponent.adapterCreatorProvider, this.componentProvider);
        this.rtbAdapterRendererProvider = new AdapterRendererFactory(this.requestEventBusProvider,
                appComponent.rendererSettingsProvider, appComponent.rtbConfigProvider, this.rtbAdapterProvider);
        this.thirdPartyRendererProvider = new ThirdPartyRendererFactory(this.thirdPartyAdapterRendererProvider,
                this.rtbAdapterRendererProvider, this.handleProvider);
        // The rewarded RTB adapter takes no adapter creator. Its renderer adds the rewarded
        // network info built from the cached connection info.
        this.rtbRewardedAdapterProvider = new RtbRewardedAdapterFactory(this.appInfoProvider, this.componentProvider);
        this.rewardedNetworkInfoProvider = new RewardedNetworkInfoFactory(this.connectionInfoProvider);
        this.rtbRewardedRendererProvider = new RtbRewardedRendererFactory(this.requestEventBusProvider,
                appComponent.rendererSettingsProvider, this.rtbRewardedAdapterProvider, this.rewardedNetworkInfoProvider);
        AdWebViewFactory adWebView = new AdWebViewFactory(appComponent.contextProvider, appComponent.timeSourceProvider,
                appComponent.webViewSettingsProvider, this.signalsProvider);
        // The cached ad web view is read only by the first-party ad builder.
        this.adWebViewProvider = (Object) adWebView instanceof CachedProvider ? adWebView : new CachedProvider(adWebView);
        this.firstPartyConfigProvider = new FirstPartyConfigFactory(appComponent.firstPartySettingsProvider);
        WebViewClientFactory webViewClient = WebViewClientFactoryHolder.INSTANCE;
        // The builder takes the singleton web view client, app info, audio manager, ad web view,
        // version info, image loader, serializer model and first-party config, and is wrapped via
        // the cast test.
        FirstPartyAdBuilderFactory firstPartyAdBuilder = new FirstPartyAdBuilderFactory(webViewClient, this.appInfoProvider,
                appComponent.audioManagerProvider, this.adWebViewProvider, appComponent.versionInfoProvider,
                appComponent.imageLoaderProvider, this.serializerModel, this.firstPartyConfigProvider);
        this.firstPartyAdBuilderProvider = (Object) firstPartyAdBuilder instanceof CachedProvider
                ? firstPartyAdBuilder : new CachedProvider(firstPartyAdBuilder);
        AdOverlayFactory adOverlay = AdOverlayFactoryHolder.INSTANCE;
        this.firstPartyRendererProvider = new FirstPartyRendererFactory(this.appInfoProvider, appComponent.versionInfoProvider,
                this.handleProvider, appComponent.adapterCreatorProvider, this.componentProvider,
                this.firstPartyAdBuilderProvider, adOverlay);
        this.renderDepthProvider = new RenderDepthFactory(appContext);
        this.recursiveConfigProvider = new RecursiveConfigFactory(configModule);
        // The recursive renderer reads the UI thread, render depth, recursive config, request
        // options, mediation manager and request timer.
        this.recursiveRendererProvider = new RecursiveRendererFactory(appComponent.uiThreadProvider, this.renderDepthProvider,
                this.recursiveConfigProvider, this.requestOptionsProvider, this.mediationManagerProvider, this.requestTimerProvider);
        // Four entries whose string keys are the names the renderer registry is looked up by;
        // insertion order is kept.
        LinkedHashMap renderersByName = new LinkedHashMap<>(CollectionSizes.capacityFor(4));
        renderersByName.put("ThirdPartyRenderer", this.thirdPartyRendererProvider);
        renderersByName.put("RtbRendererRewarded", this.rtbRewardedRendererProvider);
        renderersByName.put("FirstPartyRenderer", this.firstPartyRendererProvider);
        renderersByName.put("RecursiveRenderer", this.recursiveRendererProvider);
        this.renderersByNameProvider = new ProviderMap(renderersByName);
        RendererRegistryFactory rendererRegistry = new RendererRegistryFactory(this.renderersByNameProvider);
        this.rendererRegistryProvider = (Object) rendererRegistry instanceof CachedProvider
                ? rendererRegistry : new CachedProvider(rendererRegistry);
        // The pipeline mixes fields of this component with providers reached through the static
        // AppComponent accessors trackingProviderOf and cacheProviderOf.
        this.adRenderPipelineProvider = new AdRenderPipelineFactory(appComponent.contextProvider, this.requestEventBusProvider,
                this.mediationManagerProvider, this.adLoaderProvider, this.adResponseLoaderProvider,
                AppComponent.trackingProviderOf(appComponent), this.rendererRegistryProvider, executor,
                AppComponent.cacheProviderOf(appComponent), this.requestTimerProvider, this.signalsProvider);
        this.signalStoreLoadListenerProvider = new SignalStoreLoadListenerFactory(signalModule, this.signalStoreProvider);
        // From here CachedProvider.wrap replaces the inline instanceof test used above.
        this.callbackLoadListenerProvider = CachedProvider.wrap(new CallbackLoadListenerFactory(this.callbackDispatcherProvider, executor));
        // Builder sized for two single providers and zero collection providers, matching the two
        // addProvider calls.
        ProviderSetBuilder loadListeners = ProviderSet.builder(2, 0);
        loadListeners.addProvider(this.signalStoreLoadListenerProvider);
        loadListeners.addProvider(this.callbackLoadListenerProvider);
        this.loadListenersProvider = loadListeners.build();
        this.loadListenerDispatcherProvider = CachedProvider.wrap(new LoadListenerDispatcherFactory(this.loadListenersProvider));
        // A provider built from a literal null, passed later to the rendering service.
        this.nullableInstanceProvider = InstanceProvider.ofNullable(null);
        this.webViewPoolProvider = new WebViewPoolFactory(AppComponent.applicationProviderOf(appComponent));
        this.videoSettingsProvider = new VideoSettingsFactory(AppComponent.videoSettingsProviderOf(appComponent));
        // Both player singletons are shared by the video player and the rewarded player.
        PlayerClockFactory playerClock = PlayerClockFactoryHolder.INSTANCE;
        PlayerConfigFactory playerConfig = PlayerConfigFactoryHolder.INSTANCE;
        this.videoPlayerProvider = new VideoPlayerFactory(AppComponent.applicationProviderOf(appComponent), executor, playerClock,
                AppComponent.offlineProviderOf(appComponent), this.videoSettingsProvider,
                AppComponent.queryInfoProviderOf(appComponent), playerConfig, AppComponent.uiExecutorProviderOf(appComponent));
        // Banner view takes the executor, web view pool, video player and parent UI executor,
        // application and background executor.
        this.bannerViewProvider = new BannerViewFactory(executor, this.webViewPoolProvider, this.videoPlayerProvider,
                AppComponent.uiExecutorProviderOf(appComponent), AppComponent.applicationProviderOf(appComponent),
                AppComponent.backgroundExecutorProviderOf(appComponent));
        this.appNameProvider = new AppNameFactory(this.appInfoProvider);
        // Task delay singleton shared by native video, the interstitial loader and the rewarded
        // loader.
        TaskDelayFactory taskDelay = TaskDelayFactoryHolder.INSTANCE;
        this.nativeVideoProvider = new NativeVideoFactory(taskDelay, executor, this.appNameProvider, this.videoPlayerProvider);
        this.nativeAdViewProvider = new NativeAdViewFactory(AppComponent.applicationProviderOf(appComponent), this.handleProvider,
                this.nativeVideoProvider, executor, AppComponent.cacheProviderOf(appComponent), this.formatProvider,
                this.signalsProvider);
        // ProviderGroup holding the native ad view provider as its one entry; the native ad loader
        // reads it.
        ProviderGroupBuilder nativeAdViews = ProviderGroup.builder();
        nativeAdViews.add(this.nativeAdViewProvider);
        this.nativeAdViewsProvider = nativeAdViews.build();
        this.signalStoreImpressionListenerProvider = new SignalStoreImpressionListenerFactory(signalModule, this.signalStoreProvider);
        this.callbackImpressionListenerProvider = CachedProvider.wrap(new CallbackImpressionListenerFactory(this.callbackDispatcherProvider, executor));
        // The cached click handler is read only by the click listener, which joins the impression
        // listener set.
        this.clickHandlerProvider = CachedProvider.wrap(new ClickHandlerFactory(AppComponent.applicationProviderOf(appComponent),
                this.handleProvider, AppComponent.backgroundExecutorProviderOf(appComponent),
                AppComponent.sdkVersionProviderOf(appComponent), AppComponent.buildInfoProviderOf(appComponent),
                AppComponent.uiExecutorProviderOf(appComponent), this.handleStateProvider));
        this.clickListenerProvider = CachedProvider.wrap(new ClickListenerFactory(listenerModule, this.clickHandlerProvider));
        this.configImpressionEmitterProvider = CachedProvider.wrap(new ConfigImpressionEmitterFactory(this.configEventSourceProvider,
                executor, this.requestIdStoreProvider));
        this.reporterImpressionListenerProvider = new ReporterImpressionListenerFactory(reporterModule, this.reporterSettingsProvider, executor);
        this.configImpressionListenerProvider = new ConfigImpressionListenerFactory(configModule);
        this.inspectorImpressionListenerProvider = new InspectorImpressionListenerFactory(this.inspectorSessionProvider, executor);
        this.viewabilityTrackerProvider = new ViewabilityTrackerFactory(AppComponent.applicationProviderOf(appComponent),
                AppComponent.preferencesProviderOf(appComponent));
        this.viewabilityListenerProvider = CachedProvider.wrap(new ViewabilityListenerFactory(this.viewabilityTrackerProvider, executor));
        // Builder sized for six single and two collection providers. Four addProvider calls come
        // first, then two addCollectionProvider calls, then two more addProvider calls, giving 6
        // and 2.
        ProviderSetBuilder impressionListeners = ProviderSet.builder(6, 2);
        impressionListeners.addProvider(this.signalStoreImpressionListenerProvider);
        impressionListeners.addProvider(this.callbackImpressionListenerProvider);
        impressionListeners.addProvider(this.clickListenerProvider);
        impressionListeners.addProvider(this.configImpressionEmitterProvider);
        impressionListeners.addCollectionProvider(this.reporterImpressionListenerProvider);
        impressionListeners.addCollectionProvider(this.configImpressionListenerProvider);
        impressionListeners.addProvider(this.inspectorImpressionListenerProvider);
        impressionListeners.addProvider(this.viewabilityListenerProvider);
        this.impressionListenersProvider = impressionListeners.build();
        this.impressionDispatcherProvider = new ImpressionDispatcherFactory(this.impressionListenersProvider);
        // The native ad loader combines the native ad view group, the executor and the impression
        // dispatcher.
        this.nativeAdLoaderProvider = new NativeAdLoaderFactory(this.nativeAdViewsProvider, executor, this.impressionDispatcherProvider);
        this.interstitialViewProvider = new InterstitialViewFactory(AppComponent.applicationProviderOf(appComponent),
                AppComponent.cacheProviderOf(appComponent));
        // The interstitial loader uses the shared task delay and executor over the interstitial
        // view; the renderer adds the event bus.
        this.interstitialLoaderProvider = new InterstitialLoaderFactory(taskDelay, executor, this.interstitialViewProvider);
        this.interstitialRendererProvider = new InterstitialRendererFactory(executor, this.interstitialLoaderProvider,
                this.requestEventBusProvider);
        this.rewardedViewProvider = new RewardedViewFactory(AppComponent.applicationProviderOf(appComponent),
                AppComponent.cacheProviderOf(appComponent));
        this.rewardedPlayerProvider = new RewardedPlayerFactory(AppComponent.applicationProviderOf(appComponent),
                AppComponent.gmsVersionProviderOf(appComponent), AppComponent.adapterVersionProviderOf(appComponent),
                playerConfig, this.videoSettingsProvider, executor, playerClock);
        // The rewarded loader takes both the rewarded view and the rewarded player; the rewarded
        // renderer also takes the impression dispatcher and event bus.
        this.rewardedLoaderProvider = new RewardedLoaderFactory(taskDelay, executor, this.rewardedViewProvider, this.rewardedPlayerProvider);
        this.rewardedRendererProvider = new RewardedRendererFactory(this.impressionDispatcherProvider, this.rewardedLoaderProvider,
                this.requestEventBusProvider, this.handleProvider, AppComponent.backgroundExecutorProviderOf(appComponent),
                AppComponent.uiExecutorProviderOf(appComponent), this.signalsProvider,
                AppComponent.applicationProviderOf(appComponent), executor);
        // Built last among the request bindings, because it reads request params, setting
        // handlers, the render pipeline, load dispatcher, banner, native, interstitial and
        // rewarded providers, all assigned above.
        this.adRenderingServiceProvider = CachedProvider.wrap(new AdRenderingServiceFactory(this.requestParamsProvider,
                this.handleProvider, this.requestEventBusProvider, this.settingHandlersProvider, this.adRenderPipelineProvider,
                this.loadListenerDispatcherProvider, this.nullableInstanceProvider, this.bannerViewProvider,
                this.requestContextProvider, executor, this.nativeAdLoaderProvider, this.requestTimerProvider,
                this.interstitialRendererProvider, this.rewardedRendererProvider));
        this.reporterClickListenerProvider = new ReporterClickListenerFactory(reporterModule, this.reporterSettingsProvider, executor);
        this.configClickListenerProvider = new ConfigClickListenerFactory(configModule);
        this.signalStoreClickListenerProvider = new SignalStoreClickListenerFactory(signalModule, this.signalStoreProvider);
        this.reporterAppEventListenerProvider = new ReporterAppEventListenerFactory(reporterModule, this.reporterSettingsProvider, executor);
        this.configAppEventListenerProvider = new ConfigAppEventListenerFactory(configModule);
        // The video event bus singleton is wrapped, and the video event listener reads it through
        // the wrapper.
        this.videoEventBusProvider = CachedProvider.wrap(VideoEventBusFactory.INSTANCE);
        this.videoEventListenerProvider = new VideoEventListenerFactory(this.videoEventBusProvider);
        this.adUnitIdProvider = new AdUnitIdFactory(appContext);
        this.signalStoreOpenListenerProvider = new SignalStoreOpenListenerFactory(signalModule, this.signalStoreProvider);
        this.callbackOpenListenerProvider = CachedProvider.wrap(new CallbackOpenListenerFactory(this.callbackDispatcherProvider, executor));
        this.reporterOpenListenerProvider = new ReporterOpenListenerFactory(reporterModule, this.reporterSettingsProvider, executor);
        this.configOpenListenerProvider = new ConfigOpenListenerFactory(configModule);
        this.configLeftApplicationListenerProvider = new ConfigLeftApplicationListenerFactory(configModule);
        this.signalStoreCloseListenerProvider = new SignalStoreCloseListenerFactory(signalModule, this.signalStoreProvider);
        this.callbackCloseListenerProvider = CachedProvider.wrap(new CallbackCloseListenerFactory(this.callbackDispatcherProvider, executor));
        this.reporterCloseListenerProvider = new ReporterCloseListenerFactory(reporterModule, this.reporterSettingsProvider, executor);
        this.configCloseListenerProvider = new ConfigCloseListenerFactory(configModule);
        this.configPauseListenerProvider = new ConfigPauseListenerFactory(configModule);
        this.configResumeListenerProvider = new ConfigResumeListenerFactory(configModule);
        // The reward listener of the signal store is wrapped, while the open and close
        // signal-store listeners above stay bare factories.
        this.signalStoreRewardListenerProvider = CachedProvider.wrap(new SignalStoreRewardListenerFactory(signalModule, this.signalStoreProvider));
        this.callbackRewardListenerProvider = CachedProvider.wrap(new CallbackRewardListenerFactory(this.callbackDispatcherProvider, executor));
        this.configClickEmitterProvider = CachedProvider.wrap(new ConfigClickEmitterFactory(this.configEventSourceProvider, executor,
                this.requestIdStoreProvider));
        this.reporterRewardListenerProvider = new ReporterRewardListenerFactory(reporterModule, this.reporterSettingsProvider, executor);
        this.configRewardListenerProvider = new ConfigRewardListenerFactory(configModule);
        this.configVideoStartListenerProvider = new ConfigVideoStartListenerFactory(configModule);
        this.adSizeVideoListenerProvider = CachedProvider.wrap(new AdSizeVideoListenerFactory(this.adSizeLoaderProvider, executor));
        this.reporterVideoListenerProvider = new ReporterVideoListenerFactory(reporterModule, this.reporterSettingsProvider, executor);
        this.configVideoListenerProvider = new ConfigVideoListenerFactory(configModule);
        // Sized for zero single and two collection providers; both adds are collection providers.
        ProviderSetBuilder videoListeners = ProviderSet.builder(0, 2);
        videoListeners.addCollectionProvider(this.reporterVideoListenerProvider);
        videoListeners.addCollectionProvider(this.configVideoListenerProvider);
        this.videoListenersProvider = videoListeners.build();
        this.videoListenerDispatcherProvider = CachedProvider.wrap(new VideoListenerDispatcherFactory(this.videoListenersProvider));
        this.configMuteListenerProvider = new ConfigMuteListenerFactory(configModule);
        this.configPlaybackListenerProvider = new ConfigPlaybackListenerFactory(configModule);
        this.configFailureListenerProvider = new ConfigFailureListenerFactory(configModule);
        this.configAdMetadataListenerProvider = new ConfigAdMetadataListenerFactory(configModule);
        // Sized for zero single and one collection provider, the config ad metadata listener.
        ProviderSetBuilder adMetadataListeners = ProviderSet.builder(0, 1);
        adMetadataListeners.addCollectionProvider(this.configAdMetadataListenerProvider);
        this.adMetadataListenersProvider = adMetadataListeners.build();
        this.adMetadataListenerDispatcherProvider = CachedProvider.wrap(new AdMetadataListenerDispatcherFactory(this.adMetadataListenersProvider));
        this.configPaidEventListenerProvider = new ConfigPaidEventListenerFactory(configModule);
        this.configPositionListenerProvider = new ConfigPositionListenerFactory(configModule);
    }

    /**
     * Reads requestSettings from the config module on each call, without going through any
     * provider.
     */
    @Override
    public final RequestSettings getRequestSettings() {
        return this.configModule.requestSettings;
    }

    /**
     * Casts the cached ad loader binding; the first call may build it, and the value comes from
     * adLoaderProvider.
     */
    @Override
    public final AdLoader getAdLoader() {
        return (AdLoader) this.adLoaderProvider.get();
    }

    /**
     * Builds a new child component on every call, handing it the parent component and this one
     * through self, so the child can reach this graph.
     */
    @Override
    public final RendererComponent createRenderer(RendererModule rendererModule, RendererOptions options) {
        return new AdRendererComponent(this.appComponent, this.self, rendererModule, options);
    }

    /**
     * Returns the cached rendering service binding, the top of the graph, cast to its interface.
     */
    @Override
    public final AdRenderingService getAdRenderer() {
        return (AdRenderingService) this.adRenderingServiceProvider.get();
    }

    /**
     * Returns the cached signals binding, the same one fed to request params and the renderers.
     */
    @Override
    public final Signals getSignals() {
        return (Signals) this.signalsProvider.get();
    }

    /**
     * Calls HandleFactory.provideHandle with the per-request module directly, rather than going
     * through handleProvider.
     */
    @Override
    public final AdHandle getHandle() {
        return HandleFactory.provideHandle(this.appContext);
    }
}
