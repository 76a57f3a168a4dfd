/*
 * Function0 that caches the initializer's result behind a SoftReference and reruns the initializer
 * once the referent has been cleared. A null result is stored as NULL_SENTINEL, which a static
 * field keeps strongly reachable, so a cached null is never cleared and maps back to null.
 */
package unnamed;

import java.lang.ref.SoftReference;

import kotlin.jvm.functions.Function0;

public final class SoftReferenceLazy implements Function0 {
    // Stored in place of a null result so that null is cached too.
    public static final SentinelValue NULL_SENTINEL = new SentinelValue(13);
    public final Function0 initializer;
    public volatile SoftReference cachedRef = null;

    public SoftReferenceLazy(Object obj, Function0 function0) {
        this.initializer = function0;
        // A null initial value caches nothing, so the first invoke runs the initializer.
        if (obj != null) {
            this.cachedRef = new SoftReference(obj);
        }
    }

    @Override
    public final Object invoke() {
        Object obj = NULL_SENTINEL;
        // The volatile field is read once so that the null check and get() act on the same
        // reference.
        SoftReference softReference = this.cachedRef;
        if (softReference != null) {
            Object obj2 = softReference.get();
            if (obj2 != null) {
                return obj2 == obj ? null : obj2;
            }
        }
        Object objInvoke = this.initializer.invoke();
        this.cachedRef = new SoftReference(objInvoke != null ? objInvoke : obj);
        return objInvoke;
    }
}
