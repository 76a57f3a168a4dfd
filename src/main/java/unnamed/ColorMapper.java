/*
 * Maps a value to a boxed Compose color: false gives the unspecified color, and any other value is
 * read as an ARGB Integer.
 */
package unnamed;

import java.util.Objects;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.functions.Function1;

/** @noinspection NullableProblems*/
public final class ColorMapper implements Function1 {
    public static final ColorMapper INSTANCE = new ColorMapper();

    @Override
    public final Object invoke(Object value) {
        if (Objects.equals(value, false)) {
            return Color.box_impl(Color.Companion.getUnspecified_0d7_KjU());
        } else {
            // A value that is neither false nor an Integer fails the cast here, and null throws on
            // unboxing.
            return Color.box_impl(ColorKt.Color((Integer)value));
        }
    }
}
