/*
 * Holds the default channel buffer size, read once from a system property: 64 unless set, bounded
 * 1 to 2147483646.
 */
package unnamed;

public final class ChannelDefaults {
    // channel default
    public static final ChannelDefaults INSTANCE = new ChannelDefaults();
    public static final int DEFAULT_BUFFER_SIZE = (int)SystemProperties.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L);
}
