/*
 * Releases each media player as soon as its playback completes, so that player cannot be used
 * again afterwards.
 */
package unnamed;

import android.media.MediaPlayer;

public class ReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * The owner argument is ignored.
     */
    public ReleaseOnCompletionListener(Object owner) {
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
