package unnamed;

public final class SignalDependencies {
    public final FutureExecutor backgroundExecutor;
    public final AdClock clock;
    public final FutureExecutor lightweightExecutor;
    public final SignalsConfig signalsConfig;

    /**
     * The lightweight executor comes first in the arguments, although the background executor is
     * declared first.
     */
    public SignalDependencies(FutureExecutor lightweightExecutor, FutureExecutor backgroundExecutor, SignalsConfig signalsConfig, AdClock clock) {
        this.lightweightExecutor = lightweightExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.signalsConfig = signalsConfig;
        this.clock = clock;
    }
}
