package unnamed;

public final class SignalToolProvider implements DependencyFactory {
    public final DependencyProvider provider;

    public SignalToolProvider(DependencyProvider provider) {
        this.provider = provider;
    }

    @Override  // unnamed.DependencyFactory
    public final Object get() {
        // The cast throws ClassCastException if the provider returns another type.
        SignalToolSource source = (SignalToolSource)this.provider.get();
        return new SignalTool(source);
    }
}
