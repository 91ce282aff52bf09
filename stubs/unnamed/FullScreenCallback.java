// Stand-in for the mobile ads SDK: no ad service is reached; see README.
package unnamed;

/**
 * Events of a shown full screen ad.
 */
public abstract class FullScreenCallback {
    public abstract void onClicked();

    public abstract void onDismissed();

    public abstract void onShowFailed(AdShowError adError);

    public abstract void onImpression();

    public abstract void onShown();
}
