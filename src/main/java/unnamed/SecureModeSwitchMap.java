/*
 * Maps SecureFlagPolicy ordinals to switch cases 1, 2 and 3 for SecureOff, SecureOn and Inherit.
 * Any other ordinal stays 0, and constants absent at runtime are skipped by the NoSuchFieldError
 * catches.
 */
package unnamed;

/**
 * Switch map from {@code SecureFlagPolicy} ordinals to switch positions.
 */
public abstract class SecureModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$SecureFlagPolicy;

    static {
        int[] is = new int[SecureFlagPolicy.values().length];
        try {
            is[SecureFlagPolicy.SecureOff.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SecureFlagPolicy.SecureOn.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SecureFlagPolicy.Inherit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SecureFlagPolicy = is;
    }
}
