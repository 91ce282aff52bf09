/*
 * Reflection task that writes the value on the task's message builder twice: once before the
 * lookup, then with a string from a single static reflective call that is cached in a static field
 * shared by all instances.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class CachedValueTask extends ReflectionTask {
    public static volatile String cachedValue;
    public static final Object cacheLock = new Object();

    public CachedValueTask(ReflectionEnvironment environment, SignalRecord record, int i) {
        super(environment, "", "", record, i, 1);
    }

    @Override
    public final void invoke() throws IllegalAccessException, InvocationTargetException {
        MessageBuilder builder = this.builder;
        builder.copyOnWrite();
        SignalMessage.setValue((SignalMessage) builder.instance, "");
        // The volatile field and the locked recheck together make concurrent first calls run the
        // reflective method once, unless it returns null.
        if (cachedValue == null) {
            synchronized (cacheLock) {
                if (cachedValue == null) {
                    cachedValue = (String) this.method.invoke(null, new Object[0]);
                }
            }
        }
        synchronized (this.builder) {
            MessageBuilder lockedBuilder = this.builder;
            lockedBuilder.copyOnWrite();
            SignalMessage.setValue((SignalMessage) lockedBuilder.instance, cachedValue);
        }
    }
}
