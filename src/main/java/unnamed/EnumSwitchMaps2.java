/*
 * Lookup tables from ordinal to case number for switches on ConnectionSecurity and
 * ChannelSecurity. Each catch lets class initialization finish if a constant is missing at run
 * time; ordinals left unset stay 0.
 */
package unnamed;

public abstract class EnumSwitchMaps2 {
    public static final int[] $SwitchMap$unnamed$ConnectionSecurity = new int[ConnectionSecurity.values().length];
    public static final int[] $SwitchMap$unnamed$ChannelSecurity;

    static {
        try {
            $SwitchMap$unnamed$ConnectionSecurity[ConnectionSecurity.PLAINTEXT.ordinal()] = 1;
        } catch ( NoSuchFieldError ignored ) {
        }
        try {
            $SwitchMap$unnamed$ConnectionSecurity[ConnectionSecurity.TLS.ordinal()] = 2;
        } catch ( NoSuchFieldError ignored ) {
        }
        // The ChannelSecurity table puts TLS first (1) and PLAINTEXT second (2), the reverse of
        // the ConnectionSecurity table.
        $SwitchMap$unnamed$ChannelSecurity = new int[ChannelSecurity.values().length];
        try {
            $SwitchMap$unnamed$ChannelSecurity[ChannelSecurity.TLS.ordinal()] = 1;
        } catch ( NoSuchFieldError ignored ) {
        }
        try {
            $SwitchMap$unnamed$ChannelSecurity[ChannelSecurity.PLAINTEXT.ordinal()] = 2;
        } catch ( NoSuchFieldError ignored ) {
        }
    }
}
