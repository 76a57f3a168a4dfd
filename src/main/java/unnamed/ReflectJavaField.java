/*
 * Ties a reflective Field to ReflectJavaMember, which reads it back through getMember.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Member;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMember;

public final class ReflectJavaField extends ReflectJavaMember implements JavaMemberHolder {
    public final Field field;

    public ReflectJavaField(Field field) {
        super();
        // Dereferences field so that a null argument throws NullPointerException before anything
        // is stored.
        field.getClass();
        this.field = field;
    }

    @Override
    public final Member getMember() {
        return field;
    }
}
