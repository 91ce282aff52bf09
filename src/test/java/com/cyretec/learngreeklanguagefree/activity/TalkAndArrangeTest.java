/*
 * Drives the speaking game and the word-arrangement game through their public fields, checking
 * points, counters, penalties, the hint and the end-of-round dialog. A helper feeds speech
 * recognition results back through the activity shadow, and other helpers tap word tiles in the
 * flexbox. The database is created in setUp, before either activity is built. The interstitial
 * listener is exercised in three states: first New Game, second New Game with an ad, and no ad
 * loaded.
 */
package com.cyretec.learngreeklanguagefree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.widget.TextView;

import com.cyretec.learngreeklanguagefree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.DatabaseHelper;
import unnamed.InterstitialClickListener;

@RunWith(RobolectricTestRunner.class)
public class TalkAndArrangeTest {

    @Before
    public void setUp() throws Exception {
        ChooseLanguageActivity.selectedLanguage = 4;
        ChooseLanguageActivity.selectedLanguageIndex = 4;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // The database file is created before any activity is built, since both activities load
        // their phrases from it.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).createDatabase();
    }

    @Test
    public void talkScoresRecognitionResultsAndEndsAfterTwentyAccepted() {
        TalkActivity talk = Robolectric.buildActivity(TalkActivity.class).setup().get();
        assertEquals("1/20", talk.txtNumberQues.getText().toString());

        // Saying the target exactly earns 10 points and moves the counter from 1 to 2.
        speak(talk, talk.targetText);
        assertEquals(10, talk.int_Point);
        assertEquals(2, talk.int_Number);

        String asked = talk.targetText;
        // An empty answer costs 2 points (10 to 8) and keeps the same question, so the counter and
        // target are unchanged.
        speak(talk, "");
        assertEquals(8, talk.int_Point);
        assertEquals(2, talk.int_Number);
        assertEquals(asked, talk.targetText);

        // Setting the counter to 20 makes the next accepted answer the last one.
        talk.int_Number = 20;
        // A lower-cased answer still counts as correct: 8 + 10 = 18 is the expected final score.
        speak(talk, talk.targetText.toLowerCase());
        QuizAndListenTest.assertScoreDialog("Your Score: 18", R.string.game_thua);

        // The first New Game click is expected to reset the points and the question counter at
        // once.
        new InterstitialClickListener(talk).onClick(null, 0);
        assertEquals(0, talk.int_Point);
        assertEquals("1/20", talk.txtNumberQues.getText().toString());

        // every second New Game shows the interstitial first and starts over when it is dismissed
        talk.int_Point = 7;
        new InterstitialClickListener(talk).onClick(null, 0);
        // The points stay at 7 until the looper is idled, which shows that the reset waits for the
        // interstitial to be dismissed.
        assertEquals(7, talk.int_Point);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, talk.int_Point);

        // with no ad loaded the next one is asked for and the new game starts at once
        talk.int_Point = 7;
        talk.interstitialAd = null;
        // int_Count is set so that this click would otherwise be one that shows an ad.
        talk.int_Count = 1;
        new InterstitialClickListener(talk).onClick(null, 0);
        assertEquals(0, talk.int_Point);
    }

    @Test
    public void arrangeBuildsSentencesWithPenaltiesAndAHint() {
        ArrangeActivity arrange = Robolectric.buildActivity(ArrangeActivity.class).setup().get();
        // Choosing a category from the menu starts a fresh game with score 0.
        arrange.onOptionsItemSelected(new RoboMenuItem(R.id.menu_1));
        assertEquals(0, arrange.score);

        int tiles = arrange.correctList.size();
        buildSentence(arrange);
        // Each tile placed in the right order is worth 5 points, so a full sentence scores 5 times
        // its word count.
        assertEquals(5 * tiles, arrange.score);
        assertEquals(2, arrange.counter);
        assertEquals("2/20", arrange.txtQuestion.getText().toString());

        TextView wrong = tile(arrange, false);
        // Each wrong tile costs 3 points: after two taps the score is 5t - 6, and after the third
        // it is 5t - 9.
        arrange.checkAnswer(wrong);
        arrange.checkAnswer(wrong);
        assertEquals(5 * tiles - 6, arrange.score);
        arrange.checkAnswer(wrong);
        assertEquals(5 * tiles - 9, arrange.score);
        TextView right = tile(arrange, true);
        // After three wrong taps, the next right tile is expected to use the white text colour,
        // which is the hint the test name refers to.
        assertEquals(arrange.getResources().getColor(R.color.text_white_color), right.getCurrentTextColor());

        arrange.counter = 20;
        // Counter 20 and score 0 make the next finished sentence end the round with a score of
        // exactly 5 times its word count.
        arrange.score = 0;
        buildSentence(arrange);
        QuizAndListenTest.assertScoreDialog("Your Score: " + 5 * arrange.correctList.size(), R.string.game_thua);
        // The counter label stays at 20/20 instead of moving past the last question.
        assertEquals("20/20", arrange.txtQuestion.getText().toString());
    }

    /**
     * Taps the talk button, checks that a speech recognition intent was started, and returns a
     * single result through the shadow as if the recogniser had heard it.
     */
    private static void speak(TalkActivity talk, String said) {
        talk.bt_Talk.performClick();
        Intent listen = shadowOf(talk).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.getAction());
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Collections.singletonList(said)));
        shadowOf(talk).receiveResult(listen, Activity.RESULT_OK, result);
    }

    private static void buildSentence(ArrangeActivity arrange) {
        // The word count is read once before tapping, since each tap advances arrange.index.
        int words = arrange.correctList.size();
        for (int i = 0; i < words; i++) {
            tile(arrange, true).performClick();
        }
    }

    /**
     * A clickable tile that is, or is not, the next word of the sentence.
     */
    private static TextView tile(ArrangeActivity arrange, boolean next) {
        // arrange.index points at the word the sentence needs next.
        String expected = arrange.correctList.get(arrange.index);
        for (int i = 0; i < arrange.flexboxChoose.getChildCount(); i++) {
            TextView tile = (TextView) arrange.flexboxChoose.getChildAt(i);
            // The comparison ignores case, and only clickable tiles count, which excludes tiles
            // that have already been placed; with next false, any other clickable tile is returned
            // as a wrong one.
            if (tile.isClickable() && tile.getText().toString().equalsIgnoreCase(expected) == next) {
                return tile;
            }
        }
        // Failing loudly here stops a loop that would otherwise tap nothing.
        throw new AssertionError("no such tile for " + expected);
    }
}
