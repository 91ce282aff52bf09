package unnamed;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class SignalSetProvider implements DependencyFactory {
    public final DependencyProvider dependencyProvider;

    public SignalSetProvider(DependencyProvider dependencyProvider, DependencyProvider secondProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override  // unnamed.DependencyFactory
    public final Object get() {
        // The listener is fetched even when the flags later yield an empty set.
        SignalListener listener = (SignalListener)this.dependencyProvider.get();
        FutureExecutor executor = AdExecutors.sharedExecutor;
        // Fails with a NullPointerException if the shared executor is null at call time.
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        // Both flags are read again on every get call, so a flag change affects only later calls.
        Set set = ((Boolean)FlagConfig.INSTANCE.store.get(Flags.SIGNAL_SET_ENABLED)).booleanValue() && ((Boolean)FlagConfig.INSTANCE.store.get(Flags.SIGNAL_SET_LISTENER_ENABLED)).booleanValue() ? Collections.singleton(new ListenerExecutorPair(listener, executor)) : Collections.emptySet();
        Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
