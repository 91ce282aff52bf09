/*
 * Function that ignores its input and returns the value read from its source on each call.
 */
package unnamed;

public final class ValueMapper implements ValueFunction {
    public final ValueSource sourceProvider;

    @Override
    public final Object apply(Object obj) {
        return this.sourceProvider.read();
    }

    public ValueMapper(ValueSource sourceProvider) {
        this.sourceProvider = sourceProvider;
    }
}
