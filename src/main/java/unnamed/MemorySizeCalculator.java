/*
 * Works out three byte budgets once, at construction: a reserved size, a bitmap pool of two
 * screens and a memory cache of memoryCacheScreens screens. Both pools must fit in a share of the
 * app's memory class minus the reserved size, or they are scaled down together. Low-RAM devices
 * get a 2 MiB reserve and a 0.33 share; other devices get 4 MiB and 0.4.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

public final class MemorySizeCalculator {
    public final int reservedSize;
    public final int bitmapPoolSize;
    public final int memoryCacheSize;

    public MemorySizeCalculator(MemorySizeInputs memorySizeInputs) {
        int i;
        float f = 0.4f;
        Context context = memorySizeInputs.context;
        float f2 = memorySizeInputs.memoryCacheScreens;
        ActivityManager activityManager = memorySizeInputs.activityManager;
        if (activityManager.isLowRamDevice()) {
            i = 2097152;
        } else {
            i = 4194304;
        }
        this.reservedSize = i;
        if (activityManager.isLowRamDevice()) {
            f = 0.33f;
        }
        // Here memoryClass holds bytes, not megabytes. For example, a class of 256 at 0.4 gives
        // round(268435456 × 0.4) = 107374182.
        int memoryClass = Math.round(((activityManager.getMemoryClass() * 1024) * 1024) * f);
        DisplayMetrics displayMetrics = (DisplayMetrics) memorySizeInputs.screenDimensions.displayMetrics;
        int i4 = displayMetrics.widthPixels;
        int i5 = displayMetrics.heightPixels;
        // This is the size of one screen at 4 bytes per pixel: 1080 × 1920 gives 8294400.
        float f3 = (float) ((i4 * i5) * 4);
        int round = Math.round(f3 * f2);
        float f4 = 2.0f;
        int round2 = Math.round(f3 * f4);
        int i6 = memoryClass - this.reservedSize;
        // With 2 cache screens and 2 pool screens, 16588800 + 16588800 fits in 107374182 −
        // 4194304, so both sizes are used as computed.
        if (round2 + round <= i6) {
            this.bitmapPoolSize = round2;
            this.memoryCacheSize = round;
        } else {
            // Not enough room: split the available memory between both pools in proportion
            float f5 = ((float) i6) / (f2 + f4);
            this.bitmapPoolSize = Math.round(f4 * f5);
            this.memoryCacheSize = Math.round(f5 * f2);
        }
        if (Log.isLoggable("MemorySizeCalculator", 3)) {
            Formatter.formatFileSize(context, (long) this.bitmapPoolSize);
            Formatter.formatFileSize(context, (long) this.memoryCacheSize);
            Formatter.formatFileSize(context, (long) this.reservedSize);
            Formatter.formatFileSize(context, (long) memoryClass);
            activityManager.getMemoryClass();
            activityManager.isLowRamDevice();
        }
    }
}
