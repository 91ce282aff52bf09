package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import com.cyretec.learngreeklanguagefree.activity.TalkActivity;

/**
 * Dialog click handler that shows an interstitial on every second click, otherwise proceeds
 * directly.
 */
public class InterstitialClickListener implements DialogInterface.OnClickListener {
    public final TalkActivity activity;

    public InterstitialClickListener(TalkActivity talkActivity) {
        this.activity = talkActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TalkActivity talkActivity = this.activity;
        // The state and count update before the ad check, so the parity uses the new count: the
        // 2nd and 4th clicks are candidates.
        talkActivity.dialogState = 1;
        talkActivity.int_Count++;
        int clicks = talkActivity.int_Count;
        // Every second click may show an interstitial ad.
        if (clicks % 2 == 0 && NetworkUtils.isNetworkAvailable(talkActivity.getApplicationContext())) {
            TalkActivity adActivity = this.activity;
            InterstitialAd ad = adActivity.interstitialAd;
            // With no ad loaded, loading starts and the new game goes on without an ad.
            if (ad == null) {
                adActivity.loadInterstitialAd();
                adActivity.proceed();
            } else {
                // The callback is set after show(), so it must be registered before any dismiss or
                // failure event arrives.
                ad.show(adActivity);
                this.activity.interstitialAd.setContentCallback(new FullScreenCallback() {
                    @Override
                    public void onDismissed() {
                        Log.d("ContentValues", "Ad dismissed fullscreen content.");
                        TalkActivity talkActivity = InterstitialClickListener.this.activity;
                        talkActivity.interstitialAd = null;
                        // A dismissed ad is cleared and a new one loaded so the next even click
                        // has one ready.
                        talkActivity.loadInterstitialAd();
                        InterstitialClickListener.this.activity.proceed();
                    }

                    @Override
                    public void onShowFailed(AdShowError adError) {
                        Log.e("ContentValues", "Ad failed to show fullscreen content.");
                        TalkActivity talkActivity = InterstitialClickListener.this.activity;
                        // On a failed show the ad is cleared but no reload is started here.
                        talkActivity.interstitialAd = null;
                        talkActivity.proceed();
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
            talkActivity.proceed();
        }
        // Runs for every click: the view resets to the first item whichever branch was taken.
        TalkActivity resetActivity = this.activity;
        resetActivity.currentIndex = 0;
        resetActivity.showItem(0);
    }
}
