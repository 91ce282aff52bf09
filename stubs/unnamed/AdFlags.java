// Stand-in for the mobile ads SDK: no ad service is reached; see README.
package unnamed;

import android.content.Context;

public final class AdFlags {
    public static final String BACKGROUND_INIT = "background_init";

    public static void init(Context context) {
    }
}
