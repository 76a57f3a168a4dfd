/*
 * A mutable, serializable int holder whose toString prints only the number; 42 prints "42".
 */
package unnamed;

import java.io.Serializable;

public final class IntBox2 implements Serializable {
    public int value;

    @Override // java.lang.Object
    public final String toString() {
        return String.valueOf(this.value);
    }
}
