/*
 * A property reference for ClassId's outer class ID, with one shared instance that carries the
 * owner class, the property name and the JVM getter signature.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class OuterClassIdProperty extends PropertyReferenceBase {
    public static final OuterClassIdProperty instance = new OuterClassIdProperty(ClassId.class, "outerClassId", "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;", 0);

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException if the argument is not a ClassId.
        return ((ClassId)obj).getOuterClassId();
    }

    public OuterClassIdProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
