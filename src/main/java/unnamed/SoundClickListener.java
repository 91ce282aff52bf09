/*
 * Replays the current round's sentence by passing the question's sound id to the activity's
 * player; the id is read at tap time, so it follows each new question.
 */
package unnamed;

import android.view.View;

import com.cyretec.learngreeklanguagefree.activity.ArrangeActivity;

/**
 * Plays the sentence of the round again.
 */
public class SoundClickListener implements View.OnClickListener {
    public final ArrangeActivity activity;

    public SoundClickListener(ArrangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSound(activity.question.soundId);
    }
}
