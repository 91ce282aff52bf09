/*
 * Builds a new ViewCache on each call from the operation-status publisher and the primary
 * executor.
 */
package unnamed;

public final class ViewCacheProvider implements ValueFactory {
    public final ValueProvider osProvider;

    public ViewCacheProvider(ValueProvider osProvider, ValueProvider activityProvider) {
        this.osProvider = osProvider;
    }

    @Override
    public final Object get() {
        // The publisher is fetched before the executor check, so its provider runs even when the
        // call then throws.
        OperationStatusPublisher operationStatusPublisher = (OperationStatusPublisher) this.osProvider.get();
        ListeningExecutor executorService = AdExecutors.primary;
        if (executorService != null) {
            return new ViewCache(operationStatusPublisher, executorService);
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
