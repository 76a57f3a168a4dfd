/*
 * Lookup table that turns each FieldTypeEnum constant into a fixed case number, so a switch over
 * field types can index this array by ordinal and use the stable labels 1 to 17 whatever order the
 * enum declares its constants in. The static block fills the table once when the class is first
 * used; later reads only index it.
 */
package unnamed;

public abstract class FieldTypeSwitchMap {
    /**
     * Sized to the enum's constant count at run time; a slot that no assignment below reaches
     * keeps 0, which matches no case label, so that constant falls to a switch's default branch.
     */
    public static final int[] $SwitchMap$unnamed$FieldTypeEnum = new int[FieldTypeEnum.values().length];

    static {
        // Each assignment sits in its own try so that a constant missing from the enum at run
        // time, which raises NoSuchFieldError, leaves only its own slot at 0 while the remaining
        // assignments still run. For example, MESSAGE always maps to case 10, whatever its ordinal
        // is.
        try {
            $SwitchMap$unnamed$FieldTypeEnum[FieldTypeEnum.BOOL.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$unnamed$FieldTypeEnum[FieldTypeEnum.BYTES.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$unnamed$FieldTypeEnum[FieldTypeEnum.DOUBLE.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$unnamed$FieldTypeEnum[FieldTypeEnum.ENUM.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$unnamed$FieldTypeEnum[FieldTypeEnum.FIXED32.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$unnamed$FieldTypeEnum[FieldTypeEnum.FIXED64.ordinal()] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$unnamed$FieldTypeEnum[FieldTypeEnum.FLOAT.ordinal()] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$unnamed$FieldTypeEnum[FieldTypeEnum.INT32.ordinal()] = 8;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$unnamed$FieldTypeEnum[FieldTypeEnum.INT64.ordinal()] = 9;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$unnamed$FieldTypeEnum[FieldTypeEnum.MESSAGE.ordinal()] = 10;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$unnamed$FieldTypeEnum[FieldTypeEnum.SFIXED32.ordinal()] = 11;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$unnamed$FieldTypeEnum[FieldTypeEnum.SFIXED64.ordinal()] = 12;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$unnamed$FieldTypeEnum[FieldTypeEnum.SINT32.ordinal()] = 13;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$unnamed$FieldTypeEnum[FieldTypeEnum.SINT64.ordinal()] = 14;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$unnamed$FieldTypeEnum[FieldTypeEnum.STRING.ordinal()] = 15;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$unnamed$FieldTypeEnum[FieldTypeEnum.UINT32.ordinal()] = 16;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$unnamed$FieldTypeEnum[FieldTypeEnum.UINT64.ordinal()] = 17;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
    }
}
