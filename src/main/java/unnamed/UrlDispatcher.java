/*
 * Turns a ping request into a URL by enriching its parameter map and encoding it, then sends that
 * URL on the ping executor.
 */
package unnamed;

import java.util.Map;

public final class UrlDispatcher implements UrlSender {
    public final PingExecutor executorHolder;
    public final UrlEncoder encoder;
    public final UrlEnricher enricher;

    public UrlDispatcher(PingExecutor executorHolder, UrlEncoder encoder, UrlEnricher enricher) {
        this.executorHolder = executorHolder;
        this.encoder = encoder;
        this.enricher = enricher;
    }

    @Override
    public final String buildRequestUrl(PingRequest request) {
        UrlEncoder encoder = this.encoder;
        Map params = request.getParams();
        // The enricher's return value is not used; the encoder sees only the changes it made to
        // this same map.
        this.enricher.enrich(params);
        return encoder.encode(params);
    }

    @Override
    public final void dispatch(PingRequest params) {
        PingExecutor pingExecutor = this.executorHolder;
        // The URL is built on the calling thread; only the send runs on the executor.
        String requestUrl = buildRequestUrl(params);
        pingExecutor.executor.execute(new PingTask(pingExecutor, requestUrl));
    }
}
