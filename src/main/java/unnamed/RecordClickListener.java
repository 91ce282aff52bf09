/*
 * Toggles voice recording through the activity's recorder and isRecording fields, which this
 * listener creates, clears and sets in step.
 */
package unnamed;

import android.media.MediaRecorder;
import android.view.View;
import android.widget.Toast;

import com.cyretec.learngreeklanguagefree.activity.RecoderActivity;

import java.io.IOException;

/**
 * Starts recording the voice to the recording path, or stops a running recording.
 */
public class RecordClickListener implements View.OnClickListener {
    public final RecoderActivity activity;

    public RecordClickListener(RecoderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A running recording is stopped, released and dropped, so the next tap builds a fresh
        // recorder.
        if (activity.isRecording) {
            activity.recorder.stop();
            activity.recorder.release();
            activity.recorder = null;
            activity.isRecording = false;
            return;
        }
        activity.recorder = new MediaRecorder();
        // MediaRecorder needs the source, then the output format, then the output file and
        // encoder, all before prepare; changing this order makes the setters throw.
        activity.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        activity.recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        activity.recorder.setOutputFile(activity.recordingPath);
        activity.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        try {
            activity.recorder.prepare();
            activity.recorder.start();
            activity.isRecording = true;
        } catch (IOException e) {
            // After a failed prepare, the half-built recorder is released and cleared and
            // isRecording stays false, so the next tap starts afresh.
            activity.recorder.release();
            activity.recorder = null;
            Toast.makeText(activity, "Unable to record", Toast.LENGTH_SHORT).show();
        }
    }
}
