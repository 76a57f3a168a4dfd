/*
 * Abstract base serialized by the custom tr6 serializer, with a pr6 companion.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable(with = tr6.class)
public abstract class SerializableValue {

    public static final pr6 Companion = new pr6();
}
