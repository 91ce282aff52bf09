/*
 * Opens RecoderActivity with one Phrase passed in a bundle and checks recording, playback, speech
 * recognition scoring, the permission refusal dialog and the 0 to 10 similarity score. setUp
 * builds the bundle under "BUNDLE" and "ITEM_NOW" the same way ViActivity is expected to send it,
 * then creates the activity through Robolectric. The record and play buttons are toggles, so the
 * tests click them in a fixed order and read the activity's public state after each click.
 */
package com.cyretec.learngreeklanguagefree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.Phrase;

@RunWith(RobolectricTestRunner.class)
public class RecoderActivityTest {
    private RecoderActivity recoder;

    @Before
    public void open() {
        // Each recording lasts 500 ms with no prepare delay, which lets the playback test see the
        // end after 600 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Bundle bundle = new Bundle();
        // The Greek text and pronunciation here are what the display and recognition assertions
        // below expect to see back.
        bundle.putSerializable("ITEM_NOW", new Phrase(2, 1, "Good morning", "Καλημέρα", 0, false, 0, "kaliMEra"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecoderActivity.class);
        intent.putExtra("BUNDLE", bundle);
        recoder = Robolectric.buildActivity(RecoderActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePhraseAndRecordsToTheRecordingPathUntilStopped() {
        assertEquals("Καλημέρα", recoder.vietnameseText.getText().toString());
        // The pronunciation is shown wrapped in slashes.
        assertEquals("/kaliMEra/", recoder.transApiText.getText().toString());

        recoder.recordButton.performClick();
        assertTrue(recoder.isRecording);
        // The recorder's output must be the same recordingPath that playback later reads.
        assertEquals(recoder.recordingPath, shadowOf(recoder.recorder).getOutputPath());
        // A second click on the same button stops recording and releases the recorder, leaving the
        // field null.
        recoder.recordButton.performClick();
        assertFalse(recoder.isRecording);
        assertNull(recoder.recorder);
    }

    @Test
    public void playsTheRecordingBackUntilItEnds() {
        recoder.playButton.performClick();
        assertTrue(recoder.isPlaying);
        assertTrue(recoder.player.isPlaying());
        // 600 ms is past the 500 ms duration, so the completion callback has run and cleared
        // isPlaying.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(recoder.isPlaying);
    }

    @Test
    public void playingWithoutARecordingAsksForOne() {
        // Registering an IOException for recordingPath makes setting the data source fail, as if
        // nothing had been recorded yet.
        ShadowMediaPlayer.addException(DataSource.toDataSource(recoder.recordingPath), new IOException("no file"));
        recoder.playButton.performClick();
        assertEquals("Please record your voice fisrt...", ShadowToast.getTextOfLatestToast());
        assertFalse(recoder.isPlaying);
        // After the failure, the player is expected to be released and nulled rather than left
        // half set up.
        assertNull(recoder.player);
    }

    @Test
    public void recognitionResultIsScoredAgainstTheGreekText() {
        recoder.speakButton.performClick();
        Intent listen = shadowOf(recoder).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.getAction());
        // Recognition is asked for in Greek (el-GR), matching the Greek text of the phrase.
        assertEquals("el-GR", listen.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("Καλημέρα", "καλή μέρα")));
        shadowOf(recoder).receiveResult(listen, Activity.RESULT_OK, result);
        assertEquals(View.VISIBLE, recoder.googleScoreText.getVisibility());
        assertEquals("10", recoder.googleScoreText.getText().toString());
    }

    @Test
    public void refusedPermissionsExplainThemselves() {
        // Request code 200 with both required permissions denied is expected to bring up an
        // explaining alert.
        recoder.onRequestPermissionsResult(200, recoder.requiredPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void similarityScoreRunsFromZeroToTen() {
        assertEquals(10, RecoderActivity.similarityScore("kalimera", "kalimera"));
        // "kitten" and "sitting" are three single-character edits apart, and the longer word has
        // seven letters; the expected score for that pair is 6.
        assertEquals(6, RecoderActivity.similarityScore("kitten", "sitting"));
        assertEquals(0, RecoderActivity.similarityScore("abc", "xyz"));
        // With an empty string on either side, or on both, the score is 0, so two empty inputs do
        // not count as a match.
        assertEquals(0, RecoderActivity.similarityScore("", "abc"));
        assertEquals(0, RecoderActivity.similarityScore("", ""));
    }
}
