/*
 * Hides the home screen's exit dialog when its cancel view is tapped, leaving the activity open;
 * the dialog field is read at tap time.
 */
package unnamed;

import android.view.View;

import com.cyretec.learngreeklanguagefree.activity.MainActivity;

/**
 * Cancel of the exit dialog: hides it.
 */
public class CancelExitClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CancelExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}
