/*
 * Holds a lock object alongside five mutable int fields, with no behavior of its own.
 */
package unnamed;

public final class ValueHolder2 {
    public final HolderLock lock = new HolderLock();
    public int currentValue;
    public int flags;
    public int maxValue;
    public int minValue;
    public int step;
}
