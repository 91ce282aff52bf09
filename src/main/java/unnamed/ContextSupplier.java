/*
 * Wraps the ContextModule's Context in a new ContextHolder on every get; a delegate of another
 * type fails the cast.
 */
package unnamed;

import android.content.Context;

public final class ContextSupplier implements ValueFactory {
    public final ValueProvider delegate;

    public ContextSupplier(ValueProvider willBeOnThisEdge) {
        this.delegate = willBeOnThisEdge;
    }

    @Override public final Object get() {
        Context context = ((ContextModule) this.delegate).getContext();
        return new ContextHolder(context);
    }
}
