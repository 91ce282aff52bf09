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
        RecoderActivity a = activity;
        if (a.isRecording) {
            a.recorder.stop();
            a.recorder.release();
            a.recorder = null;
            a.isRecording = false;
            return;
        }
        a.recorder = new MediaRecorder();
        a.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        a.recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        a.recorder.setOutputFile(a.recordingPath);
        a.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        try {
            a.recorder.prepare();
            a.recorder.start();
            a.isRecording = true;
        } catch (IOException e) {
            a.recorder.release();
            a.recorder = null;
            Toast.makeText(a, "Unable to record", Toast.LENGTH_SHORT).show();
        }
    }
}
