/*
 * Function class descriptor with the base name SuspendFunction in the suspend-function package;
 * one shared instance is built when the class loads.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class SuspendFunctionClassId extends FunctionClassBase {
    public static final SuspendFunctionClassId suspendFunctionClassId = new SuspendFunctionClassId(KotlinPackageNames.suspendFunctionPackage, "SuspendFunction");

    public SuspendFunctionClassId(FqName fqName, String str) {
        super(fqName, str);
    }
}
