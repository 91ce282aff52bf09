package unnamed;

import android.media.MediaPlayer;

import com.cyretec.learngreeklanguagefree.activity.ArrangeActivity;

/**
 * Completion listener that frees the player once playback ends.
 */
public class ReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * The activity argument is ignored.
     */
    public ReleaseOnCompletionListener(ArrangeActivity arrangeActivity) {
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // After release this MediaPlayer cannot be reused; a new one is needed for further
        // playback.
        mediaPlayer.release();
    }
}
