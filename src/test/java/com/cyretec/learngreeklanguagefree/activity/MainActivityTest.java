/*
 * Drives the home screen through Robolectric. Each test opens MainActivity with the language index
 * fixed and the static tap counter reset, then takes its HomeFragment. The tests check the grid
 * contents, the screens each cell starts, the back and exit-dialog flow, and the drawer's share
 * action. Started activities are read with getNextStartedActivity, which returns and removes the
 * oldest started intent on each call.
 */
package com.cyretec.learngreeklanguagefree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cyretec.learngreeklanguagefree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.HomeFragment;
import unnamed.HomeItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void openHome() {
        // Index 24 picks the category title column, and the grid test expects those titles in
        // Greek.
        ChooseLanguageActivity.selectedLanguageIndex = 24;
        // The counter is static, so it is reset here to keep one test's taps from shifting another
        // test's interstitial timing.
        HomeFragment.clickCount = 0;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fmHome);
    }

    @Test
    public void gridListsTheFixedItemsAndTheCategories() {
        List<Integer> ids = new ArrayList<>();
        for (HomeItem item : home.adapter.items) {
            ids.add(item.id);
        }
        // The grid holds five fixed cells, then the categories from position 5, then six fixed
        // cells at positions 30 to 35, for 36 in all.
        assertEquals(Arrays.asList(90, 91, 199, 200, 92), ids.subList(0, 5));
        assertEquals(Arrays.asList(98, 99, 100, 101, 97, 198), ids.subList(30, 36));
        assertEquals(36, ids.size());
        HomeItem first = home.adapter.items.get(5);
        assertEquals(1, first.id);
        assertEquals("Greetings", first.name);
        assertEquals("Χαιρετισμοί", first.title);
    }

    @Test
    public void categoryOpensItsPhrasesAndEveryThirdTapGoesThroughTheInterstitial() {
        // First tap: position 6 is the second category, id 2, and it is opened directly in
        // ViActivity.
        tap(6);
        Intent first = shadowOf(main).getNextStartedActivity();
        assertEquals(ViActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(2, first.getIntExtra("ID_CATEGORY", 0));
        assertEquals("Basics", first.getStringExtra("NAME_ITEM"));

        tap(6);
        assertEquals(ViActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Third tap: nothing starts until the looper runs, and then position 0 opens QuizActivity.
        tap(0);
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(QuizActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // with no ad loaded yet the third tap opens the screen at once
        home.interstitialAd = null;
        // These are taps four to six; the sixth is the next third tap, and with the ad set to null
        // all three screens start at once.
        tap(1);
        tap(6);
        tap(1);
        // The first two polls discard the intents from the fourth and fifth taps, which leaves the
        // ListenActivity started from position 1.
        shadowOf(main).getNextStartedActivity();
        shadowOf(main).getNextStartedActivity();
        assertEquals(ListenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsReopensTheLanguagePickerFromMain() {
        // Position 35 is the last fixed cell, the settings entry.
        tap(35);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChooseLanguageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("FROM_MAIN", 0));
    }

    @Test
    public void rateOpensTheMarketPage() {
        // Position 34 is the rate cell; the expected URI carries the app's package name.
        tap(34);
        assertEquals("market://details?id=com.cyretec.learngreeklanguagefree",
                shadowOf(main).getNextStartedActivity().getData().toString());
    }

    @Test
    public void backShowsExitDialogWhoseCancelHidesItAndExitFinishes() {
        main.onBackPressed();
        assertTrue(main.exitDialog.isShowing());
        main.exitDialog.findViewById(R.id.txtCancel).performClick();
        assertFalse(main.exitDialog.isShowing());

        main.onBackPressed();
        main.exitDialog.findViewById(R.id.txtExit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation so that it counts as open at once.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        assertFalse(main.exitDialog.isShowing());
    }

    @Test
    public void drawerShareSendsTheShareText() {
        main.onNavigationItemSelected(new RoboMenuItem(R.id.nav_share));
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.cyretec.learngreeklanguagefree"));
    }

    private void tap(int position) {
        // A fresh cell is built for the position, and the grid's item click is fired with the
        // position as both position and id.
        View cell = home.adapter.getView(position, null, home.gridView);
        home.gridView.performItemClick(cell, position, position);
    }
}
