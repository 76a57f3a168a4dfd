/*
 * Detects fragment reuse and applies strict-mode penalties. detectFragmentReuse builds a
 * violation, logs it, looks up the policy, and calls handlePolicyViolation only if the policy
 * enables reuse detection and the fragment class has not allowlisted that violation. Under the
 * death penalty the violation is thrown at once when the fragment is detached or the code is
 * already on the handler's looper; otherwise a task carrying the fragment class name and violation
 * is posted to that handler.
 */
package unnamed;

import java.util.Objects;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Set;

public abstract class FragmentStrictMode {
    public static final StringSetMap defaultPolicy = StringSetMap.EMPTY;

    // Walks up the parent chain; the default policy is always the one returned.
    public static StringSetMap findPolicy(Fragment fragment) {
        while (fragment != null) {
            if (fragment.isAdded()) {
                fragment.getParentFragmentManager();
            }
            fragment = fragment.getParentFragment();
        }
        return defaultPolicy;
    }

    public static void handlePolicyViolation(StringSetMap policy, FragmentViolation violation) {
        Fragment fragment = violation.fragment;
        String name = fragment.getClass().getName();
        Set value = policy.names;
        value.contains(PolicyFlag.PENALTY_LOG);
        // Only PENALTY_DEATH leads to any action in this method.
        if (value.contains(PolicyFlag.PENALTY_DEATH)) {
            TaskRunnable4 task = new TaskRunnable4(name, violation);
            if (fragment.isAdded()) {
                Handler handler = fragment.getParentFragmentManager().x.n;
                // Throwing directly happens only on the handler's own looper; from any other
                // thread the task is posted instead.
                if (Objects.equals(handler.getLooper(), Looper.myLooper())) {
                    throw violation;
                }
                handler.post(task);
            } else {
                throw violation;
            }
        }
    }

    public static void logViolation(FragmentViolation violation) {
        // Does work only when fragment manager logging is enabled at level 3.
        if (FragmentManager.isLoggingEnabled(3)) {
            violation.fragment.getClass();
        }
    }

    public static void detectFragmentReuse(Fragment fragment, String previousId) {
        // These calls throw NullPointerException for a null fragment or previousId before any
        // violation is built.
        fragment.getClass();
        previousId.getClass();
        FragmentReuseViolation violation = new FragmentReuseViolation(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousId);
        logViolation(violation);
        StringSetMap policy = findPolicy(fragment);
        // Both must hold: the policy's flags include reuse detection, and the allowlist for this
        // fragment class does not cover the violation.
        if (policy.names.contains(PolicyFlag.DETECT_FRAGMENT_REUSE) && shouldReportReuse(policy, fragment.getClass(), FragmentReuseViolation.class)) {
            handlePolicyViolation(policy, violation);
        }
    }

    /**
     * Returns whether a violation of violationClass raised by fragmentClass should be reported,
     * given the policy's per-class allowlist keyed by class name.
     */
    public static boolean shouldReportReuse(StringSetMap policy, Class fragmentClass, Class violationClass) {
        String name = fragmentClass.getName();
        Set allowedViolations = (Set) policy.valuesByName.get(name);
        // No allowlist entry for the fragment's class name means every violation is reported.
        if (allowedViolations == null) {
            return true;
        }
        // Allowlisting a direct superclass also suppresses the subclass, unless that superclass is
        // FragmentViolation itself; e.g. if V extends W and W is allowlisted, V returns false.
        if (!Objects.equals(violationClass.getSuperclass(), FragmentViolation.class) && kotlin.collections.CollectionsKt.contains((Iterable) allowedViolations, violationClass.getSuperclass())) {
            return false;
        }
        // Otherwise report unless the exact class is allowlisted.
        return !allowedViolations.contains(violationClass);
    }
}
