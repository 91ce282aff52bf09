/*
 * Appends elements into a growing array; add and addAll both reserve room through ensureCapacity
 * before writing, which also detaches the array when copyOnWrite is set.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

/**
 * Array-backed builder that grows its storage as elements are added and copies it again
 * when copyOnWrite is set.
 */
public class ImmutableListBuilder extends ListBuilderBase
{
    public Object[] elements;
    public int size;
    public boolean copyOnWrite;

    public ImmutableListBuilder(int capacity)
    {
        elements = new Object[capacity];
        size = 0;
    }

    public final ImmutableListBuilder add(Object element)
    {
        // Null elements are rejected before any capacity change, so a failed add leaves size
        // untouched.
        Objects.requireNonNull(element);
        ensureCapacity(size+1);
        elements[size++] = element;
        return this;
    }

    public final ListBuilderBase addAll(Iterable elements)
    {
        if (elements instanceof Collection) {
            Collection collection = (Collection) elements;
            ensureCapacity(size + collection.size());
            // A CompactCollection copies straight into the array and returns the new size; other
            // collections fall through to per-element adds after capacity has been reserved.
            if (collection instanceof CompactCollection) {
                size = ((CompactCollection) collection).copyIntoArray(this.elements, size);
                return this;
            }

        }
        for(Object v: elements){
            addElement(v);
        }
        return this;
    }

    public final void ensureCapacity(int minCapacity) {
        int oldCapacity = elements.length;
        if (oldCapacity < minCapacity) {
            elements = Arrays.copyOf(elements, ListBuilderBase.expandedCapacity(oldCapacity, minCapacity));
        } else if (!copyOnWrite) {
            return;
        } else {
            elements = elements.clone();
        }
        // Both branches leave a fresh array that this builder alone holds, so the flag can be
        // cleared.
        copyOnWrite = false;
    }
}
