/*
 * A value holder for a path with an id and a color, whose equality covers the id, the color and
 * the path list.
 */
package unnamed;

import java.util.Objects;
import androidx.compose.ui.graphics.Color;

import java.util.List;

public final class PathData {
  public final String id;

  public final long color;

  public final List path;

  public PathData(String id, long color, List path) {
    super();
    this.id = id;
    this.color = color;
    this.path = path;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof PathData)) {
      return false;
    }
    PathData data = (PathData) other;
    if (!Objects.equals(this.id, data.id)) {
      return false;
    }
    // Colors are packed longs and are compared through Compose Color value-class equality, not as
    // plain numbers.
    if (!Color.equals_impl0(this.color, data.color)) {
      return false;
    }
    if (!Objects.equals(this.path, data.path)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // id and path are dereferenced here, so hashing needs both to be non-null, even though equals
    // accepts nulls.
    int result = HashUtils.combineLong(this.id.hashCode() * 31, 31, this.color);
    return this.path.hashCode() + result;
  }

  @Override
  public final String toString() {
    // Color.toString_impl prints the color in readable form instead of as the raw long.
    return "PathData(id=" + this.id + ", color=" + Color.toString_impl(this.color) + ", path=" + this.path + ")";
  }
}
