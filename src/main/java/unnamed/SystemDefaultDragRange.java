/*
 * DragRange variant whose own behavior is a fixed name string.
 */
package unnamed;

public final class SystemDefaultDragRange extends DragRange {

  @Override
  public String toString() {
    return "DRAG_RANGE_SYSTEM_DEFAULT";
  }
}
