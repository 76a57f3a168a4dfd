/*
 * Holds ll4 keys for image request extras, built from coil defaults and Boolean values, plus two
 * helpers. setCrossfade writes a transition choice into a builder's extras, and getBitmapConfig
 * reads a Bitmap.Config through yp5.q with bitmapConfigKey.
 */
package unnamed;

import android.graphics.Bitmap;

import coil3.request.ImageRequest;
import coil3.transition.CrossfadeTransition;
import coil3.util.Utils_androidKt;

public abstract class ImageSizeHelper {
    public static final ll4 emptyKey = new ll4(wrc.a);
    public static final ll4 bitmapConfigKey = new ll4(Utils_androidKt.getDEFAULT_BITMAP_CONFIG());
    public static final ll4 colorSpaceKey = new ll4(Utils_androidKt.getNULL_COLOR_SPACE());
    public static final ll4 defaultTrueKey;
    public static final ll4 nullKey;
    public static final ll4 booleanTrueKey;
    public static final ll4 booleanFalseKey;

    static {
        Boolean bl2 = Boolean.TRUE;
        defaultTrueKey = new ll4(bl2);
        nullKey = new ll4(null);
        booleanTrueKey = new ll4(bl2);
        booleanFalseKey = new ll4(Boolean.FALSE);
    }

    // A positive duration enables a crossfade, otherwise the default transition is used
    public static final void setCrossfade(ImageRequest.Builder builder, int n2) {
        // For example, 300 gives CrossfadeTransition.Factory(300, false, 2, null), while 0 or -5
        // store wrc.a, the same value emptyKey is built with.
        Object object = n2 > 0 ? new CrossfadeTransition.Factory(n2, false, 2, null) : wrc.a;
        builder.getExtras().a(emptyKey, object);
    }

    public static final Bitmap.Config getBitmapConfig(a69 a692) {
        return (Bitmap.Config)yp5.q(a692, bitmapConfigKey);
    }
}
