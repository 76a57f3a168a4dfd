/*
 * Reads an enum value packed into a bit range of an int flags word. The constructor sizes the
 * range from the number of entries. getEntry masks that range out of the flags and matches it
 * against the entry numbers.
 */
package unnamed;

public final class EnumLiteFlagField extends BitField {
  public final NumberedEnum[] entries;

  public EnumLiteFlagField(int offset, NumberedEnum[] entries) {
    super(offset, bitWidth(entries));
    this.entries = entries;
  }

  // Number of bits needed to store the highest entry index.
  private static int bitWidth(NumberedEnum[] enumEntries) {
    // A null array is rejected before any bits are counted.
    if (enumEntries == null) {
      TaskDispatcher.throwIllegalArgument("Argument for @NotNull parameter 'enumEntries' of kotlin/reflect/jvm/internal/impl/metadata/deserialization/Flags$EnumLiteFlagField.bitWidth must not be null");
      throw null;
    }

    int bits = 1;

    int maxIndex = enumEntries.length - 1;
    // With one entry, maxIndex is 0 and one bit is kept. Otherwise the loop scans down from bit 31
    // for the highest set bit of maxIndex: 5 entries give maxIndex 4, whose highest set bit is bit
    // 2, so the width is 3 bits.
    if (maxIndex != 0) {
      int bit = 31;
      while (true) {
        if (bit < 0) {
          LoggerAndThrowers.throwIllegalStateAppended(enumEntries.getClass(), "Empty enum: ");
          throw null;
        }

        if ((1 << bit & maxIndex) != 0) {
          bits = bit + 1;
          break;
        }

        --bit;
      }
    }

    return bits;
  }

  @Override
  public final Object getEntry(int flags) {
    int mask = (1 << width) - 1;
    int shift = offset;
    // The shift binds tighter than the and, so the mask is moved into place first. With offset 2,
    // width 2 and flags 13, the mask becomes 12, 13 & 12 is 12, and shifting down gives 3.
    int value = (flags & mask << shift) >> shift;
    // Entries are matched by getNumber, not by array position. The first entry whose number equals
    // the field wins, and no match returns null.
    for (NumberedEnum entry : entries) {
      if (entry.getNumber() == value) {
        return entry;
      }
    }
    return null;
  }
}
