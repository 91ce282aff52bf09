/*
 * Builds a fixed graph of DependencyProvider objects in a single constructor and exposes each
 * provider as a final public field. Each provider is wired from constructor arguments, the shared
 * SettingsComponent and providers assigned earlier, so the statement order follows the dependency
 * order. Some providers are first grouped into ProviderSet, ProviderMap or ProviderGroup
 * aggregates, which other factories then take as a single input. getPrimaryResponse and
 * getSecondaryResponse read two root providers, adLoaderProvider and adapterProvider.
 * createRenderer instead builds a new child component that shares the settings and this graph.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

// Internal DI container

public final class ServiceGraph extends ServiceGraphBase {

    /**
     * One shared input object for the whole graph. Most factories read their inputs from its
     * fields, such as contextProvider, timeSource and storage, or through static accessors such as
     * SettingsComponent.pingContext. The same object is also handed to every RendererComponentImpl
     * that createRenderer builds.
     */
    public final SettingsComponent settings;
    /**
     * Refers to this very instance and is assigned before anything else in the constructor.
     * createRenderer passes it to child components, and identityStore wraps it so that factories
     * can take the graph itself as a dependency.
     */
    public final ServiceGraph self;
    /**
     * The only constructor argument besides settings that is kept as a field. The same object is
     * passed straight to urlBuilder, adapterProvider, recursiveHandler, reportWriter, and many of
     * the adCache and config factories near the end of the constructor.
     */
    public final AdContext context;

    /**
     * Each field below is final and assigned once in the constructor. A consumer that receives a
     * field holds the same provider object as every other consumer of that field. For example,
     * pageCache reaches more than a dozen factories, and all of them share one PageCacheFactory
     * instance.
     */
    public final DependencyProvider signalSource;
    public final DependencyProvider bidRequestFactory;
    public final DependencyProvider adLoaderFactory;
    public final DependencyProvider measurementConfig;
    public final DependencyProvider requestPipeline;
    public final DependencyProvider clock;
    public final DependencyProvider responseParser;
    public final DependencyProvider responseValidator;
    public final DependencyProvider pageCache;
    public final DependencyProvider networkClient;
    public final DependencyProvider adRequestCache;
    public final DependencyProvider tokenSource;
    public final DependencyProvider deviceInfoSource;
    public final DependencyProvider contentFilter;
    public final DependencyProvider bannerLoader;
    public final DependencyProvider appStateSource;
    public final DependencyProvider interstitialLoader;
    public final DependencyProvider urlBuilder;
    public final DependencyProvider nativeAdLoader;
    public final DependencyProvider nativeAdFactory;
    public final DependencyProvider signalsProvider;
    public final DependencyProvider rendererProvider;
    /**
     * An aggregate keyed by ComponentKey.SIGNALS and ComponentKey.RENDERER. webViewFactory takes
     * this map as one input instead of taking signalsProvider and rendererProvider separately.
     */
    public final DependencyProvider rendererMap;
    public final DependencyProvider webViewFactory;
    public final DependencyProvider scriptLoader;
    /**
     * interceptorList, filterList, listenerLists, interceptorChain, interceptorPipeline and
     * adapterList are ProviderSet aggregates built from two lists in the constructor. eventList,
     * reportList, configPair and configSink are built through ProviderSet.builder instead.
     */
    public final DependencyProvider interceptorList;
    public final DependencyProvider eventLogger;
    public final DependencyProvider filterList;
    public final DependencyProvider filterProvider;
    public final DependencyProvider analyticsProvider;
    public final DependencyProvider sessionTracker;
    public final DependencyProvider threadPool;
    public final DependencyProvider queueProvider;
    public final DependencyProvider queueWrapper;
    public final DependencyProvider queueScheduler;
    public final DependencyProvider dispatcher;
    public final DependencyProvider taskProvider;
    public final DependencyProvider listenerLists;
    public final DependencyProvider listenerBridge;
    public final DependencyProvider consentProvider;
    public final DependencyProvider auctionStore;
    public final DependencyProvider cookieStore;
    public final DependencyProvider cookieProvider;
    public final DependencyProvider tokenProvider;
    public final DependencyProvider lifecycleHook;
    public final DependencyProvider lifecycleProvider;
    public final DependencyProvider locationProvider;
    public final DependencyProvider locationWrapper;
    public final DependencyProvider locationHolder;
    public final DependencyProvider adUnitStore;
    public final DependencyProvider bundleLoader;
    public final DependencyProvider bundleCache;
    public final DependencyProvider interceptorChain;
    public final DependencyProvider rendererFactory;
    public final DependencyProvider viewabilityProvider;
    public final DependencyProvider impressionTracker;
    public final DependencyProvider scheduler;
    public final DependencyProvider clickHandler;
    public final DependencyProvider touchHandler;
    public final DependencyProvider orientationHandler;
    public final DependencyProvider memoryCache;
    public final DependencyProvider messageRouter;
    public final DependencyProvider gestureDetector;
    public final DependencyProvider displayProvider;
    public final DependencyProvider screenProvider;
    public final DependencyProvider timerProvider;
    public final DependencyProvider jsBridge;
    public final DependencyProvider networkInfoProvider;
    public final DependencyProvider networkInfoCache;
    public final DependencyProvider sessionStore;
    public final DependencyProvider eventQueue;
    public final DependencyProvider rendererCache;
    public final DependencyProvider eventBus;
    public final DependencyProvider logProvider;
    public final DependencyProvider adController;
    public final DependencyProvider renderTracker;
    public final DependencyProvider keyProvider;
    public final DependencyProvider keyStore;
    public final DependencyProvider cryptoProvider;
    public final DependencyProvider urlHandler;
    public final DependencyProvider headerProvider;
    public final DependencyProvider requestHandler;
    public final DependencyProvider responseHandler;
    public final DependencyProvider errorHandler;
    public final DependencyProvider retryPolicy;
    public final DependencyProvider timeoutPolicy;
    public final DependencyProvider backoffPolicy;
    public final DependencyProvider interceptorPipeline;
    public final DependencyProvider ruleProvider;
    public final DependencyProvider ruleEngine;
    public final DependencyProvider auctionRunner;
    public final DependencyProvider auctionFactory;
    public final DependencyProvider auctionResultProvider;
    public final DependencyProvider bidProvider;
    public final DependencyProvider adapterList;
    public final DependencyProvider adapterProvider;
    public final DependencyProvider mediationProvider;
    /**
     * These two providers make up bridgeMethods, which maps method-name strings to providers. The
     * seven setter providers that follow make up setterMap, and bridgeRouter combines the two
     * maps.
     */
    public final DependencyProvider appMeasurementNPA;
    public final DependencyProvider inspectorServerData;
    public final DependencyProvider bridgeMethods;
    public final DependencyProvider cookieSetter;
    public final DependencyProvider renderInBrowserSetter;
    public final DependencyProvider optOutSetter;
    public final DependencyProvider verticalOptOutSetter;
    public final DependencyProvider consentConfigSetter;
    public final DependencyProvider inspectorGestureSetter;
    public final DependencyProvider testModeSetter;
    public final DependencyProvider setterMap;
    public final DependencyProvider bridgeRouter;
    public final DependencyProvider consentManager;
    public final DependencyProvider consentStore;
    public final DependencyProvider consentLoader;
    public final DependencyProvider sessionCache;
    public final DependencyProvider idProvider;
    public final DependencyProvider sessionManager;
    public final DependencyProvider identityStore;
    public final DependencyProvider identityProvider;
    public final DependencyProvider logReporter;
    public final DependencyProvider rtbRenderer;
    public final DependencyProvider thirdPartyAdapter;
    public final DependencyProvider thirdPartyRenderer;
    public final DependencyProvider rendererLoader;
    public final DependencyProvider rendererOptions;
    public final DependencyProvider firstPartyLoader;
    public final DependencyProvider firstPartyRenderer;
    public final DependencyProvider customRendererSource;
    public final DependencyProvider customRendererHolder;
    public final DependencyProvider customRenderer;
    public final DependencyProvider customTabsRenderer;
    public final DependencyProvider recursiveCache;
    public final DependencyProvider recursiveSource;
    public final DependencyProvider recursiveHandler;
    public final DependencyProvider recursiveRenderer;
    public final DependencyProvider rendererRegistry;
    public final DependencyProvider rendererHolder;
    public final DependencyProvider rendererSet;
    public final DependencyProvider eventSource;
    public final DependencyProvider eventHolder;
    public final DependencyProvider eventList;
    public final DependencyProvider eventWrapper;
    /**
     * Built from ConstantProvider.ofNullable(null), so it wraps no value. adLoaderProvider still
     * receives it as one of its fourteen inputs, between eventWrapper and pixelRouter.
     */
    public final DependencyProvider nullHolder;
    public final DependencyProvider pixelTracker;
    public final DependencyProvider pixelHolder;
    public final DependencyProvider pixelProvider;
    public final DependencyProvider pixelRouter;
    public final DependencyProvider beaconFactory;
    public final DependencyProvider beaconProvider;
    public final DependencyProvider beaconSender;
    public final DependencyProvider beaconList;
    public final DependencyProvider reportSource;
    public final DependencyProvider reportHolder;
    public final DependencyProvider reportProvider;
    public final DependencyProvider reportWrapper;
    public final DependencyProvider reportCache;
    public final DependencyProvider reportQueue;
    public final DependencyProvider reportWriter;
    public final DependencyProvider reportSender;
    public final DependencyProvider reportSet;
    public final DependencyProvider reportHandler;
    public final DependencyProvider reportList;
    public final DependencyProvider reportBuilder;
    public final DependencyProvider reportDispatcher;
    public final DependencyProvider uploadProvider;
    public final DependencyProvider uploadSource;
    public final DependencyProvider uploadHolder;
    public final DependencyProvider uploadBuilder;
    public final DependencyProvider uploadSender;
    public final DependencyProvider uploadRouter;
    public final DependencyProvider uploadScheduler;
    public final DependencyProvider adLoaderProvider;
    public final DependencyProvider adCacheWriter;
    public final DependencyProvider adCacheHolder;
    public final DependencyProvider adCacheSource;
    public final DependencyProvider adCacheSender;
    public final DependencyProvider adCacheCleaner;
    public final DependencyProvider configProvider;
    public final DependencyProvider configHolder;
    public final DependencyProvider configCache;
    public final DependencyProvider configSource;
    public final DependencyProvider configLoader;
    public final DependencyProvider configWriter;
    public final DependencyProvider configReader;
    public final DependencyProvider configCleaner;
    public final DependencyProvider configSender;
    public final DependencyProvider configBuilder;
    public final DependencyProvider configMapper;
    public final DependencyProvider configRouter;
    public final DependencyProvider configFilter;
    public final DependencyProvider configTimer;
    public final DependencyProvider configSet;
    public final DependencyProvider configList;
    public final DependencyProvider configStore;
    public final DependencyProvider configCounter;
    public final DependencyProvider configLimiter;
    public final DependencyProvider configResolver;
    public final DependencyProvider configLoaderSet;
    public final DependencyProvider configTransform;
    public final DependencyProvider configHolderSet;
    public final DependencyProvider configPair;
    public final DependencyProvider configChain;
    public final DependencyProvider configRelay;
    public final DependencyProvider configNotifier;
    public final DependencyProvider configObserver;
    public final DependencyProvider configEmitter;
    public final DependencyProvider configSink;
    public final DependencyProvider configTail;
    public final DependencyProvider configHead;
    public final DependencyProvider configEnd;

    // Scope methods
    @Override
    public final PrimaryResponse getPrimaryResponse() { return (PrimaryResponse) adLoaderProvider.get(); }
    /**
     * getSecondaryResponse casts whatever adapterProvider.get() returns, just as
     * getPrimaryResponse above does with adLoaderProvider. The cast is checked only at run time,
     * so a provider that yields another type fails here with ClassCastException, not while the
     * graph is being built.
     */
    @Override
    public final SecondaryResponse getSecondaryResponse() { return (SecondaryResponse) adapterProvider.get(); }
    /**
     * Unlike the two accessors, this method uses no provider field. Each call builds a new
     * RendererComponentImpl from the two seeds plus the shared settings and this graph, so two
     * calls never return the same component object.
     */
    @Override
    public final RendererComponent createRenderer(RendererConfig _seed1, RendererModule _seed2) {
        // self and this are the same object here, because the constructor sets self to this before
        // anything else.
        return new RendererComponentImpl(this.settings, this.self, _seed1, _seed2);
    }

    /**
     * Only settings and context are kept as fields. timerSource and cryptoSource are wrapped with
     * ConstantProvider.ofNullable, the same call that wraps the literal null in nullHolder. Other
     * arguments, such as sessionSource, urlFactory and viewFactory, are passed as plain values
     * into the factory constructors below.
     */
    public ServiceGraph(
            SettingsComponent settings,
            ViewFactory viewFactory,
            QueueFactory queueFactory,
            PageLoader pageLoader,
            UrlFactory urlFactory,
            AdContext context,
            SessionSource sessionSource,
            AnalyticsSource analyticsSource,
            EventFactory eventFactory,
            BridgeSource bridgeSource,
            TimerSource timerSource,
            CryptoSource cryptoSource) {
        // Assigned first because the fields are final, and later lines read it through this.self.
        // identityStore wraps it, and createRenderer passes it on.
        this.self = this;
        this.settings = settings;
        this.context = context;
        // Each factory below receives only fields that were assigned above it. Moving a statement
        // above the assignment of one of its inputs breaks the dependency order the constructor
        // relies on. signalSource is read again by bidRequestFactory and adUnitStore.
        this.signalSource = CachedProvider.of(new SignalSourceFactory(this.settings.contextProvider, this.settings.timeSource));
        this.bidRequestFactory = new BidRequestFactoryProvider(queueFactory, this.signalSource);
        this.adLoaderFactory = new AdLoaderFactoryProvider(this.settings.contextProvider);
        this.measurementConfig = CachedProvider.of(MeasurementConfigFactory.INSTANCE);
        // requestPipeline combines adLoaderFactory and measurementConfig with two settings inputs.
        // responseParser, webViewFactory, firstPartyLoader and, through responseParser, several
        // event, report and config holders all build on it.
        this.requestPipeline = CachedProvider.of(new RequestPipelineFactory(this.settings.contextProvider, this.adLoaderFactory, this.settings.backgroundExecutor, RequestOptionsFactory.INSTANCE, this.measurementConfig));
        // clock and keyProvider are the only providers built from constructor arguments with
        // ConstantProvider.ofNullable. responseParser and messageRouter are the consumers of
        // clock.
        this.clock = ConstantProvider.ofNullable(timerSource);
        this.responseParser = CachedProvider.of(new ResponseParserFactory(this.requestPipeline, this.clock));
        // One TaskExecutorFactory.INSTANCE is kept in a local variable, not a field. The same
        // object is passed to many factories below, from responseValidator through configStore.
        // Outside the constructor it can be reached only through the providers that hold it.
        TaskExecutor executor = TaskExecutorFactory.INSTANCE;
        this.responseValidator = CachedProvider.of(new ResponseValidatorFactory(this.responseParser, executor));
        // Unlike most of its neighbours, PageCacheFactory is stored without CachedProvider.of, so
        // each consumer receives the factory object itself as its provider.
        this.pageCache = new PageCacheFactory(sessionSource);
        this.networkClient = CachedProvider.of(NetworkClientFactory.INSTANCE);
        // ChainElementFactory.INSTANCE is passed directly here and to adController, urlHandler,
        // requestHandler, mediationProvider and reportProvider. It is also the single element of
        // interceptorChain.
        this.adRequestCache = CachedProvider.of(new AdRequestCacheFactory(this.settings.requestQueue, this.settings.timeSource, this.pageCache, this.networkClient, ChainElementFactory.INSTANCE));
        this.tokenSource = CachedProvider.of(new TokenSourceFactory(this.adRequestCache, this.settings.requestQueue));
        this.deviceInfoSource = CachedProvider.of(new DeviceInfoSourceFactory(this.measurementConfig));
        this.contentFilter = CachedProvider.of(new ContentFilterFactory(this.deviceInfoSource, this.settings.preferences, this.settings.timeSource));
        // bannerLoader, reportCache and configStore are each built from the same three inputs:
        // tokenSource, executor and contentFilter.
        this.bannerLoader = CachedProvider.of(new BannerLoaderFactory(this.tokenSource, executor, this.contentFilter));
        this.appStateSource = CachedProvider.of(new AppStateSourceFactory(this.settings.appStateInput, this.settings.versionInfo));
        // Factories built from urlFactory, appStateSource and executor recur throughout the
        // constructor: interstitialLoader, sessionTracker, reportQueue, adCacheWriter,
        // adCacheSender, configWriter, configMapper, configCounter and configTransform.
        this.interstitialLoader = new InterstitialLoaderFactory(urlFactory, this.appStateSource, executor);
        this.urlBuilder = new UrlBuilderFactory(context);
        this.nativeAdLoader = CachedProvider.of(new NativeAdLoaderFactory(this.settings.inspector, this.pageCache, this.networkClient));
        // nativeAdFactory and reportSender are both built from nativeAdLoader plus executor, so
        // they share one nativeAdLoader provider.
        this.nativeAdFactory = new NativeAdFactoryProvider(this.nativeAdLoader, executor);
        this.signalsProvider = CachedProvider.of(SignalsProviderFactory.INSTANCE);
        this.rendererProvider = CachedProvider.of(RendererProviderFactory.INSTANCE);
        // Sized with MapCapacity.forSize(2) for two entries. The backing LinkedHashMap keeps
        // insertion order, so SIGNALS is placed before RENDERER.
        LinkedHashMap rendererEntries = new LinkedHashMap<>(MapCapacity.forSize(2));
        rendererEntries.put(ComponentKey.SIGNALS, this.signalsProvider);
        rendererEntries.put(ComponentKey.RENDERER, this.rendererProvider);
        this.rendererMap = new ProviderMap(rendererEntries);
        this.webViewFactory = new WebViewFactoryProvider(this.requestPipeline, this.rendererMap);
        this.scriptLoader = CachedProvider.of(new ScriptLoaderFactory(executor, this.webViewFactory));
        // Sets take the single providers first, then the providers of whole collections
        List interceptors = new ArrayList<>(2);
        // Two singleton interceptor factories form the single-provider part of interceptorList.
        // Its collection part is an empty list, so collection providers add nothing. eventLogger
        // then combines the set with adRequestCache and settings.storage.
        interceptors.add(LeadingInterceptorFactory.INSTANCE);
        interceptors.add(TrailingInterceptorFactory.INSTANCE);
        this.interceptorList = new ProviderSet(interceptors, Collections.emptyList());
        this.eventLogger = CachedProvider.of(new EventLoggerFactory(this.adRequestCache, this.interceptorList, this.settings.storage));
        // A one-element set. filterProvider pairs it with deviceInfoSource, and analyticsProvider
        // then takes filterProvider along with eventLogger and executor.
        List filters = new ArrayList<>(1);
        filters.add(FilterEntryFactory.INSTANCE);
        this.filterList = new ProviderSet(filters, Collections.emptyList());
        this.filterProvider = CachedProvider.of(new FilterProviderFactory(this.filterList, this.deviceInfoSource));
        this.analyticsProvider = CachedProvider.of(new AnalyticsProviderFactory(this.eventLogger, executor, this.filterProvider));
        this.sessionTracker = new SessionTrackerFactory(urlFactory, this.appStateSource, executor);
        this.threadPool = CachedProvider.of(ThreadPoolFactory.INSTANCE);
        // queueProvider, queueWrapper, queueScheduler and dispatcher form a chain in which each
        // takes the one before it, ending in taskProvider. queueWrapper is reused later by
        // auctionFactory. threadPool reaches dispatcher, auctionFactory and beaconSender.
        this.queueProvider = new QueueProviderFactory(this.settings.contextProvider);
        this.queueWrapper = new QueueWrapperFactory(this.queueProvider, this.settings.resources);
        this.queueScheduler = new QueueSchedulerFactory(this.queueWrapper, this.settings.sharedPreferences);
        this.dispatcher = new DispatcherFactory(this.threadPool, this.queueScheduler);
        this.taskProvider = CachedProvider.of(new TaskProviderFactory(this.dispatcher, executor));
        // The add calls to the two lists are interleaved, but each list keeps its own order.
        // listeners holds analyticsProvider then taskProvider, and listenerCollections holds
        // scriptLoader then sessionTracker.
        List listeners = new ArrayList<>(2);
        List listenerCollections = new ArrayList<>(2);
        listenerCollections.add(this.scriptLoader);
        listeners.add(this.analyticsProvider);
        listenerCollections.add(this.sessionTracker);
        listeners.add(this.taskProvider);
        this.listenerLists = new ProviderSet(listeners, listenerCollections);
        this.listenerBridge = new ListenerBridgeFactory(this.listenerLists);
        // Takes both executor and settings.mainExecutor, plus listenerBridge, which wraps
        // listenerLists. It is among the most widely passed providers, reaching tokenProvider,
        // auctionRunner, several renderers, the upload providers and adLoaderProvider.
        this.consentProvider = CachedProvider.of(new ConsentProviderFactory(executor, this.settings.mainExecutor, this.listenerBridge));
        // Built from the sessionSource argument and contextProvider. cookieStore, cookieProvider,
        // tokenProvider, impressionTracker, adController, requestHandler, sessionManager,
        // identityProvider, most renderer factories and beaconFactory all receive this same
        // provider.
        this.auctionStore = CachedProvider.of(new AuctionStoreFactory(sessionSource, this.settings.contextProvider));
        this.cookieStore = new CookieStoreFactory(this.auctionStore);
        // Takes auctionStore both directly and through cookieStore. memoryCache in turn takes both
        // cookieStore and cookieProvider.
        this.cookieProvider = CachedProvider.of(new CookieProviderFactory(this.auctionStore, this.cookieStore));
        this.tokenProvider = CachedProvider.of(new TokenProviderFactory(this.consentProvider, this.auctionStore));
        this.lifecycleHook = new LifecycleHookFactory(executor);
        this.lifecycleProvider = new LifecycleProviderFactory(this.lifecycleHook, this.settings.mainExecutor);
        // locationProvider, locationWrapper and locationHolder form a chain, and adUnitStore takes
        // both the holder and the wrapper. locationWrapper later feeds eventSource, reportSource,
        // adCacheSource, configSource, configSender and configSet.
        this.locationProvider = CachedProvider.of(new LocationProviderFactory(this.settings.storage, this.settings.timeSource, this.pageCache));
        this.locationWrapper = CachedProvider.of(new LocationWrapperFactory(this.settings.storage, this.locationProvider));
        this.locationHolder = new LocationHolderFactory(sessionSource, this.locationWrapper);
        this.adUnitStore = new AdUnitStoreFactory(this.locationHolder, this.settings.adUnitConfig, this.locationWrapper, this.signalSource, this.pageCache, this.adRequestCache);
        this.bundleLoader = new BundleLoaderFactory(this.settings.bundleSignals, this.pageCache, this.settings.contextProvider, this.settings.history);
        this.bundleCache = new BundleCacheFactory(this.settings.storage, this.pageCache);
        // A one-element set holding ChainElementFactory.INSTANCE. rendererFactory and scheduler
        // both take this same set.
        List chainElements = new ArrayList<>(1);
        chainElements.add(ChainElementFactory.INSTANCE);
        this.interceptorChain = new ProviderSet(chainElements, Collections.emptyList());
        this.rendererFactory = new RendererFactoryProvider(executor, this.settings.contextProvider, this.interceptorChain);
        this.viewabilityProvider = new ViewabilityProviderFactory(executor, this.settings.viewState, this.settings.jsEngine, this.settings.overlay);
        this.impressionTracker = new ImpressionTrackerFactory(this.auctionStore, executor);
        this.scheduler = new SchedulerFactory(this.interceptorChain);
        this.clickHandler = new ClickHandlerFactory(sessionSource);
        this.touchHandler = new TouchHandlerFactory(executor, this.clickHandler);
        this.orientationHandler = new OrientationHandlerFactory(this.settings.contextProvider, executor);
        this.memoryCache = new MemoryCacheFactory(this.cookieStore, this.cookieProvider);
        this.messageRouter = new MessageRouterFactory(this.clock);
        this.gestureDetector = new GestureDetectorFactory(executor, this.pageCache, this.settings.backgroundExecutor, this.settings.timeSource);
        this.displayProvider = new DisplayProviderFactory(executor, this.settings.contextProvider);
        this.screenProvider = CachedProvider.of(new ScreenProviderFactory(this.settings.webViewSettings, this.settings.contextProvider, executor));
        this.timerProvider = new TimerProviderFactory(this.screenProvider, executor);
        this.jsBridge = new JsBridgeFactory(executor, this.settings.contextProvider, this.settings.backgroundExecutor);
        this.networkInfoProvider = new NetworkInfoProviderFactory(executor, this.settings.contextProvider);
        this.networkInfoCache = new NetworkInfoCacheFactory(executor);
        this.sessionStore = new SessionStoreFactory(this.settings.keyboardState, executor, this.settings.contextProvider);
        this.eventQueue = new EventQueueFactory(executor);
        this.rendererCache = new RendererCacheFactory(executor, this.settings.browserSettings);
        this.eventBus = new EventBusFactory(executor, this.settings.history);
        this.logProvider = CachedProvider.of(new LogProviderFactory(this.settings.viewState));
        this.adController = new AdControllerFactory(executor, this.settings.mainExecutor, ChainElementFactory.INSTANCE, this.settings.extras, this.auctionStore, this.pageCache, this.logProvider, this.settings.viewState, this.settings.eventSink);
        this.renderTracker = new RenderTrackerFactory(executor, this.settings.contextProvider);
        this.keyProvider = ConstantProvider.ofNullable(cryptoSource);
        this.keyStore = new KeyStoreFactory(this.keyProvider);
        this.cryptoProvider = new CryptoProviderFactory(this.measurementConfig, this.networkClient);
        this.urlHandler = new UrlHandlerFactory(executor, this.settings.layoutInfo, this.pageCache, ChainElementFactory.INSTANCE);
        this.headerProvider = new HeaderProviderFactory(executor, this.settings.inspector);
        this.requestHandler = new RequestHandlerFactory(executor, this.settings.mainExecutor, ChainElementFactory.INSTANCE, this.auctionStore, this.pageCache, this.settings.versionInfo);
        this.responseHandler = new ResponseHandlerFactory(executor, this.pageCache);
        this.errorHandler = new ErrorHandlerFactory(this.settings.contextProvider, this.settings.history, this.settings.mainExecutor, executor);
        this.retryPolicy = new RetryPolicyFactory(executor, this.pageCache, this.settings.gestureSettings);
        this.timeoutPolicy = new TimeoutPolicyFactory(this.settings.contextProvider);
        this.backoffPolicy = new BackoffPolicyFactory(this.settings.contextProvider, executor, this.pageCache);
        // The capacities match the lists: 35 single providers are added below, and one collection
        // provider, lifecycleProvider. ArrayList grows past its initial capacity, so a changed
        // membership still works. Two entries, bundleSignals and signalCollector, come straight
        // from settings rather than from fields of this graph.
        List pipelineEntries = new ArrayList<>(35);
        List pipelineCollections = new ArrayList<>(1);
        // Although added first, lifecycleProvider goes into the separate collection list, so it
        // does not come before adUnitStore in pipelineEntries.
        pipelineCollections.add(this.lifecycleProvider);
        pipelineEntries.add(this.adUnitStore);
        pipelineEntries.add(this.bundleLoader);
        pipelineEntries.add(this.bundleCache);
        pipelineEntries.add(this.rendererFactory);
        pipelineEntries.add(this.viewabilityProvider);
        pipelineEntries.add(this.impressionTracker);
        pipelineEntries.add(this.scheduler);
        pipelineEntries.add(this.touchHandler);
        pipelineEntries.add(this.orientationHandler);
        pipelineEntries.add(this.memoryCache);
        pipelineEntries.add(this.messageRouter);
        pipelineEntries.add(this.gestureDetector);
        pipelineEntries.add(this.displayProvider);
        pipelineEntries.add(this.timerProvider);
        pipelineEntries.add(this.jsBridge);
        pipelineEntries.add(this.settings.bundleSignals);
        pipelineEntries.add(this.networkInfoProvider);
        pipelineEntries.add(this.settings.signalCollector);
        pipelineEntries.add(this.networkInfoCache);
        pipelineEntries.add(this.sessionStore);
        pipelineEntries.add(this.eventQueue);
        pipelineEntries.add(this.rendererCache);
        pipelineEntries.add(this.eventBus);
        pipelineEntries.add(this.adController);
        pipelineEntries.add(this.renderTracker);
        pipelineEntries.add(this.keyStore);
        pipelineEntries.add(this.cryptoProvider);
        pipelineEntries.add(this.urlHandler);
        pipelineEntries.add(this.headerProvider);
        pipelineEntries.add(this.requestHandler);
        pipelineEntries.add(this.responseHandler);
        pipelineEntries.add(this.errorHandler);
        pipelineEntries.add(this.retryPolicy);
        pipelineEntries.add(this.timeoutPolicy);
        pipelineEntries.add(this.backoffPolicy);
        this.interceptorPipeline = new ProviderSet(pipelineEntries, pipelineCollections);
        // ruleProvider reaches ruleEngine here and is later read by mediationProvider,
        // rendererLoader, rendererSet, beaconSender and uploadScheduler.
        this.ruleProvider = CachedProvider.of(new RuleProviderFactory(this.settings.infoSource));
        // ruleEngine joins the 35-entry interceptorPipeline with ruleProvider and
        // settings.adapterConfig, and is then consumed by auctionRunner.
        this.ruleEngine = new RuleEngineFactory(this.settings.contextProvider, executor, this.interceptorPipeline, this.ruleProvider, this.settings.adapterConfig);
        // Takes eleven inputs. It is passed both to auctionFactory and directly to
        // adLoaderProvider, so the root reaches the same auctionRunner provider by two paths.
        this.auctionRunner = new AuctionRunnerFactory(this.consentProvider, this.settings.backgroundExecutor, this.cookieStore, this.adLoaderFactory, AuctionOptionFactory.INSTANCE, this.cookieProvider, this.tokenProvider, this.settings.sharedPreferences, this.measurementConfig, this.ruleEngine, this.pageCache);
        this.auctionFactory = new AuctionFactoryProvider(this.settings.contextProvider, this.auctionRunner, this.threadPool, this.queueWrapper, this.settings.sharedPreferences);
        // auctionResultProvider builds on auctionFactory. bidProvider and configLoaderSet are each
        // made from it plus executor.
        this.auctionResultProvider = CachedProvider.of(new AuctionResultProviderFactory(this.auctionFactory, this.settings.sharedPreferences));
        this.bidProvider = CachedProvider.of(new BidProviderFactory(this.auctionResultProvider, executor));
        // Capacity 5 matches the five single providers: bidRequestFactory, responseValidator,
        // bannerLoader, nativeAdFactory and bidProvider. interstitialLoader and urlBuilder go into
        // the two-slot collection list, even though their add calls sit between the others.
        List adapters = new ArrayList<>(5);
        List adapterCollections = new ArrayList<>(2);
        adapters.add(this.bidRequestFactory);
        adapters.add(this.responseValidator);
        adapters.add(this.bannerLoader);
        adapterCollections.add(this.interstitialLoader);
        adapterCollections.add(this.urlBuilder);
        adapters.add(this.nativeAdFactory);
        adapters.add(this.bidProvider);
        this.adapterList = new ProviderSet(adapters, adapterCollections);
        // The root behind getSecondaryResponse, combining the context argument with adapterList.
        this.adapterProvider = CachedProvider.of(new AdapterProviderFactory(context, this.adapterList));
        // mediationProvider takes eight inputs, including ruleProvider and adRequestCache, and
        // reaches the graph's output only as the first argument of adLoaderProvider.
        this.mediationProvider = new MediationProviderFactory(this.settings.versionInfo, this.settings.contextProvider, this.settings.backgroundExecutor, this.pageCache, executor, ChainElementFactory.INSTANCE, this.ruleProvider, this.adRequestCache);
        this.appMeasurementNPA = new AppMeasurementNpaFactory(this.settings.measurementSettings);
        this.inspectorServerData = new InspectorServerDataFactory(this.settings.inspector);
        // Keys are literal method-name strings. With LinkedHashMap.put, a repeated key would
        // replace the earlier provider while keeping its original position, so each name here must
        // be distinct. The same holds for setterEntries below.
        LinkedHashMap bridgeEntries = new LinkedHashMap<>(MapCapacity.forSize(2));
        bridgeEntries.put("setAppMeasurementNPA", this.appMeasurementNPA);
        bridgeEntries.put("setInspectorServerData", this.inspectorServerData);
        this.bridgeMethods = new ProviderMap(bridgeEntries);
        this.cookieSetter = new CookieSetterFactory(this.auctionStore);
        this.renderInBrowserSetter = new RenderInBrowserSetterFactory(this.settings.browserSettings);
        // optOutSetter is the only one of the seven setters wrapped in CachedProvider.of. The
        // other six are stored as bare factories.
        this.optOutSetter = CachedProvider.of(new OptOutSetterFactory(this.settings.sharedPreferences));
        this.verticalOptOutSetter = new VerticalOptOutSetterFactory(this.settings.sharedPreferences);
        this.consentConfigSetter = new ConsentConfigSetterFactory(this.settings.contextProvider);
        this.inspectorGestureSetter = new InspectorGestureSetterFactory(this.settings.inspector);
        this.testModeSetter = new TestModeSetterFactory(this.settings.inspector);
        // MapCapacity.forSize(7) matches the seven put calls that follow. Adding a setter without
        // updating the size still works, because the map grows.
        LinkedHashMap setterEntries = new LinkedHashMap<>(MapCapacity.forSize(7));
        setterEntries.put("setCookie", this.cookieSetter);
        setterEntries.put("setRenderInBrowser", this.renderInBrowserSetter);
        setterEntries.put("contentUrlOptedOutSetting", this.optOutSetter);
        setterEntries.put("contentVerticalOptedOutSetting", this.verticalOptOutSetter);
        setterEntries.put("setAppMeasurementConsentConfig", this.consentConfigSetter);
        setterEntries.put("setInspectorGesture", this.inspectorGestureSetter);
        setterEntries.put("setTestMode", this.testModeSetter);
        this.setterMap = new ProviderMap(setterEntries);
        this.bridgeRouter = new BridgeRouterFactory(this.bridgeMethods, this.setterMap);
        this.consentManager = new ConsentManagerFactory(this.settings.trackingSettings, this.settings.userSettings, this.settings.adapterConfig, this.settings.preferences);
        // consentStore is built from sessionSource and networkClient. consentLoader,
        // recursiveRenderer, rendererSet and adLoaderProvider all share it.
        this.consentStore = CachedProvider.of(new ConsentStoreFactory(sessionSource, this.networkClient));
        this.consentLoader = CachedProvider.of(new ConsentLoaderFactory(analyticsSource, this.settings.storage, this.consentManager, this.consentStore, this.settings.zoneSettings));
        this.sessionCache = new SessionCacheFactory(sessionSource);
        this.idProvider = CachedProvider.of(IdProviderFactory.INSTANCE);
        // Takes nine inputs, including consentLoader and locationHolder. rendererSet is its only
        // consumer here.
        this.sessionManager = CachedProvider.of(new SessionManagerFactory(this.consentLoader, this.settings.backgroundExecutor, this.locationHolder, this.settings.adUnitConfig, this.auctionStore, this.sessionCache, this.idProvider, this.settings.storage, this.settings.webViewSettings));
        // Wraps the graph itself with ConstantProvider.of, not ofNullable. identityProvider,
        // thirdPartyAdapter, firstPartyRenderer, customRendererHolder and customTabsRenderer
        // receive this provider.
        this.identityStore = ConstantProvider.of(this.self);
        this.identityProvider = new IdentityProviderFactory(this.auctionStore, this.identityStore);
        this.logReporter = new LogReporterFactory(this.logProvider);
        this.rtbRenderer = new RtbRendererFactory(this.consentProvider, this.settings.loaderSettings, this.identityProvider, this.logReporter);
        this.thirdPartyAdapter = new ThirdPartyAdapterFactory(this.auctionStore, this.settings.backgroundExecutor, this.identityStore, executor);
        this.thirdPartyRenderer = new ThirdPartyRendererFactory(this.consentProvider, this.settings.loaderSettings, this.settings.vendorSettings, this.thirdPartyAdapter);
        this.rendererLoader = CachedProvider.of(new RendererLoaderFactory(this.settings.contextProvider, this.settings.mainExecutor, this.settings.urlSettings, this.ruleProvider));
        this.rendererOptions = new RendererOptionsFactory(this.settings.environment);
        // firstPartyLoader takes settings values through SettingsComponent.firstPartyConfig,
        // alongside rendererLoader, requestPipeline and rendererOptions. firstPartyRenderer then
        // takes firstPartyLoader as one of its inputs.
        this.firstPartyLoader = CachedProvider.of(new FirstPartyLoaderFactory(FirstPartyOptionFactory.INSTANCE, this.auctionStore, this.settings.webViewSettings, this.rendererLoader, this.settings.backgroundExecutor, SettingsComponent.firstPartyConfig(this.settings), this.requestPipeline, this.rendererOptions));
        this.firstPartyRenderer = new FirstPartyRendererFactory(this.auctionStore, SettingsComponent.adConfigStore(this.settings), this.pageCache, SettingsComponent.displayMetrics(this.settings), this.identityStore, this.firstPartyLoader, FirstPartyRendererOptionFactory.INSTANCE);
        this.customRendererSource = new CustomRendererSourceFactory(eventFactory);
        this.customRendererHolder = new CustomRendererHolderFactory(this.auctionStore, this.identityStore);
        this.customRenderer = new CustomRendererFactory(this.consentProvider, SettingsComponent.nativeBridge(this.settings), this.customRendererSource, this.customRendererHolder);
        this.customTabsRenderer = new CustomTabsRendererFactory(this.auctionStore, SettingsComponent.displayMetrics(this.settings), this.identityStore, SettingsComponent.customTabsConfig(this.settings));
        this.recursiveCache = new RecursiveCacheFactory(sessionSource);
        this.recursiveSource = new RecursiveSourceFactory(eventFactory);
        this.recursiveHandler = new RecursiveHandlerFactory(context);
        this.recursiveRenderer = new RecursiveRendererFactory(SettingsComponent.recursiveConfig(this.settings), this.recursiveCache, this.recursiveSource, this.recursiveHandler, this.consentLoader, this.consentStore);
        // The builder is sized for six, matching the six puts. Keys are string names, and the key
        // for rtbRenderer is RtbRendererInterstitial, not a name matching the field.
        // rendererHolder wraps the built map, and rendererSet takes rendererHolder.
        ProviderMapBuilder rendererRegistryBuilder = ProviderMap.builder(6);
        rendererRegistryBuilder.put("RtbRendererInterstitial", this.rtbRenderer);
        rendererRegistryBuilder.put("ThirdPartyRenderer", this.thirdPartyRenderer);
        rendererRegistryBuilder.put("FirstPartyRenderer", this.firstPartyRenderer);
        rendererRegistryBuilder.put("CustomRenderer", this.customRenderer);
        rendererRegistryBuilder.put("CustomTabsRenderer", this.customTabsRenderer);
        rendererRegistryBuilder.put("RecursiveRenderer", this.recursiveRenderer);
        this.rendererRegistry = rendererRegistryBuilder.build();
        this.rendererHolder = CachedProvider.of(new RendererHolderFactory(this.rendererRegistry));
        // rendererSet takes eleven inputs, including adapterProvider, so the secondary root also
        // feeds into adLoaderProvider by this path.
        this.rendererSet = new RendererSetFactory(SettingsComponent.pingContext(this.settings), this.consentProvider, this.consentLoader, this.adapterProvider, this.sessionManager, SettingsComponent.rendererConfig(this.settings), this.rendererHolder, executor, SettingsComponent.pingSettings(this.settings), this.consentStore, this.ruleProvider);
        this.eventSource = new EventSourceFactory(viewFactory, this.locationWrapper);
        this.eventHolder = CachedProvider.of(new EventHolderFactory(this.responseParser, executor));
        // Sized for two single providers and no collection providers, matching the two addProvider
        // calls. eventWrapper wraps the result.
        ProviderSetBuilder eventListBuilder = ProviderSet.builder(2, 0);
        eventListBuilder.addProvider(this.eventSource);
        eventListBuilder.addProvider(this.eventHolder);
        this.eventList = eventListBuilder.build();
        this.eventWrapper = CachedProvider.of(new EventWrapperFactory(this.eventList));
        this.nullHolder = ConstantProvider.ofNullable(null);
        // pixelTracker and pixelProvider feed pixelRouter. SettingsComponent.pingContext is called
        // again for each factory that needs it rather than read once into a local.
        this.pixelTracker = new PixelTrackerFactory(SettingsComponent.pingContext(this.settings));
        this.pixelHolder = new PixelHolderFactory(SettingsComponent.pixelConfig(this.settings));
        this.pixelProvider = new PixelProviderFactory(SettingsComponent.pingContext(this.settings), executor, PixelOptionFactory.INSTANCE, SettingsComponent.pixelRetry(this.settings), this.pixelHolder, SettingsComponent.pixelQueue(this.settings), PixelSettingFactory.INSTANCE, SettingsComponent.pingLogger(this.settings));
        this.pixelRouter = new PixelRouterFactory(executor, this.pixelTracker, this.pixelProvider, SettingsComponent.pingLogger(this.settings), SettingsComponent.pingContext(this.settings), SettingsComponent.adConfigStore(this.settings));
        this.beaconFactory = new BeaconFactoryProvider(this.auctionStore);
        this.beaconProvider = new BeaconProviderFactory(UploadOptionFactory.INSTANCE, executor, this.beaconFactory, this.pixelProvider);
        this.beaconSender = new BeaconSenderFactory(SettingsComponent.pingContext(this.settings), this.pageCache, this.beaconProvider, executor, SettingsComponent.pingSettings(this.settings), this.threadPool, this.ruleProvider);
        // A ProviderGroup holding only beaconSender. reportDispatcher takes this group together
        // with reportBuilder.
        ProviderGroupBuilder beaconListBuilder = ProviderGroup.builder();
        beaconListBuilder.add(this.beaconSender);
        this.beaconList = beaconListBuilder.build();
        this.reportSource = new ReportSourceFactory(viewFactory, this.locationWrapper);
        this.reportHolder = CachedProvider.of(new ReportHolderFactory(this.responseParser, executor));
        this.reportProvider = CachedProvider.of(new ReportProviderFactory(SettingsComponent.pingContext(this.settings), this.pageCache, SettingsComponent.adConfigStore(this.settings), SettingsComponent.reportAccount(this.settings), SettingsComponent.reportBattery(this.settings), SettingsComponent.pingLogger(this.settings), ChainElementFactory.INSTANCE));
        this.reportWrapper = CachedProvider.of(new ReportWrapperFactory(pageLoader, this.reportProvider));
        this.reportCache = CachedProvider.of(new ReportCacheFactory(this.tokenSource, executor, this.contentFilter));
        this.reportQueue = new ReportQueueFactory(urlFactory, this.appStateSource, executor);
        this.reportWriter = new ReportWriterFactory(context);
        this.reportSender = new ReportSenderFactory(this.nativeAdLoader, executor);
        this.reportSet = new ReportSetFactory(SettingsComponent.pingContext(this.settings), SettingsComponent.reportQuery(this.settings));
        this.reportHandler = CachedProvider.of(new ReportHandlerFactory(this.reportSet, executor));
        // The counts match the calls below: six addProvider calls and two addCollectionProvider
        // calls, for reportQueue and reportWriter.
        ProviderSetBuilder reportListBuilder = ProviderSet.builder(6, 2);
        reportListBuilder.addProvider(this.reportSource);
        reportListBuilder.addProvider(this.reportHolder);
        reportListBuilder.addProvider(this.reportWrapper);
        reportListBuilder.addProvider(this.reportCache);
        reportListBuilder.addCollectionProvider(this.reportQueue);
        reportListBuilder.addCollectionProvider(this.reportWriter);
        reportListBuilder.addProvider(this.reportSender);
        reportListBuilder.addProvider(this.reportHandler);
        this.reportList = reportListBuilder.build();
        // reportBuilder is read by both reportDispatcher and uploadScheduler, so the report and
        // upload paths share one provider built over reportList.
        this.reportBuilder = new ReportBuilderFactory(this.reportList);
        this.reportDispatcher = new ReportDispatcherFactory(this.beaconList, executor, this.reportBuilder);
        // Two upload paths start here. uploadProvider leads to uploadSource and then uploadHolder,
        // which also takes consentProvider. uploadBuilder and uploadSender join in uploadRouter,
        // which uploadScheduler takes.
        this.uploadProvider = new UploadProviderFactory(SettingsComponent.pingContext(this.settings), SettingsComponent.pingSettings(this.settings));
        this.uploadSource = new UploadSourceFactory(UploadOptionFactory.INSTANCE, executor, this.uploadProvider);
        this.uploadHolder = new UploadHolderFactory(executor, this.uploadSource, this.consentProvider);
        this.uploadBuilder = new UploadBuilderFactory(SettingsComponent.pingContext(this.settings), SettingsComponent.pingSettings(this.settings));
        this.uploadSender = new UploadSenderFactory(SettingsComponent.pingContext(this.settings), SettingsComponent.uploadFormat(this.settings), SettingsComponent.uploadEncoder(this.settings), PixelSettingFactory.INSTANCE, this.pixelHolder, executor, PixelOptionFactory.INSTANCE);
        this.uploadRouter = new UploadRouterFactory(UploadOptionFactory.INSTANCE, executor, this.uploadBuilder, this.uploadSender);
        this.uploadScheduler = new UploadSchedulerFactory(this.reportBuilder, this.uploadRouter, this.consentProvider, this.pageCache, SettingsComponent.adConfigStore(this.settings), SettingsComponent.pingLogger(this.settings), this.ruleProvider, SettingsComponent.pingContext(this.settings), executor);
        // The root behind getPrimaryResponse. It takes fourteen inputs, and each one was assigned
        // earlier in the constructor, which is why this statement sits late. Moving it earlier
        // breaks the dependency order.
        this.adLoaderProvider = CachedProvider.of(new AdLoaderProviderFactory(this.mediationProvider, this.pageCache, this.consentProvider, this.bridgeRouter, this.rendererSet, this.eventWrapper, this.nullHolder, this.pixelRouter, this.auctionRunner, executor, this.reportDispatcher, this.consentStore, this.uploadHolder, this.uploadScheduler));
        // The factories from here to the end still read earlier fields. Besides context, they use
        // urlFactory, appStateSource, viewFactory, locationWrapper, responseParser, tokenSource,
        // contentFilter and auctionResultProvider.
        this.adCacheWriter = new AdCacheWriterFactory(urlFactory, this.appStateSource, executor);
        this.adCacheHolder = new AdCacheHolderFactory(context);
        this.adCacheSource = new AdCacheSourceFactory(viewFactory, this.locationWrapper);
        this.adCacheSender = new AdCacheSenderFactory(urlFactory, this.appStateSource, executor);
        this.adCacheCleaner = new AdCacheCleanerFactory(context);
        // ConfigProviderFactory.INSTANCE is wrapped in CachedProvider.of, and configHolder takes
        // that wrapped provider.
        this.configProvider = CachedProvider.of(ConfigProviderFactory.INSTANCE);
        this.configHolder = new ConfigHolderFactory(this.configProvider);
        this.configCache = new ConfigCacheFactory(sessionSource);
        this.configSource = new ConfigSourceFactory(viewFactory, this.locationWrapper);
        // configLoader, configBuilder and configList are each built from responseParser and
        // executor, the same inputs as eventHolder and reportHolder.
        this.configLoader = CachedProvider.of(new ConfigLoaderFactory(this.responseParser, executor));
        this.configWriter = new ConfigWriterFactory(urlFactory, this.appStateSource, executor);
        this.configReader = new ConfigReaderFactory(context);
        this.configCleaner = new ConfigCleanerFactory(context);
        this.configSender = new ConfigSenderFactory(viewFactory, this.locationWrapper);
        this.configBuilder = CachedProvider.of(new ConfigBuilderFactory(this.responseParser, executor));
        this.configMapper = new ConfigMapperFactory(urlFactory, this.appStateSource, executor);
        this.configRouter = new ConfigRouterFactory(context);
        this.configFilter = new ConfigFilterFactory(context);
        this.configTimer = new ConfigTimerFactory(context);
        this.configSet = CachedProvider.of(new ConfigSetFactory(viewFactory, this.locationWrapper));
        this.configList = CachedProvider.of(new ConfigListFactory(this.responseParser, executor));
        this.configStore = CachedProvider.of(new ConfigStoreFactory(this.tokenSource, executor, this.contentFilter));
        this.configCounter = new ConfigCounterFactory(urlFactory, this.appStateSource, executor);
        this.configLimiter = new ConfigLimiterFactory(context);
        this.configResolver = new ConfigResolverFactory(context);
        // Built from the same inputs as bidProvider: auctionResultProvider and executor.
        this.configLoaderSet = CachedProvider.of(new ConfigLoaderSetFactory(this.auctionResultProvider, executor));
        this.configTransform = new ConfigTransformFactory(urlFactory, this.appStateSource, executor);
        this.configHolderSet = new ConfigHolderSetFactory(context);
        // Sized for no single providers and two collection providers, configTransform and
        // configHolderSet. configChain wraps the built set.
        ProviderSetBuilder configPairBuilder = ProviderSet.builder(0, 2);
        configPairBuilder.addCollectionProvider(this.configTransform);
        configPairBuilder.addCollectionProvider(this.configHolderSet);
        this.configPair = configPairBuilder.build();
        this.configChain = CachedProvider.of(new ConfigChainFactory(this.configPair));
        this.configRelay = new ConfigRelayFactory(context);
        this.configNotifier = new ConfigNotifierFactory(context);
        this.configObserver = new ConfigObserverFactory(context);
        this.configEmitter = new ConfigEmitterFactory(context);
        // A set holding just one collection provider, configEmitter, and no single providers.
        // configTail wraps it.
        ProviderSetBuilder configSinkBuilder = ProviderSet.builder(0, 1);
        configSinkBuilder.addCollectionProvider(this.configEmitter);
        this.configSink = configSinkBuilder.build();
        this.configTail = CachedProvider.of(new ConfigTailFactory(this.configSink));
        // configHead and configEnd take only the context argument and are the last assignments.
        // Once they are set, every final field has a value and the constructor returns.
        this.configHead = new ConfigHeadFactory(context);
        this.configEnd = new ConfigEndFactory(context);
    }

}
