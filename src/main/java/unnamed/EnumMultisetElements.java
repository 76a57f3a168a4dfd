/*
 * Indexed element source over an EnumMultiset, whose kind picks whether positions yield enum
 * constants or count entries.
 */
package unnamed;

import com.google.common.collect.EnumMultiset;

public final class EnumMultisetElements extends com.google.common.collect.w0 {

    public final EnumMultiset multiset;

    public final int kind;

    public EnumMultisetElements(EnumMultiset multiset, int kind) {
        super(multiset);
        this.kind = kind;
        this.multiset = multiset;
    }

    @Override
    public Object a(int index) {
        // Kind 0 returns the enum constant at index; every other kind wraps this and index in an
        // EnumCountEntry.
        switch (kind) {
            default: {
                return new EnumCountEntry(this, index);
            }
            case 0: {
                return multiset.enumConstants[index];
            }
        }
    }
}
