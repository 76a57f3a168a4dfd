/*
 * Array-backed mutable list: elements occupy array[0..size-1], and slots past size are spare
 * capacity. Every mutator calls ensureMutable first and bumps modCount after changing the list.
 * When the array is full it grows to size*3/2+1, and mutableCopyWithCapacity hands out a fresh
 * list built with true for the superclass flag.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class GrowableArrayList extends AbstractMutableList implements RandomAccess {
    /**
     * Shared zero-length instance. It passes false to the superclass, unlike the copies from
     * mutableCopyWithCapacity, which pass true.
     */
    public static final GrowableArrayList EMPTY = new GrowableArrayList(new Object[0], 0, false);
    public Object[] array;
    public int size;

    public GrowableArrayList(Object[] array, int size, boolean valid) {
        super(valid);
        this.array = array;
        this.size = size;
    }

    @Override
    public void add(int index, Object element) {
        ensureMutable();

        // index == size is accepted here, unlike in checkIndex, so inserting at size appends.
        if (index < 0 || index > this.size) {
            StringBuilder builder = RetrofitServiceFactory.buildIndexMessage(index, "Index:", ", Size:");
            LoggerAndThrowers.throwIndexOutOfBounds(this.size, builder);
            return;
        }

        if (this.size < this.array.length) {
            // Shifts array[index..size-1] one slot right in place; arraycopy handles the
            // overlapping ranges.
            System.arraycopy(this.array, index, this.array, index + 1, this.size - index);
        } else {
            // A full array of size 4 grows to 4*3/2+1 = 7, and size 0 grows to 1, so even a
            // zero-length array can grow. The two copies leave a gap at index for the new element.
            Object[] array = new Object[(((this.size * 3) / 2) + 1)];
            System.arraycopy(this.array, 0, array, 0, index);
            System.arraycopy(this.array, index, array, index + 1, this.size - index);
            this.array = array;
        }

        this.array[index] = element;
        this.size++;
        this.modCount++;
    }

    @Override
    public boolean add(Object element) {
        ensureMutable();

        if (this.size == this.array.length) {
            this.array = Arrays.copyOf(this.array, ((this.size * 3) / 2) + 1);
        }

        this.array[this.size++] = element;
        this.modCount++;
        return true;
    }

    public final void checkIndex(int index) {
        // Valid indexes run from 0 to size-1, so spare slots past size are never read through get,
        // set or remove.
        if (index < 0 || index >= this.size) {
            StringBuilder builder = RetrofitServiceFactory.buildIndexMessage(index, "Index:", ", Size:");
            LoggerAndThrowers.throwIndexOutOfBounds(this.size, builder);
        }
    }

    @Override
    public Object get(int index) {
        checkIndex(index);
        return this.array[index];
    }

    @Override
    public final RandomAccessList mutableCopyWithCapacity(int capacity) {
        if (capacity >= this.size) {
            // Arrays.copyOf pads with nulls: size 3 and capacity 10 give a length-10 array with 3
            // live elements.
            Object[] array = Arrays.copyOf(this.array, capacity);
            return new GrowableArrayList(array, this.size, true);
        }

        CompatHelpers.throwIllegalArgument();
        return null;
    }

    @Override
    public Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        Object old = this.array[index];
        // Removing the last element needs no shift; otherwise the elements after index move one
        // slot left.
        if (index < this.size - 1) {
            System.arraycopy(this.array, index + 1, this.array, index, this.size - index - 1);
        }

        this.size--;
        this.modCount++;
        return old;
    }

    @Override
    public Object set(int index, Object element) {
        ensureMutable();
        checkIndex(index);

        Object old = this.array[index];
        this.array[index] = element;
        // modCount changes here even though size does not.
        this.modCount++;

        return old;
    }

    @Override
    public int size() {
        return this.size;
    }
}
