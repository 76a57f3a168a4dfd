/*
 * A read-only window of length elements, starting at offset within another ImmutableList. It reads
 * through to the delegate and shares its backing array instead of copying elements.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;

public final class ImmutableSubList extends ImmutableList {
    public final transient int length;
    public final ImmutableList delegate;

    public final transient int offset;

    /**
     * No range check is done here, so offset plus length must already fit inside the delegate.
     */
    public ImmutableSubList(ImmutableList delegate, int i, int i2) {
        this.delegate = delegate;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final Object[] internalArray() {
        return this.delegate.internalArray();
    }

    @Override
    public final int internalArrayEnd() {
        // The window covers internal indices from start+offset up to start+offset+length, with the
        // end excluded.
        return this.delegate.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final int internalArrayStart() {
        return this.delegate.internalArrayStart() + this.offset;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final ImmutableList subList(int i, int i2) {
        // Bounds are checked against this view's length, then shifted by offset, so nesting
        // creates a view on the delegate rather than a chain of views. For example, offset 3 and
        // subList(1,4) become delegate.subList(4,7).
        Preconditions.checkPositionIndexes(i, i2, this.length);
        int i3 = this.offset;
        return this.delegate.subList(i + i3, i2 + i3);
    }

    @Override
    public final Iterator iterator() {
        return super.iterator_2();
    }

    @Override
    public final Object get(int i) {
        // The index must lie in [0, length); it is then shifted by offset, so get(0) with offset 3
        // reads delegate index 3.
        Preconditions.checkElementIndex(i, this.length);
        return this.delegate.get(i + this.offset);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }
}
