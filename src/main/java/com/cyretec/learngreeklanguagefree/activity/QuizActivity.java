/*
 * Runs a multiple-choice vocabulary quiz: each question shows one phrase's text and four phrases'
 * translations as options, one of which is its own. onCreate prepares the database, loads the
 * phrases of a random category from 1 to 25 and the category names for the options menu, then
 * calls loadQuestion. Choosing a menu item reloads the questions and restarts the round. The Next
 * button's listener scores the checked option, colours the right and wrong answers and plays a
 * sound. It then either schedules the next loadQuestion after one second or, after the twentieth
 * answer, shows a score dialog. questionNumber, score, answeredIds and correctOptionIndex hold the
 * round state that these methods read and reset.
 */
package com.cyretec.learngreeklanguagefree.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.cyretec.learngreeklanguagefree.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import unnamed.AdRequest;
import unnamed.DatabaseHelper;
import unnamed.HomeClickListener;
import unnamed.InterstitialAd;
import unnamed.InterstitialAdLoadCallback;
import unnamed.LoadAdError;
import unnamed.NewGameClickListener;
import unnamed.Phrase;
import unnamed.RateClickListener;

public class QuizActivity extends AppCompatActivity {

    public TextView questionView;
    public TextView questionCountView;
    public ArrayList<Phrase> questions;
    public RadioGroup optionGroup;
    public RadioButton option0Button;
    public RadioButton option1Button;
    public RadioButton option2Button;
    public RadioButton option3Button;
    public Button nextButton;
    /**
     * 1-based number of the question on screen; the listener increments it after each answer, and
     * the round ends when it reaches 21.
     */
    public int questionNumber = 1;
    public int score = 0;
    /**
     * Index into questions of the phrase being asked, set by loadQuestion.
     */
    public int currentQuestionIndex = -1;
    /**
     * Ids of phrases already asked in the current cycle; loadQuestion skips these and clears the
     * list once it holds as many ids as questions has entries.
     */
    public ArrayList<Integer> answeredIds = new ArrayList<Integer>();
    /**
     * Position 0 to 3 of the option button that shows the right translation; loadQuestion chooses
     * it and answerClickListener reads it.
     */
    public int correctOptionIndex;
    public int unusedCounter = 0;
    public MediaPlayer mediaPlayer;
    public AdView adView;

    /**
     * Category names from the database; name i becomes the title of the menu item whose id name is
     * "menu_" + i.
     */
    public ArrayList<String> menuTitles;

    /**
     * Holds the loaded interstitial ad, or null after a load failure.
     */
    public InterstitialAd interstitialAd;
    public AdRequest adRequest;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onBackPressed() {
        // Finishes with the left-to-right transition pair before handing over to the default back
        // handling.
        finish();
        this.overridePendingTransition(R.anim.trans_left_to_right,
                R.anim.trans_right_to_left);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);


        DatabaseHelper dB = new DatabaseHelper(this);
        try {
            // Runs before the first DatabaseHelper query below; an IOException is only logged and
            // setup continues.
            dB.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        loadInterstitialAd();

        questionCountView = findViewById(R.id.txtNumberOfQuestions);
        questionView = findViewById(R.id.txtQuestion);
        optionGroup = findViewById(R.id.radioGroup1);
        option0Button = findViewById(R.id.radio0);
        option1Button = findViewById(R.id.radio1);
        option2Button = findViewById(R.id.radio2);
        option3Button = findViewById(R.id.radio3);
        nextButton = findViewById(R.id.btnNext);
        nextButton.setOnClickListener(answerClickListener);

         // nextInt(25) + 1 yields a category from 1 to 25, so the first round uses a random
         // category.
         questions = new DatabaseHelper(this).getPhrasesByCategory(this, new Random().nextInt(25) + 1);


        // The banner is loaded once here; onPause, onResume and onDestroy pass the lifecycle on to
        // it.
        adView = findViewById(R.id.adView);
        AdRequest bannerRequest = new AdRequest(new AdRequest.Builder());
        adView.loadAd(bannerRequest);

        // category titles for the menu
        menuTitles = new DatabaseHelper(this).getCategoryNames();


        getSupportActionBar().setTitle(R.string.title_Quiz);

        // Must come after questions and all option views are assigned, since loadQuestion reads
        // both.
        loadQuestion();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_quest58, menu);

        // set the category titles on the menu items
        for (int i = 0; i < menuTitles.size(); i++) {
            // Items are found by id name, so the menu resource must contain "menu_0" up to "menu_"
            // + (menuTitles.size() - 1) for every lookup in this loop to find an item.
            String STR_IDENTIFIER = "menu_" + i;
            MenuItem menuItem = menu.findItem(getResources().getIdentifier(STR_IDENTIFIER, "id", getPackageName()));
            menuItem.setTitle(menuTitles.get(i));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {

            onBackPressed();
            return true;
        } else {
            DatabaseHelper dB = new DatabaseHelper(this);

            // the menu item's id name ends with its index
            int level = getMatchedLevel(item.getItemId());


            // last menu item: random category
            if (level + 1 == 26) {
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                }
                // Restarts the round: the count goes back to 1, a new phrase list is loaded, the
                // answer history is cleared and a fresh question is shown. score is reset last,
                // which does no harm because loadQuestion does not read it.
                questionNumber = 1;
                questions = dB.getPhrasesByCategory(QuizActivity.this, new Random().nextInt(25) + 1);
                answeredIds.clear();
                loadQuestion();
                score = 0;
            }
            // a single category
            else if (level + 1 < 26) {
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                }

                questionNumber = 1;
                // The menu index maps to category index + 1, so menu_3 loads category 4.
                questions = dB.getPhrasesByCategory(QuizActivity.this, level + 1);
                answeredIds.clear();
                loadQuestion();
                score = 0;


            } else {
                // Levels above 25 fall through to the default handling.
                return super.onOptionsItemSelected(item);
            }
            return true;

        }
    }

    public final void loadQuestion() {
        // Clears the check and the colours left by the previous answer before the next question is
        // shown.
        optionGroup.clearCheck();
        option0Button.setTextColor(Color.BLACK);
        option1Button.setTextColor(Color.BLACK);
        option2Button.setTextColor(Color.BLACK);
        option3Button.setTextColor(Color.BLACK);
        questionCountView.setText("Question " + questionNumber + "");
        // pick a question that has not been asked yet in this round

        int randomAnswerIndex = new Random().nextInt(4);
        correctOptionIndex = randomAnswerIndex;
        // Each pass draws four distinct indices into questions; the one at randomAnswerIndex
        // becomes the question and the other three give distractor translations. The pass repeats
        // while that question's id is in answeredIds. Example: NUMBERS = [7, 2, 11, 5] with
        // randomAnswerIndex 2 asks phrase 11, and option2Button shows its translation. Drawing
        // four distinct indices needs questions to hold at least four phrases.
        do {
            final Random random = new Random();
            final List<Integer> NUMBERS = new Vector<Integer>();
            int totalOptions = 4;
            int currentOption = 0;
            while (currentOption < totalOptions) {
                //Generate random numbers
                int randomNumber = random.nextInt(questions.size());
                // The generated number already exists
                if (NUMBERS.contains(randomNumber)) {
                    // A duplicate index is drawn again without being counted, so the four options
                    // are always different phrases.
                    continue;
                }
                //CASE 1:  The generated number does not exist
                ++currentOption;
                NUMBERS.add(randomNumber);
            }

            questionView.setText(questions.get(NUMBERS.get(randomAnswerIndex)).text);
            option0Button.setText(questions.get(NUMBERS.get(0)).translation);
            option1Button.setText(questions.get(NUMBERS.get(1)).translation);
            option2Button.setText(questions.get(NUMBERS.get(2)).translation);
            option3Button.setText(questions.get(NUMBERS.get(3)).translation);

            currentQuestionIndex = NUMBERS.get(randomAnswerIndex);

        } while (answeredIds.contains(questions.get(currentQuestionIndex).id));
        // Recording the id keeps this phrase from being asked again until the list is cleared.
        answeredIds.add(questions.get(currentQuestionIndex).id);
        // Once every phrase has been asked, the history is cleared, so the next cycle may repeat
        // any phrase, including the one just asked.
        if (answeredIds.size() >= questions.size()) {
            answeredIds.clear();
        }
    }


    public final void loadInterstitialAd() {
        adRequest = new AdRequest(new AdRequest.Builder());
        // The load runs asynchronously and its callback only sets interstitialAd, so the field
        // stays null until a load succeeds.
        InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitial) {
                interstitialAd = interstitial;
                Log.i("ContentValues", "onAdLoaded");

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ContentValues", loadAdError.toString());
                interstitialAd = null;


            }
        });

    }


    // button event
    public View.OnClickListener answerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the button at correctOptionIndex turns green, and score rises only if that
            // button is checked. Otherwise the wrong sound plays and markWrongOption colours the
            // checked one of the other three red; with nothing checked, no option turns red.
            switch (correctOptionIndex) {
                case 0:
                    option0Button.setTextColor(Color.GREEN);
                    if (!option0Button.isChecked()) {
                        // play wrong sound
                        playAnswerSound(false);
                        markWrongOption(option1Button, option2Button,
                                option3Button);
                    } else {
                        // increase the score
                        score++;
                        // play right sound
                        playAnswerSound(true);
                    }
                    break;
                case 1:
                    option1Button.setTextColor(Color.GREEN);
                    if (!option1Button.isChecked()) {
                        playAnswerSound(false);
                        markWrongOption(option0Button, option2Button,
                                option3Button);
                    } else {
                        score++;
                        playAnswerSound(true);
                    }
                    break;
                case 2:
                    option2Button.setTextColor(Color.GREEN);
                    if (!option2Button.isChecked()) {
                        playAnswerSound(false);
                        markWrongOption(option0Button, option1Button,
                                option3Button);
                    } else {
                        score++;
                        playAnswerSound(true);
                    }
                    break;
                case 3:
                    option3Button.setTextColor(Color.GREEN);
                    if (!option3Button.isChecked()) {
                        playAnswerSound(false);
                        markWrongOption(option0Button, option1Button,
                                option2Button);
                    } else {
                        score++;
                        playAnswerSound(true);
                    }
                    break;
            }
            // The count advances whatever the answer, even when no option is checked.
            questionNumber++;

            // After the twentieth answer questionNumber becomes 21, so the round ends here and no
            // next question is scheduled from this branch.
            if (questionNumber == 21) {
                playAnswerSound(true);
                // end of the round: show the score
                questionNumber = 1;

                // popup result score
                AlertDialog.Builder builder = new AlertDialog.Builder(QuizActivity.this);
                builder.setIcon(R.mipmap.icon_learn_spanish_offline);
                builder.setTitle("Your Score: " + score + " /20");
                builder.setCancelable(false);
                // The bands are 0–4, 5–9, 10–14 and 15–20, and they choose the message and result
                // sound 1 to 4; for example, score 12 gives the third message and
                // playResultSound(3). The ranges do not overlap, so exactly one branch runs.
                if (score < 5) {
                    builder.setMessage(R.string.game_thua);
                    playResultSound(1);
                } if (score >= 5 && score < 10) {
                    builder.setMessage(R.string.game_trungbinh);
                    playResultSound(2);
                }
                if (score >= 10 && score < 15) {
                    builder.setMessage(R.string.game_kha);
                    playResultSound(3);
                }
                if (score >= 15) {
                    builder.setMessage(R.string.game_gioi);
                    playResultSound(4);
                }
                builder.setPositiveButton("New Game", new NewGameClickListener(QuizActivity.this));
                builder.setNegativeButton("Home", new HomeClickListener(QuizActivity.this));
                builder.setNeutralButton("Rate For App", new RateClickListener(QuizActivity.this));

                builder.show();

                // Cleared only after the dialog title has been built from it, ready for the next
                // round.
                score = 0;

            } else {
                Handler handler = new Handler();
                // The one-second delay leaves the green and red marks visible before loadQuestion
                // resets them. Next stays off until then, so the same answer is not scored twice.
                nextButton.setEnabled(false);
                handler.postDelayed(new NextQuestionRunnable(), 1000);
            }
        }
    };


    /**
     * Posted with a one-second delay by the Next listener; it turns Next back on and shows the
     * next question.
     */
    public class NextQuestionRunnable implements Runnable {
        @Override
        public void run() {
            nextButton.setEnabled(true);
            loadQuestion();
        }
    }


    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    private int getMatchedLevel(final int menuItem) {
        // Takes the suffix after the last underscore of the item's resource name, so an id named
        // menu_12 gives 12. A name with no underscore, nothing after it or a non-numeric suffix
        // gives 1.
        String resID = this.getResources().getResourceName(menuItem);
        if (resID != null) {
            int index = resID.lastIndexOf("_");
            // the id name must have something after the last "_"
            if ((index >= 0) && (index < (resID.length() - 1))) {
                String indexStr = resID.substring(index + 1);
                int level = 1;
                try {
                    level = Integer.parseInt(indexStr);
                } catch (NumberFormatException e) {
                    level = 1;
                }
                return level;
            }
        }
        // fallback index
        return 1;

    }

    /**
     * band selects the sound for the score band, from 1 for the lowest to 4 for the highest.
     */
    public final void playResultSound(int band) {
        // Each call creates a new player on the application context and stores it in mediaPlayer;
        // the completion listener releases that player when its sound ends.
        switch (band) {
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
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    public final void playAnswerSound(boolean b) {
        // true plays the right-answer sound and false the wrong-answer one; as in playResultSound,
        // each player releases itself on completion.
        if (b) {
            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.question_right);
        } else {
            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.question_wrong);
        }
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    // marks the checked one of the three wrong options in red
    public final void markWrongOption(RadioButton wrongOption1,
                                        RadioButton wrongOption2, RadioButton wrongOption3) {

        // Radio buttons in one group allow at most one check, so at most one of the three is
        // coloured.
        if (wrongOption1.isChecked()) {
            wrongOption1.setTextColor(Color.RED);
        } else if (wrongOption2.isChecked()) {
            wrongOption2.setTextColor(Color.RED);
        } else if (wrongOption3.isChecked()) {
            wrongOption3.setTextColor(Color.RED);
        }
    }
}
