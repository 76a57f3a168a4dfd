/*
 * Maps Kind ordinals to case numbers used by a switch.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

// Switch table for KotlinClassHeader.Kind values.
public abstract class KotlinClassHeaderKindMapping {
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$load$kotlin$header$KotlinClassHeader$Kind;

    static {
        // Sized by the enum at run time, so kinds other than the two set below read as 0; each
        // NoSuchFieldError catch lets initialization finish if that constant is missing at run
        // time.
        int[] mapping = new int[KotlinClassHeader.Kind.values().length];
        try {
            mapping[KotlinClassHeader.Kind.MULTIFILE_CLASS_PART.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[KotlinClassHeader.Kind.FILE_FACADE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$reflect$jvm$internal$impl$load$kotlin$header$KotlinClassHeader$Kind = mapping;
    }
}
