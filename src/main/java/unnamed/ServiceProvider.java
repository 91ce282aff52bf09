package unnamed;

public final class ServiceProvider implements ValueFactory {
    @Override
    public final Object get() {
        // Reading the static field forces class initialization.
        FeatureFlag flag = FlagRegistry.defaultFlag;
        // Returns the current flag values, read fresh on every call.
        return ClientComponents.instance.flagValues.current();
    }
}
