/*
 * Builds and holds a fixed web of rw4 objects, wired from the constructor arguments, from fields
 * of the iv1 injector and from shared static defaults. It then exposes two of them through a() and
 * b(), and creates sv1 and kw1 objects through c() and d(). Construction runs in two stages:
 * initCoreServices assigns the non-final fields, and the constructor body then builds the final
 * fields, many of which read those non-final fields, so that call must stay first. Most entries
 * are wrapped in gw4 unless they already are one, and each stored instance is the one passed to
 * every later consumer. The widest consumer is rendererService, which is read by a().
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Extends rf2 and overrides its a, b, c and d; all four read state fixed at construction and
 * change none of it.
 */
public final class ServiceGraph3 extends rf2 {
  /**
   * The fields from here to consentSetter2 are not final because initCoreServices, an ordinary
   * method, assigns them; Java lets only constructors and initializers assign final instance
   * fields.
   */
  public rw4 timeSource;
  public rw4 pageProvider;
  public rw4 configRef;
  public rw4 adRequestBuilder;
  public rw4 viewManager;
  public rw4 networkTimer;
  public rw4 dispatchHandler;
  public rw4 requestSource;
  public rw4 signalsHolder;
  public rw4 mediaHolder;
  public rw4 signalRegistry;
  public rw4 signalsBinder;
  public rw4 signalsTransformer;
  public rw4 listHolder;
  public rw4 bridgeRouter;
  public rw4 pageList;
  public rw4 bridgeSource;
  public rw4 bridgeProvider;
  public rw4 bridgeWrap;
  public rw4 networkPolicy;
  public rw4 networkWrapper;
  public rw4 timerSource;
  public rw4 configHolder;
  public rw4 cookieSource;
  public rw4 cookieWriter;
  public rw4 storageSource;
  public rw4 pageSwitch;
  public rw4 mediatorList;
  public rw4 metricsSet;
  public rw4 scriptInjector;
  public rw4 mediaSetter;
  public rw4 inspectorSetter;
  public rw4 settingsMap;
  public rw4 urlProvider;
  public rw4 cookieSetter;
  public rw4 renderInBrowserSetter;
  public rw4 optOutSetter;
  public rw4 verticalOptOutSetter;
  public rw4 consentSetter;
  public rw4 gestureSetter;
  public rw4 testModeSetter;
  public rw4 setterMap;
  public rw4 settingsEntry;
  public rw4 tcfProvider;
  public rw4 renderHandle;
  public rw4 consentProvider;
  public rw4 pathProvider;
  public rw4 logWriter;
  public rw4 hmProvider;
  public rw4 tokenProvider;
  public rw4 requestFilter;
  public rw4 signalsSink;
  public rw4 viewSink;
  public rw4 configSink;
  public rw4 rendererRoute;
  public rw4 rendererSync;
  public rw4 templateService;
  public rw4 componentRegistry;
  public rw4 interceptorHolder;
  public rw4 interceptorSource;
  public rw4 timerHolder;
  public rw4 adStateHolder;
  public rw4 adStateSource;
  public rw4 lifecycleSource;
  public rw4 signalsGate;
  public rw4 nfHolder;
  public rw4 nfProvider;
  public rw4 listProvider;
  public rw4 templateSource;
  public rw4 viewSource;
  public rw4 viewProvider2;
  public rw4 webViewProvider;
  public rw4 viewRoot;
  public rw4 viewHelper;
  public rw4 layoutSource;
  public rw4 pageInitializer;
  public rw4 eventHolder;
  public rw4 configRef2;
  public rw4 adRequestBuilder2;
  public rw4 viewManager2;
  public rw4 networkTimer2;
  public rw4 dispatchHandler2;
  public rw4 requestSource2;
  public rw4 signalsHolder2;
  public rw4 mediaHolder2;
  public rw4 signalRegistry2;
  public rw4 signalsBinder2;
  public rw4 signalsTransformer2;
  public rw4 listHolder2;
  public rw4 bridgeRouter2;
  public rw4 pageList2;
  public rw4 bridgeSource2;
  public rw4 bridgeProvider2;
  public rw4 bridgeWrap2;
  public rw4 networkPolicy2;
  public rw4 networkWrapper2;
  public rw4 timerSource2;
  public rw4 configHolder2;
  public rw4 cookieSetter2;
  public rw4 consentSetter2;

  /**
   * A field initializer runs before the constructor body, so self already refers to this object
   * when c() and d() pass it on.
   */
  public final ServiceGraph3 self = this;
  /**
   * Read on most lines of both construction stages; the constructor assigns it before calling
   * initCoreServices, which reads this.injector.
   */
  public final iv1 injector;
  public final nf2 context;

  /**
   * The final fields from here on are assigned only in the constructor body, after
   * initCoreServices has filled the fields they draw on.
   */
  public final rw4 combinedProvider;
  public final rw4 eventCoordinator;
  public final rw4 viewStateProvider;
  public final rw4 adLoader;
  public final rw4 timerProvider;
  public final rw4 screenProvider;
  public final rw4 navigationProvider;
  public final rw4 lifecycleProvider;
  public final rw4 rendererHolder;
  public final rw4 interceptorList;
  public final rw4 sessionInit;
  public final rw4 networkStack;
  public final rw4 sdkStartup;
  public final rw4 lazySessionRef;
  public final rw4 lazyConfig;
  public final rw4 serviceList;
  public final rw4 adProvider;
  public final rw4 clockProvider;
  public final rw4 scriptProvider;
  public final rw4 storageBridge;
  public final rw4 appInfoProvider;
  public final rw4 timeRecorder;
  public final rw4 cacheWriter;
  public final rw4 recursiveRenderer;
  public final rw4 rendererMap;
  public final rw4 selfRefProvider;
  public final rw4 renderRegistry;
  public final rw4 thirdPartyRenderer;
  public final rw4 rtbProvider;
  public final rw4 rtbRenderer;
  public final rw4 fallbackRenderer;
  public final rw4 rendererMap2;
  public final rw4 mediaSource;
  public final rw4 firstPartyProvider;
  public final rw4 viewProvider3;
  public final rw4 signalHandler;
  public final rw4 bannerProvider;
  public final rw4 ageGate;
  public final rw4 adSource;
  public final rw4 adRequestHandler;
  public final rw4 adRequestPipeline;
  public final rw4 adPipeline;
  public final rw4 firstPartyRendererProvider;
  public final rw4 firstPartyMapService;
  public final rw4 mainScreenService;
  public final rw4 renderMap;
  public final rw4 consentChecker;
  public final rw4 sdkInfoService;
  public final rw4 tcfChecker;
  public final rw4 rendererRegistry;
  public final rw4 analyticsTracker;
  public final rw4 clientClazz;
  public final rw4 rendererThread;
  public final rw4 userSettings;
  public final rw4 enhancedClientData;
  public final rw4 sdkConfigService;
  public final rw4 urlConstructorAccessor;
  public final rw4 networkServiceDescriptor;
  public final rw4 networkManager;
  public final rw4 networkPlatform;
  public final rw4 appTokenEncoder;
  public final rw4 networkReceiver;
  public final rw4 storageStore;
  public final rw4 storageAccessor;
  public final rw4 arrowPageService;
  public final rw4 fileSink;
  public final rw4 trackingDispatcher;
  public final rw4 fileBinding;
  public final rw4 route;
  public final rw4 config;
  public final rw4 baseService;
  public final rw4 dispatchService;
  public final rw4 storageRemover;
  public final rw4 requestClient;
  public final rw4 requestIdProvider;
  public final rw4 fontRenderer;
  public final rw4 licenseContext;
  public final rw4 fieldRegistry;
  public final rw4 fileGraph;
  public final rw4 sessionService;
  public final rw4 rendererService;
  public final rw4 fontRegistry;
  public final rw4 storeService;
  public final rw4 networkClient;
  public final rw4 networkCallback;
  public final rw4 dataFetcher;
  public final rw4 schemaProvider;
  public final rw4 messageHandler;
  public final rw4 clientIp;
  public final rw4 oemInvoker;
  public final rw4 oemCaller;
  public final rw4 idOutput;
  public final rw4 loggerService;
  public final rw4 screenWidth;
  public final rw4 screenHeight;
  public final rw4 densityUnit;
  public final rw4 netSourceService;
  public final rw4 licenseDownloader;
  public final rw4 fileUrlProvider;
  public final rw4 mraidService;
  public final rw4 measurementClient;
  public final rw4 requestComponent;
  public final rw4 videoCodecDetector;
  public final rw4 responseProcessor;
  public final rw4 jsonSerializer;
  public final rw4 callbackHandler;
  public final rw4 callbackStore;
  public final rw4 callbackSet;
  public final rw4 artworkService;
  public final rw4 clientEventProvider;
  public final rw4 clientStateProvider;
  public final rw4 clientInfoProvider;
  public final rw4 clientStatsProvider;
  public final rw4 urlEncoder;
  public final rw4 webService;
  public final rw4 clientCacheProvider;
  public final rw4 imageTypeService;
  public final rw4 imageTypeSet;
  public final rw4 deviceCapabilityService;

  /**
   * The parameters are mostly forwarded to initCoreServices; sessionFactory, storageFactory,
   * requestFactory, clientFactory and clockFactory are also read again in the body to build the
   * final fields.
   */
  public ServiceGraph3(iv1 injector, m02 pageSource, nf2 context,
      z32 sessionFactory,
      dq3 eventSource,
      k52 storageFactory,
      uq2 requestFactory,
      ab2 clientFactory,
      d62 clockFactory,
      n53 dispatchSource,
      wo3 optionsSource,
      hm3 hostProvider,
      ll3 legacyProvider) {
    this.injector = injector;
    this.context = context;

    // This call must come before every final field below: combinedProvider on the next line
    // already reads dispatchHandler and configRef, which only this call assigns, so moving it
    // later would hand null into those constructors.
    this.initCoreServices(pageSource, context, sessionFactory, eventSource, storageFactory,
        requestFactory, clientFactory, clockFactory, dispatchSource, null, hostProvider,
        legacyProvider);
    this.combinedProvider = new hf3(this.dispatchHandler, this.configRef);
    // factory and idGenerator are read from the same static fields ur3.a and vf2.a that
    // initCoreServices uses, so both stages hand the same two objects around.
    vr3 factory = ur3.a;
    wf2 idGenerator = vf2.a;
    // The objects from combinedProvider to rendererHolder are built here only to become the last
    // nine entries of the list below; most take factory, timeSource or injector fields.
    this.eventCoordinator = new vc3(factory, injector.L, this.timeSource, idGenerator);
    this.viewStateProvider = new xd3(factory, injector.R);
    this.adLoader = new xf3(factory, injector.o, idGenerator, this.urlProvider, this.timeSource,
        injector.V);
    this.timerProvider = new pd3(factory, this.timeSource);
    this.screenProvider = new wb3(injector.i, injector.h0, injector.o, factory);
    this.navigationProvider = new pa3(factory, this.timeSource, injector.g0);
    this.lifecycleProvider = new ca3(injector.i);
    this.rendererHolder = new df3(injector.i, factory, this.timeSource);
    // Capacity 37 matches the 37 add calls that follow, from lifecycleSource to rendererHolder, so
    // the list never grows.
    ArrayList list = new ArrayList(37);
    // Computed once and reused as the initial capacity of the three one-entry maps built later:
    // rendererMap, firstPartyMapService and networkPlatform.
    int singleEntryCapacity = mi.m4(1);
    // list1 holds adStateSource alone and becomes the second list given to pw4, apart from the 37
    // entries of list.
    ArrayList list1 = new ArrayList(1);
    list1.add(this.adStateSource);
    list.add(this.lifecycleSource);
    list.add(this.templateSource);
    list.add(this.viewRoot);
    list.add(this.viewHelper);
    list.add(this.layoutSource);
    list.add(this.pageInitializer);
    list.add(this.eventHolder);
    list.add(this.configRef2);
    list.add(this.adRequestBuilder2);
    list.add(this.networkTimer2);
    list.add(this.dispatchHandler2);
    list.add(this.requestSource2);
    list.add(this.signalsHolder2);
    list.add(this.mediaHolder2);
    list.add(this.signalRegistry2);
    list.add(this.signalsTransformer2);
    list.add(this.listHolder2);
    // Two injector fields, n0 and q0, sit among the graph's own fields; entry order in the list is
    // exactly the order of these add calls.
    list.add(injector.n0);
    list.add(this.bridgeRouter2);
    list.add(injector.q0);
    list.add(this.pageList2);
    list.add(this.bridgeSource2);
    list.add(this.bridgeProvider2);
    list.add(this.bridgeWrap2);
    list.add(this.networkPolicy2);
    list.add(this.timerSource2);
    list.add(this.configHolder2);
    list.add(this.consentSetter2);
    list.add(this.combinedProvider);
    list.add(this.eventCoordinator);
    list.add(this.viewStateProvider);
    list.add(this.adLoader);
    list.add(this.timerProvider);
    list.add(this.screenProvider);
    list.add(this.navigationProvider);
    list.add(this.lifecycleProvider);
    list.add(this.rendererHolder);
    // The 37-entry list goes first and the one-entry list1 second; sessionInit on the next line
    // takes the result.
    this.interceptorList = new pw4(list, list1);
    // sessionInit, networkStack, sdkStartup, sessionProvider and lazySessionRef form a chain in
    // which each is an argument to the next, so this order is fixed.
    this.sessionInit = new tg3(injector.i, factory, this.interceptorList, this.pageProvider,
        injector.a0);
    pu2 defaultNetworkLoader = ou2.a;
    // Most of these arguments are non-final fields from initCoreServices (scriptInjector,
    // interceptorHolder, interceptorSource, timerHolder, dispatchHandler); networkStack is read
    // again later by rendererService.
    this.networkStack = new z52(this.scriptInjector, injector.j, this.interceptorHolder,
        this.networkTimer, defaultNetworkLoader, this.interceptorSource, this.timerHolder,
        injector.k0, this.dispatchHandler, this.sessionInit, this.timeSource);
    this.sdkStartup = new q03(injector.i, this.networkStack, this.timerSource, this.cookieSource,
        injector.k0);
    rw4 sessionProvider = new e03(this.sdkStartup, injector.k0);
    Object unset = gw4.c;
    // A value is wrapped in gw4 only when it is not one already, so nothing is wrapped twice; the
    // stored instance is shared by configLoader and, later, by jsonSerializer.
    this.lazySessionRef = !(sessionProvider instanceof gw4) ? new gw4(sessionProvider) : sessionProvider;
    rw4 configLoader = new uz2(this.lazySessionRef, factory);
    this.lazyConfig = !(configLoader instanceof gw4) ? new gw4(configLoader) : configLoader;
    // The add calls below interleave, leaving list2 as logWriter, requestFilter, configSink,
    // componentRegistry, lazyConfig (five, matching its capacity) and list3 as rendererRoute,
    // rendererSync.
    ArrayList list2 = new ArrayList(5);
    ArrayList list3 = new ArrayList(2);
    list2.add(this.logWriter);
    list2.add(this.requestFilter);
    list2.add(this.configSink);
    list3.add(this.rendererRoute);
    list3.add(this.rendererSync);
    list2.add(this.componentRegistry);
    list2.add(this.lazyConfig);
    this.serviceList = new pw4(list2, list3);
    // clientService combines clientFactory with serviceList; after wrapping it becomes adProvider,
    // which b() reads and consentChecker takes.
    bb2 clientService = new bb2(clientFactory, this.serviceList);
    // The cast to Object lets this instanceof compile whatever the declared relation between bb2
    // and gw4; the same cast recurs in the other checks on concrete types.
    this.adProvider = (Object) clientService instanceof gw4 ? clientService : new gw4(clientService);
    this.clockProvider = new j62(clockFactory);
    rw4 scriptDefault = zo3.a;
    this.scriptProvider = !(scriptDefault instanceof gw4) ? new gw4(scriptDefault) : scriptDefault;
    // zu3 takes the consent, web view, URL, clock and script entries; its wrapped form,
    // storageBridge, is used only by consentChecker.
    zu3 bridge = new zu3(this.consentProvider, injector.j, this.webViewProvider, injector.z,
        this.urlProvider, this.clockProvider, this.scriptProvider, injector.s, injector.W);
    this.storageBridge = (Object) bridge instanceof gw4 ? bridge : new gw4(bridge);
    this.appInfoProvider = new pf2(context);
    this.timeRecorder = new l62(clockFactory);
    this.cacheWriter = new ub2(clientFactory);
    // appInfoProvider, timeRecorder and cacheWriter must exist first, since recursiveRenderer
    // takes all three; it is then stored under the key RecursiveRendererNative.
    this.recursiveRenderer = new v43(injector.V, this.appInfoProvider, this.timeRecorder,
        this.cacheWriter, this.consentProvider, this.renderHandle);
    LinkedHashMap map = new LinkedHashMap(singleEntryCapacity);
    map.put("RecursiveRendererNative", this.recursiveRenderer);
    this.rendererMap = new kw4(map);
    // This object is passed to a constructor only here and in c() and d(); renderRegistry,
    // rtbRenderer and firstPartyRendererProvider each receive the iw4 built from it.
    this.selfRefProvider = new iw4(this);
    this.renderRegistry = new p43(this.urlProvider, this.selfRefProvider, injector.q);
    // thirdPartyRenderer and fallbackRenderer are both w63 with the same scriptInjector and
    // injector.l0; the first adds injector.v0 and renderRegistry, the second rtbProvider and
    // rtbRenderer.
    this.thirdPartyRenderer = new w63(this.scriptInjector, injector.l0, injector.v0,
        this.renderRegistry);
    this.rtbProvider = new p63(this.networkWrapper2);
    this.rtbRenderer = new s43(this.urlProvider, this.selfRefProvider, injector.j);
    this.fallbackRenderer = new w63(this.scriptInjector, injector.l0, this.rtbProvider,
        this.rtbRenderer);
    // The LinkedHashMap keeps insertion order, so the map itself iterates ThirdPartyRenderer
    // before RtbRendererNative.
    int twoEntryCapacity = mi.m4(2);
    LinkedHashMap map1 = new LinkedHashMap(twoEntryCapacity);
    map1.put("ThirdPartyRenderer", this.thirdPartyRenderer);
    // The RtbRendererNative key maps to fallbackRenderer, not to rtbRenderer; rtbRenderer reaches
    // this map only as an argument inside fallbackRenderer.
    map1.put("RtbRendererNative", this.fallbackRenderer);
    this.rendererMap2 = new kw4(map1);
    // mediaSource is built only to feed firstPartyProvider, which adRequestHandler reads.
    this.mediaSource = qw4.a(new cx1(injector.i));
    this.firstPartyProvider = qw4.a(new rj2(this.mediaSource, injector.s, factory));
    k21 viewService = new k21(injector.i, injector.o, injector.u0, this.pageProvider);
    this.viewProvider3 = (Object) viewService instanceof gw4 ? viewService : new gw4(viewService);
    this.signalHandler = new t52(injector.E0);
    fx1 rendererConfig = ex1.a;
    rw4 clientDelegate = new qn2(rendererConfig, this.urlProvider, injector.W, this.viewProvider3,
        injector.j, injector.X, this.requestSource, this.signalHandler);
    this.bannerProvider = !(clientDelegate instanceof gw4) ? new gw4(clientDelegate) : clientDelegate;
    nm2 ageDefault = mm2.a;
    this.ageGate = (Object) ageDefault instanceof gw4 ? ageDefault : new gw4(ageDefault);
    // bannerProvider and ageGate are both inputs here and are passed again to adRequestHandler, so
    // that handler gets bannerProvider twice, once directly and once inside adSource.
    rw4 adLoaderDelegate = new bl2(this.timeSource, injector.q, this.bannerProvider,
        this.urlProvider, injector.a0, injector.p, injector.Z, injector.Y, this.ageGate);
    this.adSource = !(adLoaderDelegate instanceof gw4) ? new gw4(adLoaderDelegate) : adLoaderDelegate;
    // ageGate ends up in three constructors (bl2, ik2 and n43), all sharing the one stored
    // instance.
    this.adRequestHandler = new ik2(this.urlProvider, this.firstPartyProvider, injector.W,
        injector.j, injector.X, this.requestSource, factory, this.timeSource, this.adSource,
        this.bannerProvider, injector.o, injector.a0, injector.p, injector.Z, injector.Y,
        this.ageGate);
    // adPipeline takes both adRequestHandler and adRequestPipeline, so those two must be built
    // first.
    this.adRequestPipeline = new nk2(factory, this.adRequestHandler);
    this.adPipeline = new vj2(factory, this.adRequestHandler, this.adRequestPipeline);
    this.firstPartyRendererProvider = new n43(this.selfRefProvider, factory, this.adPipeline,
        injector.c0, this.ageGate);
    LinkedHashMap map2 = new LinkedHashMap(singleEntryCapacity);
    map2.put("FirstPartyRenderer", this.firstPartyRendererProvider);
    this.firstPartyMapService = new kw4(map2);
    xf2 mainScreen = new xf2(this.injector.V, this.timeRecorder, this.cacheWriter,
        this.appInfoProvider, this.injector.E0);
    this.mainScreenService = (Object) mainScreen instanceof gw4 ? mainScreen : new gw4(mainScreen);
    // mf2 merges the three renderer maps with mainScreenService and nfHolder, the qf2 from
    // initCoreServices; the wrapped result, renderMap, is read only by consentChecker.
    rw4 nativeMap = new mf2(this.rendererMap, this.rendererMap2, this.firstPartyMapService,
        this.mainScreenService, this.nfHolder);
    this.renderMap = !(nativeMap instanceof gw4) ? new gw4(nativeMap) : nativeMap;
    // consentChecker needs adProvider, storageBridge and renderMap, which is why all three are
    // built above it; rendererService takes it later.
    this.consentChecker = new m53(this.injector.i, this.scriptInjector, this.consentProvider,
        this.adProvider, this.storageBridge, this.injector.Z, this.renderMap, factory,
        this.injector.o, this.renderHandle, this.pageProvider);
    this.sdkInfoService = new f42(sessionFactory, this.viewProvider2);
    rw4 clientUtils = new no2(this.tokenProvider, factory);
    this.tcfChecker = !(clientUtils instanceof gw4) ? new gw4(clientUtils) : clientUtils;
    // list4 holds sdkInfoService then tcfChecker and the second list is empty; the result feeds
    // analyticsTracker through ua2.
    ArrayList list4 = new ArrayList(2);
    List list5 = Collections.emptyList();
    list4.add(this.sdkInfoService);
    list4.add(this.tcfChecker);
    this.rendererRegistry = new pw4(list4, list5);
    ua2 trackerService = new ua2(this.rendererRegistry);
    this.analyticsTracker = (Object) trackerService instanceof gw4 ? trackerService : new gw4(trackerService);
    this.clientClazz = iw4.b(null);
    this.rendererThread = new xv2(this.injector.i);
    this.userSettings = new hz2(this.injector.x0);
    // deviceDefaults and deviceOptions are read once and shared by enhancedClientData and
    // fieldRegistry.
    xu1 deviceDefaults = wu1.a;
    uu1 deviceOptions = tu1.a;
    this.enhancedClientData = new py2(this.injector.i, factory, deviceDefaults, this.injector.w0,
        this.userSettings, this.injector.y0, deviceOptions, this.injector.I);
    // sdkConfigService needs rendererThread and enhancedClientData, and enhancedClientData in turn
    // needs userSettings, so these three keep this order.
    this.sdkConfigService = new rw2(factory, this.rendererThread, this.enhancedClientData,
        this.injector.I, this.injector.i, this.injector.j);
    this.urlConstructorAccessor = new uu2(this.urlProvider);
    // taskRunner from yr3.a is shared by networkServiceDescriptor, requestIdProvider and
    // fileGraph.
    zr3 taskRunner = yr3.a;
    this.networkServiceDescriptor = new gu2(taskRunner, factory, this.urlConstructorAccessor,
        this.enhancedClientData);
    this.networkManager = new gv2(this.injector.i, this.timeSource, this.networkServiceDescriptor,
        factory, this.injector.o, this.timerSource, this.pageProvider);
    // The one-entry map stores networkManager under the key Network and is wrapped with mw4 rather
    // than kw4; storageRemover reads it.
    LinkedHashMap map3 = new LinkedHashMap(singleEntryCapacity);
    map3.put("Network", this.networkManager);
    this.networkPlatform = new mw4(map3);
    this.appTokenEncoder = new e42(sessionFactory, this.viewProvider2);
    rw4 rotation = new po2(this.tokenProvider, factory);
    this.networkReceiver = !(rotation instanceof gw4) ? new gw4(rotation) : rotation;
    rw4 storage = new j52(this.injector.i, this.timeSource, this.injector.j, this.injector.k0,
        this.injector.J, this.injector.I, idGenerator);
    this.storageStore = !(storage instanceof gw4) ? new gw4(storage) : storage;
    rw4 storageAccess = new l52(storageFactory, this.storageStore);
    this.storageAccessor = !(storageAccess instanceof gw4) ? new gw4(storageAccess) : storageAccess;
    rw4 pageService = new tp2(this.signalsSink, factory, this.viewSink);
    this.arrowPageService = !(pageService instanceof gw4) ? new gw4(pageService) : pageService;
    this.fileSink = new zq2(requestFactory, this.networkPolicy, factory);
    this.trackingDispatcher = new rb2(clientFactory);
    this.fileBinding = new qs2(this.templateService, factory);
    this.route = new zv2(this.injector.i, this.injector.K);
    rw4 routeConfig = new mu2(this.route, factory);
    this.config = !(routeConfig instanceof gw4) ? new gw4(routeConfig) : routeConfig;
    // Interleaved adds leave list6 as appTokenEncoder, networkReceiver, storageAccessor,
    // arrowPageService, fileBinding, config (six, matching capacity) and list7 as fileSink,
    // trackingDispatcher.
    ArrayList list6 = new ArrayList(6);
    ArrayList list7 = new ArrayList(2);
    list6.add(this.appTokenEncoder);
    list6.add(this.networkReceiver);
    list6.add(this.storageAccessor);
    list6.add(this.arrowPageService);
    list7.add(this.fileSink);
    list7.add(this.trackingDispatcher);
    list6.add(this.fileBinding);
    list6.add(this.config);
    this.baseService = new pw4(list6, list7);
    // dispatchService wraps baseService and is shared by storageRemover and sessionService.
    this.dispatchService = new n92(this.baseService);
    this.storageRemover = new dw2(this.networkPlatform, factory, this.dispatchService);
    this.requestClient = new vx2(this.injector.i, this.injector.o);
    this.requestIdProvider = new cx2(taskRunner, factory, this.requestClient);
    this.fontRenderer = new hx2(factory, this.requestIdProvider, this.scriptInjector);
    this.licenseContext = new sx2(this.injector.i, this.injector.o);
    this.fieldRegistry = new zy2(this.injector.i, this.injector.z0, this.injector.A0, deviceOptions,
        this.userSettings, factory, deviceDefaults);
    this.fileGraph = new ww2(taskRunner, factory, this.licenseContext, this.fieldRegistry);
    this.sessionService = new px2(this.dispatchService, this.fileGraph, this.scriptInjector,
        this.timeSource, this.injector.j, this.injector.I, this.pageProvider, this.injector.i,
        factory);
    // y32 takes fourteen arguments, among them consentChecker, analyticsTracker, sdkConfigService,
    // networkStack, storageRemover, fontRenderer and sessionService, so it must follow all of
    // them; its wrapped form is what a() reads.
    rw4 renderer = new y32(this.viewManager, this.timeSource, this.scriptInjector,
        this.settingsEntry, this.consentChecker, this.analyticsTracker, this.clientClazz,
        this.sdkConfigService, this.networkStack, factory, this.storageRemover, this.renderHandle,
        this.fontRenderer, this.sessionService);
    this.rendererService = !(renderer instanceof gw4) ? new gw4(renderer) : renderer;
    // The fields from here on repeat a few shapes: requestFactory with networkPolicy and factory,
    // clientFactory alone, sessionFactory with viewProvider2, or tokenProvider with factory.
    this.fontRegistry = new xq2(requestFactory, this.networkPolicy, factory);
    this.storeService = new cb2(clientFactory);
    this.networkClient = new b42(sessionFactory, this.viewProvider2);
    this.networkCallback = new vq2(requestFactory, this.networkPolicy, factory);
    this.dataFetcher = new lb2(clientFactory);
    this.schemaProvider = new h62(clockFactory);
    this.messageHandler = new a42(sessionFactory, this.viewProvider2);
    rw4 ipSource = new ko2(this.tokenProvider, factory);
    this.clientIp = !(ipSource instanceof gw4) ? new gw4(ipSource) : ipSource;
    this.oemInvoker = new br2(requestFactory, this.networkPolicy, factory);
    this.oemCaller = new gb2(clientFactory);
    this.idOutput = new c42(sessionFactory, this.viewProvider2);
    rw4 logService = new mo2(this.tokenProvider, factory);
    this.loggerService = !(logService instanceof gw4) ? new gw4(logService) : logService;
    this.screenWidth = new cr2(requestFactory, this.networkPolicy, factory);
    this.screenHeight = new jb2(clientFactory);
    this.densityUnit = new qb2(clientFactory);
    this.netSourceService = new wb2(clientFactory);
    this.licenseDownloader = new tb2(clientFactory);
    rw4 fileUrlSource = new d42(sessionFactory, this.viewProvider2);
    this.fileUrlProvider = !(fileUrlSource instanceof gw4) ? new gw4(fileUrlSource) : fileUrlSource;
    rw4 clickHandler = new oo2(this.tokenProvider, factory);
    this.mraidService = !(clickHandler instanceof gw4) ? new gw4(clickHandler) : clickHandler;
    rw4 report = new vp2(this.signalsSink, factory, this.viewSink);
    this.measurementClient = !(report instanceof gw4) ? new gw4(report) : report;
    this.requestComponent = new yq2(requestFactory, this.networkPolicy, factory);
    this.videoCodecDetector = new mb2(clientFactory);
    this.responseProcessor = new db2(clientFactory);
    // serializer reuses lazySessionRef, the instance that configLoader already holds.
    rw4 serializer = new vz2(this.lazySessionRef, factory);
    this.jsonSerializer = !(serializer instanceof gw4) ? new gw4(serializer) : serializer;
    this.callbackHandler = new ar2(requestFactory, this.networkPolicy, factory);
    this.callbackStore = new sb2(clientFactory);
    // callbackSet gets an empty first list and callbackHandler then callbackStore as its second;
    // artworkService is built from it.
    List list8 = Collections.emptyList();
    ArrayList list9 = new ArrayList(2);
    list9.add(this.callbackHandler);
    list9.add(this.callbackStore);
    this.callbackSet = new pw4(list8, list9);
    rw4 artwork = new ia2(this.callbackSet);
    this.artworkService = !(artwork instanceof gw4) ? new gw4(artwork) : artwork;
    this.clientEventProvider = new eb2(clientFactory);
    this.clientStateProvider = new yb2(clientFactory);
    this.clientInfoProvider = new ib2(clientFactory);
    this.clientStatsProvider = new xb2(clientFactory);
    this.urlEncoder = new nb2(clientFactory);
    this.webService = new ps2(this.templateService, factory);
    this.clientCacheProvider = new vb2(clientFactory);
    this.imageTypeService = new ob2(clientFactory);
    // Same shape as callbackSet: an empty first list and imageTypeService alone in the second,
    // then wrapped into deviceCapabilityService through o82.
    List list10 = Collections.emptyList();
    ArrayList list11 = new ArrayList(1);
    list11.add(this.imageTypeService);
    this.imageTypeSet = new pw4(list10, list11);
    rw4 capabilities = new o82(this.imageTypeSet);
    this.deviceCapabilityService = !(capabilities instanceof gw4) ? new gw4(capabilities) : capabilities;
  }

  /**
   * Assigns the non-final fields in dependency order, reading this.injector throughout, so
   * injector must be set before the call; calling it again would rebuild and replace each of these
   * fields.
   */
  public final void initCoreServices(m02 pageSource,
      nf2 context,
      z32 sessionFactory,
      dq3 eventSource,
      k52 storageFactory,
      uq2 requestFactory,
      ab2 clientFactory,
      d62 clockFactory,
      n53 dispatchSource,
      wo3 optionsSource,
      hm3 hostProvider,
      ll3 legacyProvider) {
    // Built first because adRequestBuilder, viewManager and many later objects take timeSource.
    this.timeSource = new k62(clockFactory);
    rw4 pageLoader = new lu3(this.injector.I);
    Object unset = gw4.c;
    this.pageProvider = !(pageLoader instanceof gw4) ? new gw4(pageLoader) : pageLoader;
    ru2 configDefault = qu2.a;
    rw4 configProvider;
    // The if/else form of the same wrap-unless-already-gw4 rule that the ternaries use; both yield
    // one wrapped instance.
    if ((Object) configDefault instanceof gw4) {
      configProvider = configDefault;
    } else {
      configProvider = new gw4(configDefault);
    }
    this.configRef = configProvider;
    wf2 idGenerator = vf2.a;
    // The local adRequest is reassigned to its wrapped form, so viewManager receives the same
    // instance stored in adRequestBuilder.
    rw4 adRequest = new cq2(this.injector.A, this.injector.i0, this.timeSource, configProvider,
        idGenerator);
    if (!(adRequest instanceof gw4)) {
      adRequest = new gw4(adRequest);
    }
    this.adRequestBuilder = adRequest;
    vr3 factory = ur3.a;
    this.viewManager = new mv2(this.injector.V, this.injector.i, this.injector.j, this.timeSource,
        factory, idGenerator, this.pageProvider, adRequest);
    this.networkTimer = new tu2(this.injector.i);
    wu2 dispatchDefault = vu2.a;
    rw4 dispatchProvider;
    if ((Object) dispatchDefault instanceof gw4) {
      dispatchProvider = dispatchDefault;
    } else {
      dispatchProvider = new gw4(dispatchDefault);
    }
    this.dispatchHandler = dispatchProvider;
    uf2 clockDefault = tf2.a;
    rw4 requestLoader = new jo2(this.injector.i, this.networkTimer, this.injector.j, clockDefault,
        dispatchProvider);
    this.requestSource = !(requestLoader instanceof gw4) ? new gw4(requestLoader) : requestLoader;
    rw4 signalsDefault = qo2.a;
    this.signalsHolder = !(signalsDefault instanceof gw4) ? new gw4(signalsDefault) : signalsDefault;
    rw4 mediaDefault = so2.a;
    this.mediaHolder = !(mediaDefault instanceof gw4) ? new gw4(mediaDefault) : mediaDefault;
    int mapDefault = kw4.b;
    // The registry maps ss3.SIGNALS to signalsHolder and ss3.RENDERER to mediaHolder;
    // requireNonNull throws NullPointerException with the message provider before a null could be
    // stored.
    LinkedHashMap map1 = new LinkedHashMap(mi.m4(2));
    ss3 ss = ss3.SIGNALS;
    rw4 signals = this.signalsHolder;
    Objects.requireNonNull(signals, "provider");
    map1.put(ss, signals);
    ss3 rendererState = ss3.RENDERER;
    rw4 media = this.mediaHolder;
    Objects.requireNonNull(media, "provider");
    map1.put(rendererState, media);
    kw4 signalProviderRegistry = new kw4(map1);
    this.signalRegistry = signalProviderRegistry;
    // Signals chain: requestSource and the ss3 registry feed op2, which uo2 then wraps into
    // signalsTransformer.
    op2 signalsContributor = new op2(this.requestSource, signalProviderRegistry);
    this.signalsBinder = signalsContributor;
    rw4 transformer = new uo2(factory, signalsContributor);
    this.signalsTransformer = !(transformer instanceof gw4) ? new gw4(transformer) : transformer;
    int setDefault = pw4.c;
    // Two static collectors, xp2.a then zp2.a, go in the first list with an empty second list;
    // bridgeRouter takes the result along with adRequestBuilder.
    ArrayList collectors = new ArrayList(2);
    List nullable = Collections.emptyList();
    collectors.add(xp2.a);
    collectors.add(zp2.a);
    pw4 signalCollectors = new pw4(collectors, nullable);
    this.listHolder = signalCollectors;
    rw4 router = new lq2(this.adRequestBuilder, signalCollectors, this.injector.s);
    this.bridgeRouter = !(router instanceof gw4) ? new gw4(router) : router;
    ArrayList list3 = new ArrayList(1);
    List nullable1 = Collections.emptyList();
    list3.add(pz2.a);
    this.pageList = new pw4(list3, nullable1);
    // Bridge chain: xu2 over dispatchHandler and the one-entry pageList feed tz2, and wp2 then
    // joins bridgeRouter with that result to form bridgeWrap.
    rw4 bridge = new xu2(this.dispatchHandler);
    if (!(bridge instanceof gw4)) {
      bridge = new gw4(bridge);
    }
    this.bridgeSource = bridge;
    rw4 bridgeService = new tz2(this.pageList, bridge);
    if (!(bridgeService instanceof gw4)) {
      bridgeService = new gw4(bridgeService);
    }
    this.bridgeProvider = bridgeService;
    rw4 wrappedBridge = new wp2(this.bridgeRouter, factory, bridgeService);
    this.bridgeWrap = !(wrappedBridge instanceof gw4) ? new gw4(wrappedBridge) : wrappedBridge;
    // networkPolicy is assigned here and read again in the constructor by every
    // requestFactory-based field.
    rw4 policy = new fr2(this.injector.j0, this.injector.V);
    if (!(policy instanceof gw4)) {
      policy = new gw4(policy);
    }
    this.networkPolicy = policy;
    this.networkWrapper = new dr2(requestFactory, policy, factory);
    // Cookie chain: timer, then configHolder, cookieSource, cookieWriter, storageSource and
    // pageSwitch, each built from the one before it.
    rw4 timer = g03.a;
    if (!(timer instanceof gw4)) {
      timer = new gw4(timer);
    }
    this.timerSource = timer;
    yz2 configHolder = new yz2(this.injector.i);
    this.configHolder = configHolder;
    c03 cookieProvider = new c03(configHolder, this.injector.r);
    this.cookieSource = cookieProvider;
    k03 cookieInterceptor = new k03(cookieProvider, this.injector.k0);
    this.cookieWriter = cookieInterceptor;
    s03 impressionService = new s03(timer, cookieInterceptor);
    this.storageSource = impressionService;
    rw4 pageSwitcher = new wz2(impressionService, factory);
    this.pageSwitch = !(pageSwitcher instanceof gw4) ? new gw4(pageSwitcher) : pageSwitcher;
    // The adds interleave, leaving mediatorFactories as bridgeWrap, pageSwitch and list4 as
    // signalsTransformer, networkWrapper; scriptInjector is built from these, so it must follow
    // all four chains above, and everything using it must follow it.
    ArrayList mediatorFactories = new ArrayList(2);
    ArrayList list4 = new ArrayList(2);
    list4.add(this.signalsTransformer);
    mediatorFactories.add(this.bridgeWrap);
    list4.add(this.networkWrapper);
    mediatorFactories.add(this.pageSwitch);
    pw4 mediators = new pw4(mediatorFactories, list4);
    this.mediatorList = mediators;
    bt3 set = new bt3(mediators);
    this.metricsSet = set;
    rw4 injectedScript = new at3(factory, this.injector.o, set);
    this.scriptInjector = !(injectedScript instanceof gw4) ? new gw4(injectedScript) : injectedScript;
    this.mediaSetter = new my1(this.injector.s0);
    this.inspectorSetter = new gy1(this.injector.R);
    // Two entries keyed setAppMeasurementNPA and setInspectorServerData; settingsEntry later pairs
    // this map with the larger setter map.
    LinkedHashMap settingsMap2 = new LinkedHashMap(mi.m4(2));
    rw4 npaSetter = this.mediaSetter;
    Objects.requireNonNull(npaSetter, "provider");
    settingsMap2.put("setAppMeasurementNPA", npaSetter);
    rw4 serverDataSetter = this.inspectorSetter;
    Objects.requireNonNull(serverDataSetter, "provider");
    settingsMap2.put("setInspectorServerData", serverDataSetter);
    this.settingsMap = new kw4(settingsMap2);
    // urlProvider comes after scriptInjector here, but everything below that reads it
    // (cookieSetter, interceptorHolder, timerHolder, templateSource) is built later in this
    // method.
    rw4 urlBuilder = new f62(clockFactory, this.injector.i);
    if (!(urlBuilder instanceof gw4)) {
      urlBuilder = new gw4(urlBuilder);
    }
    this.urlProvider = urlBuilder;
    this.cookieSetter = new oy1(urlBuilder);
    this.renderInBrowserSetter = new ky1(this.injector.r0);
    rw4 serviceEntry = new ay1(this.injector.k0);
    this.optOutSetter = !(serviceEntry instanceof gw4) ? new gw4(serviceEntry) : serviceEntry;
    this.verticalOptOutSetter = new cy1(this.injector.k0);
    this.consentSetter = new iy1(this.injector.i);
    this.gestureSetter = new ey1(this.injector.R);
    this.testModeSetter = new qy1(this.injector.R);
    // Capacity comes from mi.m4(7) for the seven puts below; the LinkedHashMap keeps them in order
    // from setCookie to setTestMode.
    LinkedHashMap settingsMap = new LinkedHashMap(mi.m4(7));
    rw4 cookie = this.cookieSetter;
    Objects.requireNonNull(cookie, "provider");
    settingsMap.put("setCookie", cookie);
    rw4 renderInBrowser = this.renderInBrowserSetter;
    Objects.requireNonNull(renderInBrowser, "provider");
    settingsMap.put("setRenderInBrowser", renderInBrowser);
    rw4 urlOptOut = this.optOutSetter;
    Objects.requireNonNull(urlOptOut, "provider");
    settingsMap.put("contentUrlOptedOutSetting", urlOptOut);
    rw4 verticalOptOut = this.verticalOptOutSetter;
    Objects.requireNonNull(verticalOptOut, "provider");
    settingsMap.put("contentVerticalOptedOutSetting", verticalOptOut);
    rw4 consentConfig = this.consentSetter;
    Objects.requireNonNull(consentConfig, "provider");
    settingsMap.put("setAppMeasurementConsentConfig", consentConfig);
    rw4 gesture = this.gestureSetter;
    Objects.requireNonNull(gesture, "provider");
    settingsMap.put("setInspectorGesture", gesture);
    rw4 testMode = this.testModeSetter;
    Objects.requireNonNull(testMode, "provider");
    settingsMap.put("setTestMode", testMode);
    kw4 setterProviderRegistry = new kw4(settingsMap);
    this.setterMap = setterProviderRegistry;
    // settingsEntry combines the two-entry settingsMap with the seven-entry setterMap; the
    // constructor passes it to rendererService.
    this.settingsEntry = new wx1(this.settingsMap, setterProviderRegistry);
    this.tcfProvider = new i53(this.injector.t0, this.injector.u, this.injector.a0,
        this.injector.p);
    // renderHandle is read by consentProvider on the next steps, and in the constructor by
    // recursiveRenderer, consentChecker and rendererService.
    e62 inspectorService = new e62(clockFactory, this.configRef);
    rw4 renderProvider;
    if ((Object) inspectorService instanceof gw4) {
      renderProvider = inspectorService;
    } else {
      renderProvider = new gw4(inspectorService);
    }
    this.renderHandle = renderProvider;
    rw4 consent = new o53(dispatchSource, this.injector.s, this.tcfProvider, renderProvider,
        this.injector.Z);
    this.consentProvider = !(consent instanceof gw4) ? new gw4(consent) : consent;
    // pathProvider must exist before logWriter and viewRoot, which both take it.
    rw4 path = new gq3(this.injector.i, this.injector.i0);
    if (!(path instanceof gw4)) {
      path = new gw4(path);
    }
    this.pathProvider = path;
    this.logWriter = new eq3(eventSource, path);
    // The cast throws ClassCastException if iw4.b does not return an hw4; the same holds for
    // legacyInstance at the end of this method.
    hw4 hostInstance = (hw4) iw4.b(hostProvider);
    this.hmProvider = hostInstance;
    // tokenProvider joins requestSource with the host instance; requestFilter takes it here, and
    // the constructor uses it for tcfChecker, networkReceiver, clientIp, loggerService and
    // mraidService.
    rw4 token = new ap2(this.requestSource, hostInstance);
    if (!(token instanceof gw4)) {
      token = new gw4(token);
    }
    this.tokenProvider = token;
    rw4 filter = new lo2(token, factory);
    this.requestFilter = !(filter instanceof gw4) ? new gw4(filter) : filter;
    // signalsSink and viewSink feed configSink here and are reused by the constructor for
    // arrowPageService and measurementClient.
    rw4 sink = new sp2(this.adRequestBuilder, this.injector.A);
    this.signalsSink = !(sink instanceof gw4) ? new gw4(sink) : sink;
    rw4 view = new mz2(this.bridgeSource, this.injector.p, this.injector.i0);
    if (!(view instanceof gw4)) {
      view = new gw4(view);
    }
    this.viewSink = view;
    rw4 configured = new up2(this.signalsSink, factory, view);
    this.configSink = !(configured instanceof gw4) ? new gw4(configured) : configured;
    this.rendererRoute = new wq2(requestFactory, this.networkPolicy, factory);
    this.rendererSync = new hb2(clientFactory);
    rw4 template = new ss2(this.injector.R, this.timeSource, this.configRef);
    if (!(template instanceof gw4)) {
      template = new gw4(template);
    }
    this.templateService = template;
    this.componentRegistry = new rs2(template, factory);
    // The same nu2 instance is stored as interceptorHolder and passed into interceptorSource;
    // requestSource2 later takes both.
    nu2 emitter = new nu2(this.urlProvider);
    this.interceptorHolder = emitter;
    rw4 interceptor = new su2(this.urlProvider, emitter);
    this.interceptorSource = !(interceptor instanceof gw4) ? new gw4(interceptor) : interceptor;
    rw4 timerLoader = new lu2(this.scriptInjector, this.urlProvider);
    this.timerHolder = !(timerLoader instanceof gw4) ? new gw4(timerLoader) : timerLoader;
    // adStateSource is the entry that the constructor places alone in list1.
    rc3 transitionHelper = new rc3(factory);
    this.adStateHolder = transitionHelper;
    this.adStateSource = new zc3(transitionHelper, this.injector.o);
    this.lifecycleSource = new le3(factory, this.timeSource, this.interceptorSource,
        this.injector.k0);
    // signalsGate, built from pageSource, is used only by templateSource; context is read here
    // only to build the qf2 visibility controller.
    this.signalsGate = new n02(pageSource);
    qf2 visibilityController = new qf2(context);
    this.nfHolder = visibilityController;
    this.nfProvider = new sf2(visibilityController);
    // idGenerator goes in the first list and nfProvider in the second; the result, listProvider,
    // feeds templateSource, pageInitializer and adRequestBuilder2.
    ArrayList availableServices = new ArrayList(1);
    ArrayList list = new ArrayList(1);
    list.add(this.nfProvider);
    availableServices.add(idGenerator);
    pw4 setterMap1 = new pw4(availableServices, list);
    this.listProvider = setterMap1;
    this.templateSource = new td3(factory, this.signalsGate, this.urlProvider, setterMap1);
    // viewSource feeds viewProvider2, which feeds webViewProvider; the constructor hands
    // viewProvider2 to each sessionFactory-based field.
    rw4 viewLoader = new g42(this.injector.s, this.injector.i0, this.timeSource);
    if (!(viewLoader instanceof gw4)) {
      viewLoader = new gw4(viewLoader);
    }
    this.viewSource = viewLoader;
    rw4 sourceFactory = new i42(this.injector.s, viewLoader);
    if (!(sourceFactory instanceof gw4)) {
      sourceFactory = new gw4(sourceFactory);
    }
    this.viewProvider2 = sourceFactory;
    i62 distributor = new i62(clockFactory, sourceFactory);
    this.webViewProvider = distributor;
    this.viewRoot = new zb3(distributor, this.injector.z, sourceFactory, this.pathProvider,
        this.timeSource, this.adRequestBuilder);
    this.viewHelper = new xa3(this.injector.n0, this.timeSource, this.injector.i,
        this.injector.h0);
    this.layoutSource = new la3(this.injector.s, this.timeSource);
    this.pageInitializer = new re3(factory, this.injector.i, this.listProvider);
    this.eventHolder = new ib3(factory, this.injector.v, this.injector.J, this.injector.o0);
    // Most fields from here to consentSetter2 go into the constructor's 37-entry list;
    // viewManager2, signalsBinder2, networkWrapper2 and cookieSetter2 reach it only inside another
    // entry.
    this.configRef2 = new hd3(this.urlProvider, factory);
    this.adRequestBuilder2 = new ab3(this.listProvider);
    g62 preprocessor = new g62(clockFactory);
    this.viewManager2 = preprocessor;
    this.networkTimer2 = new ze3(factory, preprocessor);
    this.dispatchHandler2 = new dd3(this.injector.i, factory);
    this.requestSource2 = new ve3(this.interceptorHolder, this.interceptorSource);
    this.signalsHolder2 = new jg3(this.hmProvider);
    this.mediaHolder2 = new mb3(factory, this.timeSource, this.injector.j, this.injector.i0);
    this.signalRegistry2 = new dc3(factory, this.injector.i);
    rw4 binder = new ku2(this.injector.W, this.injector.i, factory);
    if (!(binder instanceof gw4)) {
      binder = new gw4(binder);
    }
    this.signalsBinder2 = binder;
    this.signalsTransformer2 = new ta3(binder, factory);
    this.listHolder2 = new fg3(factory, this.injector.i, this.injector.j);
    this.bridgeRouter2 = new bh3(factory, this.injector.i);
    this.pageList2 = new be3(factory);
    this.bridgeSource2 = new bg3(this.injector.K, factory, this.injector.i);
    this.bridgeProvider2 = new ld3(factory);
    this.bridgeWrap2 = new fe3(factory, this.injector.r0);
    this.networkPolicy2 = new qb3(factory, this.injector.h0);
    t73 extractor = new t73(this.injector.v);
    rw4 extractorProvider;
    if ((Object) extractor instanceof gw4) {
      extractorProvider = extractor;
    } else {
      extractorProvider = new gw4(extractor);
    }
    // networkWrapper2 is read twice: by timerSource2 below and by rtbProvider in the constructor.
    this.networkWrapper2 = extractorProvider;
    this.timerSource2 = new qf3(factory, this.injector.o, idGenerator, this.injector.x,
        this.urlProvider, this.timeSource, extractorProvider, this.injector.v, this.injector.E);
    this.configHolder2 = new ng3(factory, this.injector.i);
    hw4 legacyInstance = (hw4) iw4.b(legacyProvider);
    this.cookieSetter2 = legacyInstance;
    this.consentSetter2 = new lc3(legacyInstance);
  }

  /**
   * Casts the result of rendererService.c() to x32; a ClassCastException follows if it is another
   * type.
   */
  @Override
  public final x32 a() {
    return (x32) rendererService.c();
  }

  /**
   * Reads adProvider, the wrapped bb2 built from clientFactory and serviceList, and casts the
   * result of c() to w62.
   */
  @Override
  public final w62 b() {
    return (w62) adProvider.c();
  }

  /**
   * Each call builds a new sv1 from the injector, this graph and the three arguments as given;
   * nothing is kept between calls.
   */
  @Override
  public final gh2 c(e32 rendererConfig, qh2 renderId, dg2 dependency) {
    return new sv1(injector, self, rendererConfig, renderId, dependency);
  }

  /**
   * Like c() but builds a new kw1 on each call, passing the session, tracker and options straight
   * through.
   */
  @Override
  public final hh2 d(e32 session, qh2 eventTracker, gj2 sessionOptions) {
    return new kw1(injector, self, session, eventTracker, sessionOptions);
  }
}
