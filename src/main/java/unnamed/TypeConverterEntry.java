/*
 * Holds a source class, a target class and a ResultMapper in final fields, assigned as given
 * without checks.
 */
package unnamed;

public final class TypeConverterEntry
{

    public final Class sourceClass;
    public final Class targetClass;
    public final ResultMapper converter;

    public TypeConverterEntry(Class cls, Class cls1, ResultMapper biconsumer)
    {
        sourceClass = cls;
        targetClass = cls1;
        converter = biconsumer;
    }
}
