/*
 * Asks again for the activity's required permissions when the dialog's button is tapped; the
 * answer comes back to the activity's permission-result callback under request code 200.
 */
package unnamed;

import android.content.DialogInterface;

import com.cyretec.learngreeklanguagefree.activity.RecoderActivity;

/**
 * Asks for the recording permissions again.
 */
public class PermissionOkClickListener implements DialogInterface.OnClickListener {
    public final RecoderActivity activity;

    public PermissionOkClickListener(RecoderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestPermissions(activity.requiredPermissions, 200);
    }
}
