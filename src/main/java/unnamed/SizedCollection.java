/*
 * Abstract collection whose size() returns the subclass's count(); subclasses still supply
 * iterator().
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class SizedCollection
extends AbstractCollection
implements Collection, hw6 {
    public abstract int count();

    @Override
    public final int size() {
        return this.count();
    }
}
