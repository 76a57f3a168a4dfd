/*
 * Wraps a reflected array type, either a GenericArrayType or an array Class, and adapts its
 * component type through TypeFactoryHelper.createFor. Annotations are always an empty list, and
 * isDeprecatedInJavaDoc always answers false.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

public final class ArrayTypeWrapper extends TypeBase implements JavaTypeInfo {
    public final TypeBase componentAdapter;
    public final Type type;
    public final List annotations;

    public ArrayTypeWrapper(Type reflectType) {
        super();
        // Calling getClass throws NullPointerException for a null argument, before any field is
        // set.
        reflectType.getClass();
        this.type = reflectType;
        // List<String>[] takes its component from getGenericComponentType; int[] takes
        // getComponentType, giving int.class; any other Type, such as String.class, throws.
        if (reflectType instanceof GenericArrayType) {
            reflectType = ((GenericArrayType) reflectType).getGenericComponentType();
            reflectType.getClass();
            Factory.getClass();
        } else if (!(reflectType instanceof Class) || !((Class) reflectType).isArray()) {
            throw new IllegalArgumentException("Not an array type (" + String.valueOf(reflectType.getClass()) + "): " + reflectType);
        } else {
            reflectType = ((Class) reflectType).getComponentType();
            reflectType.getClass();
            TypeFactoryHelper factory = TypeBase.Factory;
            factory.getClass();
        }
        // The component, not the array, is adapted here; the full array type stays in the type
        // field for getReflectType.
        this.componentAdapter = TypeFactoryHelper.createFor(reflectType);
        this.annotations = kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public final Collection getAnnotations() {
        return this.annotations;
    }

    @Override
    public final Type getReflectType() {
        return this.type;
    }

    @Override
    public final boolean isDeprecatedInJavaDoc() {
        return false;
    }
}
