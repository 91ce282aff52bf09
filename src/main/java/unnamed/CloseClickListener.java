package unnamed;

import com.cyretec.learngreeklanguagefree.activity.RecoderActivity;

/**
 * The close button of the pronunciation screen.
 */
public class CloseClickListener extends HomeClickListener {
    public CloseClickListener(RecoderActivity activity) {
        super(activity);
    }
}
