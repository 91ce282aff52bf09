/*
 * Entry of a SortedEntryMap that orders entries by key alone. It follows the Map.Entry contract
 * for equality and hashing, so it compares equal to any Map.Entry with a matching key and value.
 * Writes through setValue first pass the owning map's mutability check.
 */
package unnamed;

import java.util.Map;

public final class MapEntry implements Map.Entry, Comparable {
    public final Comparable key;
    public final SortedEntryMap owner;
    public Object value;

    public MapEntry(SortedEntryMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        // Compares keys only. The argument must be a MapEntry and this entry's key must be
        // non-null, or the cast or the call throws.
        return this.key.compareTo(((MapEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Comparable comparable = this.key;
        Object otherKey = entry.getKey();
        // Null keys are handled explicitly: two entries with null keys are equal only when their
        // values are both null or equal.
        if (comparable == null) {
            if (otherKey == null) {
                Object ownValue = this.value;
                Object otherValue = entry.getValue();
                if (ownValue != null) {
                    if (ownValue.equals(otherValue)) {
                        return true;
                    }
                } else if (otherValue == null) {
                    return true;
                }
            }
            return false;
        } else if (!comparable.equals(otherKey)) {
            return false;
        } else {
            Object ownValue = this.value;
            Object otherValue = entry.getValue();
            if (ownValue != null) {
                if (ownValue.equals(otherValue)) {
                    return true;
                }
            } else if (otherValue == null) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        int keyHash;
        Comparable comparable = this.key;
        int valueHash = 0;
        if (comparable == null) {
            keyHash = 0;
        } else {
            keyHash = comparable.hashCode();
        }
        Object obj = this.value;
        if (obj != null) {
            valueHash = obj.hashCode();
        }
        // Follows the Map.Entry rule so that equal entries hash alike. For example, key hash 5 and
        // value hash 3 give 5 ^ 3 = 6, and a null part counts as 0.
        return keyHash ^ valueHash;
    }

    @Override
    public final Object setValue(Object obj) {
        SortedEntryMap owner = this.owner;
        // Reading the static field forces class initialization.
        int marker = SortedEntryMap.marker;
        // The check runs before the write, so if it throws, the stored value is left unchanged.
        owner.checkMutable();
        Object previous = this.value;
        this.value = obj;
        return previous;
    }

    @Override
    public final String toString() {
        String keyText = String.valueOf(this.key);
        String valueText = String.valueOf(this.value);
        // The capacity is sized exactly: key "a" and value 1 give "a=1" with capacity 3, and nulls
        // print as "null".
        StringBuilder sb = new StringBuilder(keyText.length() + 1 + valueText.length());
        sb.append(keyText);
        sb.append("=");
        sb.append(valueText);
        return sb.toString();
    }
}
