/*
 * Shows the language screen's dialog when the flag is tapped; the dialog field is read at tap
 * time, so it must be set before any tap.
 */
package unnamed;

import android.view.View;

import com.cyretec.learngreeklanguagefree.activity.ChooseLanguageActivity;

/**
 * The flag opens the language dialog.
 */
public class FlagClickListener implements View.OnClickListener {
    public final ChooseLanguageActivity activity;

    public FlagClickListener(ChooseLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.languageDialog.show();
    }
}
