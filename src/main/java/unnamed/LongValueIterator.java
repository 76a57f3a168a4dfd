/*
 * Iterates primitive longs out of one of four containers, chosen by kind: a long array's values,
 * the keys of either LongSparseArray, or a SparseLongArray's values. hasNext and nextLong share
 * the index cursor, which starts at 0 and moves forward one step per nextLong call.
 */
package unnamed;

import android.util.LongSparseArray;
import android.util.SparseLongArray;

public final class LongValueIterator extends LongIteratorBase {
    // 0: values of a long[], 1: keys of an android LongSparseArray,
    // 2: keys of an androidx LongSparseArray, otherwise: values of a SparseLongArray.
    public final int kind;
    public final Cloneable source;
    public int index;

    /**
     * kind must match the runtime type of the source, or the first hasNext or nextLong call fails
     * with a ClassCastException. Any kind other than 0, 1 or 2 treats the source as a
     * SparseLongArray.
     */
    public LongValueIterator(Cloneable cloneable, int i) {
        this.kind = i;
        this.source = cloneable;
    }

    public LongValueIterator(long[] jArr) {
        this.kind = 0;
        this.source = jArr;
    }

    @Override
    public final boolean hasNext() {
        // The size is read on every call, so elements added to or removed from the source between
        // calls change where iteration ends.
        int i = this.kind;
        Object obj = this.source;
        boolean z = false;
        switch (i) {
            case 0:
                if (this.index < ((long[]) obj).length) {
                    z = true;
                    break;
                } else {
                    z = false;
                    break;
                }
            case 1:
                if (this.index < ((LongSparseArray) obj).size()) {
                    z = true;
                    break;
                } else {
                    z = false;
                    break;
                }
            case 2:
                if (this.index < ((androidx.collection.LongSparseArray) obj).size()) {
                    z = true;
                    break;
                } else {
                    z = false;
                    break;
                }
            default:
                if (this.index < ((SparseLongArray) obj).size()) {
                    z = true;
                    break;
                } else {
                    z = false;
                    break;
                }
        }
        return z;
    }

    @Override
    public final long nextLong() {
        int i = this.kind;
        Object obj = this.source;
        long j2 = 0;
        switch (i) {
            case 0:
                // The cursor moves before the read, so after an out-of-range read it is stepped
                // back to stay at the end, and the error message is handed to
                // ArraysJvm.throwNoSuchElement.
                try {
                    long[] jArr = (long[]) obj;
                    int i2 = this.index;
                    this.index = i2 + 1;
                    j2 = jArr[i2];
                    break;
                } catch (ArrayIndexOutOfBoundsException e) {
                    this.index--;
                    ArraysJvm.throwNoSuchElement(e.getMessage());
                    break;
                }
            case 1:
                LongSparseArray longSparseArray = (LongSparseArray) obj;
                int i3 = this.index;
                this.index = i3 + 1;
                // Keys come in index order, which for the Android LongSparseArray is ascending key
                // order.
                j2 = longSparseArray.keyAt(i3);
                break;
            case 2:
                androidx.collection.LongSparseArray longSparseArray2 = (androidx.collection.LongSparseArray) obj;
                int i4 = this.index;
                this.index = i4 + 1;
                j2 = longSparseArray2.keyAt(i4);
                break;
            default:
                SparseLongArray sparseLongArray = (SparseLongArray) obj;
                int i5 = this.index;
                this.index = i5 + 1;
                j2 = sparseLongArray.valueAt(i5);
                break;
        }
        return j2;
    }
}
