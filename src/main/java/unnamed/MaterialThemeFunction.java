/*
 * Stores every argument of a MaterialThemeKt call so that the call can be made later through the
 * Function2 interface, with the composer and the changed mask as its two arguments. The kind field
 * selects the target: 0 calls MaterialThemeKt.a and any other value calls MaterialThemeKt.b. Each
 * target gets the stored colors, typography, shapes, motion, content and both flag ints unchanged.
 */
package unnamed;

import androidx.compose.material3.MaterialThemeKt;

import kotlin.jvm.functions.Function2;

public final class MaterialThemeFunction implements Function2 {
    public final int kind;
    public final ArchiveItemColors colors;
    public final TypographyScheme typography;
    public final ShapeScheme shapes;
    public final AppTypography motion;
    public final Function2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public MaterialThemeFunction(ArchiveItemColors colors, TypographyScheme typography, ShapeScheme shapes, AppTypography motion, Function2 content, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.colors = colors;
        this.typography = typography;
        this.shapes = shapes;
        this.motion = motion;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The second argument is unboxed, so it must be an Integer, and the first is cast to
        // ComposerHandle; other types throw ClassCastException.
        switch (this.kind) {
            case 0:
                return MaterialThemeKt.a(this.colors, this.typography, this.shapes, this.motion, this.content, this.changedFlags, this.defaultFlags, (ComposerHandle) composer, ((Integer) changed).intValue());
            default:
                return MaterialThemeKt.b(this.colors, this.typography, this.shapes, this.motion, this.content, this.changedFlags, this.defaultFlags, (ComposerHandle) composer, ((Integer) changed).intValue());
        }
    }
}
