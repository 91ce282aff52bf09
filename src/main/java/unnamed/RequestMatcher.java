package unnamed;

/**
 * Pairs a capability check with the factory for its result.
 */
public interface RequestMatcher {
    /** Creates the result for the given response and item. */
    FutureResult createRequest(ServerResponse requestOptions, ResponseItem genericData);

    /** Returns whether the given response and item can be handled. */
    boolean canHandle(ServerResponse requestOptions, ResponseItem genericData);
}
