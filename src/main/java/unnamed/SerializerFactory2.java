/*
 * Abstract factory that builds a KSerializer from a list argument.
 */
package unnamed;

import java.util.List;

public abstract class SerializerFactory2 {
    public abstract KSerializer createSerializer(List list);
}
