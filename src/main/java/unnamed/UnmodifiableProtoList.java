/*
 * Read-only list view over a StringElementList. Reads, size and raw access go to the delegate,
 * iteration uses unmodifiable iterators over this view, and the one bulk-add operation throws
 * UnsupportedOperationException. Inherited AbstractList mutators also throw, since they are not
 * overridden.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

@Deprecated
public final class UnmodifiableProtoList extends AbstractList implements RandomAccess, StringElementList {
    public final StringElementList delegate;

    public UnmodifiableProtoList(StringElementList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get(int index) {
        // Casts the delegate to StringElementArrayList, so any other StringElementList
        // implementation fails here.
        return ((StringElementArrayList) this.delegate).get(index);
    }
    @Override
    public final void addAllUnsupported(ByteSequence list) {
        throw new UnsupportedOperationException();
    }
    @Override
    public final List getUnderlyingList() {
        return this.delegate.getUnderlyingList();
    }
    /**
     * Already unmodifiable, so the view returns itself.
     */
    @Override
    public final StringElementList unmodifiableView() {
        return this;
    }
    @Override
    public final Object getRaw(int index) {
        return this.delegate.getRaw(index);
    }
    @Override
    public final Iterator iterator() {
        return new UnmodifiableIterator(this);
    }
    @Override
    public final ListIterator listIterator(int index) {
        return new UnmodifiableListIterator(this, index);
    }
    @Override
    public final int size() {
        return this.delegate.size();
    }
}
