/*
 * Maps each JsonToken ordinal to a case number: 1 for NULL, 2 for NUMBER, 3 for STRING and 0 for
 * the rest. Each NoSuchFieldError catch leaves a missing constant's slot at 0 instead of failing
 * class loading.
 */
package unnamed;

public abstract class JsonTokenSwitchMap {
    public static final int[] $SwitchMap$unnamed$JsonToken;

    static {
        $SwitchMap$unnamed$JsonToken = new int[JsonToken.values().length];
        try {
            $SwitchMap$unnamed$JsonToken[JsonToken.NULL.ordinal()] = 1;
        }
        catch(NoSuchFieldError unused_ex) {
        }

        try {
            $SwitchMap$unnamed$JsonToken[JsonToken.NUMBER.ordinal()] = 2;
        }
        catch(NoSuchFieldError unused_ex) {
        }

        try {
            $SwitchMap$unnamed$JsonToken[JsonToken.STRING.ordinal()] = 3;
        }
        catch(NoSuchFieldError unused_ex) {
        }
    }
}
