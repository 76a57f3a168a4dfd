/*
 * Slot with a fixed index and a mutable dirty flag, initially false.
 */
package unnamed;

public final class IntSlot implements Slot {
  public boolean dirty;
  public final int index;

  public IntSlot(int index) {
    this.index = index;
  }
}
