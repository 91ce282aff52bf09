/*
 * Captures one activity so that a later dispatch can report that activity as paused to whichever
 * lifecycle callbacks object it is handed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityPauseDelegate implements LifecycleCallbackDispatch {
    public final Activity activity;

    public ActivityPauseDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchActivityPaused(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivityPaused(this.activity);
    }
}
