/*
 * Lookup table from a Glide ImageType ordinal to a small case number: WEBP gives 1, WEBP_A gives
 * 2, ANIMATED_WEBP gives 3, and every other type gives 0.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

public abstract class ImageTypeSwitchMap {
    public static final int[] $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType = new int[ImageHeaderParser.ImageType.values().length];

    static {
        // Each NoSuchFieldError is swallowed, so a missing constant leaves its entry at 0 without
        // failing class setup.
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP_A.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.ANIMATED_WEBP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
