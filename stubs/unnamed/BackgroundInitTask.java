// Stand-in for the mobile ads SDK: no ad service is reached; see README.
package unnamed;

import android.content.Context;

public class BackgroundInitTask implements Runnable {
    public final AdsSettingManager manager;
    public final Context context;

    public BackgroundInitTask(AdsSettingManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.runInitialization(context);
    }
}
