package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class ServiceGraph2 {
    public final AppComponent dependencies;
    public final ClockModule clock;
    public final DependencyProvider serviceProvider;
    public final DependencyProvider requestSetProvider;
    public final DependencyProvider requestSetWrapper;
    public final DependencyProvider requestProvider;
    public final DependencyProvider signalsMap;
    public final DependencyProvider signalsProvider;
    public final DependencyProvider contextProvider;
    public final DependencyProvider gmsSignalsProvider;
    public final DependencyProvider buildUrlProvider;
    public final DependencyProvider httpProvider;
    public final DependencyProvider preProcessProvider;

    public ServiceGraph2(AppComponent component, ClockModule clockModule) {
        DependencyProvider signalsSource;
        this.dependencies = component;
        this.clock = clockModule;
        DependencyProvider storeProvider = new StoreBackedProvider(component.signalStoreProvider);
        // Wraps in CachingProvider unless the provider already is one, a check-then-wrap step
        // repeated for every cached provider below so none gets a second caching layer.
        if(storeProvider instanceof CachingProvider) {
            signalsSource = storeProvider;
        }
        else {
            Object unset = CachingProvider.UNSET;
            signalsSource = new CachingProvider(storeProvider);
        }
        this.signalsProvider = signalsSource;
        // Built from the clock module passed in, not from the component.
        this.contextProvider = new ModuleValueProvider(this.clock);
        DependencyProvider gmsSignals = GmsSignalsStageProvider.INSTANCE;
        if(!(gmsSignals instanceof CachingProvider)) {
            gmsSignals = new CachingProvider(gmsSignals);
        }
        this.gmsSignalsProvider = gmsSignals;
        DependencyProvider buildUrl = BuildUrlStageProvider.INSTANCE;
        if(!(buildUrl instanceof CachingProvider)) {
            buildUrl = new CachingProvider(buildUrl);
        }
        this.buildUrlProvider = buildUrl;
        DependencyProvider http = HttpStageProvider.INSTANCE;
        if(!(http instanceof CachingProvider)) {
            http = new CachingProvider(http);
        }
        this.httpProvider = http;
        DependencyProvider preProcess = PreProcessStageProvider.INSTANCE;
        if(!(preProcess instanceof CachingProvider)) {
            preProcess = new CachingProvider(preProcess);
        }
        this.preProcessProvider = preProcess;
        int mapDefaultSize = ProviderMap.defaultSize;
        // Capacity is derived from an expected size of 4, and the LinkedHashMap keeps the
        // insertion order GMS_SIGNALS, BUILD_URL, HTTP, PRE_PROCESS.
        LinkedHashMap stageProviders = new LinkedHashMap(AdHelpers.capacityForSize(4));
        // Each requireNonNull fails with the message provider if that stage provider is null.
        stageProviders.put(PipelineStage.GMS_SIGNALS, Objects.requireNonNull(this.gmsSignalsProvider, "provider"));
        stageProviders.put(PipelineStage.BUILD_URL, Objects.requireNonNull(this.buildUrlProvider, "provider"));
        stageProviders.put(PipelineStage.HTTP, Objects.requireNonNull(this.httpProvider, "provider"));
        stageProviders.put(PipelineStage.PRE_PROCESS, Objects.requireNonNull(this.preProcessProvider, "provider"));
        this.signalsMap = new ProviderMap(stageProviders);
        // Reads this.contextProvider and this.signalsMap, so both must be assigned before this
        // line.
        DependencyProvider request = new RequestPipelineProvider(this.contextProvider, component.contextProvider, ClockSuppliers.INSTANCE, this.signalsMap);
        if(!(request instanceof CachingProvider)) {
            request = new CachingProvider(request);
        }
        this.requestProvider = request;
        int setDefaultCapacity = SetProviderFactory.defaultCapacity;
        List requestProviders = new ArrayList(1);
        requestProviders.add(this.requestProvider);
        // Combines an empty list with a one-element list holding the request provider.
        this.requestSetProvider = new SetProviderFactory(Collections.emptyList(), requestProviders);
        this.requestSetWrapper = new PipelineSetProvider(this.requestSetProvider);
        // Depends on requestSetWrapper, which is why the service provider is built last.
        DependencyProvider service = new PipelineServiceProvider(ClockSuppliers.INSTANCE, component.clockProvider, this.requestSetWrapper);
        if(!(service instanceof CachingProvider)) {
            service = new CachingProvider(service);
        }
        this.serviceProvider = service;
    }
}
