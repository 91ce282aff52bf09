package unnamed;

import android.content.DialogInterface;

import com.cyretec.learngreeklanguagefree.activity.ListenActivity;
import com.cyretec.learngreeklanguagefree.activity.QuizActivity;

/**
 * New Game of a score dialog: loads the first question of the next round.
 */
public class NewGameClickListener implements DialogInterface.OnClickListener {
    public final Runnable loadQuestion;

    public NewGameClickListener(QuizActivity activity) {
        this.loadQuestion = activity::loadQuestion;
    }

    public NewGameClickListener(ListenActivity activity) {
        this.loadQuestion = activity::loadQuestion;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        loadQuestion.run();
    }
}
