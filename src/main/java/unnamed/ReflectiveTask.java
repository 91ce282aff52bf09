/*
 * Base for tasks that resolve a method through a ReflectionBridge, let the subclass call it, and
 * report the elapsed time. Resolution happens on every run, and a null result skips both the call
 * and the report.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public abstract class ReflectiveTask implements Callable {
    public final StatsBuilder config;
    public final int eventCode;
    public final int eventType;
    public final ReflectionBridge loader;
    public final String primaryLookupKey;
    public Method method;
    public final String secondaryLookupKey;

    public ReflectiveTask(ReflectionBridge bridge, String primaryLookupKey, String secondaryLookupKey, StatsBuilder config, int eventCode, int eventType) {
        getClass().getSimpleName();
        this.loader = bridge;
        this.primaryLookupKey = primaryLookupKey;
        this.secondaryLookupKey = secondaryLookupKey;
        this.config = config;
        this.eventCode = eventCode;
        this.eventType = eventType;
    }

    public abstract void invoke() throws IllegalAccessException, InvocationTargetException;

    @Override
    public Object call() {
        run();
        return null;
    }

    public Void run() {
        try {
            // Timing starts before resolution, so the reported duration covers the lookup plus the
            // call. For example, 2,500,000 ns elapsed is reported as 2500 microseconds.
            long nanoTime = System.nanoTime();
            this.method = this.loader.resolveMethod(this.primaryLookupKey, this.secondaryLookupKey);
            if (this.method == null) {
                return null;
            }
            invoke();
            EventReporter reporter = this.loader.eventReporter;
            if (reporter != null) {
                int code = this.eventCode;
                // An event code of Integer.MIN_VALUE means no report is sent.
                if (code != Integer.MIN_VALUE) {
                    reporter.report(this.eventType, code, (System.nanoTime() - nanoTime) / 1000, null, null);
                }
            }
        } catch (IllegalAccessException | InvocationTargetException unused) {
        }
        return null;
    }
}
