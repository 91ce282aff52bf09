/*
 * Runnable that loads an interstitial ad with the captured context, ad unit id, request and
 * callback; an IllegalStateException from loading is reported to the context's crash reporter
 * under the label "InterstitialAd.load" instead of propagating.
 */
package unnamed;

import android.content.Context;

public final class InterstitialLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequestSpec adRequest;
    public final InterstitialLoadCallback listener;

    public InterstitialLoadTask(Context context, String adUnitId, AdRequestSpec adRequest, InterstitialLoadCallback listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String adUnitId = this.adUnitId;
        AdRequestSpec adRequest = this.adRequest;
        InterstitialLoadCallback listener = this.listener;
        try {
            // A new loader is created on each run, and the request's internal form is passed
            // rather than the spec itself.
            new InterstitialLoader(context, adUnitId).load(adRequest.internalRequest, listener);
        } catch (IllegalStateException e) {
            CrashReporter.forContext(context).report(e, "InterstitialAd.load");
        }
    }
}
