package unnamed;

import java.util.Objects;

public final class EnumValueKey extends ArgumentValue {

    public final String enumType;
    public final String valueName;

    /**
     * Equal only when both names match, the same two fields hashCode combines.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EnumValueKey)) {
            return false;
        } else {
            EnumValueKey key = (EnumValueKey) other;
            if (!Objects.equals(this.enumType, key.enumType)) {
                return false;
            }
            if (!Objects.equals(this.valueName, key.valueName)) {
                return false;
            }
            return true;
        }
    }

    public int hashCode() {
        int typeHash = this.enumType.hashCode();
        // For example, type hash 2 and value hash 5 give 2 * 31 + 5 = 67. Overflow wraps.
        return typeHash * 31 + this.valueName.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("EnumValue(");
        return StringBuilderHelper
                .appendClosing(builder.append(this.enumType).append('.'), this.valueName, ')');
    }

    public EnumValueKey(String enumType, String valueName) {
        super();
        // These calls throw NullPointerException on null arguments, so hashCode and toString never
        // see null fields.
        enumType.getClass();
        valueName.getClass();
        this.enumType = enumType;
        this.valueName = valueName;
    }
}
