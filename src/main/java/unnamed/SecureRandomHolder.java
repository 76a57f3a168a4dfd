/*
 * Holds one SecureRandom, created once at class load and shared by all callers.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class SecureRandomHolder {

    public static final SecureRandom RANDOM = new SecureRandom();
}
