/*
 * Starts the shake animation on the tapped view and then runs the inherited speech request, so the
 * animation is under way before the recognizer screen is asked for.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.cyretec.learngreeklanguagefree.activity.RecoderActivity;

/**
 * The microphone shakes, then listens like the speak button.
 */
public class MicroClickListener extends SpeakClickListener {
    public final Animation shake;

    public MicroClickListener(RecoderActivity activity, Animation shake) {
        super(activity);
        this.shake = shake;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(shake);
        super.onClick(v);
    }
}
