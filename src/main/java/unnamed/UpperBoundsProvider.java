/*
 * A TypeMember that can also report its upper bounds as a collection.
 */
package unnamed;

import java.util.Collection;

public interface UpperBoundsProvider extends TypeMember {
    Collection getUpperBounds();
}
