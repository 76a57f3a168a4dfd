/*
 * A single Function1 class that stands for thirteen different one-argument functions, picked by
 * the kind given at construction. Kinds 0 to 10 each forward a WindowInsetsHolder to a different
 * static function of WindowInsetsPadding_androidKt. Kind 11 returns its argument cast to
 * PassThroughValue. Any other kind hands a ZipEntry to ZipFilesKt.a.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import kotlin.jvm.functions.Function1;

import okio.internal.ZipEntry;
import okio.internal.ZipFilesKt;

public final class WindowInsetsPaddingFunction implements Function1 {
    public final int kind;

    public WindowInsetsPaddingFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of the wrong type for the chosen kind fails with ClassCastException.
        switch (this.kind) {
            case 0:
                return WindowInsetsPadding_androidKt.g((WindowInsetsHolder) obj);
            case 1:
                return WindowInsetsPadding_androidKt.c((WindowInsetsHolder) obj);
            case 2:
                return WindowInsetsPadding_androidKt.b((WindowInsetsHolder) obj);
            case 3:
                return WindowInsetsPadding_androidKt.e((WindowInsetsHolder) obj);
            case 4:
                return WindowInsetsPadding_androidKt.k((WindowInsetsHolder) obj);
            case 5:
                return WindowInsetsPadding_androidKt.i((WindowInsetsHolder) obj);
            case 6:
                return WindowInsetsPadding_androidKt.d((WindowInsetsHolder) obj);
            case 7:
                return WindowInsetsPadding_androidKt.l((WindowInsetsHolder) obj);
            case 8:
                return WindowInsetsPadding_androidKt.f((WindowInsetsHolder) obj);
            case 9:
                return WindowInsetsPadding_androidKt.h((WindowInsetsHolder) obj);
            case 10:
                return WindowInsetsPadding_androidKt.a((WindowInsetsHolder) obj);
            case 11:
                // getClass throws NullPointerException for a null argument, so kind 11 never
                // returns null.
                obj.getClass();
                return (PassThroughValue) obj;
            default:
                // Catches every kind above 11 and every negative kind.
                return ZipFilesKt.a((ZipEntry) obj);
        }
    }
}
