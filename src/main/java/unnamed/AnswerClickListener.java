package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cyretec.learngreeklanguagefree.activity.ArrangeActivity;

/**
 * A tapped tile of the sentence builder is checked against the next word.
 */
public class AnswerClickListener implements View.OnClickListener {
    public final ArrangeActivity activity;
    public final TextView tile;

    public AnswerClickListener(ArrangeActivity activity, TextView tile) {
        this.activity = activity;
        this.tile = tile;
    }

    @Override
    public void onClick(View v) {
        activity.checkAnswer(tile);
    }
}
