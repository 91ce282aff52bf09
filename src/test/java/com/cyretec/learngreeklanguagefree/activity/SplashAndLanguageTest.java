/*
 * Checks the start-up flow: the splash screen hands over to the language picker after two seconds,
 * and the picker saves a choice, skips itself on later launches, and opens the home screen.
 * Robolectric's clock is advanced by hand, and started intents are read back through the activity
 * shadows. The picker is opened through `open`, whose FROM_MAIN extra decides whether a saved
 * language sends the user straight to MainActivity. Before each test, the static language
 * selection is set back to 4, because the picker test changes it.
 */
package com.cyretec.learngreeklanguagefree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;



import com.cyretec.learngreeklanguagefree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashAndLanguageTest {

    @Before
    public void englishFirst() {
        // The picker test writes 5 and 24 into these statics, so they are reset here to keep later
        // tests independent of run order.
        ChooseLanguageActivity.selectedLanguage = 4;
        ChooseLanguageActivity.selectedLanguageIndex = 4;
    }

    @Test
    public void splashMovesOnToLanguageScreenAfterTwoSeconds() {
        // the shimmer runs for ever: frames must not move the clock by themselves
        ShadowChoreographer.setPaused(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 1900 ms, the shimmer is still running and no activity has been started, so the
        // hand-over has not fired early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertTrue(splash.shimmerText.isShimmering());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Another 200 ms brings the clock to 2100 ms, past the two-second delay, so the next
        // activity is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ChooseLanguageActivity.class.getName(), next.getComponent().getClassName());
        // The splash passes FROM_MAIN 0, which is the case where a saved language skips the
        // picker.
        assertEquals(0, next.getIntExtra("FROM_MAIN", -1));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pickedLanguageIsSavedAndSkipsThePickerUnlessFromMain() {
        ChooseLanguageActivity picker = open(0);
        // No language has been saved yet, so the picker stays open.
        assertFalse(picker.isFinishing());
        picker.countryImage.performClick();
        assertTrue(picker.languageDialog.isShowing());

        ListView list = picker.languageDialog.findViewById(R.id.listLanguage);
        // Row 1 of the language list is expected to pick Greek: it closes the dialog, saves "el"
        // under "app_language" and sets both statics.
        shadowOf(list).performItemClick(1);
        assertFalse(picker.languageDialog.isShowing());
        assertEquals("el", RuntimeEnvironment.getApplication()
                .getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("app_language", ""));
        assertEquals(5, ChooseLanguageActivity.selectedLanguage);
        assertEquals(24, ChooseLanguageActivity.selectedLanguageIndex);

        // A second launch with FROM_MAIN 0 now finds the saved language and goes straight to
        // MainActivity.
        ChooseLanguageActivity again = open(0);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());

        // FROM_MAIN 1 keeps the picker open even with a saved language, so the user can change it.
        ChooseLanguageActivity fromMain = open(1);
        assertNull(shadowOf(fromMain).getNextStartedActivity());
        assertFalse(fromMain.isFinishing());
    }

    @Test
    public void nextOpensTheHomeScreen() {
        ChooseLanguageActivity picker = open(0);
        picker.nextImage.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        assertTrue(picker.isFinishing());
    }

    /**
     * Each call builds a new activity; the saved preference carries over between calls within one
     * test.
     */
    private ChooseLanguageActivity open(int fromMain) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseLanguageActivity.class);
        intent.putExtra("FROM_MAIN", fromMain);
        return Robolectric.buildActivity(ChooseLanguageActivity.class, intent).setup().get();
    }
}
