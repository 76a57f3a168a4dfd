/*
 * Mutable BaseState subtype holding a cursor reference and a long offset, unset until assigned.
 */
package unnamed;

public final class CursorState extends BaseState {
  public CursorInfo cursor;
  public long offset;
}
