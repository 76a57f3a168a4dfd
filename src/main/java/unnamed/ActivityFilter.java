/*
 * Describes a filter that matches a running Activity or an Intent by its component and,
 * optionally, by its intent action. The constructor wraps the ComponentName in a ClassInfo and has
 * MatcherUtils validate its package and class names. Both match methods first ask MatcherUtils
 * whether the component matches, and only then compare the action. Equality and hashing use the
 * same two values, so equal filters hash alike.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import androidx.window.embedding.MatcherUtils;

public final class ActivityFilter {

    public final ClassInfo componentInfo;
    public final String intentAction;

    public ActivityFilter(ComponentName componentInfo, String intentAction) {
        super();
        // Throws NullPointerException for a null ComponentName before any ClassInfo is built.
        componentInfo.getClass();
        ClassInfo info = new ClassInfo(componentInfo);
        this.componentInfo = info;
        this.intentAction = intentAction;
        MatcherUtils matcherUtils = MatcherUtils.INSTANCE;
        matcherUtils.validateComponentName$window_release(info.packageName, info.className);
    }

    public final boolean matchesActivity(Activity activity) {
        if(!MatcherUtils.INSTANCE.isActivityMatching$window_release(activity, this.componentInfo)) {
            return false;
        }

        String intentAction = this.intentAction;
        // A null action matches any action, so the component check alone decides the result.
        if(intentAction != null) {
            Intent activityIntent = activity.getIntent();
            // An activity with no intent is compared against null, which equals() rejects, so a
            // filter with an action never matches it.
            return intentAction.equals((activityIntent == null ? null : activityIntent.getAction()));
        }

        return true;
    }

    public final boolean matchesIntent(Intent intent) {
        if(!MatcherUtils.INSTANCE.isIntentMatching$window_release(intent, this.componentInfo)) {
            return false;
        }

        String intentAction = this.intentAction;
        if(intentAction != null) {
            return intentAction.equals(intent.getAction());
        }

        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof ActivityFilter)) {
            return false;
        }

        ActivityFilter filter = (ActivityFilter)other;
        ClassInfo componentInfo = filter.componentInfo;
        if(!CommandEntry2.safeEquals(this.componentInfo, componentInfo)) {
            return false;
        }

        if(!CommandEntry2.safeEquals(this.intentAction, filter.intentAction)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination. A null action adds 0, so a filter without an
        // action hashes to 31 times the component hash.
        int result = this.componentInfo.hashCode() * 31;
        String intentAction = this.intentAction;
        return result + (intentAction != null ? intentAction.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("ActivityFilter(componentName=").append(this.componentInfo).append(", intentAction="), this.intentAction, ')');
    }
}
