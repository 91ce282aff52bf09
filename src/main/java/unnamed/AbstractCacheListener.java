/*
 * Base for precache listeners: it binds to a host's context, derives a cache key from the host's
 * version name, and keeps only a weak reference to the host. Logging calls are posted as tasks to
 * the main-thread handler. Lifecycle hooks default to doing nothing, and subclasses must supply
 * prepare and a URL test. Events go back to the host through dispatchPrecacheEvent while the host
 * is still reachable.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * General cache listener.
 */
@ParametersAreNonnullByDefault
public abstract class AbstractCacheListener implements CacheLifecycle {
    public final Context context;
    public final String cacheKey;
    /**
     * Weak so that this listener does not keep the host alive; once the host has been collected,
     * dispatchPrecacheEvent drops events without notice.
     */
    public final WeakReference listenerRef;

    public AbstractCacheListener(PrecacheHost host) {
        this.context = host.getContext();
        this.cacheKey = AdServices.instance.utils.buildCacheKey(this.context, host.getVersionInfo().versionName);
        this.listenerRef = new WeakReference<>(host);
    }

    public final void logStringEvent(String category, String action, String label1, String label2) {
        // Posting defers the work to the main thread, so a caller on any thread returns at once
        // and events are logged later, in post order.
        MainThread.handler.post(new StringEventTask(this, category, action, label1, label2));
    }

    public final void logLongEvent(String category, String action, long value) {
        MainThread.handler.post(new LongEventTask(this, category, action, value));
    }

    public final void logTimingEvent(String category, String action, long loadStartTime, long loadCompleteTime, boolean succeeded,
                               long bytes, long cacheHits, long cacheMisses, int bytesPerSec, int minBytesPerSec) {
        MainThread.handler.post(new TimingEventTask(this, category, action, loadStartTime,
                loadCompleteTime, bytes, cacheHits, cacheMisses, succeeded, bytesPerSec, minBytesPerSec));
    }

    @Override
    public void onInit() {
    }

    public abstract void prepare();

    public void onCacheStarted(int cacheNum) {

    }

    public void onCacheCompleted(int cacheNum) {

    }

    public void onCacheFailed(int cacheNum) {

    }

    public void onCacheCancelled(int cacheNum) {

    }

    /**
     * Returns true iff the given URL is cacheable by this listener.
     */
    public abstract boolean isUrlCacheable(String url);

    /**
     * Returns true iff the given URL and associated headers are cacheable by this listener.
     */
    public boolean isUrlCacheableWithHeaders(String url, String[] headers) {
        // By default the headers are ignored and the URL-only test decides; override this to take
        // headers into account.
        return isUrlCacheable(url);
    }

    /**
     * Returns true iff the given request is cacheable by this listener. This is an alternative to
     * {@link #isUrlCacheableWithHeaders}.
     */
    public boolean isUrlCacheableWithRequest(String url, String[] headers, CacheRequest baseRequest) {
        return isUrlCacheable(url);
    }

    public static void dispatchPrecacheEvent(final AbstractCacheListener self, final Map data) {
        final PrecacheEventSink listener = (PrecacheHost) self.listenerRef.get();
        if (listener != null) {
            listener.dispatchEvent("onPrecacheEvent", data);
        }
    }
}
