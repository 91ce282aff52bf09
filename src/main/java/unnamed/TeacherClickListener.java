/*
 * Replays the current phrase's sound through the talk screen's own playPhraseSound whenever the
 * teacher view is tapped.
 */
package unnamed;

import android.view.View;

import com.cyretec.learngreeklanguagefree.activity.TalkActivity;

/**
 * The teacher says the phrase again.
 */
public class TeacherClickListener implements View.OnClickListener {
    public final TalkActivity activity;

    public TeacherClickListener(TalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playPhraseSound();
    }
}
