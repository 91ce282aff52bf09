/*
 * Runs a 20-question speaking quiz. A phrase is drawn from a category's phrase list, its audio
 * plays, and its text, translation and pronunciation are shown; the user's speech comes back
 * through onActivityResult. That result is scored against targetText by edit distance: good
 * answers add points and advance int_Number, while poor ones subtract two and keep the same
 * phrase. loadNextQuestion uses askedIds so no phrase repeats until the whole list has been asked,
 * and the menu handlers reset the counter, askedIds and score together before drawing again. After
 * the twentieth accepted answer a non-cancelable dialog shows the total with a tier message and
 * sound.
 */
package com.cyretec.learngreeklanguagefree.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.cyretec.learngreeklanguagefree.R;

import java.util.ArrayList;
import java.util.Random;

import unnamed.AdRequest;
import unnamed.DatabaseHelper;
import unnamed.HomeClickListener;
import unnamed.InterstitialAd;
import unnamed.InterstitialAdLoadCallback;
import unnamed.InterstitialClickListener;
import unnamed.LoadAdError;
import unnamed.NetworkUtils;
import unnamed.Phrase;
import unnamed.RateClickListener;
import unnamed.ReleaseOnCompletionListener;
import unnamed.TalkClickListener;
import unnamed.TeacherClickListener;

public class TalkActivity extends AppCompatActivity {

    /**
     * Serves both as the starting score and as the value 0 in the scoring code, including the
     * index of the first recognizer result.
     */
    public static final int INITIAL_VALUE = 0;

    /**
     * Phrases of the current category that loadNextQuestion draws from at random, so it must be
     * non-empty before that call; Random.nextInt(0) throws IllegalArgumentException.
     */
    public ArrayList<Phrase> questions;

    public Phrase currentPhrase;
    /**
     * Ids of phrases already asked in this round. It is cleared when it reaches the size of
     * questions, and whenever a new category or start point is chosen.
     */
    public ArrayList<Integer> askedIds = new ArrayList<>();
    public TextView txtENG, txtVi, txtTranAPI,
            txtScoreView, txtNumberQues;
    public MediaPlayer mediaPlayer;
    public AdRequest adRequest;
    public ImageView bt_Talk;
    public ImageView imgTeacher;

    /**
     * 1-based number of the current question, shown as n/20. It reaches 21 on the twentieth
     * accepted answer, which ends the game.
     */
    public int int_Number = 1;
    /**
     * Running total. It can go below zero because each rejected answer subtracts 2.
     */
    public int int_Point = INITIAL_VALUE;
    public int int_Count = 0;
    public int dialogState;
    public int currentIndex;

    /**
     * targetText holds the current phrase text that speech is compared with; pronunciationText is
     * the slash-wrapped pronunciation shown in txtTranAPI.
     */
    public String pronunciationText, targetText;

    public InterstitialAd interstitialAd;
    public ArrayList<String> menuTextArrayList;

    /**
     * Acts only on results that have request code 116, RESULT_OK and non-null data; anything else,
     * such as a cancelled recognizer, changes nothing.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 116 && resultCode == RESULT_OK && null != data) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            // So sánh 2 chuỗi để lấy %

            String s1 = targetText.toLowerCase();
            // The first entry of the recognizer's result list is the only one compared, in lower
            // case like the reference.
            String speechText = results.get(INITIAL_VALUE);
            String s2 = speechText.toLowerCase();

            // Levenshtein table: edist[i][j] is the fewest single-character inserts, deletes or
            // substitutions that turn the first i chars of s1 into the first j chars of s2. Row 0
            // and column 0 hold the cost of building from an empty string.
            int edist[][] = new int[s1.length() + 1][s2.length() + 1];
            for (int i = 0; i <= s1.length(); i++)
                for (int j = 0; j <= s2.length(); j++) {
                    if (i == INITIAL_VALUE)
                        edist[i][j] = j;
                    else if (j == INITIAL_VALUE)
                        edist[i][j] = i;
                    else {
                        // Matching characters carry the diagonal cost over unchanged; otherwise
                        // the cell takes the cheapest of insert, delete or substitute, plus one.
                        if (s1.charAt(i - 1) == s2.charAt(j - 1))
                            edist[i][j] = edist[i - 1][j - 1];
                        else edist[i][j] = Math.min(
                                edist[i][j - 1], Math.min(edist[i - 1][j], edist[i - 1][j - 1])) + 1;
                    }
                }


            // Similarity out of 10 is (longer length minus distance) / longer length, times 10,
            // rounded. For example, target "hello" and speech "hallo" give distance 1, then
            // (5-1)/5 = 0.8, then 8. If both strings are empty, length is 0, the float division
            // yields NaN, and Math.round(NaN) is 0.
            int length = Math.max(s1.length(), s2.length());
            float roundFloat = (float) (length - edist[s1.length()][s2.length()]) / (float) length;
            roundFloat = roundFloat * 10;
            int i = Math.round(roundFloat); // Ket qua ne cha

            // Scores of 4 or more are accepted. With length 10, distance 6 gives 4 and passes,
            // while distance 7 gives 3 and fails. The accepted score itself, from 4 to 10, is
            // added to the total.
            if (i >= 4) {

                Toast.makeText(this, ("+" + i), Toast.LENGTH_SHORT).show();
                addScore(i);
                int_Number = int_Number + 1;
                // int_Number starts at 1 and rises once per accepted answer, so it hits 21 on the
                // twentieth. No new question is loaded then; play continues only through the
                // dialog's buttons.
                if (int_Number == 21) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setIcon(R.mipmap.icon_learn_spanish_offline);

                    builder.setTitle("Your Score: " + int_Point);
                    builder.setCancelable(false);
                    // The four ranges are disjoint and together cover every int value, so exactly
                    // one message and one sound are chosen. A negative total falls in the first
                    // range.
                    if (int_Point < 30) {
                        builder.setMessage(R.string.game_thua);

                        playResultSound(1);
                    }
                    if (int_Point >= 30 && int_Point < 70) {
                        builder.setMessage(R.string.game_trungbinh);

                        playResultSound(2);
                    }
                    if (int_Point >= 70 && int_Point < 140) {
                        builder.setMessage(R.string.game_kha);

                        playResultSound(3);
                    }
                    if (int_Point >= 140) {
                        builder.setMessage(R.string.game_gioi);

                        playResultSound(4);
                    }
                    InterstitialClickListener newGameListener = new InterstitialClickListener(this);
                    builder.setPositiveButton("New Game", newGameListener);
                    HomeClickListener homeListener = new HomeClickListener(this);
                    builder.setNegativeButton("Home", homeListener);
                    RateClickListener rateListener = new RateClickListener(this);
                    builder.setNeutralButton("Rate For App", rateListener);
                    builder.show();
                } else {
                    loadNextQuestion();

                }
            } else {
                // A rejected answer keeps the same phrase and question number so the user can
                // retry, and each failed retry costs another 2 points.
                Toast.makeText(
                        this, "Let's speak again! Your sentence is not good!", Toast.LENGTH_SHORT).show();
                addScore(-2);

                Toast.makeText(
                        this, ("-2"), Toast.LENGTH_SHORT).show();

            }

        }
    }

    /**
     * Views must be found before loadNextQuestion, which writes into them. menuTextArrayList is
     * filled here because onCreateOptionsMenu reads it.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.title_Talk);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Only warns; the rest of setup runs whether or not a network is available.
        if (!NetworkUtils.isNetworkAvailable(this))
            Toast.makeText(TalkActivity.this, "You need to be connected to the internet to use this function!", Toast.LENGTH_SHORT).show();

        //---------------------------------------------------------------
        txtENG = findViewById(R.id.txtEnglish);
        txtVi = findViewById(R.id.txtVietNam);
        txtTranAPI = findViewById(R.id.txtTranAPI);
        txtScoreView = findViewById(R.id.txtScore);
        txtNumberQues = findViewById(R.id.txtNumQuestions);
        bt_Talk = findViewById(R.id.btnTalk);

        imgTeacher = findViewById(R.id.imgTeacher);
        imgTeacher.setOnClickListener(new TeacherClickListener(this));

        bt_Talk.setOnClickListener(new TalkClickListener(this));

        loadInterstitialAd();

        // -----------------------Tạo Menu-------------------
        DatabaseHelper dtb = new DatabaseHelper(this);

        menuTextArrayList = dtb.getCategoryNames();
        int id = new Random().nextInt(25) + 1; //Random Number 1-25
        questions = new DatabaseHelper(this).getPhrasesByCategory(this, id);
        loadNextQuestion();

    }


    /**
     * Retitles items menu_0, menu_1 and so on with the category names by resolving each id from
     * its name at run time, so the inflated menu must hold one such item for every name.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_quest58, menu);
        for (int i = 0; i < menuTextArrayList.size(); i++) {
            String name = "menu_" + i;
            int viewID = getResources().getIdentifier(name, "id", getPackageName());
            MenuItem menuItem = menu.findItem(viewID);
            menuItem.setTitle(menuTextArrayList.get(i));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        int category;
        DatabaseHelper dtb = new DatabaseHelper(this);
        int id = item.getItemId();
        // The category is the number after the last underscore of the item's resource name, plus
        // one: a name ending "menu_3" gives 3, then 4. A name with no numeric suffix falls back to
        // 1, giving 2. Suffix 25 (category 26) picks a random category from 1 to 25, and anything
        // above 26 goes to the default handling.
        String idname = getResources().getResourceName(id);

        if (null != idname) {
            int lastUnderscore = idname.lastIndexOf("_");

            if (lastUnderscore >= 0 && lastUnderscore < idname.length() - 1) {
                idname = idname.substring(lastUnderscore + 1);
                try {
                    category = Integer.parseInt(idname);
                } catch (NumberFormatException nfe) {
                    category = 1;
                }
            } else {
                category = 1;
            }
        } else {
            category = 1;
        }
        category++;
        if (category == 26) {
            if (item.isChecked()) {
                item.setChecked(false);
            } else {
                item.setChecked(true);
            }
            // The counter must be reset before loadNextQuestion, which prints it as "1/20".
            // askedIds is cleared so the new list starts fresh, and proceed then zeroes the score.
            int_Number = 1;

            id = new Random().nextInt(25) + 1; //Random Number 1-25

            questions = dtb.getPhrasesByCategory(this, id);
            askedIds.clear();
            loadNextQuestion();

            proceed();
            return true;
        } else if (category < 26) {
            if (item.isChecked()) {
                item.setChecked(false);
            } else {
                item.setChecked(true);
            }
            int_Number = 1;
            questions = dtb.getPhrasesByCategory(this, category);
            askedIds.clear();
            loadNextQuestion();
            proceed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Redraws until it finds a phrase whose id is not in askedIds, then records that id. Once
     * askedIds is as large as questions it is cleared, so with distinct ids the next call always
     * has an unasked phrase. For example, with 10 phrases the tenth pick fills the list, the list
     * is emptied, and pick 11 may be any phrase.
     */
    public final void loadNextQuestion() {
        txtNumberQues.setText(int_Number + "/20");
        do {
            final Random rand = new Random(System.currentTimeMillis());

            final int idx = rand.nextInt(questions.size());
            currentPhrase = questions.get(idx);
        } while (askedIds.contains(currentPhrase.id));

        askedIds.add(currentPhrase.id);

        if (askedIds.size() >= questions.size()) {
            askedIds.clear();
        }
        playPhraseSound();
        txtENG.setText(currentPhrase.text);
        txtVi.setText(currentPhrase.translation);
        pronunciationText = "/" + currentPhrase.pronunciation + "/";
        txtTranAPI.setText(pronunciationText);
        txtTranAPI.setTextColor(getResources().getColor(R.color.colorPrimary));
        // targetText is the reference text that onActivityResult compares speech against.
        targetText = currentPhrase.text;

    }

    /**
     * Plays the current phrase's sound resource. It runs for every new question, so currentPhrase
     * must be set first, and it replaces whatever player the field held.
     */
    public final void playPhraseSound() {
        int soundId = currentPhrase.soundId;
        mediaPlayer = MediaPlayer.create(getApplicationContext(), soundId);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new ReleaseOnCompletionListener(this));
    }

    /**
     * Loads asynchronously. interstitialAd stays null until onAdLoaded runs and is set back to
     * null on failure, so anything reading it must handle null.
     */
    public final void loadInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        adRequest = new AdRequest(builder);
        InterstitialAd.load(this, this.getString(R.string.interstitial_full_screen),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(final InterstitialAd ad) {
                        TalkActivity.this.interstitialAd = ad;
                        Log.i("ContentValues", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(final LoadAdError loadAdError) {
                        Log.d("ContentValues", loadAdError.toString());
                        TalkActivity.this.interstitialAd = null;
                    }
                });
    }

    /**
     * num picks the sound by tier, 1 lowest to 4 highest, matching the four score ranges at game
     * end. The player releases itself when the sound finishes.
     */
    public final void playResultSound(int num) {
        switch (num) {
            case 1:
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.games_fail);
                break;
            case 2:
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.games_medium);
                break;
            case 3:
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.games_winer);
                break;
            case 4:
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.games_victory);
                break;
        }
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(final MediaPlayer mp) {
                mp.release();
            }
        });
    }

    /**
     * A new game's score: back to 0, and shown.
     */
    public final void proceed() {
        int_Point = 0;
        txtScoreView.setText(String.valueOf(int_Point));
    }

    /**
     * Starts over at question i + 1 with no phrase asked yet.
     */
    public final void showItem(int i) {
        // The number must be set before loadNextQuestion prints it; showItem(0), for example,
        // shows "1/20".
        int_Number = i + 1;
        askedIds.clear();
        loadNextQuestion();
    }

    /**
     * count is negative for penalties. The new total is shown with a scale animation and returned,
     * though the calls here ignore the return value.
     */
    public final int addScore(final int count) {
        int_Point += count;
        String s = String.valueOf(int_Point);
        txtScoreView.setText(s);
        // -----------------------------Animation -------------
        Animation animation = AnimationUtils.loadAnimation(TalkActivity.this, R.anim.scale_textview);
        txtScoreView.startAnimation(animation);

        return int_Point;
    }

}
