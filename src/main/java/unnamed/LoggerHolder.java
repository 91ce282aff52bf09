/*
 * Class loading looks up a logger named after this class; DEFAULT is 0.
 */
package unnamed;

import java.util.logging.Logger;

public final class LoggerHolder {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        Logger.getLogger(LoggerHolder.class.getName());
    }
}
