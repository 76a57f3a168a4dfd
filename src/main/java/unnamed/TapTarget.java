/*
 * Configuration for one tap target: a required title, an optional description and mutable style
 * defaults. A value of -1 in a color field means no color was chosen, and resolveColor maps it to
 * null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import androidx.core.content.ContextCompat;

import com.getkeepsafe.taptargetview.ReadyRunnable;

public class TapTarget {
    public BitmapDrawable icon;
    public final CharSequence title;
    public final String description;
    public int textColor = -1;
    public int targetRadius = 44;
    public float dimAlpha = 0.96f;
    public final int outerCircleColor = -1;
    public int targetCircleColor = -1;
    public final int titleTextColor = -1;
    public final int descriptionTextColor = -1;
    public final int outerCircleBorderColor = -1;
    public final int targetBorderColor = -1;
    public int titleTextSize = 20;
    public int descriptionTextSize = 18;
    public Typeface titleTypeface;
    public Typeface descriptionTypeface;
    public boolean drawShadow = false;
    public final boolean cancelable = true;
    public final boolean tintTarget = true;
    public boolean transparentTarget = false;
    public Rect bounds;
    public final float outerCircleRatio = 0.54f;

    public TapTarget(CharSequence charSequence, String str) {
        // A null title never produces an object: throwIllegalArgument is called, and if that call
        // returned, throw null would end the constructor with a NullPointerException instead.
        if (charSequence != null) {
            this.title = charSequence;
            this.description = str;
            return;
        }
        TaskDispatcher.throwIllegalArgument("Cannot pass null title");
        throw null;
    }

    public static Integer resolveColor(Context context, int i) {
        // Any value other than -1 is treated as a color resource id and resolved against the given
        // context through ContextCompat.
        if (i != -1) {
            return Integer.valueOf(ContextCompat.getColor(context, i));
        }
        return null;
    }

    public void runAction(ReadyRunnable readyRunnable) {
        // Runs the action at once on the calling thread; nothing is queued or deferred here.
        readyRunnable.run();
    }
}
