/*
 * Opens the app's market page whether a dialog button or a view is tapped; both callbacks share
 * openMarket.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the app's page in the market app, from a dialog button or a view.
 */
public class RateClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    public final Activity activity;

    public RateClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        openMarket();
    }

    @Override
    public void onClick(View v) {
        openMarket();
    }

    public void openMarket() {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Unable to find market app", Toast.LENGTH_SHORT).show();
        }
    }
}
