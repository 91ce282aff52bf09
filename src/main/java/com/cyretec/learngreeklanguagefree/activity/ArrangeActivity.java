/*
 * Runs a 20-round word-arranging quiz. Each round takes a phrase from one category, shows its
 * text, splits its translation into words and lays out answer slots plus the same words in
 * shuffled order as tappable choices. loadNextQuestion builds a round and resets the shared state
 * that checkAnswer then walks: correctList, shuffledList and index, the position of the next
 * expected word. checkAnswer scores each pick (+5 right, -3 wrong), advances counter when a phrase
 * is complete and shows a result dialog after the twentieth. Choosing a category in the options
 * menu restarts the cycle with that category's phrases.
 */
package com.cyretec.learngreeklanguagefree.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayout;
import com.cyretec.learngreeklanguagefree.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import unnamed.AdRequest;
import unnamed.AnswerClickListener;
import unnamed.DatabaseHelper;
import unnamed.HomeClickListener;
import unnamed.InterstitialAd;
import unnamed.InterstitialAdLoadCallback;
import unnamed.LoadAdError;
import unnamed.NewGameListener;
import unnamed.Phrase;
import unnamed.RateClickListener;
import unnamed.ReleaseOnCompletionListener;
import unnamed.SoundClickListener;

public class ArrangeActivity extends AppCompatActivity {

    public FlexboxLayout flexboxWord, flexboxChoose;
    /**
     * The translation's words in shuffled order; entry m becomes the choice view with id m in
     * flexboxChoose.
     */
    public List<String> shuffledList = new ArrayList<>();
    /**
     * The translation's words in answer order; entry m becomes the slot with id m in flexboxWord,
     * and index points at the entry the next correct pick must match.
     */
    public List<String> correctList = new ArrayList<>();
    public int index = 0;
    public TextView tvMean, txtScore, txtQuestion;
    public MediaPlayer mediaPlayer;
    /**
     * Wrong picks since the last correct one; from the third on, checkAnswer highlights the right
     * choice instead of shaking the tapped one.
     */
    public int wrongCounter = 0;
    public int score = 0;
    /**
     * Current round, starting at 1; checkAnswer opens the result dialog when it reaches 21.
     */
    public int counter = 1;
    public ImageView imgSound;
    public static final int START_VALUE = 0;

    /**
     * Category names used as the titles of menu items menu_0, menu_1 and onward.
     */
    public ArrayList<String> menuItemList;
    public ArrayList<Phrase> questionList;
    public Phrase question;
    public InterstitialAd mInterstitialAd;
    public AdRequest adRequest;

    // ids of the questions already asked in the current cycle
    public ArrayList<Integer> aIntegersUsed = new ArrayList<>();
    public int countUnused = 0;

    @Override
    public void onBackPressed() {
        // finish is called first so that the slide transition below applies to this activity's
        // exit.
        finish();
        overridePendingTransition(R.anim.trans_left_to_right, R.anim.trans_right_to_left);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange);

        // Starts on a random category from 1 to 25, since nextInt(25) yields 0 to 24.
        questionList = new DatabaseHelper(this).getPhrasesByCategory(this, new Random().nextInt(25) + 1);

        flexboxWord = findViewById(R.id.flexbox_word);
        flexboxChoose = findViewById(R.id.flexbox_choose);

        tvMean = findViewById(R.id.tvMean);
        txtScore = findViewById(R.id.txtScore);
        txtQuestion = findViewById(R.id.txtNumQuestions);
        imgSound = findViewById(R.id.imgSounds);

        flexboxWord.setFlexDirection(FlexDirection.ROW);
        flexboxChoose.setFlexDirection(FlexDirection.ROW);

        // loadNextQuestion fills the views found above, so it can only run after them.
        loadNextQuestion();

        // Set Event
        imgSound.setOnClickListener(new SoundClickListener(this));
        //Load Admob
        loadInterstitialAd();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.title_Arrange); // set a title for the activity
        actionBar.setDisplayHomeAsUpEnabled(true);
        // display a home button
        // Create Menu
        menuItemList = new DatabaseHelper(this).getCategoryNames();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_quest58, menu);
        // Category name i goes to the menu item whose id resource is named menu_i, so the inflated
        // menu must hold an item for every index in the list.
        for (int i = 0; i < menuItemList.size(); i++) {
            String resource_id = "menu_" + i;
            int id = getResources().getIdentifier(resource_id, "id", getPackageName());
            MenuItem item = menu.findItem(id);
            item.setTitle(menuItemList.get(i));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle item selection
        if (item.getItemId() == android.R.id.home) {
            // this it is for handling event click of back button
            onBackPressed();
            return true;
        }
        int lesson = 0;
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        int id = item.getItemId();
        int realPosition = 0;
        String idstring;
        int intValueId = 1;
        // The item's id is turned into its resource name, and the number after the last underscore
        // is read as the item's position; menu_3 gives 3, and a name with no numeric tail keeps
        // the default of 1.
        idstring = getResources().getResourceName(id);
        if (idstring != null) {
            int index = idstring.lastIndexOf("_");
            if (index >= 0 && index < idstring.length() - 1) {
                String ids = idstring.substring(index + 1);
                try {
                    intValueId = Integer.parseInt(ids);
                } catch (NumberFormatException e) {
                    // Keep the default id when the last part is not a valid integer
                }

            }
        }

        // Positions are shifted by one into category numbers: menu_3 selects category 4, menu_24
        // selects 25, and menu_25 gives 26, which picks a random category from 1 to 25 below.
        realPosition = intValueId + 1;

        if (realPosition == 26) {
            // The checked state is toggled before the new category is loaded.
            if (item.isChecked()) item.setChecked(false);
            else item.setChecked(true);
            lesson = new Random().nextInt(25) + 1;
            counter = 1;
            questionList = databaseHelper.getPhrasesByCategory(this, lesson);

        } else {
            if (realPosition < 26) {
                if (item.isChecked()) item.setChecked(false);
                else item.setChecked(true);

                lesson = realPosition;
                counter = 1;
                questionList = databaseHelper.getPhrasesByCategory(this, lesson);
            } else {
                // Any position above 26 goes to the default handling and does not restart the
                // game.
                return super.onOptionsItemSelected(item);
            }
        }

        // Switching category starts a fresh game: the used-id list is emptied so ids from the old
        // category cannot block new picks, the score returns to 0, and round 1 is built.
        aIntegersUsed.clear();
        score = 0;
        loadNextQuestion();

        return true;
    }


    /**
     * Adds point, which may be zero or negative, to the running total, shows it and pulses the
     * score label, then returns the new total. The total has no lower bound, so repeated wrong
     * picks can take it below zero.
     */
    public final int addScore(int point) {
        score += point;
        String scoreString = String.valueOf(score);
        txtScore.setText(scoreString);

        Animation animSlide = AnimationUtils.loadAnimation(this, R.anim.scale_textview);
        txtScore.startAnimation(animSlide);
        return score;
    }

    /**
     * Builds a round from scratch; the old views and lists are cleared first so nothing from the
     * previous phrase survives.
     */
    public final void loadNextQuestion() {
        // update Counter
        updateRoundText(counter);
        // A zero increment just redraws the current score for the new round.
        addScore(0);//Keep score
        correctList.clear();
        shuffledList.clear();
        flexboxWord.removeAllViews();
        flexboxChoose.removeAllViews();
        // Picks a random phrase and retries while its id is in aIntegersUsed, so no phrase repeats
        // within a cycle; questionList must not be empty, since nextInt(0) throws.
        int randomLesson = new Random(System.currentTimeMillis()).nextInt(questionList.size());
        question = questionList.get(randomLesson);
        while (aIntegersUsed.contains(question.id)) {
            randomLesson = new Random(System.currentTimeMillis()).nextInt(questionList.size());
            question = questionList.get(randomLesson);
        }

        aIntegersUsed.add(question.id);

        // Once every phrase has been used, the list is emptied and the next cycle can draw any
        // phrase again; with 10 phrases, adding the tenth id clears it.
        if (aIntegersUsed.size() >= questionList.size()) {
            // Unused all
            aIntegersUsed.clear();
        }
        // The phrase's audio starts half a second after the round is built.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playSound(question.soundId);
            }
        }, 500);

        tvMean.setText(question.text);

        // The translation is split on single spaces, so "good morning" gives two words; a one-word
        // translation such as "hello" is split again into its characters h, e, l, l, o, and the
        // player arranges letters.
        correctList = new ArrayList<>(Arrays.asList(question.translation.trim().split(" ")));

        if (correctList.size() <= 1) {
            correctList = new ArrayList<>(Arrays.asList(question.translation.trim().split("")));
        }
        // index restarts at the first word for the new phrase.
        index = START_VALUE;

        List<String> copyedList = new ArrayList<>(correctList);
        int orginalSize = copyedList.size();

        // Each pass moves one random remaining entry from the copy into shuffledList, so each
        // entry is placed exactly once; a, b, c might come out as c, a, b.
        for (int k = 0; k < orginalSize; k++) {
            int ranIndex = (int) (Math.random() * copyedList.size());
            shuffledList.add(copyedList.get(ranIndex));
            copyedList.remove(ranIndex);
        }
        if (shuffledList != null && shuffledList.size() > 0) {
            for (int m = 0; m < correctList.size(); m++) {
                // Empty entries, which splitting on repeated spaces produces, get no slot;
                // checkAnswer steps over the missing id.
                if (!TextUtils.isEmpty(correctList.get(m))) {
                    // answer slot, revealed when the matching word is picked
                    String word = correctList.get(m);
                    TextView wordView = new TextView(this);
                    // The slot's id is its word position, which checkAnswer uses to find it
                    // through findViewById(index).
                    wordView.setId(m);
                    wordView.setTextSize(20.0F);
                    wordView.setText(word);
                    wordView.setBackgroundResource(R.drawable.textview_line);
                    wordView.setTextColor(getResources().getColor(R.color.background_main_color_ok));
                    int wordPadding = getResources().getDimensionPixelSize(R.dimen._4sdp);
                    int wordMargin = getResources().getDimensionPixelSize(R.dimen._2sdp);
                    wordView.setPadding(wordPadding, wordPadding, wordPadding, wordPadding);
                    LinearLayout.LayoutParams wordParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    wordParams.setMargins(wordMargin, wordMargin, wordMargin, wordMargin);
                    wordView.setLayoutParams(wordParams);
                    flexboxWord.addView(wordView);
                }
                if (!TextUtils.isEmpty(shuffledList.get(m))) {
                    // selectable word button
                    String choice = shuffledList.get(m);
                    TextView choiceView = new TextView(this);
                    choiceView.setBackgroundResource(R.drawable.layer_card_background_selector_answer);
                    choiceView.setText(choice);
                    choiceView.setTextColor(getResources().getColor(R.color.text_grey_600_color));
                    // Choice ids share numbers with the slot ids, which works because each lookup
                    // searches only one of the two flexboxes.
                    choiceView.setId(m);
                    choiceView.setTextSize(16.0F);
                    choiceView.setGravity(Gravity.CENTER);
                    int verticalPadding = getResources().getDimensionPixelSize(R.dimen._7sdp);
                    int horizontalPadding = getResources().getDimensionPixelSize(R.dimen._10sdp);
                    int choiceMargin = getResources().getDimensionPixelSize(R.dimen._3sdp);
                    choiceView.setOnClickListener(new AnswerClickListener(this, choiceView));
                    choiceView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    LinearLayout.LayoutParams choiceParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    choiceParams.setMargins(choiceMargin, choiceMargin, choiceMargin, choiceMargin);
                    choiceView.setLayoutParams(choiceParams);
                    flexboxChoose.addView(choiceView);
                }

            }
        }

    }

    /**
     * Compares a tapped choice with the next expected word and scores it; taps on an empty label,
     * or after every word of the phrase is placed, are ignored.
     */
    public void checkAnswer(TextView label) {
        if (!TextUtils.isEmpty(label.getText().toString()) && index < correctList.size()) {
            TextView tvAns = flexboxWord.findViewById(index);
            // When the slot at index was skipped for an empty word, the next slot is used instead;
            // only one missing slot in a row is stepped over.
            if (tvAns == null) {
                index++;
                tvAns = flexboxWord.findViewById(index);
            }
            // The match ignores case, so Hello and hello both count.
            if (correctList.get(index).toLowerCase().equalsIgnoreCase(label.getText().toString().toLowerCase())) {
                tvAns.setTextColor(getResources().getColor(R.color.text_grey_800_color));
                tvAns.setText(correctList.get(index));
                label.setTextColor(getResources().getColor(R.color.text_grey_200_color));
                label.setBackgroundResource(R.drawable.background_word_correct);
                // The used choice is disabled so it cannot be picked a second time.
                label.setClickable(false);
                index++;
                // After the last word, the round counter moves on; completing round 20 makes
                // counter 21, which sets the display back to 20/20 and shows the final dialog
                // instead of a new phrase.
                if (index > correctList.size() - 1) {
                    counter++;
                    updateRoundText(counter);
                    if (counter == 20 + 1) {
                        updateRoundText(counter - 1);
                        AlertDialog.Builder simpleAlert = new AlertDialog.Builder(this);
                        simpleAlert.setIcon(R.mipmap.icon_learn_spanish_offline);
                        // The 5 points for this last tile are added only after the dialog is built
                        // (addScore(5) below). They are added here so the shown total, and the
                        // band below, include them.
                        simpleAlert.setTitle("Your Score: " + (score + 5));
                        simpleAlert.setCancelable(false);
                        // Bands are under 50, 50 to 199, 200 to 299, and 300 and above. Each one
                        // picks one message and one result sound.
                        if (score + 5 < 50) {
                            simpleAlert.setMessage(R.string.game_thua);
                            playResultSound(1);
                        }
                        if (score + 5 >= 50 && score + 5 < 200) {
                            simpleAlert.setMessage(R.string.game_trungbinh);
                            playResultSound(2);
                        }
                        if (score + 5 >= 200 && score + 5 < 300) {
                            simpleAlert.setMessage(R.string.game_kha);
                            playResultSound(3);
                        }
                        if (score + 5 >= 300) {
                            simpleAlert.setMessage(R.string.game_gioi);
                            playResultSound(4);
                        }
                        NewGameListener newGameListener = new NewGameListener(this);
                        simpleAlert.setPositiveButton("New Game", newGameListener);
                        HomeClickListener homeListener = new HomeClickListener(this);
                        simpleAlert.setNegativeButton("Home", homeListener);
                        RateClickListener rateAppListener = new RateClickListener(this);
                        simpleAlert.setNeutralButton("Rate For App", rateAppListener);
                        simpleAlert.show();
                    } else {
                        // addScore(5) below runs after the new round is built, so this tile's
                        // points reach the score label only after the next round appears.
                        loadNextQuestion();
                    }
                }
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.question_correct);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new ReleaseOnCompletionListener(this));

                addScore(5);
                // A correct pick resets the wrong streak.
                wrongCounter = 0;

            } else {
                // On the third wrong pick in a row and each one after it, the still-clickable
                // choice whose text matches the expected word turns red and the phrase audio
                // replays; the tapped label is not shaken.
                if (wrongCounter >= 2) {
                    for (int k = 0; k < shuffledList.size(); k++) {
                        TextView txt_view = flexboxChoose.findViewById(k);
                        if (txt_view != null && txt_view.isClickable()) {
                            if (txt_view.getText().equals(correctList.get(index))) {
                                txt_view.setTextColor(getResources().getColor(R.color.text_white_color));
                                txt_view.setBackgroundResource(R.drawable.btn_red_background);
                                break;
                            }
                        }
                    }
                    playSound(question.soundId);
                } else {
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.question_incorrect);
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(new ReleaseOnCompletionListener(this));

                    Animation animSlide = AnimationUtils.loadAnimation(this, R.anim.shake2);
                    label.startAnimation(animSlide);
                    wrongCounter++;
                }
                // Every wrong pick costs 3 points, with or without the hint.
                addScore(-3);
            }
        }
    }

    /**
     * Requests an interstitial ad; mInterstitialAd holds it once loaded and is set back to null if
     * loading fails.
     */
    public final void loadInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        adRequest = new AdRequest(builder);
        InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ContentValues", loadAdError.toString());
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Shows the round out of 20, so round 3 reads 3/20.
     */
    public final void updateRoundText(int round) {
        String roundText = String.valueOf(round);
        txtQuestion.setText(roundText + "/20");
    }

    // Play result sound

    public final void playResultSound(int resultId) {
        // checkAnswer passes 1 to 4 for its four score bands, from lowest to highest.
        switch (resultId) {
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
        // Each player is released when its playback ends.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    // Play a sound resource
    public final void playSound(int mp3_Id) {
        // Every call creates a fresh player that releases itself on completion, so replaying a
        // sound never restarts an earlier player.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), mp3_Id);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

}
