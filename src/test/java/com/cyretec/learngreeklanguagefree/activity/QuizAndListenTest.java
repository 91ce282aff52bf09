/*
 * Plays full quiz and listening rounds in Robolectric and checks the score dialog, category
 * loading from the options menu, and hard mode in the listening game. Each activity is built
 * through `setup()`, driven through its public fields and buttons, and the main looper is idled
 * one second per answer so delayed work can run before the next question is read. The static
 * language selection and the media duration are set before every test, because both activities
 * read them while they are being created. The two static helpers are also used by the talk and
 * arrange tests.
 */
package com.cyretec.learngreeklanguagefree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.Menu;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;

import com.cyretec.learngreeklanguagefree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.Phrase;

@RunWith(RobolectricTestRunner.class)
public class QuizAndListenTest {

    @Before
    public void setUp() {
        // Both static selections are shared by every activity; 4 is the value under which the
        // expected questions and menu titles below come out in English.
        ChooseLanguageActivity.selectedLanguage = 4;
        ChooseLanguageActivity.selectedLanguageIndex = 4;
        // MediaInfo(500, 0) gives every sound a 500 ms duration and no prepare delay, so playback
        // started by a question ends inside the one-second idle of each round.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @Test
    public void quizRoundOfTwentyEndsInTheScoreDialog() {
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        RadioButton[] options = {quiz.option0Button, quiz.option1Button, quiz.option2Button, quiz.option3Button};
        for (int i = 0; i < 20; i++) {
            int right = quiz.correctOptionIndex;
            // The first 12 answers are right and the other 8 are wrong; (right + 1) % 4 never
            // equals right (for example, right 3 gives 0), so the score must be 12 of 20.
            int pick = i < 12 ? right : (right + 1) % 4;
            options[pick].setChecked(true);
            quiz.nextButton.performClick();
            // After a click, the test expects Next to be disabled on questions 1 to 19 and enabled
            // only after the 20th, when the round has ended.
            assertEquals(i == 19, quiz.nextButton.isEnabled());
            assertEquals(Color.GREEN, options[right].getCurrentTextColor());
            if (pick != right) {
                assertEquals(Color.RED, options[pick].getCurrentTextColor());
            }
            // Advancing the clock by one second lets the delayed move to the next question run, so
            // correctOptionIndex read at the top of the loop belongs to the new question.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertScoreDialog("Your Score: 12 /20", R.string.game_kha);

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button is expected to start a new round, and idling runs whatever it posted
        // before the counter text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Question 1", quiz.questionCountView.getText().toString());
    }

    @Test
    public void quizMenuLoadsTheChosenCategory() {
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        // A non-zero score makes the reset to 0 after choosing a category a real check.
        quiz.score = 3;
        quiz.onOptionsItemSelected(new RoboMenuItem(R.id.menu_2));
        // The comparison is ordered, so the category must load as these four phrases in this
        // order, the same list the database test reads for category 3.
        assertEquals(Arrays.asList("One", "Two", "Three", "Ten"), texts(quiz.questions));
        assertEquals(0, quiz.score);
        assertEquals(1, quiz.questionNumber);

        // A real MenuBuilder gives onCreateOptionsMenu something to fill; the first and last of
        // the 25 category titles are checked.
        Menu menu = new MenuBuilder(quiz);
        quiz.onCreateOptionsMenu(menu);
        assertEquals("Greetings", menu.findItem(R.id.menu_0).getTitle().toString());
        assertEquals("Romance", menu.findItem(R.id.menu_24).getTitle().toString());
    }

    @Test
    public void listenRoundEndsInTheScoreDialogAndHardModeAsksInGreek() {
        ListenActivity listen = Robolectric.buildActivity(ListenActivity.class).setup().get();
        listen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_10));
        assertEquals(Arrays.asList("Red", "Blue", "Green", "White"), texts(listen.questions));
        // In the default mode, the first answer shows one of the question texts in the question
        // language.
        assertTrue(texts(listen.questions).contains(listen.answerButton0.getText().toString()));

        listen.difficultyGroup.check(R.id.radioHard);
        // Checking Hard is expected to switch the answer labels to Greek at once, without a new
        // question.
        assertTrue(Arrays.asList("Κόκκινο", "Μπλε", "Πράσινο", "Άσπρο").contains(listen.answerButton0.getText().toString()));

        RadioButton[] answers = {listen.answerButton0, listen.answerButton1, listen.answerButton2, listen.answerButton3};
        for (int i = 0; i < 20; i++) {
            // (correctIndex + 2) % 4 never equals correctIndex, so only the first 3 of the 20
            // answers score.
            int pick = i < 3 ? listen.correctIndex : (listen.correctIndex + 2) % 4;
            answers[pick].setChecked(true);
            listen.nextButton.performClick();
            assertEquals(i == 19, listen.nextButton.isEnabled());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertScoreDialog("Your Score: 3 /20", R.string.game_thua);
    }

    /**
     * The title is found by appcompat's alertTitle id, and the message is compared with the
     * resource resolved through the dialog's own context.
     */
    static void assertScoreDialog(String title, int message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(dialog.getContext().getString(message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    /**
     * Keeps the order of the phrases, so list equality checks order as well as content.
     */
    static ArrayList<String> texts(ArrayList<Phrase> phrases) {
        ArrayList<String> texts = new ArrayList<>();
        for (Phrase phrase : phrases) {
            texts.add(phrase.text);
        }
        return texts;
    }
}
