/*
 * Plays the current item's sound with a new MediaPlayer for each tap, created on the application
 * context, and attaches a ReleaseOnCompletionListener for the activity after playback starts.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.cyretec.learngreeklanguagefree.activity.RecoderActivity;

/**
 * Plays the phrase's own sound.
 */
public class VolumeClickListener implements View.OnClickListener {
    public final RecoderActivity activity;

    public VolumeClickListener(RecoderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MediaPlayer player = MediaPlayer.create(activity.getApplicationContext(), activity.currentItem.soundId);
        player.start();
        player.setOnCompletionListener(new ReleaseOnCompletionListener(activity));
    }
}
