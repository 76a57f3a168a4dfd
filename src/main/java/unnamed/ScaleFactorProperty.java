/*
 * Float property over rr3: the setter divides by 10000 into J.b and redraws, and the getter
 * multiplies back, so 5000 stores 0.5.
 */
package unnamed;

public final class ScaleFactorProperty extends jr7 {
    @Override
    public final void B(rr3 switchDrawable, float value) {
        switchDrawable.J.b = value / 10000.0f;
        switchDrawable.invalidateSelf();
    }

    @Override
    public final float v(rr3 switchDrawable) {
        return switchDrawable.J.b * 10000.0f;
    }
}
