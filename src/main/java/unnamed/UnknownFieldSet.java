/*
 * Stores protobuf fields as parallel arrays of full tags and values, in the order they were added.
 * The wire type in a tag's low three bits decides the value's type: 0 is a Long varint, 1 a Long
 * fixed64, 2 a Consumer4 of bytes, 3 a nested set sent as a group, and 5 an Integer fixed32.
 * getSerializedSize memoizes the total byte count, and writeTo emits the fields in array order.
 * Only a mutable set accepts addField.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Shared immutable empty set, so addField on it goes to CompatHelpers.unsupported.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    public int count;
    /**
     * -1 means the size has not been computed yet.
     */
    public int memoizedSize = -1;
    public boolean mutable;
    public int[] tags;
    public Object[] values;

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    /**
     * Grows both arrays together when the request exceeds their length. The new length is the
     * larger of the request and 1.5 times count, and never less than 8.
     */
    public final void ensureCapacity(int i) {
        int[] tags = this.tags;
        if (i > tags.length) {
            int i2 = this.count;
            // For example, with count 10 and a request of 11, this gives 15, which is at least 11,
            // so 15 is used. With count 0 and a request of 1, it gives 0, the request of 1 is
            // kept, and the floor raises it to 8.
            int i3 = (i2 / 2) + i2;
            if (i3 >= i) {
                i = i3;
            }
            if (i < 8) {
                i = 8;
            }
            // Existing entries are kept, and the new slots start as 0 and null.
            this.tags = Arrays.copyOf(tags, i);
            this.values = Arrays.copyOf(this.values, i);
        }
    }

    /**
     * Adds each field's tag size to the size of its payload.
     */
    public final int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.count; i3++) {
            int i4 = this.tags[i3];
            // upper bits hold the field number, the lowest three the wire type
            int i5 = i4 >>> 3;
            int i6 = i4 & 7;
            if (i6 == 0) {
                long j = (Long) this.values[i3];
                // For example, field 1 holding 300 needs a 1-byte tag plus a 2-byte varint, 3
                // bytes in all.
                i2 += ProtoOutputStream.computeUInt64SizeNoTag(j) + ProtoOutputStream.computeTagSize(i5);
            } else if (i6 != 1) {
                if (i6 == 2) {
                    Consumer4 bytes = (Consumer4) this.values[i3];
                    int tagSize = ProtoOutputStream.computeTagSize(i5);
                    int size = bytes.size();
                    // The byte count is passed twice along with the tag size, and addDelimitedSize
                    // returns the new running total.
                    i2 = SqlTextJoiner.addDelimitedSize(size, size, tagSize, i2);
                } else if (i6 != 3) {
                    if (i6 != 5) {
                        // Wire types 4, 6 and 7 end here. If the thrower returns, 0 is returned
                        // and nothing is memoized.
                        FailureThrower.throwIllegalStateCause(ProtoErrors.invalidWireType());
                        return 0;
                    }
                    ((Integer) this.values[i3]).getClass();
                    // A fixed32 value always takes 4 bytes. The cast above throws if the value is
                    // null.
                    i2 += ProtoOutputStream.computeTagSize(i5) + 4;
                } else {
                    // A group costs its nested size plus two tags, a start tag and an end tag,
                    // which are the same size because they share the field number.
                    i2 = ((UnknownFieldSet) this.values[i3]).getSerializedSize() + (ProtoOutputStream.computeTagSize(i5) * 2) + i2;
                }
            } else {
                ((Long) this.values[i3]).getClass();
                // A fixed64 value always takes 8 bytes.
                i2 += ProtoOutputStream.computeTagSize(i5) + 8;
            }
        }
        // Cached, so later calls return this total without recounting.
        this.memoizedSize = i2;
        return i2;
    }

    /**
     * The first argument is the full tag, made of the field number shifted left by 3 and ORed with
     * the wire type.
     */
    public final void addField(int i, Object obj) {
        if (this.mutable) {
            ensureCapacity(this.count + 1);
            int[] tags = this.tags;
            int i2 = this.count;
            tags[i2] = i;
            this.values[i2] = obj;
            this.count = i2 + 1;
            return;
        }
        // Reached for immutable sets, including EMPTY, and nothing is stored.
        CompatHelpers.unsupported();
    }

    public final void writeTo(DelegatingHolder delegatingHolder) throws IOException {
        // An empty set writes nothing.
        if (this.count != 0) {
            // Throws a NullPointerException on a null holder, but only when there are fields to
            // write.
            delegatingHolder.getClass();
            // Byte fields are written through the holder, and all other wire types are written
            // straight to its target stream.
            ProtoOutputStream protoOutputStream = (ProtoOutputStream) delegatingHolder.target;
            SortOrder sortOrder = SortOrder.ASCENDING;
            for (int i = 0; i < this.count; i++) {
                int i2 = this.tags[i];
                Object obj = this.values[i];
                int i3 = i2 >>> 3;
                int i4 = i2 & 7;
                if (i4 == 0) {
                    // In protobuf, int64 and uint64 share the same varint encoding, so the stored
                    // Long is written unchanged.
                    protoOutputStream.writeInt64(i3, ((Long) obj).longValue());
                } else if (i4 == 1) {
                    protoOutputStream.writeFixed64(i3, ((Long) obj).longValue());
                } else if (i4 == 2) {
                    delegatingHolder.writeBytes(i3, (Consumer4) obj);
                } else if (i4 != 3) {
                    if (i4 != 5) {
                        // A wire type that cannot be written stops the loop at this field, so the
                        // fields before it have already been written.
                        CoroutineIntrinsics.raise(ProtoErrors.invalidWireType());
                        return;
                    }
                    protoOutputStream.writeFixed32(i3, ((Integer) obj).intValue());
                } else {
                    SortOrder sortOrder2 = SortOrder.ASCENDING;
                    // The nested set is written between a start-group tag and an end-group tag
                    // (wire types 3 and 4) for the same field number.
                    protoOutputStream.writeUInt32NoTag((i3 << 3) | 3);
                    ((UnknownFieldSet) obj).writeTo(delegatingHolder);
                    // The end tag uses wire type 4 with the same field number as the start tag, as
                    // the group format requires.
                    protoOutputStream.writeUInt32NoTag((i3 << 3) | 4);
                }
            }
        }
    }

    /**
     * Two sets are equal only when they have the same count, the same tags in the same order, and
     * values that are equal by equals. The same fields added in a different order compare unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet unknownFieldSet = (UnknownFieldSet) obj;
        int i = this.count;
        // Entries beyond count are never compared, so spare array capacity does not affect
        // equality.
        if (i != unknownFieldSet.count) {
            return false;
        }
        int[] tags = this.tags;
        int[] otherTags = unknownFieldSet.tags;
        int i2 = 0;
        while (true) {
            if (i2 >= i) {
                Object[] values = this.values;
                Object[] otherValues = unknownFieldSet.values;
                int i3 = 0;
                while (true) {
                    if (i3 >= i) {
                        return true;
                    }
                    // Throws a NullPointerException if a stored value is null.
                    if (!values[i3].equals(otherValues[i3])) {
                        return false;
                    }
                    i3++;
                }
            } else if (tags[i2] != otherTags[i2]) {
                return false;
            } else {
                i2++;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Like equals, the hash uses only the first count entries, so equal sets hash alike
        // whatever their array capacity.
        int i = this.count;
        int i2 = (i + 527) * 31;
        int[] tags = this.tags;
        int i3 = 17;
        for (int i4 = 0; i4 < i; i4++) {
            i3 = (i3 * 31) + tags[i4];
        }
        // For an empty set, the count part is 527 times 31, which is 16337, and the tag part is
        // 17. Together they give 16354 times 31, which is 506974, and adding the value part of 17
        // returns 506991.
        int i5 = (i2 + i3) * 31;
        Object[] values = this.values;
        int i6 = 17;
        for (int i7 = 0; i7 < i; i7++) {
            i6 = (i6 * 31) + values[i7].hashCode();
        }
        return i5 + i6;
    }
}
