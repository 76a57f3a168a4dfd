/*
 * Serializable mutable float cell; toString gives String.valueOf(value), for example "1.5".
 */
package unnamed;

import java.io.Serializable;

public final class FloatBox implements Serializable {
    public float value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
