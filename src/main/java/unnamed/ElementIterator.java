/*
 * Walks the elements of a descriptor in order. It yields either each element's descriptor (variant
 * 0) or each element's name (any other variant). A single countdown, remaining, drives both
 * hasNext and the index that next reads. The iterator is read-only.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator implements Iterator, IterableMarker {
    public final int variant;
    public final ElementDescriptor descriptor;
    /**
     * Starts at the element count and drops by one on each next call; hasNext is true while it is
     * above 0.
     */
    public int remaining;

    public ElementIterator(ElementDescriptor serialDescriptor, int i) {
        this.variant = i;
        // Both branches set the same state; the variant only changes what next returns.
        switch (i) {
            case 1:
                this.descriptor = serialDescriptor;
                this.remaining = serialDescriptor.getElementsCount();
                return;

            default:
                this.descriptor = serialDescriptor;
                this.remaining = serialDescriptor.getElementsCount();
                return;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (variant) {
            case 0:
                if (this.remaining > 0) {
                    return true;
                }
                return false;

            default:
                if (this.remaining > 0) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object next() {
        switch (variant) {
            case 0:
                ElementDescriptor serialDescriptor = this.descriptor;
                int elementsCount = serialDescriptor.getElementsCount();
                int i = this.remaining;
                this.remaining = i - 1;
                // The index is the count minus the value of remaining before the decrement. With 3
                // elements, the calls read indexes 0, 1 and 2, after which remaining is 0. next
                // does not check hasNext itself.
                return serialDescriptor.getElementDescriptor(elementsCount - i);

            default:
                ElementDescriptor serialDescriptor2 = this.descriptor;
                int elementsCount2 = serialDescriptor2.getElementsCount();
                int i2 = this.remaining;
                this.remaining = i2 - 1;
                // Uses the same index scheme as variant 0 but returns the element's name.
                return serialDescriptor2.getElementName(elementsCount2 - i2);
        }
    }

    @Override
    public final void remove() {
        switch (variant) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");

            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
