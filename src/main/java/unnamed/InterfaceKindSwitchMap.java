/*
 * Builds a lookup from each InterfaceKind constant's ordinal to a fixed case number from 1 to 6,
 * so switches can use stable case numbers even if the enum's order changes.
 */
package unnamed;

public abstract class InterfaceKindSwitchMap {

    public static final int[] $SwitchMap$unnamed$InterfaceKind;

    static {
        // The array is sized by the enum as loaded, so any constant not assigned below maps to 0.
        int[] mapping = new int[InterfaceKind.values().length];
        try {
            // Each assignment is guarded on its own, so a constant missing at run time leaves only
            // its slot at 0 instead of failing class initialization.
            mapping[InterfaceKind.CLASS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InterfaceKind.INTERFACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InterfaceKind.ENUM_CLASS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InterfaceKind.OBJECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InterfaceKind.ANNOTATION_CLASS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InterfaceKind.ENUM_ENTRY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$InterfaceKind = mapping;
    }
}
