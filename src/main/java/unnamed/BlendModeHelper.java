/*
 * Static helpers with no shared state: unchecked casts to the two ad-selection types, accessors
 * that return fixed BlendMode constants, and two methods that build an IllegalArgumentException
 * message and throw it. The class is also a ComponentCreator whose shared INSTANCE hands creation
 * to AbtRegistrar.
 */
package unnamed;

import android.adservices.adselection.AdSelectionManager;
import android.adservices.adselection.AdSelectionOutcome;
import android.graphics.BlendMode;

import com.google.firebase.abt.component.AbtRegistrar;

public final class BlendModeHelper implements ComponentCreator {
    public static final BlendModeHelper INSTANCE = new BlendModeHelper();

    /**
     * The cast throws ClassCastException when obj is another type, while a null obj comes back as
     * null.
     */
    public static AdSelectionManager asAdSelectionManager(Object obj) {
        return (AdSelectionManager) obj;
    }

    public static AdSelectionOutcome asAdSelectionOutcome(Object obj) {
        return (AdSelectionOutcome) obj;
    }

    public static BlendMode clear() {
        return BlendMode.CLEAR;
    }

    /**
     * The message order is str, then j, then obj, then j2. For example, str "index ", j 5, obj "
     * out of " and j2 3 give "index 5 out of 3". The method never returns normally.
     */
    public static void throwWithLongs(Object obj, String str, long j, long j2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(j);
        sb.append(obj);
        sb.append(j2);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Appends obj and then obj2 to obj5 after str, with no separators between them.
     */
    public static void throwWithObjects(Object obj, String str, Object obj2, Object obj3, Object obj4, Object obj5) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        sb.append(obj4);
        sb.append(obj5);
        throw new IllegalArgumentException(sb.toString());
    }

    public static BlendMode colorBurn() {
        return BlendMode.COLOR_BURN;
    }

    public static BlendMode src() {
        return BlendMode.SRC;
    }

    public static BlendMode hardLight() {
        return BlendMode.HARD_LIGHT;
    }

    public static BlendMode softLight() {
        return BlendMode.SOFT_LIGHT;
    }

    public static BlendMode difference() {
        return BlendMode.DIFFERENCE;
    }

    public static BlendMode exclusion() {
        return BlendMode.EXCLUSION;
    }

    @Override
    public Object create(ServiceLocator serviceLocator) {
        // The locator must be a CaptureRuntime, or the cast throws ClassCastException before
        // AbtRegistrar is reached.
        return AbtRegistrar.a((CaptureRuntime) serviceLocator);
    }
}
