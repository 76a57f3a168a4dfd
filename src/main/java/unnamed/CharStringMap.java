/*
 * Maps chars to non-null strings in a HashMap, next to a spare char and a label.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.HashMap;

public final class CharStringMap {
    public final HashMap values = new HashMap();
    public char nullChar = 65535;
    public String label = null;

    public final void putString(char key, String value) {
        // A null value throws NullPointerException before anything is stored; a repeated key
        // replaces the earlier string.
        Preconditions.checkNotNull(value);
        this.values.put(Character.valueOf(key), value);
    }
}
