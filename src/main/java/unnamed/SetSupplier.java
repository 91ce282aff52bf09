/*
 * Wraps the Set from a SetProvider delegate in a new SetHolder on every get; the delegate must be
 * a SetProvider.
 */
package unnamed;

import java.util.Set;

public final class SetSupplier implements ValueFactory {
    public final ValueProvider delegate;

    public SetSupplier(ValueProvider willBeOnThisEdge) {
        this.delegate = willBeOnThisEdge;
    }

    @Override public final Object get() {
        Set set = ((SetProvider) this.delegate).get();
        return new SetHolder(set);
    }
}
