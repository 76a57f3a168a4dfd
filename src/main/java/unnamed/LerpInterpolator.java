/*
 * Maps x linearly onto the range 0.4 to 1 and ignores y, so x = 0.5 gives 0.7.
 */
package unnamed;

import com.google.android.material.animation.AnimationUtils;

public final class LerpInterpolator extends InterpolatorBase {

  @Override
  public final float interpolate(float x, float y) {
    return AnimationUtils.lerp(0.4f, 1f, x);
  }
}
