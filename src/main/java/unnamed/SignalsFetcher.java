package unnamed;

import android.content.Context;
import android.os.Binder;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

public final class SignalsFetcher implements SignalsSource {
    public static final Pattern HTTP_ERROR_PATTERN;
    public final Context context;
    public final SignalsCollector collector;
    public final SignalDependencies dependencies;
    public final FutureExecutor executor;
    public final ScheduledExecutorService scheduler;
    public final SignalsStore store;
    public final SignalTool signalsBuilder;

    static {
        // Matches an error message that reports an HTTP response code, capturing the code text in
        // group 1.
        HTTP_ERROR_PATTERN = Pattern.compile("Received error HTTP response code: (.*)");
    }

    public SignalsFetcher(Context context, SignalsCollector collector, SignalDependencies dependencies, FutureExecutor executor, ScheduledExecutorService scheduler, SignalsStore store, SignalTool signalsBuilder) {
        this.context = context;
        this.collector = collector;
        this.dependencies = dependencies;
        this.executor = executor;
        this.scheduler = scheduler;
        this.store = store;
        this.signalsBuilder = signalsBuilder;
    }

    @Override  // unnamed.SignalsSource
    public final FutureResult fetchSignals(SignalRequest request) {
        SignalDependencies dependencies = this.dependencies;
        Objects.requireNonNull(dependencies);
        AdUtilities utilities = AdRuntime.instance.utilities;
        // When the request URL should fail immediately, no task is submitted and the future fails
        // with a SignalFetchException built with 1. Otherwise an ExecutionException from the task
        // is handled on the background executor.
        FutureResult fetchFuture = AdUtilities.shouldFailImmediately(request.url) ? new ImmediateFailedFuture(new SignalFetchException(1)) : FutureUtils.catching(dependencies.lightweightExecutor.submit(new SignalFetchTask(dependencies, request)), ExecutionException.class, ExecutionErrorHandler.INSTANCE, dependencies.backgroundExecutor);
        // Binder.getCallingUid is read here on the calling thread, because it only reflects the
        // binder caller while the incoming transaction is being handled.
        FutureResult recoveredFuture = FutureUtils.catching(fetchFuture, SignalFetchException.class, new FetchErrorHandler(dependencies, request, Binder.getCallingUid()), dependencies.backgroundExecutor);
        TraceSpan trace = AdHelpers.startTrace(this.context, 11);
        AdHelpers.traceFuture(recoveredFuture, trace);
        FutureResult transformedFuture = FutureUtils.transform(recoveredFuture, new SignalResponseTransform(this), this.executor);
        FutureResult resultFuture = transformedFuture;
        // When enabled, the timeout in seconds is read from flags on each call, so a value of 5
        // fails a result still pending after 5 seconds. The TimeoutException is then handled on
        // the callback executor.
        if(((Boolean)FlagConfig.INSTANCE.store.get(Flags.SIGNALS_TIMEOUT_ENABLED)).booleanValue()) {
            resultFuture = FutureUtils.catching(FutureUtils.withTimeout(transformedFuture, ((int)(((Integer)FlagConfig.INSTANCE.store.get(Flags.SIGNALS_TIMEOUT_SECONDS)))), TimeUnit.SECONDS, this.scheduler), TimeoutException.class, TimeoutHandler.INSTANCE, AdExecutors.callbackExecutor);
        }
        // Reporting is attached to resultFuture, so it sees the timeout outcome when the timeout
        // is enabled.
        AdHelpers.reportResult(resultFuture, this.signalsBuilder, trace, false);
        SignalCompletionHandler completionHandler = new SignalCompletionHandler(this);
        FutureExecutor callbackExecutor = AdExecutors.callbackExecutor;
        ((ListenableFutureBase)resultFuture).addListener(new FutureCallbackListener(resultFuture, completionHandler), callbackExecutor);
        return resultFuture;
    }
}
