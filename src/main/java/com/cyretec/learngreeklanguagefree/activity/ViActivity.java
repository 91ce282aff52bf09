/*
 * Lists the phrases for the category given by the starting intent and lets the user play, copy,
 * search and practise them. onCreate builds mlist: ID_CATEGORY 98 reads rows marked favorite = 1,
 * 99 reads every row, both decoding encrypted columns through the helper's crypto object, and any
 * other value goes to getPhrasesByCategory. Tapping a row toggles its hidden panel, plays its
 * sound and wires its sound, copy and record buttons, while a long press opens the copy menu.
 * positionNew carries the tapped row's index to menuListener, and the single mediaPlayer field is
 * stopped and released before each new sound and in onDestroy.
 */
package com.cyretec.learngreeklanguagefree.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;

import com.google.android.gms.ads.AdView;
import com.cyretec.learngreeklanguagefree.R;

import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.regex.Pattern;

import unnamed.DatabaseHelper;
import unnamed.NetworkUtils;
import unnamed.PhraseAdapter;
import unnamed.Phrase;
import unnamed.AdRequest;

public class ViActivity extends AppCompatActivity {

    public ListView mListView;
    /**
     * Full phrase list for this screen. Search filters from it, and an empty query hands it back
     * to the adapter.
     */
    public ArrayList<Phrase> mlist;
    public PhraseAdapter mAdapter;
    /**
     * One player shared by all rows; each new sound stops and releases the previous one first.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Index of the row last tapped or long-pressed. menuListener copies from that row, so it must
     * be set before the popup is shown.
     */
    public int positionNew;

    /**
     * Static helper that anchors menu_copy at the given row and routes item clicks to the
     * activity's menuListener; the caller sets positionNew first because that listener reads it.
     */
    public static void showCopyMenu(final ViActivity viActivity, final View view) {
        PopupMenu popup = new PopupMenu(viActivity, view);

        popup.getMenuInflater().inflate(R.menu.menu_copy, popup.getMenu());

        popup.setOnMenuItemClickListener(viActivity.menuListener);

        // show the popup anchored to the clicked view; it throws IllegalStateException without
        // an anchor
        popup.show();
    }

    /**
     * overridePendingTransition is called right after finish so the slide animation applies to
     * this screen closing.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.trans_left_to_right, R.anim.trans_right_to_left);
        super.onBackPressed();
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

//-----------------------------------------------Coppy Database-------------------------------------

        setContentView(R.layout.activity_vi);
        // createDatabase runs before any query. An IOException is only printed, and setup
        // continues.
        DatabaseHelper databaseHelper =
                new DatabaseHelper(this);
        try {
            databaseHelper.createDatabase();
        } catch (final IOException e) {
            e.printStackTrace();
        }
//---------------------------------------------ListView---------------------------------

        mListView = findViewById(R.id.lvData);

//-----------------------------ActionBar------------------------------------------------
        Bundle extras = getIntent().getExtras();
        // The starting intent must carry NAME_ITEM, used as the bar title, and ID_CATEGORY.
        // getExtras() returns null when no extras were put, and reading from it would then throw.
        String name = extras.getString("NAME_ITEM");
        int idData = extras.getInt("ID_CATEGORY");

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(name);
//----------------------------------------------------------------------------------
        DatabaseHelper dtb = new DatabaseHelper(this);
        // Category 98 reads favourites straight from the phrase table instead of going through
        // getPhrasesByCategory.
        if(idData==98){
            ArrayList<Phrase> dtbphrase= new ArrayList<>();

            try{
                dtb.open();
                Cursor cursor= dtb.database.rawQuery("select * from phrase where favorite = 1", null);
                Phrase phrase;
                while (cursor.moveToNext()){
                    int id = cursor.getInt(0);
                    // Column 0 is the id and columns 5 and 6 are always decrypted; column 3 goes
                    // through crypto.prepare and then resolveAudio. The text column, chosen by
                    // textColumn, is decrypted only when it is 4 or 5.
                    switch (dtb.textColumn) {
                        case 4:
                        case 5:
                            // the text column is stored encrypted as well
                            try {
                                phrase = new Phrase(id, cursor.getInt(2), dtb.crypto.decrypt(cursor.getString(dtb.textColumn), dtb.crypto.deriveKey(dtb.secretKey)), dtb.crypto.decrypt(cursor.getString(5), dtb.crypto.deriveKey(dtb.secretKey)), dtb.resolveAudio(dtb.crypto.prepare(cursor.getString(3)), this), false, cursor.getInt(1), dtb.crypto.decrypt(cursor.getString(6), dtb.crypto.deriveKey(dtb.secretKey)));
                            } catch (Exception e) {
                                // A row that fails to decode becomes an empty Phrase and is still
                                // added, so the list keeps one entry per row read.
                                e.printStackTrace();
                                phrase = new Phrase();
                                Log.v("", "Error!" + e.toString());
                            }
                            break;
                        default:
                            try {
                                phrase = new Phrase(id, cursor.getInt(2), cursor.getString(dtb.textColumn), dtb.crypto.decrypt(cursor.getString(5), dtb.crypto.deriveKey(dtb.secretKey)), dtb.resolveAudio(dtb.crypto.prepare(cursor.getString(3)), this), false, cursor.getInt(1), dtb.crypto.decrypt(cursor.getString(6), dtb.crypto.deriveKey(dtb.secretKey)));
                            } catch (Exception e) {
                                e.printStackTrace();
                                phrase = new Phrase();
                                Log.v("", "Error!" + e.toString());
                            }
                    }

                    dtbphrase.add(phrase);
                }
                cursor.close();
             }catch ( SQLException e){
                e.printStackTrace();
            }finally {
                // The helper is closed whether or not the query threw. On SQLException, mlist
                // still receives the rows read up to that point.
                dtb.close();
            }
            mlist=dtbphrase;
        }
        else if(idData==99){
            // Category 99 decodes the same way as the favourites branch, but over every row of the
            // phrase table.
            ArrayList<Phrase> dtbphrase= new ArrayList<>();

            try{
                dtb.open();
                Cursor cursor= dtb.database.rawQuery("select * from phrase", null);
                Phrase phrase;
                while (cursor.moveToNext()){
                    int id = cursor.getInt(0);

                    switch (dtb.textColumn) {
                        case 4:
                        case 5:
                            // the text column is stored encrypted as well
                            try {
                                phrase = new Phrase(id, cursor.getInt(2), dtb.crypto.decrypt(cursor.getString(dtb.textColumn), dtb.crypto.deriveKey(dtb.secretKey)), dtb.crypto.decrypt(cursor.getString(5), dtb.crypto.deriveKey(dtb.secretKey)), dtb.resolveAudio(dtb.crypto.prepare(cursor.getString(3)), this), false, cursor.getInt(1), dtb.crypto.decrypt(cursor.getString(6), dtb.crypto.deriveKey(dtb.secretKey)));
                            } catch (Exception e) {
                                e.printStackTrace();
                                phrase = new Phrase();
                                Log.v("", "Error!" + e.toString());
                            }
                            break;
                        default:
                            try {
                                phrase = new Phrase(id, cursor.getInt(2), cursor.getString(dtb.textColumn), dtb.crypto.decrypt(cursor.getString(5), dtb.crypto.deriveKey(dtb.secretKey)), dtb.resolveAudio(dtb.crypto.prepare(cursor.getString(3)), this), false, cursor.getInt(1), dtb.crypto.decrypt(cursor.getString(6), dtb.crypto.deriveKey(dtb.secretKey)));
                            } catch (Exception e) {
                                e.printStackTrace();
                                phrase = new Phrase();
                                Log.v("", "Error!" + e.toString());
                            }
                    }

                    dtbphrase.add(phrase);
                }
                cursor.close();
            }catch ( SQLException e){
                e.printStackTrace();
            }finally {
                dtb.close();
            }
            mlist=dtbphrase;
        }
        else {
            mlist=dtb.getPhrasesByCategory(ViActivity.this,idData);
        }


        // The adapter starts on mlist; search later swaps what it shows through setFilterPerson.
        mAdapter = new PhraseAdapter(mlist, ViActivity.this);
        mAdapter.notifyDataSetChanged();
        mListView.setAdapter(mAdapter);
        // Both row listeners are field initialisers, which run when the activity object is built,
        // so they already exist at this point.
        mListView.setOnItemClickListener(itemClickListener);
        mListView.setOnItemLongClickListener(itemLongClickListener);
//-----------------------------AdMod-----------------------------------------
        adView = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder);
        adView.loadAd(request);

        // The ad is requested in every case, but the view is only made visible here when a network
        // is available; otherwise it keeps the visibility the layout gave it.
        if (NetworkUtils.isNetworkAvailable(this)) {
            adView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Submitting does nothing extra, and each text change rebuilds the filtered list. Both sides
     * are lower-cased with diacritics removed, and a phrase matches if its text, translation or
     * pronunciation contains the query; for example, the query "cafe" matches "Café".
     */
    public SearchView.OnQueryTextListener searchListener =
            new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String text) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String text) {


                    // Filtering is skipped while there is no adapter yet.
                    if (mAdapter != null) {
                        ArrayList<Phrase> temp = new ArrayList<>();
                        String textSearch = removeDiacritics(text.trim()).toLowerCase();
                        // An empty or all-space query puts the full mlist back.
                        if (textSearch.isEmpty()) {
                            mAdapter.setFilterPerson(mlist);
                            return false;
                        }
                        for (Phrase phrase : mlist) {
                            if (removeDiacritics(phrase.text.toLowerCase()).contains(textSearch)
                                    || removeDiacritics(phrase.translation.toLowerCase()).contains(textSearch)
                                    || removeDiacritics(phrase.pronunciation.toLowerCase()).contains(textSearch)) {
                                temp.add(phrase);
                            }
                        }
                        if (temp != null) {
                            mAdapter.setFilterPerson(temp);
                        }

                    }

                    // Returning false marks the text change as not handled, leaving SearchView's
                    // default behaviour in place.
                    return false;
                }
            };

    /**
     * NFD splits an accented letter into its base letter plus combining marks, and the pattern
     * deletes runs of marks from the Combining Diacritical Marks block, so "é" becomes "e".
     */
    public final String removeDiacritics(String str) {
        String nfdNormalizedString = Normalizer.normalize(str, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return pattern.matcher(nfdNormalizedString).replaceAll("");
    }

    /**
     * The search action view gets its listener only here, so filtering works once the options menu
     * has been created.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.mnSearch);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(searchListener);

        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Each tap rebinds the row's three buttons to the phrase just tapped, so they act on that
     * phrase.
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(
                final AdapterView<?> parent, final View view, final int position, final long id) {

            positionNew = position;
            // Reads the phrase from the adapter's phrases list at position, the same list
            // menuListener reads with positionNew.
            final Phrase phrase = mAdapter.phrases.get(position);
            final RelativeLayout blockHide =
                    view.findViewById(R.id.layout_Hide);
            final ImageButton imgSound = view.findViewById(R.id.imgSound);
            final ImageButton imgCopy = view.findViewById(R.id.imgCopy);
            final ImageButton imgRecoder = view.findViewById(R.id.imgRecoder);

            // Each tap flips the row's hidden panel between GONE and VISIBLE.
            if (blockHide.getVisibility() == View.GONE) {
                blockHide.setVisibility(View.VISIBLE);
            } else blockHide.setVisibility(View.GONE);

            imgRecoder.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            Bundle bundle = new Bundle();
                            // The phrase is passed as a Serializable under ITEM_NOW inside a
                            // bundle stored as BUNDLE, so the receiving activity must read both
                            // keys.
                            bundle.putSerializable("ITEM_NOW", phrase);
                            Intent intent = new Intent(getApplicationContext(), RecoderActivity.class);
                            intent.putExtra("BUNDLE", bundle);
                            startActivity(intent);
                        }
                    });

            imgSound.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // The previous sound is stopped and released before a new player is
                            // created, so only one plays at a time. The icon shows the playing
                            // state until completion restores it.
                            if (mediaPlayer != null) {
                                mediaPlayer.stop();
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), phrase.soundId);
                            mediaPlayer.start();

                            imgSound.setBackgroundResource(R.drawable.ic_volume_play);
                            mediaPlayer.setOnCompletionListener(
                                    new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(final MediaPlayer mp) {
                                            imgSound.setBackgroundResource(R.drawable.ic_volume2);
                                        }
                                    });
                        }
                    });

            imgCopy.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            showCopyMenu(ViActivity.this, view);
                        }
                    });

            // Tapping an unselected row plays its sound, marks it selected and clears the flag on
            // every other row, so only one row is left selected here. Tapping the selected row
            // again just deselects it without sound, and notifyDataSetChanged redraws the rows to
            // match.
            if (!phrase.selected) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                mediaPlayer = MediaPlayer.create(getApplicationContext(), phrase.soundId);
                mediaPlayer.start();

                imgSound.setBackgroundResource(R.drawable.ic_volume_play);
                mediaPlayer.setOnCompletionListener(
                        new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(final MediaPlayer mp) {
                                imgSound.setBackgroundResource(R.drawable.ic_volume2);
                            }
                        });

                phrase.selected = true;

                ArrayList<Phrase> phrases = mAdapter.phrases;

                int i = 0;
                while (i < phrases.size()) {
                    if (i != position) phrases.get(i).selected = false;
                    i++;
                }
            } else phrase.selected = false;
            mAdapter.notifyDataSetChanged();
        }
    };

    public AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {

        @Override
        public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {

            // positionNew is set before the popup appears because menuListener copies from that
            // index.
            positionNew = position;
            showCopyMenu(ViActivity.this, view);
            // Returning true consumes the long press, so the row click does not fire as well.
            return true;

        }
    };

    /**
     * Copies fields of the row at positionNew, joined by " - "; for example, the all-fields item
     * gives "text - translation - pronunciation". Any other item id stops and releases the player.
     * The listener returns false, marking the click as not consumed.
     */
    public PopupMenu.OnMenuItemClickListener menuListener = new PopupMenu.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(final MenuItem menuItem) {

            switch (menuItem.getItemId()) {
                case R.id.mnEVi:
                    copyToClipboard(ViActivity.this, mAdapter.phrases.get(positionNew).text);
                    break;
                case R.id.mnROMAj:
                    copyToClipboard(ViActivity.this, mAdapter.phrases.get(positionNew).pronunciation);
                    break;
                case R.id.mnVi:
                    copyToClipboard(ViActivity.this, mAdapter.phrases.get(positionNew).translation);
                    break;
                case R.id.mnEngViROMAj:
                    copyToClipboard(
                            ViActivity.this,
                            mAdapter.phrases.get(positionNew).text
                                    + " - "
                                    + mAdapter.phrases.get(positionNew).translation
                                    + " - "
                                    + mAdapter.phrases.get(positionNew).pronunciation);
                    break;
                case R.id.mnEngVi:
                    copyToClipboard(
                            ViActivity.this,
                            mAdapter.phrases.get(positionNew).text
                                    + " - "
                                    + mAdapter.phrases.get(positionNew).translation);
                    break;
                default:
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    break;
            }
            return false;
        }
    };

    /**
     * Puts the text on the system clipboard as plain text under the label "simple text", then
     * confirms with a toast that quotes it.
     */
    public static void copyToClipboard(final ViActivity detailsActivity, final String text) {
        ClipboardManager clipboard =
                (ClipboardManager) detailsActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(detailsActivity, "Copy" + " \"" + text + "\"", Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Assigned only in onCreate, which is why the lifecycle methods below check it for null.
     */
    public AdView adView;

    /**
     * Pauses the ad view along with the activity, before the superclass call.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the ad view along with the activity.
     */
    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    /**
     * Destroys the ad view and releases any player still held, so no sound keeps playing after the
     * screen is gone.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
