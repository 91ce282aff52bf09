// Stand-in for the mobile ads SDK: no ad service is reached; see README.
package unnamed;

import android.content.Context;

public class ExecutorInitTask extends BackgroundInitTask {
    public ExecutorInitTask(AdsSettingManager manager, Context context) {
        super(manager, context);
    }
}
