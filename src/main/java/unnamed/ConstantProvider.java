/*
 * Supplies the shared secondary executor, and throws NullPointerException while that static field
 * is still null.
 */
package unnamed;

public final class ConstantProvider implements ValueFactory {
    @Override
    public final Object get() {
        ListeningExecutor executor = AdExecutors.secondary;
        if (executor != null) {
            return executor;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
