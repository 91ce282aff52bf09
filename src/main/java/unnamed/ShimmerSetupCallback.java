package unnamed;

import android.view.View;

import com.romainpiel.shimmer.ShimmerViewHelper;

/**
 * Starts the shimmer once the view has set up its gradient.
 */
public class ShimmerSetupCallback implements ShimmerViewHelper.AnimationSetupCallback {
    public final ShimmerController controller;
    public final Runnable startShimmer;

    public ShimmerSetupCallback(ShimmerController controller, Runnable startShimmer) {
        this.controller = controller;
        this.startShimmer = startShimmer;
    }

    @Override
    public void onSetupAnimation(View target) {
        startShimmer.run();
    }
}
