/*
 * Maps each JSON token constant to a small case number so a switch can branch on ordinals through
 * this table.
 */
package unnamed;

public abstract class JsonTokenSwitchMaps {
	/**
	 * The array is sized to the enum's current constant count; any ordinal not assigned below
	 * stays 0.
	 */
	public static final int[] $SwitchMap$unnamed$JsonToken = new int[JsonToken.values().length];

	static {
		// Each assignment sits in its own try block so that a constant missing at runtime raises
		// NoSuchFieldError without stopping the remaining entries.
		try {
			$SwitchMap$unnamed$JsonToken[JsonToken.BEGIN_ARRAY.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$JsonToken[JsonToken.BEGIN_OBJECT.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$JsonToken[JsonToken.STRING.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$JsonToken[JsonToken.NUMBER.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$JsonToken[JsonToken.BOOLEAN.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$JsonToken[JsonToken.NULL.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
	}
}
