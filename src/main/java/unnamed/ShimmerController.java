package unnamed;

import android.animation.ObjectAnimator;

/**
 * Holds the running shimmer animation, null until it starts.
 */
public class ShimmerController {
    public ObjectAnimator animator;
}
