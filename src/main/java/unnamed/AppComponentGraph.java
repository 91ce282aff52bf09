/*
 * Assembles the application-wide object graph: the constructor turns a root component and a set of
 * modules into a chain of ValueProvider fields, each built from config values, shared holder
 * instances and providers created earlier in the same constructor. Single providers are gathered
 * into SetProvider groups, into MapProvider maps keyed by setting strings or SignalSourceType, and
 * into one ListProvider, and these groups feed aggregate providers such as adProcessors,
 * adListeners and adComponents. Two roots sit at the top: adEngineProvider, read by getAdEngine,
 * and adProcessor, read by getAdProcessor. The graph passes itself to the per-request component
 * built by newRequestComponent and to providers that take selfProvider. Outside construction,
 * values come from calling get() on a provider, as the getters at the end do.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One final provider per field lets any holder of this graph reach any node. No field can be
 * reassigned after the constructor, so the wiring is fixed once construction ends.
 */
public final class AppComponentGraph extends AppComponent {
    /**
     * A field initializer runs before the constructor body, so self is already set when
     * selfProvider wraps it and when newRequestComponent passes it on.
     */
    public final AppComponentGraph self = this;

    /**
     * These three module references are kept after construction because methods read them later:
     * config in newRequestComponent, contextScope in getRequestFactory and appScope in
     * getAppSettings.
     */
    public final RootComponent config;
    public final ContextScopeModule contextScope;
    public final AppScopeModule appScope;

    public final ValueProvider requestFactory;
    public final ValueProvider measurementStore;
    public final ValueProvider appInfoProvider;
    public final ValueProvider adSignalBuilder;
    public final ValueProvider adLoader;
    public final ValueProvider webViewFactory;
    public final ValueProvider jsInterface;
    public final ValueProvider signalService;
    public final ValueProvider rendererSettings;
    public final ValueProvider rendererAdapter;
    public final ValueProvider signalSourceMap;
    public final ValueProvider signalsProvider;
    public final ValueProvider rendererAssembler;
    public final ValueProvider adFormats;
    public final ValueProvider adRequestHandler;
    public final ValueProvider pageSettingsList;
    public final ValueProvider pageSettingsProvider;
    public final ValueProvider pageSettingsBuilder;
    public final ValueProvider responseProcessor;
    public final ValueProvider adRequestContext;
    public final ValueProvider rewardedLoader;
    public final ValueProvider adProvider;
    public final ValueProvider eventLogger;
    public final ValueProvider eventDispatcher;
    public final ValueProvider eventListenerFactory;
    public final ValueProvider eventRouter;
    public final ValueProvider eventHandler;
    public final ValueProvider listenerMap;
    public final ValueProvider listenerBridge;
    public final ValueProvider sessionManager;
    public final ValueProvider measurementConsent;
    public final ValueProvider inspectorGesture;
    public final ValueProvider settingsNpaMap;
    public final ValueProvider networkClient;
    public final ValueProvider cookieSetter;
    public final ValueProvider renderInBrowserSetter;
    public final ValueProvider contentUrlOptOut;
    public final ValueProvider contentVerticalOptOut;
    public final ValueProvider consentConfigSetter;
    public final ValueProvider inspectorGestureSetter;
    public final ValueProvider testModeSetter;
    public final ValueProvider settingsMap;
    public final ValueProvider settingsProvider;
    public final ValueProvider deviceInfoProvider;
    public final ValueProvider clockProvider;
    public final ValueProvider requestBuilder;
    public final ValueProvider signalProvider;
    public final ValueProvider signalCollector;
    public final ValueProvider adFormatSupplier;
    public final ValueProvider signalRequestFactory;
    public final ValueProvider requestSignalsTask;
    public final ValueProvider adSignalsProvider;
    public final ValueProvider pageSettingsFactory;
    public final ValueProvider adSignalsHandler;
    public final ValueProvider adRequestAnnotator;
    public final ValueProvider appScopeTask;
    public final ValueProvider inspectorServer;
    public final ValueProvider inspectorSession;
    public final ValueProvider networkCallbacks;
    public final ValueProvider networkStateProvider;
    public final ValueProvider networkFactory;
    public final ValueProvider taskScheduler;
    public final ValueProvider timeoutHandler;
    public final ValueProvider adRequestTimeout;
    public final ValueProvider adRequestCache;
    public final ValueProvider adRequestStore;
    public final ValueProvider adRendererConfig;
    public final ValueProvider adInstanceProvider;
    public final ValueProvider adTimeoutProvider;
    public final ValueProvider adSignalSources;
    public final ValueProvider adRequestProcessor;
    public final ValueProvider adRecorder;
    public final ValueProvider adResponseGuard;
    public final ValueProvider adResponseMapper;
    public final ValueProvider dateProvider;
    public final ValueProvider adRequestTimestamps;
    public final ValueProvider adLocalStore;
    public final ValueProvider adStateLoader;
    public final ValueProvider adFormatResolver;
    public final ValueProvider adUrlBuilder;
    public final ValueProvider adDebugInfo;
    public final ValueProvider adConfigLoader;
    public final ValueProvider adConfigProcessor;
    public final ValueProvider adSessionProvider;
    public final ValueProvider adNotifier;
    public final ValueProvider adEventSink;
    public final ValueProvider adPlacementsProvider;
    public final ValueProvider adCacheCleaner;
    public final ValueProvider adLoadRecorder;
    public final ValueProvider adResultHandler;
    public final ValueProvider adStatus;
    public final ValueProvider adTaskFactory;
    public final ValueProvider adSessionStarter;
    public final ValueProvider adMobileConfig;
    public final ValueProvider adMobileSettings;
    public final ValueProvider adFormatHandler;
    public final ValueProvider adPreloader;
    public final ValueProvider adInspector;
    public final ValueProvider adPreloadCache;
    public final ValueProvider adDebugLogger;
    public final ValueProvider adStatusPoller;
    public final ValueProvider adLifecycle;
    public final ValueProvider adCountdown;
    public final ValueProvider adWebViewManager;
    public final ValueProvider adProcessors;
    public final ValueProvider adRequestExecutor;
    public final ValueProvider adLoaderChain;
    public final ValueProvider adRenderer;
    public final ValueProvider adSerializer;
    public final ValueProvider adCallbacks;
    public final ValueProvider adListeners;
    public final ValueProvider adProcessor;
    public final ValueProvider taskExecutor;
    public final ValueProvider scheduler;
    public final ValueProvider adMediator;
    /**
     * Wraps this graph as a provider so that adWatcher, firstPartyRenderer and thirdPartyLoader
     * can reach it.
     */
    public final ValueProvider selfProvider;
    public final ValueProvider adWatcher;
    public final ValueProvider rtbRenderer;
    public final ValueProvider adStatusProvider;
    public final ValueProvider adLogger;
    public final ValueProvider adEventsLogger;
    public final ValueProvider adRendererFactory;
    public final ValueProvider firstPartyRenderer;
    public final ValueProvider adTimeProvider;
    public final ValueProvider recursiveRendererScope;
    public final ValueProvider recursiveRenderer;
    public final ValueProvider thirdPartyLoader;
    public final ValueProvider thirdPartyRenderer;
    public final ValueProvider appOpenRenderers;
    public final ValueProvider appOpenRendererFactory;
    public final ValueProvider rendererFactory;
    public final ValueProvider adCacheUpdater;
    public final ValueProvider adCacheLoader;
    public final ValueProvider cacheSources;
    public final ValueProvider cacheProvider;
    /**
     * Holds a provider built over a literal null. It is passed to adEngineProvider as one of its
     * inputs.
     */
    public final ValueProvider optionalProvider;
    public final ValueProvider queryProvider;
    public final ValueProvider queryBuilder;
    public final ValueProvider queryResolver;
    public final ValueProvider queryHandler;
    public final ValueProvider networkQueryClient;
    public final ValueProvider queryExecutor;
    public final ValueProvider adCommand;
    public final ValueProvider adCommands;
    public final ValueProvider adCacheEntries;
    public final ValueProvider adSignalsResolver;
    public final ValueProvider adSignalsDispatcher;
    public final ValueProvider adMessages;
    public final ValueProvider adSignalsWrapper;
    public final ValueProvider adAnnotator;
    public final ValueProvider appScopeReporter;
    public final ValueProvider inspectorSync;
    public final ValueProvider adIdProvider;
    public final ValueProvider adIdSource;
    public final ValueProvider adComponents;
    public final ValueProvider componentRegistry;
    public final ValueProvider adRegistry;
    public final ValueProvider adInspectorQuery;
    public final ValueProvider adInspectorInfo;
    public final ValueProvider adInspectorSettings;
    public final ValueProvider adInspectorSources;
    public final ValueProvider adInspectorAssembler;
    public final ValueProvider adInspectorRouter;
    public final ValueProvider adInspectorWatcher;
    public final ValueProvider adEngineProvider;
    public final ValueProvider adDebugSource;
    public final ValueProvider debugLogger;
    public final ValueProvider adCacheProvider;
    public final ValueProvider adDebugSettings;
    public final ValueProvider debugScope;
    public final ValueProvider debugCounter;
    public final ValueProvider adDebugDisplay;
    public final ValueProvider adDebugResults;
    public final ValueProvider adDebugWriter;
    public final ValueProvider debugTimer;
    public final ValueProvider debugAdMarker;
    public final ValueProvider debugCache;
    public final ValueProvider debugOptions;
    public final ValueProvider debugProvider;
    public final ValueProvider debugFlush;
    public final ValueProvider debugReader;
    public final ValueProvider debugReporter;
    public final ValueProvider debugPreview;
    public final ValueProvider debugBuilder;
    public final ValueProvider debugAdapter;
    public final ValueProvider debugDispatcher;
    public final ValueProvider debugFactory;
    public final ValueProvider debugConsole;
    public final ValueProvider debugLoader;
    public final ValueProvider debugStore;
    public final ValueProvider debugSink;
    public final ValueProvider debugSinks;
    public final ValueProvider debugRecorder;
    public final ValueProvider debugHandler;
    public final ValueProvider debugBridge;
    public final ValueProvider debugPrinter;
    public final ValueProvider debugNotifier;
    public final ValueProvider debugNotifiers;
    public final ValueProvider debugEmitter;
    public final ValueProvider debugLocks;
    public final ValueProvider debugCleanup;

    /**
     * The modules that are not stored in fields (adLoaderScope, signalTracker, jsDispatcher,
     * requestIdSource, rendererScope, adFormatSource, mobileConfig) reach the graph only through
     * the providers built over them below.
     */
    public AppComponentGraph(
            RootComponent config,
            AdLoaderModule adLoaderScope,
            SignalTrackerModule signalTracker,
            JsDispatcherModule jsDispatcher,
            RequestIdModule requestIdSource,
            AppScopeModule appScope,
            ContextScopeModule contextScope,
            RendererModule rendererScope,
            MediaModule mediaScope,
            AdFormatSource adFormatSource,
            MobileConfig mobileConfig) {

        // The statements below run in dependency order: each provider receives only fields
        // assigned above it. Java rejects a read of a blank final field by simple name before it
        // is definitely assigned. Moving a line above one of its inputs therefore fails to compile
        // instead of passing null.
        this.config = config;
        this.contextScope = contextScope;
        this.appScope = appScope;

        // requestFactory has no CachingProvider wrapper and is passed into more than twenty
        // providers below, so it must be assigned before nearly everything else.
        requestFactory = new RequestFactoryProvider(contextScope);
        // getMeasurementStore reads this provider. It is also shared by adLoader,
        // adRequestExecutor, adLogger, adCommand, adInspectorWatcher and rendererFactory.
        measurementStore = new CachingProvider(new MeasurementStoreProvider(config.measurementSource));
        // A shared holder instance is wrapped only when it is not already a CachingProvider, so it
        // never receives a second wrapper. The same check recurs below for jsInterface,
        // rendererSettings, rendererAdapter, adProvider and scheduler.
        ValueProvider appInfoSource = AppInfoProviderFactoryHolder.INSTANCE;
        appInfoProvider = appInfoSource instanceof CachingProvider ? appInfoSource : new CachingProvider(appInfoSource);
        // This builder needs requestFactory and appInfoProvider, which is why it follows them. It
        // is reused by adLoader, adRequestHandler, adRendererConfig and adSignalsProvider.
        adSignalBuilder = new CachingProvider(new AdSignalBuilderProvider(config.signalConfig, config.flagSource, requestFactory, appInfoProvider, SignalSourceHolder.INSTANCE));
        // adLoader has no CachingProvider wrapper. Its main consumer is adEngineProvider at the
        // end of the constructor.
        adLoader = new AdLoaderProvider(config.adConfig, config.context, config.clock, requestFactory, ExecutorHolder.INSTANCE, SignalSourceHolder.INSTANCE, measurementStore, adSignalBuilder);
        webViewFactory = new WebViewFactoryProvider(config.context);
        ValueProvider jsInterfaceSource = JsInterfaceProviderHolder.INSTANCE;
        jsInterface = jsInterfaceSource instanceof CachingProvider ? jsInterfaceSource : new CachingProvider(jsInterfaceSource);
        // signalService depends on webViewFactory and jsInterface, which are built just before it.
        // signalsProvider, signalRequestFactory and adRendererFactory consume it later.
        signalService = new CachingProvider(new SignalServiceProvider(config.context, webViewFactory, config.clock, SignalServiceOptionHolder.INSTANCE, jsInterface));
        ValueProvider rendererSettingsSource = RendererSettingsProviderHolder.INSTANCE;
        rendererSettings = rendererSettingsSource instanceof CachingProvider ? rendererSettingsSource : new CachingProvider(rendererSettingsSource);
        ValueProvider rendererAdapterSource = RendererAdapterProviderHolder.INSTANCE;
        rendererAdapter = rendererAdapterSource instanceof CachingProvider ? rendererAdapterSource : new CachingProvider(rendererAdapterSource);
        // The map is presized for its two entries. Because it is a LinkedHashMap, iteration order
        // is SIGNALS then RENDERER. The values are the providers themselves, not the objects they
        // produce.
        LinkedHashMap signalSourceEntries = new LinkedHashMap<>(MapCapacity.forSize(2));
        signalSourceEntries.put(SignalSourceType.SIGNALS, rendererSettings);
        signalSourceEntries.put(SignalSourceType.RENDERER, rendererAdapter);
        signalSourceMap = new MapProvider(signalSourceEntries);
        // Combines the signal service with the type-keyed map. rendererAssembler is the only field
        // built on top of signalsProvider.
        signalsProvider = new SignalsProviderFactory(signalService, signalSourceMap);
        rendererAssembler = new CachingProvider(new RendererAssemblerProvider(ExecutorHolder.INSTANCE, signalsProvider));
        // adFormats takes two constructor lists: the two shared format holders, and an empty
        // second list, the same shape later used for adSignalSources and cacheSources.
        List adFormatEntries = new ArrayList<>(2);
        adFormatEntries.add(PrimaryAdFormatHolder.INSTANCE);
        adFormatEntries.add(SecondaryAdFormatHolder.INSTANCE);
        adFormats = new SetProvider(adFormatEntries, Collections.emptyList());
        // The request handler draws on the signal builder, the format set and config.requestQueue.
        // responseProcessor then layers the executor and pageSettingsBuilder on top of it.
        adRequestHandler = new CachingProvider(new AdRequestHandlerProvider(adSignalBuilder, adFormats, config.requestQueue));
        List pageSettingEntries = new ArrayList<>(1);
        pageSettingEntries.add(PageSettingHolder.INSTANCE);
        pageSettingsList = new SetProvider(pageSettingEntries, Collections.emptyList());
        pageSettingsProvider = new CachingProvider(new PageSettingsProviderFactory(jsInterface));
        // pageSettingsBuilder combines the one-entry settings list with pageSettingsProvider.
        // pageSettingsProvider itself depends on jsInterface.
        pageSettingsBuilder = new CachingProvider(new PageSettingsBuilderProvider(pageSettingsList, pageSettingsProvider));
        responseProcessor = new CachingProvider(new ResponseProcessorProvider(adRequestHandler, ExecutorHolder.INSTANCE, pageSettingsBuilder));
        // adRequestContext is shared by every provider built from requestIdSource,
        // adRequestContext and the executor: rewardedLoader, adRequestAnnotator, adAnnotator and
        // the debug providers of that shape.
        adRequestContext = new CachingProvider(new AdRequestContextProvider(config.requestContextSource, config.adConfig));
        rewardedLoader = new RewardedLoaderProvider(requestIdSource, adRequestContext, ExecutorHolder.INSTANCE);
        ValueProvider adProviderSource = AdProviderHolder.INSTANCE;
        adProvider = adProviderSource instanceof CachingProvider ? adProviderSource : new CachingProvider(adProviderSource);
        // These five providers form a chain, each taking the previous one as input. Only the last,
        // eventHandler, gets a CachingProvider wrapper; eventDispatcher is also reused directly by
        // adRenderer.
        eventLogger = new EventLoggerProvider(config.context);
        eventDispatcher = new EventDispatcherProvider(eventLogger, config.eventConfig);
        eventListenerFactory = new EventListenerFactoryProvider(eventDispatcher, config.eventSink);
        eventRouter = new EventRouterProvider(adProvider, eventListenerFactory);
        eventHandler = new CachingProvider(new EventHandlerProvider(eventRouter, ExecutorHolder.INSTANCE));
        // The add calls are interleaved, but each list keeps its own order. listenerEntries holds
        // responseProcessor then eventHandler. listenerCollections holds rendererAssembler then
        // rewardedLoader. Both initial capacities of 2 match these counts.
        List listenerEntries = new ArrayList<>(2);
        List listenerCollections = new ArrayList<>(2);
        listenerCollections.add(rendererAssembler);
        listenerEntries.add(responseProcessor);
        listenerCollections.add(rewardedLoader);
        listenerEntries.add(eventHandler);
        listenerMap = new SetProvider(listenerEntries, listenerCollections);
        listenerBridge = new ListenerBridgeProvider(listenerMap);
        // sessionManager depends on listenerBridge and so on the whole listener set above. It is
        // later passed to networkFactory, adLoaderChain, adStatusProvider, thirdPartyRenderer,
        // rendererFactory, adInspectorSettings, adInspectorWatcher and adEngineProvider.
        sessionManager = new CachingProvider(new SessionManagerProvider(ExecutorHolder.INSTANCE, config.sessionConfig, listenerBridge));
        measurementConsent = new MeasurementConsentProvider(config.npaSetting);
        inspectorGesture = new InspectorGestureProvider(config.inspectorSettings);
        // This is a two-entry map keyed by setting name. A lookup under setAppMeasurementNPA
        // returns the measurementConsent provider, not a consent value.
        LinkedHashMap npaSettingEntries = new LinkedHashMap<>(MapCapacity.forSize(2));
        npaSettingEntries.put("setAppMeasurementNPA", measurementConsent);
        npaSettingEntries.put("setInspectorServerData", inspectorGesture);
        settingsNpaMap = new MapProvider(npaSettingEntries);
        // networkClient is cached and feeds many later providers: cookieSetter, the network
        // callbacks, state and factory, adResponseGuard, adTaskFactory, adPreloadCache,
        // adMediator, the renderers and networkQueryClient.
        networkClient = new CachingProvider(new NetworkClientProvider(contextScope, config.context));
        cookieSetter = new CookieSetterProvider(networkClient);
        renderInBrowserSetter = new RenderInBrowserSetterProvider(config.renderInBrowserSetting);
        contentUrlOptOut = new CachingProvider(new ContentUrlOptOutProvider(config.eventSink));
        contentVerticalOptOut = new ContentVerticalOptOutProvider(config.eventSink);
        consentConfigSetter = new ConsentConfigSetterProvider(config.context);
        inspectorGestureSetter = new InspectorGestureSetterProvider(config.inspectorSettings);
        testModeSetter = new TestModeSetterProvider(config.inspectorSettings);
        // Seven string keys map to seven setter providers, matching the capacity passed to
        // MapCapacity.forSize. Insertion order is kept, and a caller looking up a key under a
        // different spelling finds no entry.
        LinkedHashMap settingEntries = new LinkedHashMap<>(MapCapacity.forSize(7));
        settingEntries.put("setCookie", cookieSetter);
        settingEntries.put("setRenderInBrowser", renderInBrowserSetter);
        settingEntries.put("contentUrlOptedOutSetting", contentUrlOptOut);
        settingEntries.put("contentVerticalOptedOutSetting", contentVerticalOptOut);
        settingEntries.put("setAppMeasurementConsentConfig", consentConfigSetter);
        settingEntries.put("setInspectorGesture", inspectorGestureSetter);
        settingEntries.put("setTestMode", testModeSetter);
        settingsMap = new MapProvider(settingEntries);
        // Merges the two setting maps into one provider. adEngineProvider is its only consumer in
        // the constructor.
        settingsProvider = new SettingsProviderFactory(settingsNpaMap, settingsMap);
        // Device data comes straight from four root-component values with no caching wrapper.
        // requestBuilder is the consumer.
        deviceInfoProvider = new DeviceInfoProviderFactory(
                config.deviceInfo,
                config.deviceProperties,
                config.appInfo,
                config.packageInfo);
        // clockProvider is shared by requestBuilder, recursiveRenderer, rendererFactory and
        // adEngineProvider.
        clockProvider = new CachingProvider(new ClockProviderFactory(contextScope, appInfoProvider));
        // requestBuilder is the only place the rendererScope module enters the graph. It is shared
        // by adMediator, recursiveRenderer and rendererFactory.
        requestBuilder = new CachingProvider(new RequestBuilderProvider(
                rendererScope,
                config.requestQueue,
                deviceInfoProvider,
                clockProvider,
                config.rendererConfig));
        signalProvider = new CachingProvider(new SignalProviderFactory(config.context, config.flagSource));
        signalCollector = new SignalCollectorProvider(signalTracker, signalProvider);
        // ofNullable lets adFormatSource be null. signalRequestFactory and adFormatResolver
        // receive this provider either way.
        adFormatSupplier = InstanceProvider.ofNullable(adFormatSource);
        // signalRequestFactory is shared by requestSignalsTask, adCacheLoader, adSignalsResolver
        // and the debug results, options and builder providers. Each of these pairs it with the
        // executor.
        signalRequestFactory = new CachingProvider(new SignalRequestFactoryProvider(signalService, adFormatSupplier));
        requestSignalsTask = new CachingProvider(new RequestSignalsTaskProvider(signalRequestFactory, ExecutorHolder.INSTANCE));
        adSignalsProvider = new CachingProvider(new AdSignalsProviderFactory(adSignalBuilder, config.signalConfig));
        // pageSettingsFactory is reused, always alongside adSignalsProvider and the executor, by
        // adSignalsHandler, adSignalsWrapper and debugAdapter.
        pageSettingsFactory = new CachingProvider(new PageSettingsFactoryProvider(
                pageSettingsProvider,
                config.packageInfo,
                config.flagSource));
        adSignalsHandler = new CachingProvider(new AdSignalsHandlerProvider(adSignalsProvider, ExecutorHolder.INSTANCE, pageSettingsFactory));
        adRequestAnnotator = new AdRequestAnnotatorProvider(requestIdSource, adRequestContext, ExecutorHolder.INSTANCE);
        // appScopeTask joins adListeners as a collection contributor, as do several appScope-based
        // providers further down.
        appScopeTask = new AppScopeTaskProvider(appScope);
        inspectorServer = new CachingProvider(new InspectorServerProvider(config.inspectorSettings, requestFactory, appInfoProvider));
        inspectorSession = new InspectorSessionProvider(inspectorServer, ExecutorHolder.INSTANCE);
        networkCallbacks = new NetworkCallbacksProvider(networkClient);
        // The network state provider needs both the client and the callbacks built over that same
        // client. adStateLoader and adLoaderChain later take both of them again.
        networkStateProvider = new CachingProvider(new NetworkStateProviderFactory(networkClient, networkCallbacks));
        networkFactory = new CachingProvider(new NetworkFactoryProvider(sessionManager, networkClient));
        taskScheduler = new TaskSchedulerProvider(ExecutorHolder.INSTANCE);
        // timeoutHandler, built on taskScheduler and config.sessionConfig, is the sole collection
        // contributor to adProcessors.
        timeoutHandler = new TimeoutHandlerProvider(taskScheduler, config.sessionConfig);
        adRequestTimeout = new CachingProvider(new AdRequestTimeoutProvider(config.requestQueue, config.flagSource, requestFactory));
        // adRequestCache sits on adRequestTimeout and is shared by adRequestStore,
        // adRendererConfig and every cache or debug provider built with adLoaderScope.
        adRequestCache = new CachingProvider(new AdRequestCacheProvider(config.requestQueue, adRequestTimeout));
        adRequestStore = new AdRequestStoreProvider(contextScope, adRequestCache);
        adRendererConfig = new AdRendererConfigProvider(adRequestStore, config.cacheConfig, adRequestCache, signalProvider, requestFactory, adSignalBuilder);
        adInstanceProvider = new AdInstanceProviderFactory(config.adInstanceSource, requestFactory, config.context, config.resultConfig);
        adTimeoutProvider = new AdTimeoutProviderFactory(config.requestQueue, requestFactory);
        // This one-entry set over the shared signal source holder is passed to both
        // adRequestProcessor and adResponseMapper, so both see the same set provider.
        List adSignalSourceEntries = new ArrayList<>(1);
        adSignalSourceEntries.add(SignalSourceHolder.INSTANCE);
        adSignalSources = new SetProvider(adSignalSourceEntries, Collections.emptyList());
        adRequestProcessor = new AdRequestProcessorProvider(ExecutorHolder.INSTANCE, config.context, adSignalSources);
        adRecorder = new AdRecorderProvider(ExecutorHolder.INSTANCE, config.statusSource, config.recorderConfig, config.recorderSink);
        adResponseGuard = new AdResponseGuardProvider(networkClient, ExecutorHolder.INSTANCE);
        adResponseMapper = new AdResponseMapperProvider(adSignalSources);
        dateProvider = new DateProviderFactory(contextScope);
        adRequestTimestamps = new AdRequestTimestampsProvider(ExecutorHolder.INSTANCE, dateProvider);
        adLocalStore = new AdLocalStoreProvider(config.context, ExecutorHolder.INSTANCE);
        adStateLoader = new AdStateLoaderProvider(networkCallbacks, networkStateProvider);
        adFormatResolver = new AdFormatResolverProvider(adFormatSupplier);
        adUrlBuilder = new AdUrlBuilderProvider(
                ExecutorHolder.INSTANCE,
                requestFactory,
                config.clock,
                config.flagSource);
        adDebugInfo = new AdDebugInfoProvider(
                ExecutorHolder.INSTANCE,
                config.context);
        adConfigLoader = new CachingProvider(new AdConfigLoaderProvider(
                config.configLoaderSource,
                config.context,
                ExecutorHolder.INSTANCE));
        adConfigProcessor = new AdConfigProcessorProvider(adConfigLoader, ExecutorHolder.INSTANCE);
        adSessionProvider = new AdSessionProviderFactory(
                ExecutorHolder.INSTANCE,
                config.context,
                config.clock);
        adNotifier = new AdNotifierProvider(ExecutorHolder.INSTANCE, config.context);
        adEventSink = new AdEventSinkProvider(ExecutorHolder.INSTANCE);
        adPlacementsProvider = new AdPlacementsProviderFactory(
                config.placementsSource,
                ExecutorHolder.INSTANCE,
                config.context);
        adCacheCleaner = new AdCacheCleanerProvider(ExecutorHolder.INSTANCE);
        adLoadRecorder = new AdLoadRecorderProvider(ExecutorHolder.INSTANCE, config.renderInBrowserSetting);
        adResultHandler = new AdResultHandlerProvider(ExecutorHolder.INSTANCE, config.resultConfig);
        // adStatus is cached and shared by adTaskFactory and rtbRenderer. config.statusSource also
        // goes directly into adTaskFactory and adRecorder.
        adStatus = new CachingProvider(new AdStatusFactory(config.statusSource));
        adTaskFactory = new AdTaskFactoryProvider(
                ExecutorHolder.INSTANCE,
                config.sessionConfig,
                SignalSourceHolder.INSTANCE,
                config.taskConfig,
                networkClient,
                requestFactory,
                adStatus,
                config.statusSource,
                config.taskOptions);
        adSessionStarter = new AdSessionStarterProvider(ExecutorHolder.INSTANCE, config.context);
        // Like adFormatSupplier, ofNullable accepts a null mobileConfig. adMobileSettings is built
        // over the wrapper either way.
        adMobileConfig = InstanceProvider.ofNullable(mobileConfig);
        adMobileSettings = new AdMobileSettingsProvider(adMobileConfig);
        adFormatHandler = new AdFormatHandlerProvider(
                jsInterface,
                appInfoProvider);
        adPreloader = new AdPreloaderProvider(
                ExecutorHolder.INSTANCE,
                config.preloaderConfig,
                requestFactory,
                SignalSourceHolder.INSTANCE);
        adInspector = new AdInspectorProvider(
                ExecutorHolder.INSTANCE,
                config.inspectorSettings);
        adPreloadCache = new AdPreloadCacheProvider(
                ExecutorHolder.INSTANCE,
                config.sessionConfig,
                SignalSourceHolder.INSTANCE,
                networkClient,
                requestFactory,
                config.adConfig);
        adDebugLogger = new AdDebugLoggerProvider(
                ExecutorHolder.INSTANCE,
                requestFactory);
        adStatusPoller = new AdStatusPollerProvider(
                config.context,
                config.resultConfig,
                config.sessionConfig,
                ExecutorHolder.INSTANCE);
        adLifecycle = new AdLifecycleProvider(
                ExecutorHolder.INSTANCE,
                requestFactory,
                config.lifecycleConfig);
        adCountdown = new AdCountdownProvider(
                config.context);
        adWebViewManager = new AdWebViewManagerProvider(
                config.context,
                ExecutorHolder.INSTANCE,
                requestFactory);
        // The list is presized to 35 single providers and 1 collection provider, which matches the
        // add calls below. Two entries, config.adInstanceSource and config.extraProcessor, come
        // straight from the root component instead of being built here.
        List processorEntries = new ArrayList<>(35);
        List processorCollections = new ArrayList<>(1);
        processorCollections.add(timeoutHandler);
        processorEntries.add(adRendererConfig);
        processorEntries.add(adInstanceProvider);
        processorEntries.add(adTimeoutProvider);
        processorEntries.add(adRequestProcessor);
        processorEntries.add(adRecorder);
        processorEntries.add(adResponseGuard);
        processorEntries.add(adResponseMapper);
        processorEntries.add(adRequestTimestamps);
        processorEntries.add(adLocalStore);
        processorEntries.add(adStateLoader);
        processorEntries.add(adFormatResolver);
        processorEntries.add(adUrlBuilder);
        processorEntries.add(adDebugInfo);
        processorEntries.add(adConfigProcessor);
        processorEntries.add(adSessionProvider);
        processorEntries.add(config.adInstanceSource);
        processorEntries.add(adNotifier);
        processorEntries.add(config.extraProcessor);
        processorEntries.add(adEventSink);
        processorEntries.add(adPlacementsProvider);
        processorEntries.add(adCacheCleaner);
        processorEntries.add(adLoadRecorder);
        processorEntries.add(adResultHandler);
        processorEntries.add(adTaskFactory);
        processorEntries.add(adSessionStarter);
        processorEntries.add(adMobileSettings);
        processorEntries.add(adFormatHandler);
        processorEntries.add(adPreloader);
        processorEntries.add(adInspector);
        processorEntries.add(adPreloadCache);
        processorEntries.add(adDebugLogger);
        processorEntries.add(adStatusPoller);
        processorEntries.add(adLifecycle);
        processorEntries.add(adCountdown);
        processorEntries.add(adWebViewManager);
        adProcessors = new SetProvider(processorEntries, processorCollections);
        // Every processor above reaches the request path only through this executor. It receives
        // the whole set as a single provider together with measurementStore and config.appInfo.
        adRequestExecutor = new AdRequestExecutorProvider(config.context, ExecutorHolder.INSTANCE, adProcessors, measurementStore, config.appInfo);
        // adLoaderChain brings together the session, network, web view, JavaScript-interface and
        // request-executor providers. adEngineProvider takes it directly, in addition to reaching
        // it through adRenderer.
        adLoaderChain = new AdLoaderChainProvider(
                sessionManager,
                config.clock,
                networkCallbacks,
                webViewFactory,
                LoaderChainOptionHolder.INSTANCE,
                networkStateProvider,
                networkFactory,
                config.eventSink,
                jsInterface,
                adRequestExecutor,
                requestFactory);
        // adRenderer starts a chain of three providers, each taking the previous one: adRenderer,
        // then adSerializer, then adCallbacks. adSerializer is also reused by debugLoader.
        adRenderer = new AdRendererProvider(config.context, adLoaderChain, adProvider, eventDispatcher, config.eventSink);
        adSerializer = new CachingProvider(new AdSerializerProvider(adRenderer, config.eventSink));
        adCallbacks = new CachingProvider(new AdCallbacksProvider(adSerializer, ExecutorHolder.INSTANCE));
        // There are five single providers and two collection providers, matching the capacities.
        // The adds are interleaved here as well, and each list keeps its own order.
        List listenerProviders = new ArrayList<>(5);
        List listenerProviderCollections = new ArrayList<>(2);
        listenerProviders.add(signalCollector);
        listenerProviders.add(requestSignalsTask);
        listenerProviders.add(adSignalsHandler);
        listenerProviderCollections.add(adRequestAnnotator);
        listenerProviderCollections.add(appScopeTask);
        listenerProviders.add(inspectorSession);
        listenerProviders.add(adCallbacks);
        adListeners = new SetProvider(listenerProviders, listenerProviderCollections);
        // getAdProcessor returns this provider's value. It combines the appScope module with the
        // adListeners set, and rendererFactory also consumes it.
        adProcessor = new CachingProvider(new AdProcessorProvider(appScope, adListeners));
        taskExecutor = new TaskExecutorProvider(contextScope);
        ValueProvider schedulerSource = SchedulerProviderHolder.INSTANCE;
        scheduler = schedulerSource instanceof CachingProvider ? schedulerSource : new CachingProvider(schedulerSource);
        // adMediator combines requestBuilder, adRequestStore, networkClient, taskExecutor and the
        // scheduler with several config values. rendererFactory is its consumer.
        adMediator = new CachingProvider(new AdMediatorProvider(
                requestBuilder,
                config.clock,
                adRequestStore,
                config.cacheConfig,
                networkClient,
                taskExecutor,
                scheduler, config.requestQueue,
                config.configLoaderSource));
        // The graph is wrapped while its constructor is still running. Fields assigned below this
        // line stay null until the constructor returns, so the graph seen through selfProvider is
        // complete only after construction.
        selfProvider = InstanceProvider.of(self);
        adWatcher = new AdWatcherProvider(networkClient, selfProvider);
        rtbRenderer = new RtbRendererProvider(adStatus);
        // adStatusProvider combines the session manager, the app-open config, adWatcher and
        // rtbRenderer. It is stored below as the RtbRendererAppOpenInterstitial entry.
        adStatusProvider = new AdStatusProviderFactory(
                sessionManager,
                config.appOpenConfig,
                adWatcher,
                rtbRenderer);
        adLogger = new CachingProvider(new AdLoggerProvider(
                config.context,
                config.sessionConfig,
                config.loggerConfig, measurementStore));
        adEventsLogger = new AdEventsLoggerProvider(config.eventsLoggerConfig);
        // adRendererFactory needs adLogger and adEventsLogger, so it is built after them.
        // firstPartyRenderer is its consumer.
        adRendererFactory = new CachingProvider(new AdRendererFactoryProvider(
                RendererOptionHolder.INSTANCE,
                networkClient,
                config.configLoaderSource,
                adLogger,
                config.clock,
                config.rendererFactoryConfig,
                signalService,
                adEventsLogger));
        firstPartyRenderer = new FirstPartyRendererProvider(selfProvider, networkClient,
                config.firstPartyConfig,
                adRendererFactory,
                requestFactory,
                config.clock,
                FirstPartyOptionHolder.INSTANCE);
        adTimeProvider = new AdTimeProviderFactory(contextScope);
        // recursiveRendererScope wraps the appScope module. recursiveRenderer pairs it with
        // requestBuilder and clockProvider.
        recursiveRendererScope = new RecursiveRendererScopeProvider(appScope);
        recursiveRenderer = new RecursiveRendererProvider(config.adConfig, adTimeProvider, recursiveRendererScope, requestBuilder, clockProvider);
        thirdPartyLoader = new ThirdPartyLoaderProvider(networkClient, selfProvider, ExecutorHolder.INSTANCE);
        thirdPartyRenderer = new ThirdPartyRendererProvider(sessionManager,
                config.appOpenConfig,
                config.thirdPartyConfig,
                thirdPartyLoader);
        // Four renderer kinds are keyed by name, matching the capacity. A lookup under
        // FirstPartyRendererAppOpenInterstitial returns the firstPartyRenderer provider.
        // appOpenRendererFactory sees the whole map as one provider.
        LinkedHashMap appOpenRendererEntries = new LinkedHashMap<>(MapCapacity.forSize(4));
        appOpenRendererEntries.put("RtbRendererAppOpenInterstitial", adStatusProvider);
        appOpenRendererEntries.put("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        appOpenRendererEntries.put("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        appOpenRendererEntries.put("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        appOpenRenderers = new MapProvider(appOpenRendererEntries);
        appOpenRendererFactory = new CachingProvider(new AppOpenRendererFactoryProvider(appOpenRenderers));
        // rendererFactory brings together the session, request, processor, mediator and app-open
        // renderer providers with config values. adEngineProvider consumes it.
        rendererFactory = new RendererFactoryProvider(
                config.context,
                sessionManager,
                requestBuilder, adProcessor,
                adMediator,
                config.rendererConfig,
                appOpenRendererFactory, ExecutorHolder.INSTANCE,
                config.sessionConfig,
                clockProvider,
                measurementStore);
        // cacheSources has two single providers and an empty collection list. cacheProvider wraps
        // that set for adEngineProvider.
        adCacheUpdater = new AdCacheUpdaterProvider(adLoaderScope, adRequestCache);
        adCacheLoader = new CachingProvider(new AdCacheLoaderProvider(signalRequestFactory, ExecutorHolder.INSTANCE));
        List cacheSourceEntries = new ArrayList<>(2);
        cacheSourceEntries.add(adCacheUpdater);
        cacheSourceEntries.add(adCacheLoader);
        cacheSources = new SetProvider(cacheSourceEntries, Collections.emptyList());
        cacheProvider = new CachingProvider(new CacheProviderFactory(cacheSources));
        optionalProvider = InstanceProvider.ofNullable(null);
        queryProvider = new QueryProviderFactory(config.context);
        // queryBuilder is shared by queryResolver and adInspectorAssembler. queryResolver in turn
        // feeds both queryHandler and queryExecutor.
        queryBuilder = new QueryBuilderProvider(config.queryBuilderConfig);
        queryResolver = new QueryResolverProvider(config.context, ExecutorHolder.INSTANCE,
                QueryOptionHolder.INSTANCE,
                config.queryResolverConfig,
                queryBuilder,
                config.queryResolverOptions,
                QueryFlagHolder.INSTANCE,
                config.measurementSource);
        queryHandler = new QueryHandlerProvider(ExecutorHolder.INSTANCE,
                queryProvider,
                queryResolver, config.measurementSource,
                config.context,
                config.clock);
        networkQueryClient = new NetworkQueryClientProvider(networkClient);
        queryExecutor = new QueryExecutorProvider(QueryDispatcherHolder.INSTANCE,
                ExecutorHolder.INSTANCE,
                networkQueryClient,
                queryResolver);
        adCommand = new AdCommandProvider(
                config.context,
                requestFactory,
                queryExecutor, ExecutorHolder.INSTANCE,
                config.sessionConfig,
                adProvider,
                measurementStore);
        // adCommands is a list provider with a single entry, adCommand. adRegistry receives it.
        ListProviderBuilder adCommandEntries = ListProvider.builder();
        adCommandEntries.add(adCommand);
        adCommands = adCommandEntries.build();
        adCacheEntries = new AdCacheEntriesProvider(
                adLoaderScope,
                adRequestCache);
        adSignalsResolver = CachingProvider.of(new AdSignalsResolverProvider(signalRequestFactory, ExecutorHolder.INSTANCE));
        // The RootComponent static accessors read shared values from config. The same accessor is
        // called again at each later use instead of being stored in a local variable.
        adSignalsDispatcher = CachingProvider.of(new AdSignalsDispatcherProvider(
                RootComponent.sharedContext(config),
                requestFactory,
                RootComponent.sharedSignalConfig(config),
                RootComponent.sharedAdSettings(config),
                RootComponent.sharedAdOptions(config),
                RootComponent.sharedLogger(config), SignalSourceHolder.INSTANCE));
        adMessages = CachingProvider.of(new AdMessagesProvider(jsDispatcher, adSignalsDispatcher));
        adSignalsWrapper = CachingProvider.of(new AdSignalsWrapperProvider(adSignalsProvider, ExecutorHolder.INSTANCE, pageSettingsFactory));
        adAnnotator = new AdAnnotatorProvider(requestIdSource, adRequestContext, ExecutorHolder.INSTANCE);
        appScopeReporter = new AppScopeReporterProvider(appScope);
        inspectorSync = new InspectorSyncProvider(inspectorServer, ExecutorHolder.INSTANCE);
        adIdProvider = new AdIdProviderFactory(
                RootComponent.sharedContext(config),
                RootComponent.sharedIdSource(config));
        adIdSource = CachingProvider.of(new AdIdSourceProvider(adIdProvider, ExecutorHolder.INSTANCE));
        // The builder is sized for 6 single providers and 2 collection providers, matching the six
        // addProvider and two addCollectionProvider calls below. Changing an add call without
        // changing these counts breaks the match.
        SetProviderBuilder adComponentEntries = SetProvider.builder(6, 2);
        adComponentEntries.addProvider(adCacheEntries);
        adComponentEntries.addProvider(adSignalsResolver);
        adComponentEntries.addProvider(adMessages);
        adComponentEntries.addProvider(adSignalsWrapper);
        adComponentEntries.addCollectionProvider(adAnnotator);
        adComponentEntries.addCollectionProvider(appScopeReporter);
        adComponentEntries.addProvider(inspectorSync);
        adComponentEntries.addProvider(adIdSource);
        adComponents = adComponentEntries.build();
        // componentRegistry is shared by adRegistry and adInspectorWatcher, so both read from the
        // same registry provider.
        componentRegistry = new ComponentRegistryProvider(adComponents);
        adRegistry = new AdRegistryProvider(adCommands, ExecutorHolder.INSTANCE, componentRegistry);
        adInspectorQuery = new AdInspectorQueryProvider(
                RootComponent.sharedContext(config),
                RootComponent.sharedInspectorSource(config));
        adInspectorInfo = new AdInspectorInfoProvider(QueryDispatcherHolder.INSTANCE, ExecutorHolder.INSTANCE, adInspectorQuery);
        // Inspector settings combine the inspector info chain (query, then info) with
        // sessionManager. adEngineProvider takes the result.
        adInspectorSettings = new AdInspectorSettingsProvider(ExecutorHolder.INSTANCE, adInspectorInfo, sessionManager);
        adInspectorSources = new AdInspectorSourcesProvider(
                RootComponent.sharedContext(config),
                RootComponent.sharedInspectorSource(config));
        adInspectorAssembler = new AdInspectorAssemblerProvider(
                RootComponent.sharedContext(config),
                RootComponent.sharedAssemblerSource(config),
                RootComponent.sharedAssemblerOptions(config),
                QueryFlagHolder.INSTANCE,
                queryBuilder,
                ExecutorHolder.INSTANCE, QueryOptionHolder.INSTANCE);
        adInspectorRouter = new AdInspectorRouterProvider(QueryDispatcherHolder.INSTANCE, ExecutorHolder.INSTANCE, adInspectorSources, adInspectorAssembler);
        // adInspectorWatcher joins the registry, the inspector router and shared config values. It
        // is the last input to adEngineProvider.
        adInspectorWatcher = new AdInspectorWatcherProvider(componentRegistry, adInspectorRouter,
                sessionManager,
                requestFactory,
                RootComponent.sharedSignalConfig(config),
                RootComponent.sharedLogger(config), measurementStore,
                RootComponent.sharedContext(config), ExecutorHolder.INSTANCE);
        // getAdEngine reads this root. It gathers the loader, settings, renderer factory, cache,
        // query, loader-chain, registry, clock and inspector providers built above, so it must
        // come after all of them.
        adEngineProvider = CachingProvider.of(new AdEngineProviderFactory(
                adLoader,
                requestFactory,
                sessionManager,
                settingsProvider,
                rendererFactory,
                cacheProvider,
                optionalProvider,
                queryHandler,
                adLoaderChain, ExecutorHolder.INSTANCE,
                adRegistry, clockProvider,
                adInspectorSettings,
                adInspectorWatcher));
        // Many of the providers from here on repeat the constructor shape of earlier ones, for
        // example requestIdSource, adRequestContext and the executor, or appScope alone. Each call
        // still creates a separate provider instance.
        adDebugSource = new AdDebugSourceProvider(requestIdSource, adRequestContext, ExecutorHolder.INSTANCE);
        debugLogger = new DebugLoggerProvider(appScope);
        adCacheProvider = new AdCacheProviderFactory(adLoaderScope, adRequestCache);
        adDebugSettings = new AdDebugSettingsProvider(requestIdSource, adRequestContext, ExecutorHolder.INSTANCE);
        debugScope = new DebugScopeProvider(appScope);
        debugCounter = new DebugCounterProvider(contextScope);
        adDebugDisplay = new AdDebugDisplayProvider(adLoaderScope, adRequestCache);
        adDebugResults = CachingProvider.of(new AdDebugResultsProvider(signalRequestFactory, ExecutorHolder.INSTANCE));
        adDebugWriter = new AdDebugWriterProvider(requestIdSource, adRequestContext, ExecutorHolder.INSTANCE);
        debugTimer = new DebugTimerProvider(appScope);
        debugAdMarker = new DebugAdMarkerProvider(appScope);
        debugCache = new DebugCacheProvider(adLoaderScope, adRequestCache);
        debugOptions = CachingProvider.of(new DebugOptionsProvider(signalRequestFactory, ExecutorHolder.INSTANCE));
        debugProvider = new DebugProviderFactory(requestIdSource, adRequestContext, ExecutorHolder.INSTANCE);
        debugFlush = new DebugFlushProvider(appScope);
        debugReader = new DebugReaderProvider(appScope);
        debugReporter = new DebugReporterProvider(appScope);
        debugPreview = CachingProvider.of(new DebugPreviewProvider(adLoaderScope, adRequestCache));
        debugBuilder = CachingProvider.of(new DebugBuilderProvider(signalRequestFactory, ExecutorHolder.INSTANCE));
        debugAdapter = CachingProvider.of(new DebugAdapterProvider(adSignalsProvider, ExecutorHolder.INSTANCE, pageSettingsFactory));
        debugDispatcher = new DebugDispatcherProvider(requestIdSource, adRequestContext, ExecutorHolder.INSTANCE);
        debugFactory = new DebugFactoryProvider(appScope);
        debugConsole = new DebugConsoleProvider(appScope);
        debugLoader = CachingProvider.of(new DebugLoaderProvider(adSerializer, ExecutorHolder.INSTANCE));
        debugStore = new DebugStoreProvider(requestIdSource, adRequestContext, ExecutorHolder.INSTANCE);
        debugSink = new DebugSinkProvider(appScope);
        // The builder is sized for no single providers and two collection providers, matching the
        // two addCollectionProvider calls. debugRecorder consumes the resulting set.
        SetProviderBuilder debugSinkEntries = SetProvider.builder(0, 2);
        debugSinkEntries.addCollectionProvider(debugStore);
        debugSinkEntries.addCollectionProvider(debugSink);
        debugSinks = debugSinkEntries.build();
        debugRecorder = CachingProvider.of(new DebugRecorderProvider(debugSinks));
        debugHandler = new DebugHandlerProvider(appScope);
        debugBridge = new DebugBridgeProvider(appScope);
        debugPrinter = new DebugPrinterProvider(appScope);
        debugNotifier = new DebugNotifierProvider(appScope);
        // Zero single providers and one collection provider, matching the single
        // addCollectionProvider call. debugEmitter is built over the result.
        SetProviderBuilder debugNotifierEntries = SetProvider.builder(0, 1);
        debugNotifierEntries.addCollectionProvider(debugNotifier);
        debugNotifiers = debugNotifierEntries.build();
        debugEmitter = CachingProvider.of(new DebugEmitterProvider(debugNotifiers));
        debugLocks = new DebugLocksProvider(appScope);
        debugCleanup = new DebugCleanupProvider(appScope);
    }

    @Override
    public final RequestComponent newRequestComponent(RequestScopeModule request,
                    AdRequestModule adRequest,
                    RequestListenerModule listener) {
        // The child component receives the root config and this graph. Through self it can reach
        // every provider field built above, plus the three request-level modules.
        return new RequestComponentImpl(config, self, request, adRequest, listener);
    }

    @Override
    public final AdEngine getAdEngine() {
        // The provider's result is cast to AdEngine. A value of any other type would throw
        // ClassCastException here.
        return (AdEngine) adEngineProvider.get();
    }

    @Override
    public final AdProcessor getAdProcessor() {
        return (AdProcessor) adProcessor.get();
    }

    @Override
    public final RequestFactory getRequestFactory() {
        // getRequestFactory does not call get() on the requestFactory field. It asks
        // RequestFactoryProvider.provide for a value from contextScope directly.
        return RequestFactoryProvider.provide(contextScope);
    }

    @Override
    public final AppSettings getAppSettings() {
        // appSettings is read straight from the appScope module that the constructor stored. No
        // provider is involved.
        return appScope.appSettings;
    }

    @Override
    public final MeasurementStore getMeasurementStore() {
        // The result of the same measurementStore provider that several other providers receive is
        // cast to MeasurementStore.
        return (MeasurementStore) measurementStore.get();
    }
}
