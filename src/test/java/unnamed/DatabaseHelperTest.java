/*
 * Checks DatabaseHelper against the database created in setUp: phrases of one category in the
 * chosen language, category names in the chosen title column, and the mapping from sound file
 * names to raw resource names. The static language fields of ChooseLanguageActivity are switched
 * within each test and set back to 4 before it ends, because other tests read them. Each query
 * builds a new DatabaseHelper on the Robolectric application context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.cyretec.learngreeklanguagefree.activity.ChooseLanguageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void copyDatabase() throws Exception {
        // The database file must exist before any helper queries it.
        new DatabaseHelper(context).createDatabase();
    }

    @Test
    public void categoryQueryReadsTheChosenLanguageAndOnlyThatCategory() {
        ChooseLanguageActivity.selectedLanguage = 4;
        // Category 3 is expected to return exactly these four phrases, in this order and nothing
        // else.
        ArrayList<Phrase> numbers = new DatabaseHelper(context).getPhrasesByCategory(context, 3);
        assertEquals(Arrays.asList("One", "Two", "Three", "Ten"), texts(numbers));
        assertEquals("Ένα", numbers.get(0).translation);
        assertEquals("Ena", numbers.get(0).pronunciation);
        // soundId must be the raw resource id for the phrase's sound name; a result of 0 from
        // getIdentifier would mean no such resource, which the next line rules out.
        assertEquals(context.getResources().getIdentifier("phrase_009", "raw", context.getPackageName()), numbers.get(0).soundId);
        assertNotEquals(0, numbers.get(0).soundId);

        // With 5, the same category comes back with Greek texts, so the text column depends on
        // this static.
        ChooseLanguageActivity.selectedLanguage = 5;
        assertEquals(Arrays.asList("Ένα", "Δύο", "Τρία", "Δέκα"), texts(new DatabaseHelper(context).getPhrasesByCategory(context, 3)));
        // Setting the static back to 4 keeps later tests from inheriting the Greek setting.
        ChooseLanguageActivity.selectedLanguage = 4;
    }

    @Test
    public void categoryNamesFollowTheChosenTitleColumn() {
        // The names are read with index 24 and then with 4, and the static ends at 4 for later
        // tests.
        ChooseLanguageActivity.selectedLanguageIndex = 24;
        ArrayList<String> greek = new DatabaseHelper(context).getCategoryNames();
        ChooseLanguageActivity.selectedLanguageIndex = 4;
        ArrayList<String> english = new DatabaseHelper(context).getCategoryNames();

        // 25 names, Greetings first and Romance last, matching the first and last menu items in
        // the quiz test.
        assertEquals(25, english.size());
        assertEquals("Greetings", english.get(0));
        assertEquals("Romance", english.get(24));
        assertEquals("Χαιρετισμοί", greek.get(0));
    }

    @Test
    public void soundFileNamesBecomeRawResourceNames() {
        TextCrypto crypto = new TextCrypto();
        assertEquals("phrase_001", crypto.prepare("phrase_001.mp3"));
        // The extension is dropped, letters are lower-cased, and hyphens and spaces become
        // underscores: "Good-Morning 2.MP3" becomes "good_morning_2".
        assertEquals("good_morning_2", crypto.prepare("Good-Morning 2.MP3"));
        // A name without an extension is only lower-cased.
        assertEquals("hello", crypto.prepare("hello"));
    }

    private static ArrayList<String> texts(ArrayList<Phrase> phrases) {
        ArrayList<String> texts = new ArrayList<>();
        for (Phrase phrase : phrases) {
            texts.add(phrase.text);
        }
        return texts;
    }
}
