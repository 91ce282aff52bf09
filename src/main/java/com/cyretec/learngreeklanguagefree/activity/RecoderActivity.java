/*
 * Builds the pronunciation screen from a Phrase passed in the starting Intent under
 * "BUNDLE"/"ITEM_NOW", showing its text, its translation and its pronunciation between slashes.
 * onCreate requests microphone and storage permissions on Android 6 and later, fixes the recording
 * file path in the app's external music folder and attaches the button listeners. playRecording
 * and stopPlayback share the single player field to replay that file. Speech recognition results
 * that arrive in onActivityResult with request code 116 are scored against the translation by
 * similarityScore, an edit-distance score from 0 to 10.
 */
package com.cyretec.learngreeklanguagefree.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.cyretec.learngreeklanguagefree.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.AdRequest;
import unnamed.CloseClickListener;
import unnamed.MicroClickListener;
import unnamed.NetworkUtils;
import unnamed.PermissionCancelClickListener;
import unnamed.PermissionOkClickListener;
import unnamed.Phrase;
import unnamed.PlayClickListener;
import unnamed.PlaybackCompletionListener;
import unnamed.RecordClickListener;
import unnamed.SpeakClickListener;
import unnamed.VolumeClickListener;

/**
 * Pronunciation screen for one vocabulary item: records and replays the user's voice and scores
 * speech recognition output against the item's translation.
 */
public class RecoderActivity extends AppCompatActivity {

    public ImageView closeButton;
    public ImageView volumeButton;
    public ImageView micButton;
    public ImageView recordButton;
    public ImageView playButton;
    public ImageView speakButton;
    public MediaRecorder recorder;
    public MediaPlayer player;
    public TextView transApiText;
    public TextView japaneseText;
    public TextView vietnameseText;
    public TextView googleScoreText;
    public TextView yourScoreText;
    public AnimationDrawable micAnimation;
    public static final int DEFAULT_INDEX = 0;

    public String pronunciationText;
    /**
     * Absolute path of the single recording file; recording and playback both use this one path.
     */
    public String recordingPath;
    /**
     * Replaced in onCreate by the Phrase taken from the Intent.
     */
    public Phrase currentItem = new Phrase();
    /**
     * The translation that spoken results are compared against.
     */
    public String targetText;
    public boolean isRecording = false;
    public boolean isPlaying = false;

    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recoder);

        // Permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 200 is the one matched in onRequestPermissionsResult.
            requestPermissions(requiredPermissions, 200);

        }

        File musicFolder = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        // The file name is fixed, so every recording and playback uses the same path in the
        // app-specific external music directory.
        recordingPath = new File(musicFolder, "temp_recording.3gp").getAbsolutePath();

        transApiText = findViewById(R.id.txtTranAPI);
        japaneseText = findViewById(R.id.txtJapanese);
        vietnameseText = findViewById(R.id.txtVietNam);
        googleScoreText = findViewById(R.id.txtScoreGoogle);
        yourScoreText = findViewById(R.id.txtYourScore);
        googleScoreText.setVisibility(View.GONE);
        yourScoreText.setVisibility(View.GONE);

        closeButton = findViewById(R.id.imgClose);
        volumeButton = findViewById(R.id.imgVolume);
        micButton = findViewById(R.id.imgMicro);
        micButton.setBackgroundResource(R.drawable.img_beatiful2);
        // load the animation
        final Animation shake = AnimationUtils.loadAnimation(RecoderActivity.this, R.anim.shake);

        // Plus animation handler
        micButton.setOnClickListener(new MicroClickListener(this, shake));

        recordButton = findViewById(R.id.btnRecoder);
        playButton = findViewById(R.id.btnPlay);
        speakButton = findViewById(R.id.btnSpeak);
        speakButton.setOnClickListener(new SpeakClickListener(this));

        //nhan ve du lieu int Bundle
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("BUNDLE");
        // The Intent must carry a bundle under "BUNDLE" with a Phrase under "ITEM_NOW"; both are
        // read here without checks.
        currentItem = (Phrase) bundle.getSerializable("ITEM_NOW");

        // display the pronunciation and the texts
        pronunciationText = "/" + currentItem.pronunciation + "/";
        japaneseText.setText(currentItem.text);
        vietnameseText.setText(currentItem.translation);
        transApiText.setText(pronunciationText);
        targetText = currentItem.translation;

        // RECORDER | PLAY | PAUSE | CLOSE | VOLUME
        // Set button Close activity
        closeButton.setOnClickListener(new CloseClickListener(this));
        recordButton.setOnClickListener(new RecordClickListener(this));
        playButton.setOnClickListener(new PlayClickListener(this));
        volumeButton.setOnClickListener(new VolumeClickListener(this));

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        adView.loadAd(adRequest);
        // The banner is made visible here only when a network is connected; otherwise it keeps the
        // layout's visibility.
        if (NetworkUtils.isNetworkAvailable(this)) {
            adView.setVisibility(View.VISIBLE);
        }
    }


    /// PLAYBACK



    public static void playRecording(RecoderActivity activity) {
        // Stops and releases any earlier player first, so only one plays at a time.
        activity.stopPlayback();
        activity.playButton.setEnabled(true);

        activity.player = new MediaPlayer();
        try {
            activity.player.setDataSource(activity.recordingPath);
            activity.player.prepare();
            activity.player.start();
            // isPlaying and the pause icon mark active playback; PlaybackCompletionListener gets
            // the activity to act on when playback ends.
            activity.isPlaying = true;
            activity.playButton.setImageResource(R.drawable.ic_pause_footer);
            activity.volumeButton.setImageResource(R.drawable.ic_action_volume_up);
            activity.player.setOnCompletionListener(new PlaybackCompletionListener(activity));
        } catch (Exception e) {
            // Any failure, such as no recording at the path yet, releases the unprepared player,
            // resets the play icon and shows a hint.
            activity.player.release();
            activity.player = null;
            activity.playButton.setImageResource(R.drawable.ic_play_footer);
            Toast.makeText(activity, "Please record your voice fisrt...", Toast.LENGTH_SHORT).show();
        }

    }

    public final void stopPlayback() {
        // Setting the field to null after release makes later calls do nothing; this runs before
        // each new playback and from onDestroy.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * The order matters: onRequestPermissionsResult inspects only grantResults[0], the microphone
     * result.
     */
    public String[] requiredPermissions = new String[]
            {
                    "android.permission.RECORD_AUDIO",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
            };

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 200:
                // Only the first result decides. If it is granted, nothing happens; otherwise a
                // dialog that cannot be cancelled explains both permissions.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                } else {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RecoderActivity.this);

                    alertDialogBuilder.setTitle("Note");
                    alertDialogBuilder.setMessage("This app must have permission for recoder and save file recoder to your phone! You must allow 2 permission!")
                            .setCancelable(false)
                            .setNegativeButton("OK", new PermissionOkClickListener(this))
                            .setPositiveButton("Cancel", new PermissionCancelClickListener(this));
                    AlertDialog alertDialog = alertDialogBuilder.create();

                    alertDialog.show();
                }

                break;
        }
    }

    /**
     * Returns round(10 × (L − d) / L), where d is the Levenshtein distance between x and y and L
     * is the longer length. Example: "kalimera" and "kalimena" differ by one substitution, so d =
     * 1, L = 8, and 10 × 7 / 8 = 8.75 rounds to 9. Identical non-empty strings give 10; two empty
     * strings make 0 / 0 a float NaN, which Math.round turns into 0.
     */
    public static int similarityScore(String x, String y) {
        // edit distance between the two strings
        int[][] dp = new int[x.length() + 1][y.length() + 1];

        // dp[i][j] is the edit distance between the first i characters of x and the first j of y;
        // row 0 and column 0 cost j and i insertions.
        for (int i = 0; i <= x.length(); i++) {
            for (int j = 0; j <= y.length(); j++) {
                if (i == 0) {
                    dp[i][j] = j;
                } else if (j == 0) {
                    dp[i][j] = i;
                } else if (x.charAt(i - 1) == y.charAt(j - 1)) {
                    dp[i][j] = dp[i - 1][j - 1];
                } else {
                    // One edit plus the cheapest of insertion, deletion or substitution.
                    dp[i][j] = Math.min(dp[i][j - 1], Math.min(dp[i - 1][j], dp[i - 1][j - 1])) + 1;
                }
            }
        }

        // number of matching characters
        int diff = Math.max(x.length(), y.length()) - dp[x.length()][y.length()];
        float scal = 10.0f;
        float a = Math.max(x.length(), y.length());

        // scale to a score from 0 to 10 and round
        return Math.round((diff / a) * scal);

    }

    ///SPEAK

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 116 is the request code for speech recognition; cancelled results and a null Intent are
        // ignored.
        if (requestCode == 116 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);
            // call method check answer to targetText
            Toast.makeText(this, "You spoken: " + results.get(0) + "\n Score = " + similarityScore(targetText, results.get(0)), Toast.LENGTH_SHORT).show();
            googleScoreText.setVisibility(View.VISIBLE);
            yourScoreText.setVisibility(View.VISIBLE);
            googleScoreText.setText("" + similarityScore(targetText, results.get(0)));
            this.micButton.setBackgroundResource(R.drawable.img_beatiful);


        }

    }


    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Releases any playing recording as the activity goes away.
        stopPlayback();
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
}
