/*
 * Launches a free-form speech recognizer set to Greek for the wrapped activity, which receives the
 * recognized text in its activity-result callback. A toast is shown instead when no recognizer app
 * is installed.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Toast;

/**
 * Asks the speech recognizer for what the learner says; the result comes back as request 116.
 */
public class SpeakClickListener implements View.OnClickListener {
    public final Activity activity;

    public SpeakClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The el-GR tag asks for Greek recognition whatever the device language is.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "el-GR");
        try {
            activity.startActivityForResult(intent, 116);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Speech recognition is not available", Toast.LENGTH_SHORT).show();
        }
    }
}
