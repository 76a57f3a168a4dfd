package unnamed;

public final class PackedIdentifier {
  public final int count;
  public final String label;
  public final byte bytePart;
  public final short shortPart;
  public final byte byteHigh;

  /**
   * Splits major into its low 16 bits, bits 16-23 and bits 24-31, so 0x01020304 gives 0x0304, 2
   * and 1.
   */
  public PackedIdentifier(int major, String label, int count) {
    this.label = label;
    this.count = count;
    this.shortPart = (short) (major & 65535);
    this.bytePart = (byte) (major >> 16 & 255);
    this.byteHigh = (byte) (major >> 24 & 255);
  }
}
