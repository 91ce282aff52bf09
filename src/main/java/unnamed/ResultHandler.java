/*
 * Routes an ad load outcome back to its preloader. A success is stored as a full-screen ad under
 * this handler's name, and a failure is reported as a described error; both carry the owner
 * string.
 */
package unnamed;

public final class ResultHandler extends AdLoadCallback {
    public final String name;
    public final String owner;
    public final AdPreloader parent;

    public ResultHandler(AdPreloader preloader, String name, String owner) {
        this.parent = preloader;
        this.name = name;
        this.owner = owner;
    }

    @Override
    public final void handleResponse(Object result) {
        FullScreenAd ad = (FullScreenAd) result;
        this.parent.storeLoadedAd(this.name, ad, this.owner);
    }

    @Override
    public final void sendResult(AdLoadError result) {
        this.parent.reportFailure(AdPreloader.describeError(result), this.owner);
    }
}
