/*
 * On cleanup, releases the AdWebViewClient of the owning AdWebView when one is set; a null client
 * is skipped.
 */
package unnamed;

public final class CleanupListener implements CleanupCallback {
    public final AdWebView owner;

    @Override
    public final void onCleanup() {
        AdWebView webView = this.owner;
        if (webView.getClient() != null) {
            ((AdWebViewClient) webView.getClient()).release();
        }
    }

    public CleanupListener(AdWebView owner) {
        this.owner = owner;
    }
}
