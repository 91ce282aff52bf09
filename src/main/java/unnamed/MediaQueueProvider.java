/*
 * Assembles a new MediaQueue on each call from the primary executor, the startup config, a URL
 * enricher and a fresh URL encoder.
 */
package unnamed;

public final class MediaQueueProvider implements ValueFactory {
    public final ValueProvider configProvider;
    public final ValueProvider storageProvider;

    public MediaQueueProvider(ValueProvider activityProvider, ValueProvider configProvider, ValueProvider storageProvider, ValueProvider executorProvider) {
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        ListeningExecutor executor = AdExecutors.primary;
        if (executor != null) {
            StartupConfig startupConfig = (StartupConfig) this.configProvider.get();
            // The storage provider must actually be a UrlEnricherFactory; any other provider type
            // fails the cast.
            UrlEnricher urlEnricher = ((UrlEnricherFactory) this.storageProvider).provide();
            UrlEncoder urlEncoder = new UrlEncoder();
            return new MediaQueue(executor, startupConfig, urlEnricher, urlEncoder);
        }
        // Reached when the primary executor field is still null.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
