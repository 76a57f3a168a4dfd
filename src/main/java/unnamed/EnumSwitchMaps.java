/*
 * Builds lookup tables that turn the ordinal of an EncodeStrategy, DecodeStage or RunReason
 * constant into a case number starting at 1, so a switch can branch on a fixed int. Each table is
 * sized by its enum's values(), and any slot left unset keeps 0.
 */
package unnamed;

public abstract class EnumSwitchMaps {

    public static final int[] $SwitchMap$unnamed$EncodeStrategy = new int[EncodeStrategy.values().length];

    public static final int[] $SwitchMap$unnamed$DecodeStage;

    public static final int[] $SwitchMap$unnamed$RunReason;

    static {
        // Each assignment sits in its own try, so a constant missing from the enum at run time
        // raises NoSuchFieldError, leaves its slot at 0, and lets the remaining entries still fill
        // in.
        try {
            $SwitchMap$unnamed$EncodeStrategy[EncodeStrategy.SOURCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$EncodeStrategy[EncodeStrategy.TRANSFORMED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        // For example, DecodeStage.FINISHED maps to 4 whatever its ordinal is.
        $SwitchMap$unnamed$DecodeStage = new int[DecodeStage.values().length];
        try {
            $SwitchMap$unnamed$DecodeStage[DecodeStage.RESOURCE_CACHE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$DecodeStage[DecodeStage.DATA_CACHE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$DecodeStage[DecodeStage.SOURCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$DecodeStage[DecodeStage.FINISHED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$DecodeStage[DecodeStage.INITIALIZE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        $SwitchMap$unnamed$RunReason = new int[RunReason.values().length];
        try {
            $SwitchMap$unnamed$RunReason[RunReason.INITIALIZE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$RunReason[RunReason.SWITCH_TO_SOURCE_SERVICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$RunReason[RunReason.DECODE_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
