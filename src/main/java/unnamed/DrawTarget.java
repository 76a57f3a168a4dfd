package unnamed;

import androidx.compose.ui.unit.Density;

/**
 * Because it is a Density, every implementation also provides dp and sp to pixel conversion.
 */
public interface DrawTarget extends Density {
    /**
     * Set the brush to use when painting.
     */
    void setBrush(BrushPainter brush);

    /**
     * Set the color and alpha of the color.
     */
    void setColor_8_81llA(long color);

    /**
     * Set the current alpha.
     */
    void setAlpha(float alpha);

    /**
     * Set the drawing offset.
     */
    void setOffset_k_4lQ0M(long position);

    void setRadius(float radius);

    void setSpread(float radius);

    /**
     * Set blend mode
     */
    void setBlendMode_s9anfk8(int blendMode);
}
