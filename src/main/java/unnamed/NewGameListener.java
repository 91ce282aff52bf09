package unnamed;

import android.content.DialogInterface;

import com.cyretec.learngreeklanguagefree.activity.ArrangeActivity;

/**
 * New Game of the sentence builder: round 1, no score, every sentence unused again.
 */
public class NewGameListener implements DialogInterface.OnClickListener {
    public final ArrangeActivity activity;

    public NewGameListener(ArrangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.counter = 1;
        activity.score = 0;
        activity.aIntegersUsed.clear();
        activity.loadNextQuestion();
    }
}
