/*
 * Static Android helpers for thread ids, dp-to-pixel conversion, parent lookup across disjoint
 * view trees, version-string parsing, theme attribute lookup and typed Bundle reads and writes.
 * Each method works on its own and none keeps state between calls.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import androidx.core.viewtree.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public abstract class AndroidUtils {
    public static final int DEFAULT_VALUE = 0;

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    public static int dpToPx(Context context, int dp) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the value is dp times the display density,
        // truncated by the int cast. For example, 16 dp at density 2.0 gives 32, and 15 dp at
        // density 1.5 gives 22.
        return (int) TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    public static final ViewParent getDisjointParent(View view) {
        // The real parent takes precedence. The view_tree_disjoint_parent tag is read only for a
        // view that has no attached parent. A tag that is not a ViewParent is ignored.
        ViewParent parent = view.getParent();
        if (parent != null) {
            return parent;
        }
        Object tag = view.getTag(R.id.view_tree_disjoint_parent);
        if (tag instanceof ViewParent) {
            return (ViewParent) tag;
        }
        return null;
    }

    // Parses "major.minor.patch" with an optional "-suffix"; returns null when the text does not match.
    public static SemVer parseSemanticVersion(String version) {
        if (version == null || StringsKt.isBlank(version)) {
            return null;
        }
        // The minor and patch groups are required, so "1.2" returns null. "1.2.3-beta" gives (1,
        // 2, 3, "beta"). Number parts too large for an int make Integer.parseInt throw instead of
        // returning null.
        Matcher m = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(version);
        if (!m.matches()) {
            return null;
        }
        String group = m.group(1);
        if (group == null) {
            return null;
        }
        int major = Integer.parseInt(group);
        String group2 = m.group(2);
        if (group2 == null) {
            return null;
        }
        int minor = Integer.parseInt(group2);
        String group3 = m.group(3);
        if (group3 == null) {
            return null;
        }
        int patch = Integer.parseInt(group3);
        // A version without a "-suffix" gets an empty suffix rather than null.
        String group4 = m.group(4) != null ? m.group(4) : "";
        return new SemVer(major, minor, patch, group4);
    }

    public static int resolveAttributeData(Context context, String attrName) {
        Resources.Theme theme = context.getTheme();
        if (theme != null) {
            TypedValue tv = new TypedValue();
            // The attribute is looked up by name in the app's own package. When there is no theme
            // or no such attribute, -1 is returned.
            int res = context.getResources().getIdentifier(attrName, "attr", context.getPackageName());
            if (res != 0) {
                // Passing true resolves references to their final value. If resolution fails,
                // tv.data keeps the default 0 of a new TypedValue.
                theme.resolveAttribute(res, tv, true);
                return tv.data;
            }
            return -1;
        }
        return -1;
    }

    public static Object getBundleValue(Bundle bundle, String key, Class type, Object defaultValue) {
        Object value = bundle.get(key);
        // A missing key and a key mapped to null both return defaultValue.
        if (value == null) {
            return defaultValue;
        }
        if (type.isAssignableFrom(value.getClass())) {
            return value;
        }
        // A value of the wrong class produces a message naming the key, the expected type and the
        // actual type.
        CompatHelpers.throwIllegalStateMessage("Invalid conditional user property field type. '" + key + "' expected [" + type.getCanonicalName() + "] but was [" + value.getClass().getCanonicalName() + "]");
        return null;
    }

    public static void putBundleValue(Bundle bundle, Object value) {
        // Everything goes under the key "value". Only Double and Long keep a numeric type, so an
        // Integer is stored as its string. A null value fails on toString.
        if (value instanceof Double) {
            bundle.putDouble("value", ((Number) value).doubleValue());
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Number) value).longValue());
        } else {
            bundle.putString("value", value.toString());
        }
    }
}
