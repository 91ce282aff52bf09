/*
 * Toggles playback of the recording, using the activity's isPlaying flag as state that
 * PlaybackCompletionListener also clears.
 */
package unnamed;

import android.view.View;

import com.cyretec.learngreeklanguagefree.R;
import com.cyretec.learngreeklanguagefree.activity.RecoderActivity;

/**
 * Plays the recording back, or stops its playback.
 */
public class PlayClickListener implements View.OnClickListener {
    public final RecoderActivity activity;

    public PlayClickListener(RecoderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isPlaying) {
            activity.stopPlayback();
            activity.playButton.setImageResource(R.drawable.ic_play_footer);
            // The flag is cleared here only on a manual stop; starting playback is left entirely
            // to playRecording.
            activity.isPlaying = false;
        } else {
            RecoderActivity.playRecording(activity);
        }
    }
}
