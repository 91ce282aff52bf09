/*
 * Exposes the backing SortedMap's ordering, ends and key ranges as a SortedSet. Range views wrap
 * the matching submap with the same parent multimap, so they stay backed by the original map.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

import javax.annotation.CheckForNull;

/**
 * Sorted set of the keys of a sorted backing map.
 */
public class SortedKeySetView extends MapKeySet implements SortedSet {

    public final CollectionMultimap parent;
    public SortedKeySetView(CollectionMultimap multimap, SortedMap map)
    {
        super(multimap, map);
        parent = multimap;
    }

    @Override
    @CheckForNull
    public final Comparator comparator() {
        return delegate().comparator();
    }

    @Override
    public final Object first() {
        // Throws NoSuchElementException when the map is empty, as SortedMap.firstKey does; last
        // behaves the same way.
        return delegate().firstKey();
    }

    public SortedMap delegate() {
        return (SortedMap) backingMap;
    }

    @Override
    public SortedSet headSet( Object key) {
        return new SortedKeySetView(parent, delegate().headMap(key));
    }

    @Override
    public final Object last() {
        return delegate().lastKey();
    }

    @Override
    public SortedSet subSet( Object fromKey,  Object toKey) {
        // fromKey is inclusive and toKey exclusive; for example keys 1..5 with subSet(2, 4) give 2
        // and 3.
        return new SortedKeySetView(parent, delegate().subMap(fromKey, toKey));
    }

    @Override
    public SortedSet tailSet( Object key) {
        return new SortedKeySetView(parent, delegate().tailMap(key));
    }
}
