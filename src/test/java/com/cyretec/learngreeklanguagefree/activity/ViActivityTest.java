/*
 * Checks the phrase list screen: favourites, the full list, a category title, search, and a tapped
 * row with its copy and record buttons. `open` starts ViActivity with ID_CATEGORY and NAME_ITEM
 * extras. The tests then use the activity's listeners and adapter directly instead of typing or
 * scrolling. The copy menu writes to the system clipboard, which the `clipboard` helper reads
 * back.
 */
package com.cyretec.learngreeklanguagefree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyretec.learngreeklanguagefree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.Phrase;

@RunWith(RobolectricTestRunner.class)
public class ViActivityTest {

    @Before
    public void setUp() {
        // 4 is the value under which phrase texts come out in English here; the sounds get a 500
        // ms duration so tapping a row can start playback.
        ChooseLanguageActivity.selectedLanguage = 4;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @Test
    public void favouritesAndAllPhrasesAreListed() {
        // Category 98 gives the favourites list, which is expected to hold 8 phrases starting with
        // Hello.
        ViActivity favourites = open(98, "Favorites");
        assertEquals(8, favourites.mlist.size());
        assertEquals("Hello", favourites.mlist.get(0).text);
        // Category 99 lists all 100 phrases; other ids load one category and use NAME_ITEM as the
        // action bar title.
        assertEquals(100, open(99, "Search").mlist.size());
        assertEquals("Greetings", open(1, "Greetings").getSupportActionBar().getTitle());
    }

    @Test
    public void searchIgnoresCaseAndAccentsAndAnEmptyQueryBringsAllBack() {
        ViActivity vi = open(99, "Search");
        // An upper-case query with no accent still finds the single accented phrase, so matching
        // ignores both case and accents.
        vi.searchListener.onQueryTextChange("ΚΑΛΗΜΕΡΑ");
        assertEquals(1, vi.mAdapter.phrases.size());
        assertEquals("Good morning", vi.mAdapter.phrases.get(0).text);

        vi.searchListener.onQueryTextChange("καλημέρα");
        assertEquals(1, vi.mAdapter.phrases.size());

        // A Latin-letter query is expected to match 5 phrases.
        vi.searchListener.onQueryTextChange("parakalo");
        assertEquals(5, vi.mAdapter.phrases.size());

        // A query of spaces only counts as empty and brings back the full list of 100.
        vi.searchListener.onQueryTextChange("  ");
        assertEquals(100, vi.mAdapter.phrases.size());
    }

    @Test
    public void tapOpensTheRowPlaysItAndItsButtonsCopyAndRecord() {
        ViActivity vi = open(1, "Greetings");
        // getView with no recycled view creates the row for position 1, and the same row is then
        // passed to the click so its views can be checked.
        View row = vi.mAdapter.getView(1, null, vi.mListView);
        vi.mListView.performItemClick(row, 1, 1);
        Phrase phrase = vi.mAdapter.phrases.get(1);
        // Tapping marks the phrase selected, shows its hidden button area and starts its sound.
        assertTrue(phrase.selected);
        assertEquals(View.VISIBLE, row.findViewById(R.id.layout_Hide).getVisibility());
        assertTrue(vi.mediaPlayer.isPlaying());

        row.findViewById(R.id.imgCopy).performClick();
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // This menu item copies text, Greek translation and pronunciation joined by " - ".
        vi.menuListener.onMenuItemClick(new RoboMenuItem(R.id.mnEngViROMAj));
        assertEquals("Good morning - Καλημέρα - kaliMEra", clipboard(vi));
        vi.menuListener.onMenuItemClick(new RoboMenuItem(R.id.mnVi));
        assertEquals("Καλημέρα", clipboard(vi));

        row.findViewById(R.id.imgRecoder).performClick();
        Intent record = shadowOf(vi).getNextStartedActivity();
        assertEquals(RecoderActivity.class.getName(), record.getComponent().getClassName());
        // The phrase reaches RecoderActivity under "BUNDLE" and "ITEM_NOW", the same keys
        // RecoderActivityTest builds by hand.
        Phrase handed = (Phrase) record.getBundleExtra("BUNDLE").getSerializable("ITEM_NOW");
        assertEquals("Καλημέρα", handed.translation);
    }

    static ViActivity open(int category, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViActivity.class);
        intent.putExtra("ID_CATEGORY", category);
        intent.putExtra("NAME_ITEM", name);
        return Robolectric.buildActivity(ViActivity.class, intent).setup().get();
    }

    /**
     * Reads the first item of the primary clip, which is what the copy menu last wrote.
     */
    private static String clipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
