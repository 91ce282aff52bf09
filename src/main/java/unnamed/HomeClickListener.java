/*
 * Finishes the wrapped activity whether a dialog button or a view is tapped, so one object can
 * serve as either kind of listener; the dialog button index is ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

/**
 * Closes the screen, from a dialog button or a view.
 */
public class HomeClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    public final Activity activity;

    public HomeClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
