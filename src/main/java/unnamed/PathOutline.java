/*
 * Outline shaped by an arbitrary Path; its bounds are asked of the path on every call and never
 * cached.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Path;

public final class PathOutline extends ShapeOutline {
  public final Path path;

  public PathOutline(Path path) {
    this.path = path;
  }

  @Override
  public final Rect getBounds() {
    Path path = this.path;
    return path.getBounds();
  }
}
