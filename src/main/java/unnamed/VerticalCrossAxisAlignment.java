/*
 * Cross-axis alignment that offsets a placeable within the available space using only its height
 * and a stored vertical alignment. Equality and hash code depend on that alignment alone.
 */
package unnamed;

import java.util.Objects;
import androidx.compose.ui.layout.Placeable;

/** Cross axis alignment that positions a placeable by its height using a vertical alignment. */
public final class VerticalCrossAxisAlignment extends q93 {
    public VerticalCrossAxisAlignment(gi vertical) {
    this.alignment = vertical;
  }

  public final gi alignment;


    @Override
    public int a(Placeable placeable,
                 int space,
                 j47 layoutDirection,
                 int placeableIndex) {

    // Layout direction and index are ignored, so every placeable of equal height in the same space
    // gets the same offset.
    return this.alignment.align(placeable.getHeight(), space);
  }

  @Override
  public boolean equals(Object other) {
    VerticalCrossAxisAlignment otherAlignment = null;
    if (this == other) {
      return true;
    } else {
      if (other instanceof VerticalCrossAxisAlignment) {
        otherAlignment = (VerticalCrossAxisAlignment) other;
      }

      if (otherAlignment == null) {
        return false;
      } else {
        return !Objects.equals(this.alignment, otherAlignment.alignment) ? false : true;
      }
    }
  }


  @Override
  public int hashCode() {
    return this.alignment.hashCode();
  }


  @Override
  public String toString() {
    return "VerticalCrossAxisAlignment(vertical=" + this.alignment + ")";
  }
}
