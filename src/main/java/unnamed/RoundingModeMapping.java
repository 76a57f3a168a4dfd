/*
 * Each listed constant gets a fixed case number from 1 to 8, so a switch over RoundingMode can
 * index by ordinal without depending on the enum's declaration order; for example, UNNECESSARY
 * always maps to 1. Any ordinal left unset reads as 0.
 */
package unnamed;

import java.math.RoundingMode;

/**
 * Switch table mapping {@link RoundingMode} ordinals to case indexes.
 */
public abstract class RoundingModeMapping {
	public static final int[] $SwitchMap$java$math$RoundingMode = new int[RoundingMode.values().length];

	static {
		// Each assignment has its own try, so a constant missing at run time raises
		// NoSuchFieldError, leaves only its own slot at 0 and does not fail class initialization.
		try {
			$SwitchMap$java$math$RoundingMode[RoundingMode.UNNECESSARY.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$java$math$RoundingMode[RoundingMode.DOWN.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$java$math$RoundingMode[RoundingMode.FLOOR.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$java$math$RoundingMode[RoundingMode.UP.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$java$math$RoundingMode[RoundingMode.CEILING.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$java$math$RoundingMode[RoundingMode.HALF_DOWN.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$java$math$RoundingMode[RoundingMode.HALF_UP.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$java$math$RoundingMode[RoundingMode.HALF_EVEN.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
	}
}
