/*
 * A FieldAccessor that also counts as a FieldMember, built from a reflected field and its
 * accessibility flag.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldWrapper extends FieldAccessor implements FieldMember {
    public FieldWrapper(Field field, boolean underlyingFieldIsAccessible) {
        super(field, underlyingFieldIsAccessible);
    }
}
