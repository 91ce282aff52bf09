/*
 * Moves from the language screen to the home screen: the home activity is started first and the
 * language activity is then finished, so back from home does not return to the picker.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cyretec.learngreeklanguagefree.activity.ChooseLanguageActivity;
import com.cyretec.learngreeklanguagefree.activity.MainActivity;

/**
 * Next leaves the language screen for the home screen.
 */
public class NextClickListener implements View.OnClickListener {
    public final ChooseLanguageActivity activity;

    public NextClickListener(ChooseLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
