/*
 * Immutable JSON scalar holding one non-null boolean, string or number, with conversions between
 * those forms. Each conversion reads the stored value directly when its type fits and otherwise
 * parses the value's text form. Equality compares numbers by value rather than by class, and the
 * hash folds a long, taken either from the number or from its double bits, into 32 bits.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonElement2 {
    public final Serializable value;

    public JsonPrimitive(Boolean value) {
        Objects.requireNonNull(value);
        this.value = value;
    }

    /**
     * BigDecimal, Double and Float count as non-integral even when they hold a whole value such as
     * 2.0.
     */
    public static boolean isIntegral(JsonPrimitive primitive) {
        Serializable serializable = primitive.value;
        if (serializable instanceof Number) {
            Number number = (Number) serializable;
            if ((number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getAsInt() {
        Serializable serializable = this.value;
        // A number is narrowed with intValue, so Long 4294967297 gives 1; a boolean's text, "true"
        // or "false", fails parsing with NumberFormatException.
        return serializable instanceof Number ? getAsNumber().intValue() : Integer.parseInt(getAsString());
    }

    @Override
    public final String getAsString() {
        String valueOf;
        Serializable serializable = this.value;
        if (serializable instanceof String) {
            valueOf = (String) serializable;
        } else if (serializable instanceof Number) {
            valueOf = getAsNumber().toString();
        } else {
            if (!(serializable instanceof Boolean)) {
                BindingErrors.throwAssertion(serializable.getClass(), "Unexpected value type: ");
                return null;
            }
            valueOf = String.valueOf(((Boolean) serializable).toString());
        }
        return valueOf;
    }

    public final BigInteger getAsBigInteger() {
        Serializable serializable = this.value;
        if (serializable instanceof BigInteger) {
            return (BigInteger) serializable;
        }
        // Integral values go through longValue, which is exact for each integral type left at this
        // point because BigInteger returned above.
        if (isIntegral(this)) {
            return BigInteger.valueOf(getAsNumber().longValue());
        }
        // Other values are parsed from their text, so Double 3.0 gives "3.0", which BigInteger's
        // parser rejects.
        String asString = getAsString();
        ModifierMaterializer.checkNumberLength(asString);
        return new BigInteger(asString);
    }

    public final boolean getAsBoolean() {
        Serializable serializable = this.value;
        // Parsing returns true only for the text "true" in any letter case, so numbers and other
        // strings give false.
        return serializable instanceof Boolean ? ((Boolean) serializable).booleanValue() : Boolean.parseBoolean(getAsString());
    }

    public final double getAsDouble() {
        return this.value instanceof Number ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
    }

    public final Number getAsNumber() {
        Number number;
        Serializable serializable = this.value;
        if (serializable instanceof Number) {
            number = (Number) serializable;
        } else {
            if (serializable instanceof String) {
                // A string is returned wrapped rather than converted to a concrete numeric class;
                // a boolean reaches the unsupported-operation path.
                return new StringWrapper2((String) serializable);
            }
            TaskDispatcher.throwUnsupported("Primitive is neither a number nor a string");
            number = null;
        }
        return number;
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits;
        Serializable serializable = this.value;
        if (serializable == null) {
            return 31;
        }
        // Integral values hash from their long value, so Integer 5 and Long 5 both hash to 5.
        if (isIntegral(this)) {
            doubleToLongBits = getAsNumber().longValue();
        } else {
            if (!(serializable instanceof Number)) {
                return serializable.hashCode();
            }
            // Other numbers hash from their double bit pattern, while strings and booleans use
            // their own hash.
            doubleToLongBits = Double.doubleToLongBits(getAsNumber().doubleValue());
        }
        // The long is folded by XOR of its high and low halves, as Long.hashCode does.
        return (int) ((doubleToLongBits >>> 32) ^ doubleToLongBits);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Only another JsonPrimitive of exactly this class can be equal.
            if (obj != null && JsonPrimitive.class == obj.getClass()) {
                JsonPrimitive jsonPrimitive = (JsonPrimitive) obj;
                Serializable serializable2 = jsonPrimitive.value;
                Serializable serializable = this.value;
                if (serializable == null) {
                    if (serializable2 == null) {
                        return true;
                    }
                } else if (isIntegral(this) && isIntegral(jsonPrimitive)) {
                    // If either side is a BigInteger, the comparison is exact, because longValue
                    // of a large BigInteger loses its high bits.
                    if ((serializable instanceof BigInteger) || (serializable2 instanceof BigInteger)) {
                        return getAsBigInteger().equals(jsonPrimitive.getAsBigInteger());
                    }
                    if (getAsNumber().longValue() == jsonPrimitive.getAsNumber().longValue()) {
                        return true;
                    }
                } else if (!(serializable instanceof Number) || !(serializable2 instanceof Number)) {
                    return serializable.equals(serializable2);
                } else if ((serializable instanceof BigDecimal) && (serializable2 instanceof BigDecimal)) {
                    if ((serializable instanceof BigDecimal ? (BigDecimal) serializable : ModifierMaterializer.parseBigDecimal(getAsString())).compareTo(serializable2 instanceof BigDecimal ? (BigDecimal) serializable2 : ModifierMaterializer.parseBigDecimal(jsonPrimitive.getAsString())) == 0) {
                        return true;
                    }
                } else {
                    // Mixed numbers fall back to doubles, so Integer 1 equals Double 1.0, and NaN
                    // is treated as equal to NaN.
                    double asDouble = getAsDouble();
                    double asDouble2 = jsonPrimitive.getAsDouble();
                    if (asDouble == asDouble2 || (Double.isNaN(asDouble) && Double.isNaN(asDouble2))) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public JsonPrimitive(String string) {
        Objects.requireNonNull(string);
        this.value = string;
    }

    public JsonPrimitive(Number number) {
        Objects.requireNonNull(number);
        this.value = number;
    }
}
