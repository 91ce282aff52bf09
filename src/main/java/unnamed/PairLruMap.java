/*
 * Size-bounded LinkedHashMap: when an insertion pushes size above the store's maxSize, the eldest
 * entry is dropped, and its key and its pair's second value are added to the store's evicted list
 * under the store's lock.
 */
package unnamed;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PairLruMap extends LinkedHashMap {
    public final BoundedStore store;

    public PairLruMap(BoundedStore store) {
        this.store = store;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        synchronized (this.store) {
            if (size() <= this.store.maxSize) {
                return false;
            }
            this.store.evicted.add(new Pair(entry.getKey(), ((Pair) entry.getValue()).second));
            return size() > this.store.maxSize;
        }
    }
}
