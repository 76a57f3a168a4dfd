/*
 * Gradient layer base that keeps named float values in five maps and reads four of them. Each
 * getter returns the stored Float, or 0 when the key is absent. baseFloats and overrideFloats may
 * be null and are checked; the other maps are created up front. Midpoint starts at 0.5 and spread
 * mode at SPREAD.
 */
package unnamed;

import java.util.HashMap;

public abstract class GradientBase extends LayerBase {
  public HashMap baseFloats;
  public HashMap overrideFloats;
  public float midpoint = 0.5F;
  public final HashMap positions = new HashMap();
  public final HashMap animatedFloats = new HashMap();
  public final HashMap targetFloats = new HashMap();
  public SpreadMode spreadMode;

  public GradientBase(RenderContext context, RenderOptions options) {
    super(context, options);
    this.spreadMode = SpreadMode.SPREAD;
  }

  public final float getOverrideFloat(String key) {
    float value = 0.0F;
    if (this.overrideFloats != null && this.overrideFloats.containsKey(key)) {
      value = (Float) this.overrideFloats.get(key);
    }

    return value;
  }

  public final float getTargetFloat(String key) {
    // containsKey is used rather than a null check on get, so a key mapped to null throws on
    // unboxing instead of yielding 0.
    return this.targetFloats.containsKey(key) ? (Float) this.targetFloats.get(key) :
            0.0F;
  }

  public final float getBaseFloat(String key) {
    float value = 0.0F;
    if (this.baseFloats != null && this.baseFloats.containsKey(key)) {
      value = (Float) this.baseFloats.get(key);
    }

    return value;
  }

  public final float getAnimatedFloat(String key) {
    return this.animatedFloats.containsKey(key) ? (Float) this.animatedFloats.get(key) :
            0.0F;
  }
}
