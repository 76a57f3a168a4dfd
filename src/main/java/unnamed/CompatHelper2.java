/*
 * Combines static one-line helpers with three interface methods picked by selector. The static
 * helpers return newer platform gesture and WindowMetrics classes, the SoC manufacturer or Insets
 * edges, or set the display cutout mode. The throw helpers build a message by appending values to
 * a prefix and throw at once, so they never return normally. create sends selectors 23, 24 and 25
 * to particular ExecutorsRegistrar factories and every other value to a fallback. then treats 28
 * the same way with FcmBroadcastProcessor.
 */
package unnamed;

import android.graphics.Insets;
import android.os.Build;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;

import com.google.android.gms.common.server.response.FastParser;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.messaging.FcmBroadcastProcessor;

public final class CompatHelper2 implements Consumer3, Factory, TaskContinuation {
    /**
     * Fixed at construction; only create and then read it.
     */
    public final int selector;
    public CompatHelper2(int kind) {
        this.selector = kind;
    }
    public static Class getDeleteGestureClass() {
        return DeleteGesture.class;
    }
    public static Class getDeleteRangeGestureClass() {
        return DeleteRangeGesture.class;
    }
    public static Class getSelectGestureClass() {
        return SelectGesture.class;
    }
    public static Class getSelectRangeGestureClass() {
        return SelectRangeGesture.class;
    }
    public static Class getWindowMetricsClass() {
        return WindowMetrics.class;
    }
    public static String getSocManufacturer() {
        // Build.SOC_MANUFACTURER exists only from API level 31 onward.
        return Build.SOC_MANUFACTURER;
    }
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int layoutInDisplayCutout) {
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutout;
    }
    public @Override
    void accept(Object input) {
        // The cast is all the work done: a non-Throwable input throws ClassCastException, and a
        // Throwable is discarded.
        Throwable error = (Throwable) input;
    }
    public @Override
    Object create(ServiceLocator services) {
        int selector = this.selector;
        // The cast comes before the switch, so every selector needs the locator to be a
        // CaptureRuntime.
        CaptureRuntime runtime = (CaptureRuntime) services;
        switch (selector) {
            case 23: return ExecutorsRegistrar.g(runtime);
            case 24: return ExecutorsRegistrar.e(runtime);
            case 25: return ExecutorsRegistrar.a(runtime);
        }
        // Every selector other than 23, 24 and 25 ends here.
        return ExecutorsRegistrar.d(runtime);
    }

    public @Override
    Object then(rcc task) {
        int selector = this.selector;
        switch (selector) {
            case 28: return FcmBroadcastProcessor.d(task);
        }
        // Every selector except 28 uses this function.
        return FcmBroadcastProcessor.c(task);
    }

    public static int getInsetsBottom(Insets insets) {
        return insets.bottom;
    }
    public static int getInsetsLeft(Insets insets) {
        return insets.left;
    }
    public static int getInsetsRight(Insets insets) {
        return insets.right;
    }
    public static int getInsetsTop(Insets insets) {
        return insets.top;
    }
    public static void throwAssertion(Object value, String prefix, Object second, Object third) {
        // Values are appended with no separators: prefix "a=" with 1, "b" and 2 gives the message
        // "a=1b2".
        StringBuilder message = new StringBuilder(prefix).append(value).append(second).append(third);
        throw new AssertionError(message.toString());
    }
    public static void throwIllegalArgument(int character, String prefix) {
        // The int is appended as a char, not a number: 65 with prefix "bad " gives "bad A".
        StringBuilder message = (new StringBuilder(prefix)).append((char)character);
        throw new IllegalArgumentException(message.toString());
    }
    public static void throwIllegalState(Object value, String prefix) {
        StringBuilder message = new StringBuilder(prefix).append(value);
        throw new IllegalStateException(message.toString());
    }
    public static void throwIllegalStateDetailed(Object value, String prefix, Object second, Object third, Object fourth, Object fifth) {
        // Same concatenation as throwAssertion, extended to five values and an
        // IllegalStateException.
        StringBuilder message = new StringBuilder(prefix).append(value).append(second).append(third).append(fourth).append(fifth);
        throw new IllegalStateException(message.toString());
    }
    public static void throwParseException(int character, String prefix) throws FastParser.ParseException {
        StringBuilder message = (new StringBuilder(prefix)).append((char)character);
        // Same message as throwIllegalArgument, thrown as the checked FastParser.ParseException.
        throw new FastParser.ParseException(message.toString());
    }
}
