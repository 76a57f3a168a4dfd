/*
 * Holds a mutable list created with room for one item.
 */
package unnamed;

import java.util.ArrayList;

public final class ListHolder2 {
  public final ArrayList items;

  public ListHolder2() {
    this.items = new ArrayList(1);
  }
}
