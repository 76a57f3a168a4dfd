package unnamed;

import android.graphics.Path;

/**
 * Builds a path from four float parameters.
 */
public abstract class PathProvider {
  /**
   * Subclasses decide what the four floats mean. This class fixes only their count.
   */
  public abstract Path createPath(float p0, float p1, float p2, float p3);
}
