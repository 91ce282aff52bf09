// Stand-in for the mobile ads SDK: no ad service is reached; see README.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * An interstitial that always loads and, when shown, is at once shown, seen and dismissed. The
 * events are posted on the main looper, so a callback set right after show() receives them.
 */
public class InterstitialAd {
    public FullScreenCallback contentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setContentCallback(FullScreenCallback callback) {
        this.contentCallback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (contentCallback != null) {
                    contentCallback.onShown();
                    contentCallback.onImpression();
                    contentCallback.onDismissed();
                }
            }
        });
    }
}
