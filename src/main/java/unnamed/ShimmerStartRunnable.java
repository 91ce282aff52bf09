package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.romainpiel.shimmer.ShimmerTextView;

/**
 * Sets the view shimmering and sweeps its gradient across its width, over and over.
 */
public class ShimmerStartRunnable implements Runnable {
    public final ShimmerController controller;
    public final ShimmerTextView view;

    public ShimmerStartRunnable(ShimmerController controller, ShimmerTextView view) {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public void run() {
        view.setShimmering(true);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "gradientX", 0, view.getWidth());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(1000);
        animator.start();
        controller.animator = animator;
    }
}
