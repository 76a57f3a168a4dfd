/*
 * Wraps one Class object and uses it three ways: to cast values, to test whether a value is an
 * instance, and to create new instances through the shared InstanceAllocator.
 */
package unnamed;

public final class ClassInstanceFactory implements InstanceConstructor, Mapper, ErrorPredicate
{
    public final Class clazz;

    public ClassInstanceFactory(Class clazz)
    {
        this.clazz = clazz;
    }

    @Override
    public Object apply(Object value)
    {
        // Class.cast passes null through and throws ClassCastException for a non-null value of
        // another type.
        value = this.clazz.cast(value);
        return value;
    }

    @Override
    public Object construct()
    {
        Class clazz = this.clazz;
        try
        {
            return InstanceAllocator.allocator.allocate(clazz);
        }
        catch (Exception e)
        {
            // Any allocation failure is rethrown unchecked, with the original exception kept as
            // the cause.
            throw new RuntimeException("Unable to create instance of " + clazz + ". Registering an InstanceCreator " + "or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", 
                    e);
        }
    }

    @Override
    public boolean test(Object value)
    {
        return this.clazz.isInstance(value);
    }
}
