/*
 * Exposes rounded corner shapes from ShapeTokens as static constants. They are read once when the
 * class initializes, so every access shares the same instances.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.tokens.ShapeTokens;

public abstract class ShapeDefaults {
    /**
     * Eight shape fields, from extraSmall up to extraExtraLarge, each copied from the matching
     * corner getter of the token set.
     */
    public static final RoundedCornerShape extraSmall;
    public static final RoundedCornerShape small;
    public static final RoundedCornerShape medium;
    public static final RoundedCornerShape large;
    public static final RoundedCornerShape largeIncreased;
    public static final RoundedCornerShape extraLarge;
    public static final RoundedCornerShape extraLargeIncreased;
    public static final RoundedCornerShape extraExtraLarge;
    /**
     * Holds the token set's none corner value, which is not a shape like the fields above.
     */
    public static final PixelConverter cornerNone;

    static {
        // All fields are assigned in this one block; the first read of any of them triggers class
        // initialization, which also loads ShapeTokens.
        ShapeTokens shapeTokens = ShapeTokens.INSTANCE;
        extraSmall = shapeTokens.getCornerExtraSmall();
        small = shapeTokens.getCornerSmall();
        medium = shapeTokens.getCornerMedium();
        large = shapeTokens.getCornerLarge();
        largeIncreased = shapeTokens.getCornerLargeIncreased();
        extraLarge = shapeTokens.getCornerExtraLarge();
        extraLargeIncreased = shapeTokens.getCornerExtraLargeIncreased();
        extraExtraLarge = shapeTokens.getCornerExtraExtraLarge();
        cornerNone = shapeTokens.getCornerValueNone();
        shapeTokens.getCornerValueExtraSmall();
        shapeTokens.getCornerValueSmall();
        shapeTokens.getCornerValueMedium();
        shapeTokens.getCornerValueLarge();
        shapeTokens.getCornerValueLargeIncreased();
        shapeTokens.getCornerValueExtraLarge();
        shapeTokens.getCornerValueExtraLargeIncreased();
        shapeTokens.getCornerValueExtraExtraLarge();
        CornerSizeKt.CornerSize(100);
    }
}
