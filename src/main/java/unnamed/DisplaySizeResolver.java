/*
 * Computes a landscape target Size from the largest display's real resolution and keeps it in a
 * process-wide singleton. computeTargetSize asks findDisplay for a display. A size whose area is
 * below 320x240 becomes a per-model quirk size or 640x480, and the result is turned to landscape
 * and capped in area at 1920x1080. It may then be raised to a larger size taken from the extra
 * cropping quirk. getCachedSize runs this once and returns the stored value afterwards.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.Size;
import android.view.Display;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.camera.core.impl.SurfaceConfig;

import java.util.Locale;

public final class DisplaySizeResolver {

    public static final Size MAX_SIZE = new Size(1920, 1080);
    public static final Size MIN_SIZE = new Size(320, 240);
    public static final Size FALLBACK_SIZE = new Size(640, 480);

    public static volatile DisplaySizeResolver sInstance = null;
    public static final Object sLock = new Object();

    public final DisplayManager mDisplayManager;

    public volatile Size mCachedSize = null;

    public final CroppingQuirkHolder mQuirks;
    public final DelegatingHolder mQuirkList;


    public DisplaySizeResolver(Context context) {
        this.mQuirks = new CroppingQuirkHolder();
        this.mQuirkList = new DelegatingHolder(21);
        this.mDisplayManager = (DisplayManager) context.getSystemService("display");
    }

    public static DisplaySizeResolver getInstance(Context context) {
        // Double-checked locking on the volatile field: only the first Context passed in builds
        // the instance, and contexts passed later are ignored.
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new DisplaySizeResolver(context);
                }
            }
        }

        return sInstance;
    }


    public static Display findLargestDisplay(
            Display[] displays,
            boolean skipStateOff) {
        // Starting at -1 lets even a zero-pixel display be chosen; the strict comparison keeps the
        // earliest display on ties, and null comes back when no display is considered.
        int maxPixels = -1;
        Display maxDisplay = null;
        for (Display display : displays) {
            // State 1 is Display.STATE_OFF.
            boolean shouldConsiderDisplay = !skipStateOff || display.getState() != 1;
            if (shouldConsiderDisplay) {
                Point size = new Point();
                display.getRealSize(size);
                int pixels = size.x * size.y;
                if (pixels > maxPixels) {
                    maxPixels = pixels;
                    maxDisplay = display;
                }
            }
        }
        return maxDisplay;
    }

    public final Size computeTargetSize() {
        Point point = new Point();
        findDisplay(false).getRealSize(point);
        Size target = new Size(point.x, point.y);
        Size referenceSize = SizeMath.referenceSize;
        Size smallDisplaySize = null;

        // The small-size test uses the raw orientation, before the landscape swap below, and the
        // model lookup uses the name upper-cased in the US locale.
        if (target.getHeight() * target.getWidth() < SizeMath.area(MIN_SIZE)) {
            boolean isSmallSizeQuirk = mQuirkList.value != null;
            if (isSmallSizeQuirk) {
                String model = Build.MODEL.toUpperCase(Locale.US);
                smallDisplaySize = (Size) SmallDisplaySizeQuirk.a.get(model);
            }

            target = smallDisplaySize != null ? smallDisplaySize : FALLBACK_SIZE;
        }
        if (target.getHeight() > target.getWidth()) {
            target = new Size(target.getHeight(), target.getWidth());
        }
        // Areas are compared, not sides: a 1080x2400 display becomes 2400x1080, and its 2,592,000
        // pixels exceed 2,073,600, so MAX_SIZE is used.
        if (target.getHeight() * target.getWidth() > MAX_SIZE.getHeight() * MAX_SIZE.getWidth()) {
            target = MAX_SIZE;
        }
        if (mQuirks.quirk != null) {
            Size quirkSize = ExtraCroppingQuirk.c(SurfaceConfig.c.PRIV);
            if (quirkSize != null && quirkSize.getHeight() * quirkSize.getWidth() > target.getHeight() * target.getWidth()) {
                target = quirkSize;
            }
        }
        return target;
    }

    public final Display findDisplay(boolean preferDisplayStateOff) {
        Display[] displays = mDisplayManager.getDisplays();

        // A lone display is returned without a state check; with the flag true, displays in state
        // 1 are skipped first, and all displays are tried again only if none are left.
        if (displays.length == 1) {
            return displays[0];
        } else {
            Display largestDisplay = findLargestDisplay(displays, preferDisplayStateOff);
            if (largestDisplay == null && preferDisplayStateOff) {
                largestDisplay = findLargestDisplay(displays, false);
            }

            // An empty display array also arrives here with null.
            if (largestDisplay == null) {
                TaskDispatcher.throwIllegalArgument("No display can be found from the input display manager!");
            }
            return largestDisplay;
        }

    }

    public final Size getCachedSize() {
        // There is no lock, so concurrent first callers may each compute the size; the volatile
        // write makes the stored result visible across threads.
        if (mCachedSize != null) {
            return mCachedSize;
        }

        mCachedSize = computeTargetSize();
        return mCachedSize;
    }


}
