/*
 * Maps each BottomSheetValue ordinal to a switch label: Collapsed to 1, Expanded to 2, and every
 * other constant to 0.
 */
package unnamed;

public abstract class SheetStateSwitchMap {
    public static final int[] switchMap$0;

    static {
        int[] mapping = new int[BottomSheetValue.values().length];
        mapping[BottomSheetValue.Collapsed.ordinal()] = 1;
        mapping[BottomSheetValue.Expanded.ordinal()] = 2;
        switchMap$0 = mapping;
    }
}
