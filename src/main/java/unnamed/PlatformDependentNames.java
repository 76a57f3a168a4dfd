/*
 * Holds the platformDependent qualified name from Kotlin's standard names as a shared constant.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames$FqNames;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class PlatformDependentNames {
    public static final FqName PLATFORM_DEPENDENT = StandardNames$FqNames.platformDependent;
}
