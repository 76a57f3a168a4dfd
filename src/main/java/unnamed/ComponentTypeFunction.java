/*
 * A Kotlin function reference to Class.getComponentType, exposed as one shared instance that takes
 * a Class and returns its array element type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ComponentTypeFunction extends FunctionReference implements Function1
{
    public static final ComponentTypeFunction GET_COMPONENT_TYPE;

    static
    {
        ComponentTypeFunction function = new ComponentTypeFunction(1, Class.class, "getComponentType", "getComponentType()Ljava/lang/Class;", 0);
        GET_COMPONENT_TYPE = function;
    }

    public ComponentTypeFunction(int arity, Class owner, String name, String signature, int flags)
    {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object value)
    {
        Class type = (Class)value;
        // Returns null when the class is not an array type.
        return type.getComponentType();
    }
}
