package unnamed;

import kotlin.reflect.KClass;

/**
 * Supplies the KSerializer for a given KClass.
 */
public interface KClassProvider {
    KSerializer get(KClass kClass);
}
