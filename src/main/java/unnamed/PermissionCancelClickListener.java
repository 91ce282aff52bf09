package unnamed;

import com.cyretec.learngreeklanguagefree.activity.RecoderActivity;

/**
 * Refusing the permissions again closes the pronunciation screen.
 */
public class PermissionCancelClickListener extends HomeClickListener {
    public PermissionCancelClickListener(RecoderActivity activity) {
        super(activity);
    }
}
