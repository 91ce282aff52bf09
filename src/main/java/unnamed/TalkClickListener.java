package unnamed;

import com.cyretec.learngreeklanguagefree.activity.TalkActivity;

/**
 * The talk button of the speaking test.
 */
public class TalkClickListener extends SpeakClickListener {
    public TalkClickListener(TalkActivity activity) {
        super(activity);
    }
}
