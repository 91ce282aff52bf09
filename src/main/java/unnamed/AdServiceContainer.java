/*
 * Builds one container of lazily resolvable object providers and exposes each as a public field.
 * The constructor creates every factory in a fixed order, passing it the container context, the
 * module arguments and providers already assigned above it, so the wiring forms a graph that ends
 * at the ad service provider. Many factories are wrapped in CachedProvider, and several are
 * grouped into ProviderSet, ProviderGroup or ProviderMap aggregates that later factories take as
 * one input. After construction, the two create methods hand this container to new child
 * components. The two service accessors resolve and cast the results of the ad service and popup
 * providers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Implements AdComponent by holding the whole provider graph in public fields that are set once in
 * the constructor and read by child components and the service accessors.
 */
public final class AdServiceContainer extends AdComponent {

    /**
     * Alias of this container, handed to every request and render component created below.
     */
    public final AdServiceContainer self = this;
    /**
     * Holds the context's platform-level providers, which the constructor reads throughout; the
     * same object is also passed to each child component.
     */
    public final ContainerContext context;
    /**
     * Kept as a field and also passed straight into most Cache* factories, the popup and mock
     * factories, and the ad cache source factory.
     */
    public final AdCacheModule adCache;
    /**
     * Feeds the HTTP client, font, region, deal, spinner, toast, debug and page-load factories.
     */
    public final PageCacheModule pageCache;
    /**
     * Used only by the stub, session-event and session-metadata factories.
     */
    public final SessionStoreModule sessionStore;

    /**
     * The fields from here down to tooltipProvider are not final, so code outside this class can
     * reassign them after construction; the fields from badgeProvider onward are final.
     */
    public Provider rendererProvider;
    public Provider bannerProvider;
    public Provider cookieProvider;
    public Provider signalProvider;
    public Provider requestProvider;
    /**
     * Holds the chooser module directly through InstanceHolder rather than a factory, and the
     * state factory receives this same holder.
     */
    public Provider chooserProvider;
    public Provider headerProvider;
    public Provider responseProvider;
    public Provider httpClientProvider;
    public Provider nativeProvider;
    public Provider queryProvider;
    /**
     * Layers the request store over queryProvider; the token, query-token and query-impression
     * factories read this field rather than queryProvider.
     */
    public Provider queryWrapper;
    public Provider recordProvider;
    public Provider sessionProvider;
    public Provider tokenProvider;
    public Provider viewProvider;
    public Provider viewCacheProvider;
    /**
     * Built only from the ad cache module and added to the renderer set as a collection provider,
     * not as a single provider.
     */
    public Provider adCacheSourceProvider;
    public Provider cacheProvider;
    public Provider cacheSignalProvider;
    public Provider configProvider;
    public Provider pixelSourceProvider;
    /**
     * A ProviderMap keyed by ServiceType; the same map object is also passed into the bridge
     * factory.
     */
    public Provider rendererSettingsProvider;
    public Provider bridgeProvider;
    public Provider pixelProvider;
    /**
     * A ProviderSet of the two event factory singletons, consumed by the tracker factory.
     */
    public Provider eventProvider;
    public Provider trackerProvider;
    public Provider logProvider;
    public Provider adProvider;
    public Provider slotProvider;
    public Provider placementProvider;
    public Provider pageProvider;
    public Provider themeProvider;
    public Provider styleProvider;
    public Provider layoutProvider;
    /**
     * Last link of the theme, style, layout and media chain; the video factory is the only one
     * built on it here.
     */
    public Provider mediaProvider;
    public Provider videoProvider;
    /**
     * Aggregate of the slot and video providers plus the pixel and placement collection providers,
     * read through setSupplier.
     */
    public Provider audioProvider;
    /**
     * Wraps the audio set and is the only set input to the image factory.
     */
    public Provider setSupplier;
    public Provider imageProvider;
    public Provider fontProvider;
    public Provider colorProvider;
    public Provider sizeProvider;
    /**
     * Combines the wrapped image and font providers.
     */
    public Provider lengthProvider;
    public Provider widthProvider;
    public Provider heightProvider;
    public Provider depthProvider;
    public Provider weightProvider;
    /**
     * A ProviderSet whose single entry is the adapter executor; the time, currency and auction
     * factories take it.
     */
    public Provider speedProvider;
    public Provider timeProvider;
    public Provider dateProvider;
    public Provider zoneProvider;
    public Provider regionProvider;
    public Provider countryProvider;
    public Provider languageProvider;
    public Provider localeProvider;
    public Provider currencyProvider;
    public Provider priceProvider;
    public Provider bidProvider;
    public Provider auctionProvider;
    public Provider dealProvider;
    public Provider rankProvider;
    public Provider scoreProvider;
    public Provider ratingProvider;
    public Provider stateProvider;
    public Provider stateWrapper;
    public Provider viewModelProvider;
    public Provider modelProvider;
    public Provider entityProvider;
    public Provider recordWrapper;
    public Provider rowProvider;
    public Provider cellProvider;
    public Provider fieldProvider;
    public Provider keyProvider;
    public Provider valueProvider;
    public Provider nameProvider;
    public Provider idProvider;
    public Provider codeProvider;
    public Provider tagProvider;
    public Provider labelProvider;
    public Provider titleProvider;
    public Provider descriptionProvider;
    public Provider noteProvider;
    public Provider commentProvider;
    public Provider messageProvider;
    public Provider textProvider;
    public Provider contentProvider;
    public Provider bodyProvider;
    public Provider headProvider;
    public Provider footerProvider;
    /**
     * Set of 37 single providers plus one collection provider, consumed only by the side bar
     * factory.
     */
    public Provider rendererListProvider;
    /**
     * Shared renderer registry view, read by the side bar, tooltip, promo, ad loader, request
     * signal and parameter request factories.
     */
    public Provider allRenderersProvider;
    public Provider sideBarProvider;
    public Provider menuProvider;
    public Provider navProvider;
    public Provider toolbarProvider;
    public Provider dialogProvider;
    /**
     * Five single providers and two collection providers that feed the popup factory, whose result
     * cacheService() returns.
     */
    public Provider rendererSetProvider;
    public Provider popupProvider;
    public Provider tooltipProvider;
    public final Provider badgeProvider;
    public final Provider iconProvider;
    /**
     * A ProviderMap over two string keys, combined with cardProvider in the slider factory.
     */
    public final Provider buttonProvider;
    public final Provider inputProvider;
    public final Provider formProvider;
    public final Provider tableProvider;
    public final Provider listProvider;
    public final Provider gridProvider;
    public final Provider tabProvider;
    public final Provider panelProvider;
    /**
     * A ProviderMap over seven string keys; see the map built in the constructor.
     */
    public final Provider cardProvider;
    public final Provider sliderProvider;
    public final Provider progressProvider;
    public final Provider spinnerProvider;
    public final Provider alertProvider;
    public final Provider toastProvider;
    public final Provider bannerSlotProvider;
    public final Provider bannerRendererProvider;
    /**
     * An InstanceHolder around this container itself; the native ad, reward wrapper, trial, sample
     * and partial factories receive it.
     */
    public final Provider interstitialProvider;
    public final Provider nativeAdProvider;
    public final Provider rewardProvider;
    public final Provider offerProvider;
    public final Provider promoProvider;
    public final Provider couponProvider;
    public final Provider voucherProvider;
    public final Provider giftProvider;
    public final Provider rewardWrapper;
    public final Provider trialProvider;
    public final Provider demoProvider;
    public final Provider betaProvider;
    public final Provider debugProvider;
    public final Provider testProvider;
    public final Provider mockProvider;
    public final Provider stubProvider;
    public final Provider fakeProvider;
    public final Provider dummyProvider;
    public final Provider sampleProvider;
    public final Provider templateProvider;
    public final Provider snippetProvider;
    public final Provider fragmentProvider;
    public final Provider partialProvider;
    /**
     * Map from seven renderer name keys to their providers; it is the sole input of the delayed
     * renderer factory.
     */
    public final Provider rendererMapProvider;
    /**
     * Built on rendererMapProvider and passed on only to the ad loader factory.
     */
    public final Provider delayedRendererSource;
    public final Provider adLoaderProvider;
    public final Provider zoneSignalProvider;
    public final Provider headerSignalProvider;
    /**
     * A ProviderSet of the zone and header signal providers, built through ProviderSet.builder.
     */
    public final Provider initialSignalSetProvider;
    public final Provider initialSignalsProvider;
    /**
     * An InstanceHolder created from null, passed as one of the inputs of the ad service factory.
     */
    public final Provider emptyInstanceProvider;
    public final Provider appSignalProvider;
    public final Provider storageSignalProvider;
    public final Provider deviceSignalProvider;
    public final Provider signalBundleProvider;
    public final Provider fontSignalProvider;
    public final Provider scheduledSignalProvider;
    public final Provider requestSignalProvider;
    public final Provider requestSignalGroupProvider;
    public final Provider zoneTokenProvider;
    public final Provider headerTokenProvider;
    public final Provider poolSourceProvider;
    public final Provider poolProvider;
    public final Provider queryTokenProvider;
    public final Provider viewTokenProvider;
    public final Provider cacheTokenProvider;
    public final Provider cacheSignalTokenProvider;
    public final Provider adIdSignalProvider;
    public final Provider adIdTokenProvider;
    public final Provider dummyTokenProvider;
    /**
     * Nine token sources: seven single providers and two collection providers, built through
     * ProviderSet.builder.
     */
    public final Provider tokenSetProvider;
    public final Provider tokenBundleProvider;
    public final Provider tokenRequestProvider;
    public final Provider versionSignalProvider;
    public final Provider scheduledVersionProvider;
    public final Provider versionRequestProvider;
    public final Provider parameterSignalProvider;
    public final Provider timedSignalProvider;
    public final Provider scheduledParameterProvider;
    public final Provider parameterRequestProvider;
    /**
     * Root of the graph; loaderService() resolves and casts whatever this provider returns.
     */
    public final Provider adServiceProvider;
    public final Provider viewRequestProvider;
    public final Provider cacheRequestProvider;
    public final Provider zoneRequestProvider;
    public final Provider viewLoadProvider;
    public final Provider cacheLoadProvider;
    public final Provider pageLoadProvider;
    public final Provider zoneLoadProvider;
    public final Provider headerLoadProvider;
    public final Provider viewClickProvider;
    public final Provider cacheClickProvider;
    public final Provider zoneClickProvider;
    public final Provider headerClickProvider;
    public final Provider viewImpressionProvider;
    public final Provider cacheImpressionProvider;
    public final Provider cacheOpenProvider;
    public final Provider cacheCloseProvider;
    public final Provider cacheLeaveProvider;
    public final Provider zoneImpressionProvider;
    public final Provider headerImpressionProvider;
    public final Provider queryImpressionProvider;
    public final Provider toolbarImpressionProvider;
    public final Provider cacheRewardProvider;
    public final Provider viewRewardProvider;
    public final Provider cacheStartProvider;
    public final Provider rewardSetProvider;
    public final Provider rewardListenerProvider;
    public final Provider cachePauseProvider;
    public final Provider cacheResumeProvider;
    public final Provider cacheStopProvider;
    public final Provider sessionEventProvider;
    public final Provider viewEventProvider;
    public final Provider cacheEventProvider;
    public final Provider cacheErrorProvider;
    public final Provider cacheVideoProvider;
    public final Provider cacheMetadataProvider;
    public final Provider cacheSignalEventProvider;
    public final Provider sessionMetadataProvider;
    public final Provider cacheAppEventProvider;
    public final Provider appEventSetProvider;
    public final Provider appEventListenerProvider;
    public final Provider cacheCompleteProvider;
    public final Provider cacheAdminProvider;

    /**
     * Every factory is given objects that are already assigned above its own line, so a line can
     * move only below everything it reads; a provider field read before its assignment would pass
     * null into that factory. The context, the ad cache, page cache and session store modules are
     * stored; every other module argument is only handed to factories.
     */
    public AdServiceContainer(ContainerContext context, BannerServiceModule bannerProviderService, SessionStoreModule sessionStore, RendererWrapperModule rendererWrapper, RendererFactoryModule rendererFactoryProvider, RendererPoolModule rendererPoolProvider, GamManagerModule gamManagerProvider, AdCacheModule adCache, PageCacheModule pageCache, AlertRendererModule alertRendererWrapper, TestRendererModule testRendererProvider, DummyRendererModule dummyRendererProvider, DispatcherModule rendererDispatcherProvider, ChooserModule rendererChooserProvider, PickerModule rendererPickerProvider) {
        this.context = context;
        this.adCache = adCache;
        this.pageCache = pageCache;
        this.sessionStore = sessionStore;
        // Providers are wrapped in a CachedProvider unless they already are one.
        Provider renderer = new RendererFactory(context.contextProvider, context.clockProvider);
        Object unset = CachedProvider.UNINITIALIZED;
        if (!(renderer instanceof CachedProvider)) {
            renderer = new CachedProvider(renderer);
        }
        this.rendererProvider = renderer;
        // Receives the wrapped local renderer, the same object just stored in rendererProvider.
        this.bannerProvider = new BannerFactory(rendererFactoryProvider, renderer);
        this.cookieProvider = new CookieFactory(context.contextProvider);
        // A shared singleton; wrapping it creates a new CachedProvider for this container and
        // leaves the singleton object itself as it was.
        Provider signal = SignalFactory.INSTANCE;
        if (!(signal instanceof CachedProvider)) {
            signal = new CachedProvider(signal);
        }
        this.signalProvider = signal;
        // Reads cookieProvider from the line above and the wrapped signal local, so both
        // assignments must stay before this one.
        Provider request = new RequestFactory(context.contextProvider, this.cookieProvider, context.executorProvider, RequestClockDefaults.INSTANCE, signal);
        // The negated ternary here, the positive ternary at other sites and the if-block form all
        // wrap a provider once only when it is not already a CachedProvider.
        this.requestProvider = !(request instanceof CachedProvider) ? new CachedProvider(request) : request;
        // The module is stored as-is in a holder and is not wrapped in CachedProvider.
        BoundFactory chooser = InstanceHolder.of(rendererChooserProvider);
        this.chooserProvider = chooser;
        // Takes the wrapped request provider and the chooser holder; four header-based factories
        // at the end of the constructor read headerProvider.
        Provider header = new HeaderFactory(this.requestProvider, chooser);
        if (!(header instanceof CachedProvider)) {
            header = new CachedProvider(header);
        }
        this.headerProvider = header;
        // One default task executor instance is passed to dozens of factories below, so they all
        // receive the same object.
        TaskExecutor taskExecutor = TaskExecutorDefaults.INSTANCE;
        Provider response = new ResponseFactory(header, taskExecutor);
        this.responseProvider = !(response instanceof CachedProvider) ? new CachedProvider(response) : response;
        // Not wrapped; this one HTTP client provider object is an input of most factories built
        // afterwards.
        this.httpClientProvider = new HttpClientFactory(pageCache);
        Provider nativeSource = NativeFactory.INSTANCE;
        if (!(nativeSource instanceof CachedProvider)) {
            nativeSource = new CachedProvider(nativeSource);
        }
        this.nativeProvider = nativeSource;
        // The same adapter executor object goes to the query, speed set, code, note, message,
        // tooltip and pool source factories.
        AdapterExecutor adapterExecutor = AdapterExecutorDefaults.INSTANCE;
        // Takes the request store and clock from the context plus the HTTP client and the wrapped
        // native source built just above.
        Provider query = new QueryFactory(context.requestStoreProvider, context.clockProvider, this.httpClientProvider, nativeSource, adapterExecutor);
        this.queryProvider = query instanceof CachedProvider ? query : new CachedProvider(query);
        // Wraps the already wrapped queryProvider, then is wrapped itself, so the query wrapper
        // sits over two separate CachedProvider layers.
        Provider wrappedQuery = new QueryWrapperFactory(this.queryProvider, context.requestStoreProvider);
        this.queryWrapper = !(wrappedQuery instanceof CachedProvider) ? new CachedProvider(wrappedQuery) : wrappedQuery;
        // Built on the wrapped signal provider; the session factory and the ad factory both read
        // it later.
        Provider record = new RecordFactory(this.signalProvider);
        if (!(record instanceof CachedProvider)) {
            record = new CachedProvider(record);
        }
        this.recordProvider = record;
        // Takes the wrapped record local together with the context's app info and clock providers.
        Provider session = new SessionFactory(record, context.appInfoProvider, context.clockProvider);
        if (!(session instanceof CachedProvider)) {
            session = new CachedProvider(session);
        }
        this.sessionProvider = session;
        // Needs both queryWrapper and the wrapped session provider, which is why it follows both
        // of them.
        Provider token = new TokenFactory(this.queryWrapper, taskExecutor, session);
        this.tokenProvider = !(token instanceof CachedProvider) ? new CachedProvider(token) : token;
        // Its wrapped result is reused by the view cache, placement and every View* factory near
        // the end.
        Provider view = new ViewFactory(context.adManagerProvider, context.configProvider);
        if (!(view instanceof CachedProvider)) {
            view = new CachedProvider(view);
        }
        this.viewProvider = view;
        // Left unwrapped and later added to the renderer set as a collection provider.
        this.viewCacheProvider = new ViewCacheFactory(gamManagerProvider, view, taskExecutor);
        this.adCacheSourceProvider = new AdCacheSourceFactory(adCache);
        // Built from the inspector, HTTP client and native providers; the wrapped result feeds the
        // cache signal, cache signal token and cache signal event factories.
        Provider cache = new CacheFactory(context.inspectorProvider, this.httpClientProvider, this.nativeProvider);
        if (!(cache instanceof CachedProvider)) {
            cache = new CachedProvider(cache);
        }
        this.cacheProvider = cache;
        this.cacheSignalProvider = new CacheSignalFactory(cache, taskExecutor);
        Provider config = ConfigFactory.INSTANCE;
        this.configProvider = !(config instanceof CachedProvider) ? new CachedProvider(config) : config;
        Provider pixelSource = PixelSourceFactory.INSTANCE;
        this.pixelSourceProvider = !(pixelSource instanceof CachedProvider) ? new CachedProvider(pixelSource) : pixelSource;
        int mapMarker = ProviderMap.MARKER;
        // LinkedHashMap keeps the put order, so the ProviderMap receives SIGNALS before RENDERER;
        // the capacity is computed for the two entries put below.
        LinkedHashMap typeMap = new LinkedHashMap<>(CollectionSizing.capacityFor(2));
        // requireNonNull throws NullPointerException with the message "provider" before the put,
        // so a null provider stops construction instead of entering the map.
        Objects.requireNonNull(this.configProvider, "provider");
        typeMap.put(ServiceType.SIGNALS, this.configProvider);
        Objects.requireNonNull(this.pixelSourceProvider, "provider");
        typeMap.put(ServiceType.RENDERER, this.pixelSourceProvider);
        // The same map object is stored as the renderer settings provider and passed to the
        // bridge.
        ProviderMap settingsMap = new ProviderMap(typeMap);
        this.rendererSettingsProvider = settingsMap;
        // Depends on requestProvider and the settings map; not wrapped, and used only by the pixel
        // factory.
        BridgeFactory bridge = new BridgeFactory(this.requestProvider, settingsMap);
        this.bridgeProvider = bridge;
        Provider pixel = new PixelFactory(taskExecutor, bridge);
        this.pixelProvider = !(pixel instanceof CachedProvider) ? new CachedProvider(pixel) : pixel;
        int setMarker = ProviderSet.MARKER;
        // A ProviderSet takes a list of single providers and a list of collection providers; here
        // the second list is empty and immutable, so the set has two single providers.
        ArrayList eventList = new ArrayList<>(2);
        List eventCollections = Collections.emptyList();
        eventList.add(EventHandlerFactory.INSTANCE);
        eventList.add(EventListenerFactory.INSTANCE);
        ProviderSet events = new ProviderSet(eventList, eventCollections);
        this.eventProvider = events;
        // Combines the wrapped query provider, the event set and the context's scheduled executor.
        Provider tracker = new TrackerFactory(this.queryProvider, events, context.scheduledExecutorProvider);
        this.trackerProvider = !(tracker instanceof CachedProvider) ? new CachedProvider(tracker) : tracker;
        ArrayList logList = new ArrayList<>(1);
        List logCollections = Collections.emptyList();
        logList.add(LogEntryFactory.INSTANCE);
        // Same pattern with one single provider and no collection providers.
        ProviderSet logs = new ProviderSet(logList, logCollections);
        this.logProvider = logs;
        // Takes the log set and the wrapped record provider; the slot factory reads the wrapped
        // result.
        Provider ad = new AdFactory(logs, this.recordProvider);
        if (!(ad instanceof CachedProvider)) {
            ad = new CachedProvider(ad);
        }
        this.adProvider = ad;
        // The slot provider later becomes a single provider in the audio set.
        Provider slot = new SlotFactory(this.trackerProvider, taskExecutor, ad);
        this.slotProvider = !(slot instanceof CachedProvider) ? new CachedProvider(slot) : slot;
        // Not wrapped; it is added to the audio set as a collection provider.
        this.placementProvider = new PlacementFactory(gamManagerProvider, this.viewProvider, taskExecutor);
        Provider page = PageFactory.INSTANCE;
        if (!(page instanceof CachedProvider)) {
            page = new CachedProvider(page);
        }
        this.pageProvider = page;
        // Each of the four factories from here takes the previous one, so theme, style, layout and
        // media must be built in this order; none is wrapped.
        ThemeFactory theme = new ThemeFactory(context.contextProvider);
        this.themeProvider = theme;
        StyleFactory style = new StyleFactory(theme, context.deviceInfoProvider);
        this.styleProvider = style;
        LayoutFactory layout = new LayoutFactory(style, context.preferencesProvider);
        this.layoutProvider = layout;
        MediaFactory media = new MediaFactory(page, layout);
        this.mediaProvider = media;
        Provider video = new VideoFactory(media, taskExecutor);
        this.videoProvider = !(video instanceof CachedProvider) ? new CachedProvider(video) : video;
        // The adds alternate between the two lists, so the single providers end up as slot then
        // video and the collection providers as pixel then placement; only the order within each
        // list is kept.
        ArrayList audioProviders = new ArrayList<>(2);
        ArrayList audioCollections = new ArrayList<>(2);
        audioCollections.add(this.pixelProvider);
        audioProviders.add(this.slotProvider);
        audioCollections.add(this.placementProvider);
        audioProviders.add(this.videoProvider);
        ProviderSet audio = new ProviderSet(audioProviders, audioCollections);
        this.audioProvider = audio;
        SetSupplierFactory supplier = new SetSupplierFactory(audio);
        this.setSupplier = supplier;
        // The wrapped image provider is an input to length, menu, offer, template, partial, ad
        // loader, the version and parameter request factories and the ad service.
        Provider image = new ImageFactory(taskExecutor, context.uiExecutorProvider, supplier);
        this.imageProvider = !(image instanceof CachedProvider) ? new CachedProvider(image) : image;
        // Wrapped once here and reused by many later factories, including color, size, length,
        // bid, code, message and voucher.
        Provider font = new FontFactory(pageCache, context.contextProvider);
        if (!(font instanceof CachedProvider)) {
            font = new CachedProvider(font);
        }
        this.fontProvider = font;
        // Color is left unwrapped, while size, built from font and color, is wrapped.
        ColorFactory color = new ColorFactory(font);
        this.colorProvider = color;
        Provider size = new SizeFactory(font, color);
        this.sizeProvider = !(size instanceof CachedProvider) ? new CachedProvider(size) : size;
        Provider length = new LengthFactory(this.imageProvider, this.fontProvider);
        this.lengthProvider = !(length instanceof CachedProvider) ? new CachedProvider(length) : length;
        // Width is only read by the height factory, and height becomes the single collection
        // provider of the renderer list.
        WidthFactory width = new WidthFactory(taskExecutor);
        this.widthProvider = width;
        this.heightProvider = new HeightFactory(width, context.uiExecutorProvider);
        // Built from the banner service module; the weight, time and dummy factories read it.
        DepthFactory depth = new DepthFactory(bannerProviderService);
        this.depthProvider = depth;
        this.weightProvider = new WeightFactory(context.rendererContextProvider, taskExecutor, context.contextProvider, this.httpClientProvider, depth);
        // The adapter executor is the one single provider of this set; no collection providers are
        // added.
        ArrayList speedList = new ArrayList<>(1);
        List speedCollections = Collections.emptyList();
        speedList.add(adapterExecutor);
        ProviderSet speed = new ProviderSet(speedList, speedCollections);
        this.speedProvider = speed;
        this.timeProvider = new TimeFactory(taskExecutor, this.depthProvider, this.fontProvider, speed);
        // Date, zone and region form a chain: the wrapped date feeds zone, and the wrapped zone
        // feeds region and country.
        Provider date = new DateFactory(context.scheduledExecutorProvider, context.clockProvider, this.httpClientProvider);
        if (!(date instanceof CachedProvider)) {
            date = new CachedProvider(date);
        }
        this.dateProvider = date;
        Provider zone = new ZoneFactory(context.scheduledExecutorProvider, date);
        if (!(zone instanceof CachedProvider)) {
            zone = new CachedProvider(zone);
        }
        this.zoneProvider = zone;
        // The region provider is also an input of the banner renderer factory.
        RegionFactory region = new RegionFactory(pageCache, zone);
        this.regionProvider = region;
        // Takes the region local, the context's web view factory, the wrapped zone, renderer, HTTP
        // client and query providers.
        this.countryProvider = new CountryFactory(region, context.webViewFactoryProvider, zone, this.rendererProvider, this.httpClientProvider, this.queryProvider);
        this.languageProvider = new LanguageFactory(context.nativeRendererProvider, this.httpClientProvider, context.contextProvider, context.packageManagerProvider);
        this.localeProvider = new LocaleFactory(context.scheduledExecutorProvider, this.httpClientProvider);
        this.currencyProvider = new CurrencyFactory(taskExecutor, context.contextProvider, this.speedProvider);
        this.priceProvider = new PriceFactory(taskExecutor, context.versionInfoProvider, context.eventLoggerProvider, context.visibilityProvider);
        this.bidProvider = new BidFactory(this.fontProvider, taskExecutor);
        this.auctionProvider = new AuctionFactory(this.speedProvider);
        DealFactory deal = new DealFactory(pageCache);
        this.dealProvider = deal;
        this.rankProvider = new RankFactory(taskExecutor, deal);
        this.scoreProvider = new ScoreFactory(context.contextProvider, taskExecutor);
        this.ratingProvider = new RatingFactory(this.colorProvider, this.sizeProvider);
        // Reuses the chooser holder created earlier rather than building a new one.
        this.stateProvider = new StateFactory(this.chooserProvider);
        this.stateWrapper = new StateWrapperFactory(taskExecutor, this.httpClientProvider, context.executorProvider, context.clockProvider);
        this.viewModelProvider = new ViewModelFactory(taskExecutor, context.contextProvider);
        // Wrapped; the entity factory is built on it.
        Provider model = new ModelFactory(context.networkProvider, context.contextProvider, taskExecutor);
        if (!(model instanceof CachedProvider)) {
            model = new CachedProvider(model);
        }
        this.modelProvider = model;
        this.entityProvider = new EntityFactory(model, taskExecutor);
        this.recordWrapper = new RecordWrapperFactory(taskExecutor, context.contextProvider, context.executorProvider);
        this.rowProvider = new RowFactory(taskExecutor, context.contextProvider);
        this.cellProvider = new CellFactory(taskExecutor);
        this.fieldProvider = new FieldFactory(context.mediaProvider, taskExecutor, context.contextProvider);
        this.keyProvider = new KeyFactory(taskExecutor);
        this.valueProvider = new ValueFactory(taskExecutor, context.browserSettingsProvider);
        this.nameProvider = new NameFactory(taskExecutor, context.packageManagerProvider);
        // Wrapped; the code factory and the reward factory both read it.
        Provider id = new IdFactory(context.versionInfoProvider);
        if (!(id instanceof CachedProvider)) {
            id = new CachedProvider(id);
        }
        this.idProvider = id;
        this.codeProvider = new CodeFactory(taskExecutor, context.uiExecutorProvider, adapterExecutor, context.activityTrackerProvider, this.fontProvider, this.httpClientProvider, id, context.versionInfoProvider, context.screenInfoProvider);
        this.tagProvider = new TagFactory(taskExecutor, context.contextProvider);
        // The picker holder is stored as labelProvider and is also the only input of the title
        // factory.
        BoundFactory picker = InstanceHolder.of(rendererPickerProvider);
        this.labelProvider = picker;
        this.titleProvider = new TitleFactory(picker);
        this.descriptionProvider = new DescriptionFactory(this.signalProvider, this.nativeProvider);
        this.noteProvider = new NoteFactory(taskExecutor, context.webViewProvider, this.httpClientProvider, adapterExecutor);
        this.commentProvider = new CommentFactory(taskExecutor, context.inspectorProvider);
        this.messageProvider = new MessageFactory(taskExecutor, context.uiExecutorProvider, adapterExecutor, this.fontProvider, this.httpClientProvider, context.configProvider);
        this.textProvider = new TextFactory(taskExecutor, this.httpClientProvider);
        this.contentProvider = new ContentFactory(context.contextProvider, context.packageManagerProvider, context.uiExecutorProvider, taskExecutor);
        this.bodyProvider = new BodyFactory(taskExecutor, this.httpClientProvider, context.adapterRegistryProvider);
        this.headProvider = new HeadFactory(context.contextProvider);
        this.footerProvider = new FooterFactory(context.contextProvider, taskExecutor, this.httpClientProvider);
        // The capacity of 37 equals the number of single providers added below; the one collection
        // provider is heightProvider. Two entries, the native and custom renderer providers, come
        // from the context rather than from this constructor.
        ArrayList rendererList = new ArrayList<>(37);
        ArrayList rendererCollections = new ArrayList<>(1);
        rendererCollections.add(this.heightProvider);
        rendererList.add(this.weightProvider);
        rendererList.add(this.timeProvider);
        rendererList.add(this.countryProvider);
        rendererList.add(this.languageProvider);
        rendererList.add(this.localeProvider);
        rendererList.add(this.currencyProvider);
        rendererList.add(this.priceProvider);
        rendererList.add(this.bidProvider);
        rendererList.add(this.auctionProvider);
        rendererList.add(this.rankProvider);
        rendererList.add(this.scoreProvider);
        rendererList.add(this.ratingProvider);
        rendererList.add(this.stateProvider);
        rendererList.add(this.stateWrapper);
        rendererList.add(this.viewModelProvider);
        rendererList.add(this.entityProvider);
        rendererList.add(this.recordWrapper);
        rendererList.add(context.nativeRendererProvider);
        rendererList.add(this.rowProvider);
        rendererList.add(context.customRendererProvider);
        rendererList.add(this.cellProvider);
        rendererList.add(this.fieldProvider);
        rendererList.add(this.keyProvider);
        rendererList.add(this.valueProvider);
        rendererList.add(this.nameProvider);
        rendererList.add(this.codeProvider);
        rendererList.add(this.tagProvider);
        rendererList.add(this.titleProvider);
        rendererList.add(this.descriptionProvider);
        rendererList.add(this.noteProvider);
        rendererList.add(this.commentProvider);
        rendererList.add(this.messageProvider);
        rendererList.add(this.textProvider);
        rendererList.add(this.contentProvider);
        rendererList.add(this.bodyProvider);
        rendererList.add(this.headProvider);
        rendererList.add(this.footerProvider);
        // Stored unwrapped; the side bar factory is its only consumer.
        this.rendererListProvider = new ProviderSet(rendererList, rendererCollections);
        // Built from the context's renderer registry provider and wrapped.
        Provider allRenderers = new AllRenderersFactory(context.rendererRegistryProvider);
        if (!(allRenderers instanceof CachedProvider)) {
            allRenderers = new CachedProvider(allRenderers);
        }
        this.allRenderersProvider = allRenderers;
        // Side bar, menu, nav, toolbar and dialog form a chain in which each factory takes the
        // previous one.
        SideBarFactory sideBar = new SideBarFactory(context.contextProvider, taskExecutor, this.rendererListProvider, allRenderers, context.errorReporterProvider);
        this.sideBarProvider = sideBar;
        // Takes eleven inputs, including the default error handler singleton and the side bar
        // local built just above.
        MenuFactory menu = new MenuFactory(this.imageProvider, context.executorProvider, this.colorProvider, this.cookieProvider, ErrorHandlerDefaults.INSTANCE, this.sizeProvider, this.lengthProvider, context.preferencesProvider, this.signalProvider, sideBar, this.httpClientProvider);
        this.menuProvider = menu;
        NavFactory nav = new NavFactory(context.contextProvider, menu, this.pageProvider, this.styleProvider, context.preferencesProvider);
        this.navProvider = nav;
        Provider toolbar = new ToolbarFactory(nav, context.preferencesProvider);
        if (!(toolbar instanceof CachedProvider)) {
            toolbar = new CachedProvider(toolbar);
        }
        this.toolbarProvider = toolbar;
        Provider dialog = new DialogFactory(toolbar, taskExecutor);
        this.dialogProvider = !(dialog instanceof CachedProvider) ? new CachedProvider(dialog) : dialog;
        // Five single providers (banner, response, token, cache signal, dialog) and two collection
        // providers (view cache and ad cache source); the dialog provider must already exist,
        // which is why this comes after the menu chain.
        ArrayList rendererSetList = new ArrayList<>(5);
        ArrayList rendererSetCollections = new ArrayList<>(2);
        rendererSetList.add(this.bannerProvider);
        rendererSetList.add(this.responseProvider);
        rendererSetList.add(this.tokenProvider);
        rendererSetCollections.add(this.viewCacheProvider);
        rendererSetCollections.add(this.adCacheSourceProvider);
        rendererSetList.add(this.cacheSignalProvider);
        rendererSetList.add(this.dialogProvider);
        ProviderSet rendererSet = new ProviderSet(rendererSetList, rendererSetCollections);
        this.rendererSetProvider = rendererSet;
        // Combines the ad cache module with the renderer set; its wrapped result is what
        // cacheService() casts.
        Provider popup = new PopupFactory(adCache, rendererSet);
        this.popupProvider = !(popup instanceof CachedProvider) ? new CachedProvider(popup) : popup;
        // Not wrapped; it is a direct input of the ad service factory.
        this.tooltipProvider = new TooltipFactory(context.configProvider, context.contextProvider, context.executorProvider, this.httpClientProvider, taskExecutor, adapterExecutor, this.allRenderersProvider, this.queryProvider);
        this.badgeProvider = new BadgeFactory(context.measurementProvider);
        this.iconProvider = new IconFactory(context.inspectorProvider);
        // Two string keys, badge then icon, kept in put order; the capacity is computed for these
        // two entries.
        LinkedHashMap flagMap = new LinkedHashMap<>(CollectionSizing.capacityFor(2));
        flagMap.put("setAppMeasurementNPA", this.badgeProvider);
        flagMap.put("setInspectorServerData", this.iconProvider);
        this.buttonProvider = new ProviderMap(flagMap);
        this.inputProvider = new InputFactory(this.fontProvider);
        this.formProvider = new FormFactory(context.browserSettingsProvider);
        Provider table = new TableFactory(context.preferencesProvider);
        this.tableProvider = !(table instanceof CachedProvider) ? new CachedProvider(table) : table;
        this.listProvider = new ListFactory(context.preferencesProvider);
        this.gridProvider = new GridFactory(context.contextProvider);
        this.tabProvider = new TabFactory(context.inspectorProvider);
        this.panelProvider = new PanelFactory(context.inspectorProvider);
        // Seven keys for the seven providers put below, kept in insertion order by the
        // LinkedHashMap.
        LinkedHashMap settingMap = new LinkedHashMap<>(CollectionSizing.capacityFor(7));
        settingMap.put("setCookie", this.inputProvider);
        settingMap.put("setRenderInBrowser", this.formProvider);
        settingMap.put("contentUrlOptedOutSetting", this.tableProvider);
        settingMap.put("contentVerticalOptedOutSetting", this.listProvider);
        settingMap.put("setAppMeasurementConsentConfig", this.gridProvider);
        settingMap.put("setInspectorGesture", this.tabProvider);
        settingMap.put("setTestMode", this.panelProvider);
        this.cardProvider = new ProviderMap(settingMap);
        // Combines both string-keyed maps; the slider is a direct input of the ad service factory.
        this.sliderProvider = new SliderFactory(this.buttonProvider, this.cardProvider);
        // Built only from context providers; it feeds the alert factory along with the wrapped
        // spinner.
        this.progressProvider = new ProgressFactory(context.sdkVersionProvider, context.adapterInitProvider, context.errorReporterProvider, context.appInfoProvider);
        Provider spinner = new SpinnerFactory(pageCache, this.nativeProvider);
        this.spinnerProvider = spinner instanceof CachedProvider ? spinner : new CachedProvider(spinner);
        Provider alert = new AlertFactory(alertRendererWrapper, context.scheduledExecutorProvider, this.progressProvider, this.spinnerProvider, context.storageProvider);
        this.alertProvider = alert instanceof CachedProvider ? alert : new CachedProvider(alert);
        this.toastProvider = new ToastFactory(pageCache);
        Provider bannerSlot = BannerSlotFactory.INSTANCE;
        this.bannerSlotProvider = !(bannerSlot instanceof CachedProvider) ? new CachedProvider(bannerSlot) : bannerSlot;
        // Takes nine inputs, including the alert, region, font, toast and banner slot providers,
        // and feeds the ad loader factory.
        Provider bannerRenderer = new BannerRendererFactory(this.alertProvider, context.executorProvider, this.regionProvider, context.webViewFactoryProvider, this.fontProvider, this.toastProvider, this.bannerSlotProvider, context.scheduledExecutorProvider, context.networkProvider);
        this.bannerRendererProvider = !(bannerRenderer instanceof CachedProvider) ? new CachedProvider(bannerRenderer) : bannerRenderer;
        // Wraps this container while the constructor is still running; the later factories listed
        // at the field receive this holder.
        this.interstitialProvider = new InstanceHolder(this);
        this.nativeAdProvider = new NativeAdFactory(this.fontProvider, this.interstitialProvider);
        this.rewardProvider = new RewardFactory(this.idProvider);
        this.offerProvider = new OfferFactory(this.imageProvider, context.rendererContextProvider, this.nativeAdProvider, this.rewardProvider);
        // Built from context providers plus allRenderersProvider and wrapped; the voucher factory
        // is its only consumer here.
        Provider promo = new PromoFactory(context.contextProvider, context.uiExecutorProvider, context.cacheManagerProvider, this.allRenderersProvider);
        this.promoProvider = promo instanceof CachedProvider ? promo : new CachedProvider(promo);
        // The dummy renderer module also goes to the fake and dummy token factories; the coupon
        // result feeds both voucher and dummy.
        this.couponProvider = new CouponFactory(dummyRendererProvider);
        Provider voucher = new VoucherFactory(ClientSettingsDefaults.INSTANCE, this.fontProvider, context.networkProvider, this.promoProvider, context.executorProvider, context.pingProvider, this.requestProvider, this.couponProvider);
        this.voucherProvider = !(voucher instanceof CachedProvider) ? new CachedProvider(voucher) : voucher;
        Provider gift = new GiftFactory(this.fontProvider, context.executorProvider, this.httpClientProvider);
        this.giftProvider = gift instanceof CachedProvider ? gift : new CachedProvider(gift);
        // The reward wrapper is shared by trial and demo, and trial is also passed to demo, so
        // these three lines must stay in this order.
        this.rewardWrapper = new RewardWrapperFactory(this.interstitialProvider, this.fontProvider, context.adSizeProvider, this.voucherProvider, this.httpClientProvider, this.giftProvider);
        this.trialProvider = new TrialFactory(this.interstitialProvider, this.rewardWrapper, this.popupProvider, context.uiExecutorProvider, taskExecutor);
        this.demoProvider = new DemoFactory(this.httpClientProvider, this.trialProvider, this.rewardWrapper);
        this.betaProvider = new BetaFactory(this.httpClientProvider);
        // Debug, test, mock and stub each take one module and exist here only as inputs of the
        // dummy factory.
        this.debugProvider = new DebugFactory(pageCache);
        this.testProvider = new TestFactory(testRendererProvider);
        this.mockProvider = new MockFactory(adCache);
        this.stubProvider = new StubFactory(sessionStore);
        Provider fake = new FakeFactory(dummyRendererProvider);
        this.fakeProvider = fake instanceof CachedProvider ? fake : new CachedProvider(fake);
        // Takes ten providers, all assigned above; its result is both a snippet input and the
        // value under one renderer map key.
        this.dummyProvider = new DummyFactory(context.configProvider, this.debugProvider, this.testProvider, this.mockProvider, this.stubProvider, this.couponProvider, this.depthProvider, this.fakeProvider, this.alertProvider, this.spinnerProvider);
        this.sampleProvider = new SampleFactory(this.fontProvider, this.interstitialProvider, context.adSizeProvider);
        this.templateProvider = new TemplateFactory(this.imageProvider, context.rendererContextProvider, context.mediationProvider, this.sampleProvider);
        this.snippetProvider = new SnippetFactory(this.betaProvider, this.dummyProvider, this.templateProvider);
        this.fragmentProvider = new FragmentFactory(testRendererProvider);
        this.partialProvider = new PartialFactory(this.fontProvider, this.interstitialProvider, this.imageProvider, context.rendererContextProvider, this.fragmentProvider);
        // Seven string keys map to offer, demo, snippet, template, trial, partial and dummy, in
        // that put order.
        LinkedHashMap rendererMap = new LinkedHashMap<>(CollectionSizing.capacityFor(7));
        rendererMap.put("RtbRendererBanner", this.offerProvider);
        rendererMap.put("FirstPartyRendererBanner", this.demoProvider);
        rendererMap.put("RecursiveRendererSwitcher", this.snippetProvider);
        rendererMap.put("ThirdPartyRendererBanner", this.templateProvider);
        Objects.requireNonNull("FirstPartyDelayBannerRenderer", "key");
        // For the last three entries both the key and the provider are checked with
        // requireNonNull, so a null provider throws NullPointerException with the message
        // "provider".
        Objects.requireNonNull(this.trialProvider, "provider");
        rendererMap.put("FirstPartyDelayBannerRenderer", this.trialProvider);
        Objects.requireNonNull("CustomRenderer", "key");
        Objects.requireNonNull(this.partialProvider, "provider");
        rendererMap.put("CustomRenderer", this.partialProvider);
        Objects.requireNonNull("RecursiveRendererBanner", "key");
        Objects.requireNonNull(this.dummyProvider, "provider");
        rendererMap.put("RecursiveRendererBanner", this.dummyProvider);
        this.rendererMapProvider = new ProviderMap(rendererMap);
        // CachedProvider.of is used here instead of the inline instanceof guard written out in the
        // earlier lines.
        this.delayedRendererSource = CachedProvider.of(new DelayedRendererFactory(this.rendererMapProvider));
        // Takes eleven inputs, among them the client signals provider read from the context
        // through its static accessor.
        this.adLoaderProvider = new AdLoaderFactory(context.contextProvider, this.imageProvider, this.alertProvider, this.popupProvider, this.bannerRendererProvider, context.storageProvider, this.delayedRendererSource, taskExecutor, ContainerContext.clientSignalsProvider(context), this.spinnerProvider, this.allRenderersProvider);
        this.zoneSignalProvider = new ZoneSignalFactory(rendererWrapper, this.zoneProvider);
        this.headerSignalProvider = CachedProvider.of(new HeaderSignalFactory(this.headerProvider, taskExecutor));
        // The builder arguments give the number of single and collection providers; here two
        // single providers and no collection providers are added.
        ProviderSetBuilder signalBuilder = ProviderSet.builder(2, 0);
        signalBuilder.addProvider(this.zoneSignalProvider);
        signalBuilder.addProvider(this.headerSignalProvider);
        this.initialSignalSetProvider = signalBuilder.build();
        // Wraps the two-entry signal set; the result is an input of the ad service factory.
        this.initialSignalsProvider = CachedProvider.of(new InitialSignalsFactory(this.initialSignalSetProvider));
        this.emptyInstanceProvider = InstanceHolder.of(null);
        this.appSignalProvider = new AppSignalFactory(ContainerContext.appContextProvider(context));
        this.storageSignalProvider = new StorageSignalFactory(ContainerContext.dataStorageProvider(context));
        // The same static accessor is called again at several later lines, each call passing the
        // same context.
        Provider deviceContext = ContainerContext.appContextProvider(context);
        SignalCollector signalCollector = SignalCollectorDefaults.INSTANCE;
        Provider requestParams = ContainerContext.requestParamsProvider(context);
        Provider deviceSignals = ContainerContext.deviceSignalsProvider(context);
        SignalFormatter signalFormatter = SignalFormatterDefaults.INSTANCE;
        this.deviceSignalProvider = new DeviceSignalFactory(deviceContext, taskExecutor, signalCollector, requestParams, this.storageSignalProvider, deviceSignals, signalFormatter, ContainerContext.backgroundExecutorProvider(context));
        this.signalBundleProvider = new SignalBundleFactory(taskExecutor, this.appSignalProvider, this.deviceSignalProvider, ContainerContext.backgroundExecutorProvider(context), ContainerContext.appContextProvider(context), ContainerContext.lightExecutorProvider(context));
        this.fontSignalProvider = new FontSignalFactory(this.fontProvider);
        // This one delayed executor is shared by the scheduled signal, scheduled version and
        // scheduled parameter factories.
        DelayedTaskExecutor delayedExecutor = DelayedTaskExecutorDefaults.INSTANCE;
        this.scheduledSignalProvider = new ScheduledSignalFactory(delayedExecutor, taskExecutor, this.fontSignalProvider, this.deviceSignalProvider);
        this.requestSignalProvider = new RequestSignalFactory(ContainerContext.appContextProvider(context), this.httpClientProvider, this.scheduledSignalProvider, taskExecutor, ContainerContext.clientSignalsProvider(context), this.pageProvider, this.allRenderersProvider);
        // A ProviderGroup with a single entry, the request signal provider; only the token request
        // factory reads it.
        ProviderGroupBuilder requestSignalBuilder = ProviderGroup.builder();
        requestSignalBuilder.add(this.requestSignalProvider);
        this.requestSignalGroupProvider = requestSignalBuilder.build();
        this.zoneTokenProvider = new ZoneTokenFactory(rendererWrapper, this.zoneProvider);
        this.headerTokenProvider = CachedProvider.of(new HeaderTokenFactory(this.headerProvider, taskExecutor));
        this.poolSourceProvider = CachedProvider.of(new PoolSourceFactory(ContainerContext.appContextProvider(context), this.httpClientProvider, ContainerContext.lightExecutorProvider(context), ContainerContext.cacheSourceProvider(context), ContainerContext.cacheExpiryProvider(context), ContainerContext.backgroundExecutorProvider(context), adapterExecutor));
        this.poolProvider = CachedProvider.of(new PoolFactory(rendererPoolProvider, this.poolSourceProvider));
        this.queryTokenProvider = CachedProvider.of(new QueryTokenFactory(this.queryWrapper, taskExecutor, this.sessionProvider));
        this.viewTokenProvider = new ViewTokenFactory(gamManagerProvider, this.viewProvider, taskExecutor);
        this.cacheTokenProvider = new CacheTokenFactory(adCache);
        this.cacheSignalTokenProvider = new CacheSignalTokenFactory(this.cacheProvider, taskExecutor);
        this.adIdSignalProvider = new AdIdSignalFactory(ContainerContext.appContextProvider(context), ContainerContext.adIdProvider(context));
        this.adIdTokenProvider = CachedProvider.of(new AdIdTokenFactory(this.adIdSignalProvider, taskExecutor));
        this.dummyTokenProvider = CachedProvider.of(new DummyTokenFactory(dummyRendererProvider));
        // Traced through the calls below, this builder gets 7 addProvider calls (zone, header,
        // pool, query, cache signal, ad id, dummy tokens) and 2 addCollectionProvider calls (view
        // and cache tokens), matching builder(7, 2).
        ProviderSetBuilder tokenBuilder = ProviderSet.builder(7, 2);
        tokenBuilder.addProvider(this.zoneTokenProvider);
        tokenBuilder.addProvider(this.headerTokenProvider);
        tokenBuilder.addProvider(this.poolProvider);
        tokenBuilder.addProvider(this.queryTokenProvider);
        tokenBuilder.addCollectionProvider(this.viewTokenProvider);
        tokenBuilder.addCollectionProvider(this.cacheTokenProvider);
        tokenBuilder.addProvider(this.cacheSignalTokenProvider);
        tokenBuilder.addProvider(this.adIdTokenProvider);
        tokenBuilder.addProvider(this.dummyTokenProvider);
        this.tokenSetProvider = tokenBuilder.build();
        // The token bundle is read by both the token request and the parameter request factories.
        this.tokenBundleProvider = new TokenBundleFactory(this.tokenSetProvider);
        this.tokenRequestProvider = new TokenRequestFactory(this.requestSignalGroupProvider, taskExecutor, this.tokenBundleProvider);
        this.versionSignalProvider = new VersionSignalFactory(ContainerContext.appContextProvider(context), ContainerContext.clientSignalsProvider(context));
        this.scheduledVersionProvider = new ScheduledVersionFactory(delayedExecutor, taskExecutor, this.versionSignalProvider);
        this.versionRequestProvider = new VersionRequestFactory(taskExecutor, this.scheduledVersionProvider, this.imageProvider);
        this.parameterSignalProvider = new ParameterSignalFactory(ContainerContext.appContextProvider(context), ContainerContext.clientSignalsProvider(context));
        this.timedSignalProvider = new TimedSignalFactory(ContainerContext.appContextProvider(context), ContainerContext.signalTimeoutProvider(context), ContainerContext.signalConfigProvider(context), signalFormatter, this.storageSignalProvider, taskExecutor, signalCollector);
        this.scheduledParameterProvider = new ScheduledParameterFactory(delayedExecutor, taskExecutor, this.parameterSignalProvider, this.timedSignalProvider);
        this.parameterRequestProvider = new ParameterRequestFactory(this.tokenBundleProvider, this.scheduledParameterProvider, this.imageProvider, this.httpClientProvider, ContainerContext.lightExecutorProvider(context), ContainerContext.backgroundExecutorProvider(context), this.allRenderersProvider, ContainerContext.appContextProvider(context), taskExecutor);
        // Fourteen inputs, all assigned above, which is why this line comes after the whole signal
        // and token wiring.
        this.adServiceProvider = CachedProvider.of(new AdServiceFactory(this.tooltipProvider, this.httpClientProvider, this.imageProvider, this.sliderProvider, this.adLoaderProvider, this.initialSignalsProvider, this.emptyInstanceProvider, this.signalBundleProvider, this.menuProvider, taskExecutor, this.tokenRequestProvider, this.spinnerProvider, this.versionRequestProvider, this.parameterRequestProvider));
        // The request, load, click, impression and event factories below repeat four input
        // patterns: the GAM manager module with the view provider and task executor, the ad cache
        // module alone, the renderer wrapper with the zone provider, or the header provider with
        // the task executor.
        this.viewRequestProvider = new ViewRequestFactory(gamManagerProvider, this.viewProvider, taskExecutor);
        this.cacheRequestProvider = new CacheRequestFactory(adCache);
        this.zoneRequestProvider = new ZoneRequestFactory(rendererWrapper, this.zoneProvider);
        this.viewLoadProvider = new ViewLoadFactory(gamManagerProvider, this.viewProvider, taskExecutor);
        this.cacheLoadProvider = new CacheLoadFactory(adCache);
        this.pageLoadProvider = new PageLoadFactory(pageCache);
        this.zoneLoadProvider = new ZoneLoadFactory(rendererWrapper, this.zoneProvider);
        this.headerLoadProvider = CachedProvider.of(new HeaderLoadFactory(this.headerProvider, taskExecutor));
        this.viewClickProvider = new ViewClickFactory(gamManagerProvider, this.viewProvider, taskExecutor);
        this.cacheClickProvider = new CacheClickFactory(adCache);
        this.zoneClickProvider = new ZoneClickFactory(rendererWrapper, this.zoneProvider);
        this.headerClickProvider = CachedProvider.of(new HeaderClickFactory(this.headerProvider, taskExecutor));
        this.viewImpressionProvider = new ViewImpressionFactory(gamManagerProvider, this.viewProvider, taskExecutor);
        this.cacheImpressionProvider = new CacheImpressionFactory(adCache);
        this.cacheOpenProvider = new CacheOpenFactory(adCache);
        this.cacheCloseProvider = new CacheCloseFactory(adCache);
        this.cacheLeaveProvider = new CacheLeaveFactory(adCache);
        this.zoneImpressionProvider = CachedProvider.of(new ZoneImpressionFactory(rendererWrapper, this.zoneProvider));
        this.headerImpressionProvider = CachedProvider.of(new HeaderImpressionFactory(this.headerProvider, taskExecutor));
        // Takes the same three inputs as the query token factory built earlier.
        this.queryImpressionProvider = CachedProvider.of(new QueryImpressionFactory(this.queryWrapper, taskExecutor, this.sessionProvider));
        this.toolbarImpressionProvider = CachedProvider.of(new ToolbarImpressionFactory(this.toolbarProvider, taskExecutor));
        this.cacheRewardProvider = new CacheRewardFactory(adCache);
        this.viewRewardProvider = new ViewRewardFactory(gamManagerProvider, this.viewProvider, taskExecutor);
        this.cacheStartProvider = new CacheStartFactory(adCache);
        // No single providers and two collection providers, view reward and cache start.
        ProviderSetBuilder rewardBuilder = ProviderSet.builder(0, 2);
        rewardBuilder.addCollectionProvider(this.viewRewardProvider);
        rewardBuilder.addCollectionProvider(this.cacheStartProvider);
        this.rewardSetProvider = rewardBuilder.build();
        // Wraps the two-entry reward set.
        this.rewardListenerProvider = CachedProvider.of(new RewardListenerFactory(this.rewardSetProvider));
        this.cachePauseProvider = new CachePauseFactory(adCache);
        this.cacheResumeProvider = new CacheResumeFactory(adCache);
        this.cacheStopProvider = new CacheStopFactory(adCache);
        this.sessionEventProvider = new SessionEventFactory(sessionStore);
        this.viewEventProvider = new ViewEventFactory(gamManagerProvider, this.viewProvider, taskExecutor);
        this.cacheEventProvider = new CacheEventFactory(adCache);
        this.cacheErrorProvider = new CacheErrorFactory(adCache);
        this.cacheVideoProvider = new CacheVideoFactory(adCache);
        this.cacheMetadataProvider = new CacheMetadataFactory(adCache);
        this.cacheSignalEventProvider = new CacheSignalEventFactory(this.cacheProvider, taskExecutor);
        this.sessionMetadataProvider = new SessionMetadataFactory(sessionStore);
        this.cacheAppEventProvider = new CacheAppEventFactory(adCache);
        // One collection provider, the cache app event provider, and no single providers.
        ProviderSetBuilder appEventBuilder = ProviderSet.builder(0, 1);
        appEventBuilder.addCollectionProvider(this.cacheAppEventProvider);
        this.appEventSetProvider = appEventBuilder.build();
        this.appEventListenerProvider = CachedProvider.of(new AppEventListenerFactory(this.appEventSetProvider));
        // The last two factories take only the ad cache module.
        this.cacheCompleteProvider = new CacheCompleteFactory(adCache);
        this.cacheAdminProvider = new CacheAdminFactory(adCache);
    }

    /**
     * Creates a new request component on each call, passing the context, this container and the
     * two module arguments.
     */
    @Override
    public final RequestComponent createRequestComponent(RequestContextModule ctx, TransportModule transport) {
        return new RequestComponentImpl(context, this.self, ctx, transport);
    }

    /**
     * Overrides with the concrete RenderComponentImpl return type; a new instance is built on each
     * call.
     */
    @Override
    public final RenderComponentImpl createRenderComponent(RequestContextModule ctx, RenderTransportModule transport) {
        return new RenderComponentImpl(context, this.self, ctx, transport);
    }

    /**
     * Resolves adServiceProvider and casts the result, so a value that is not a LoaderService
     * throws ClassCastException.
     */
    @Override
    public final LoaderService loaderService() {
        return (LoaderService) adServiceProvider.get();
    }

    /**
     * Resolves popupProvider, built from the ad cache module and the renderer set, and casts the
     * result to CacheService.
     */
    @Override
    public final CacheService cacheService() {
        return (CacheService) popupProvider.get();
    }
}
