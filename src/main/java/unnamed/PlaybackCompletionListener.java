package unnamed;

import android.media.MediaPlayer;

import com.cyretec.learngreeklanguagefree.R;
import com.cyretec.learngreeklanguagefree.activity.RecoderActivity;

/**
 * The recording has played to its end: the buttons show their idle icons again.
 */
public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final RecoderActivity activity;

    public PlaybackCompletionListener(RecoderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.playButton.setImageResource(R.drawable.ic_play_footer);
        activity.volumeButton.setImageResource(R.drawable.ic_volume2);
        activity.isPlaying = false;
    }
}
