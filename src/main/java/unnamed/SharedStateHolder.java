/*
 * Provides one static lock object and one static raw HashMap shared by all users of this class.
 */
package unnamed;

import java.util.HashMap;

public abstract class SharedStateHolder {
    public static final Object lock = new Object();
    public static final HashMap registry = new HashMap();
}
