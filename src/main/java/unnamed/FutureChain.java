/*
 * Builds an immutable chain of future transformations. Each step method returns a new FutureChain
 * that shares the root, identity, name, input future and callback list, but wraps the current
 * future in one more stage. Nothing is tracked until start, which registers the final future with
 * the root's tracker, attaches a listener to the input future and adds a completion callback to
 * the tracked result. Transform stages run on the root's executor, except andThenFuture, which
 * uses the shared listener executor.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class FutureChain {
    public final List callbacks;
    public final String failureMessage;
    public final ChainableFuture future;
    public final Object identity;
    public final ChainableFuture inputFuture;
    public final FutureChainRoot root;

    public FutureChain(FutureChainRoot root, Object identity, ChainableFuture inputFuture, List callbacks, ChainableFuture future) {
        this(root, identity, null, inputFuture, callbacks, future);
    }

    public FutureChain(FutureChainRoot root, Object identity, String name, ChainableFuture inputFuture, List callbacks, ChainableFuture future) {
        this.root = root;
        this.identity = identity;
        this.failureMessage = name;
        this.inputFuture = inputFuture;
        this.callbacks = callbacks;
        this.future = future;
    }

    public final FutureChain addListener(FutureFunction function) {
        // Despite its name, this adds a transform stage rather than a plain listener, and that
        // stage runs on the root's executor.
        return transformWith(function, this.root.executor);
    }

    public final FutureChain andThenFuture(ChainableFuture next) {
        return transformWith(new FixedFutureFunction(next), AdExecutors.listenerExecutor);
    }

    public final FutureChain catchingType(Class exceptionType, FutureFunction function) {
        return new FutureChain(this.root, this.identity, this.failureMessage, this.inputFuture, this.callbacks, FutureOps.catching(this.future, exceptionType, function, this.root.executor));
    }

    public final TrackedFuture start() {
        Object identity = this.identity;
        String name = this.failureMessage;
        if (name == null) {
            FutureChainRoot root = this.root;
            Objects.requireNonNull((DefaultFutureChainRoot) root);
            // With no explicit name, the identity's own name is used. This path needs the root to
            // be a DefaultFutureChainRoot and the identity a ChainIdentity, or a cast throws
            // ClassCastException.
            name = ((ChainIdentity) identity).name;
        }
        ChainableFuture future = this.future;
        TrackedFuture tracked = new TrackedFuture(identity, name, future);
        this.root.tracker.track(tracked);
        ChainableFuture input = this.inputFuture;
        InputFutureListener inputListener = new InputFutureListener(this, tracked);
        ListeningExecutor listenerExecutor = AdExecutors.listenerExecutor;
        input.addListener(inputListener, listenerExecutor);
        ChainCompletionCallback completionCallback = new ChainCompletionCallback(this, tracked);
        tracked.addListener(new CallbackRunner(tracked, completionCallback), listenerExecutor);
        return tracked;
    }

    public final FutureChain transformWith(FutureFunction function, Executor executor) {
        return new FutureChain(this.root, this.identity, this.failureMessage, this.inputFuture, this.callbacks, FutureOps.transform(this.future, function, executor));
    }

    public final FutureChain withTimeout(long timeout, TimeUnit timeUnit) {
        // The timeout is scheduled on the root's scheduler and wraps the whole chain built so far.
        return new FutureChain(this.root, this.identity, this.failureMessage, this.inputFuture, this.callbacks, FutureOps.withTimeout(this.future, timeout, timeUnit, this.root.scheduler));
    }
}
