/*
 * Maps each LiteMessageMethod constant to a fixed case number from 1 to 7, so switches can use
 * stable numbers instead of enum ordinals.
 */
package unnamed;

public abstract class ProtoSwitchMap {
    /**
     * The array is indexed by ordinal. Slots not assigned below stay 0, which matches no case.
     */
    public static final int[] $SwitchMap$unnamed$LiteMessageMethod = new int[LiteMessageMethod.values().length];

    static {
        try {
            // Each entry is guarded separately. A constant that no longer exists raises
            // NoSuchFieldError, which leaves its slot at 0 while the other entries are still
            // filled.
            $SwitchMap$unnamed$LiteMessageMethod[LiteMessageMethod.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LiteMessageMethod[LiteMessageMethod.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LiteMessageMethod[LiteMessageMethod.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LiteMessageMethod[LiteMessageMethod.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LiteMessageMethod[LiteMessageMethod.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LiteMessageMethod[LiteMessageMethod.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LiteMessageMethod[LiteMessageMethod.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
