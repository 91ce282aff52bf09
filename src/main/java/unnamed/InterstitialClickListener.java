/*
 * Handles a dialog button press. It counts the click, shows an interstitial ad on every second
 * click when the network is available, and then restarts the activity's item sequence at index 0.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import com.cyretec.learngreeklanguagefree.activity.TalkActivity;

public class InterstitialClickListener implements DialogInterface.OnClickListener {
    public final TalkActivity activity;

    public InterstitialClickListener(TalkActivity talkActivity) {
        this.activity = talkActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dialogState = 1;
        activity.int_Count++;
        // Example: a count of 3 becomes 4, which is even, so with a network the ad path runs; a
        // count of 5 would go straight to proceed.
        int clicks = activity.int_Count;
        // Every second click may show an interstitial ad.
        if (clicks % 2 == 0 && NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
            InterstitialAd ad = activity.interstitialAd;
            // With no ad loaded, loading starts and the new game goes on without an ad.
            if (ad == null) {
                activity.loadInterstitialAd();
                activity.proceed();
            } else {
                ad.show(activity);
                // After dismissal the ad is discarded and a new one is loaded; after a show
                // failure the ad is discarded without reloading. Both cases then proceed.
                activity.interstitialAd.setContentCallback(new FullScreenCallback() {
                    @Override
                    public void onDismissed() {
                        Log.d("ContentValues", "Ad dismissed fullscreen content.");
                        activity.interstitialAd = null;
                        activity.loadInterstitialAd();
                        activity.proceed();
                    }

                    @Override
                    public void onShowFailed(AdShowError adError) {
                        Log.e("ContentValues", "Ad failed to show fullscreen content.");
                        activity.interstitialAd = null;
                        activity.proceed();
                    }

                    @Override
                    public void onClicked() {
                        Log.d("ContentValues", "Ad was clicked.");
                    }

                    @Override
                    public void onImpression() {
                        Log.d("ContentValues", "Ad recorded an impression.");
                    }

                    @Override
                    public void onShown() {
                        Log.d("ContentValues", "Ad showed fullscreen content.");
                    }
                });
            }
        } else {
            activity.proceed();
        }
        // These lines run in every branch as soon as show returns, without waiting for the ad to
        // be dismissed.
        activity.currentIndex = 0;
        activity.showItem(0);
    }
}
