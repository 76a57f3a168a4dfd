/*
 * Value type pairing a key label with an optional icon resource, compared by both fields.
 */
package unnamed;

import java.util.Objects;

public final class CalculatorKey {
    public final String label;
    public final Integer icon;

    public CalculatorKey(String str) {
        this.label = str;
        // A key built from text alone has no icon, so it equals only keys whose icon is also null.
        this.icon = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalculatorKey)) {
            return false;
        }
        CalculatorKey calculatorKey = (CalculatorKey) obj;
        if (!Objects.equals(this.label, calculatorKey.label)) {
            return false;
        }
        if (!Objects.equals(this.icon, calculatorKey.icon)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Needs a non-null label. Example: label "7" with icon null gives 55 * 31 + 0 = 1705.
        int result = this.label.hashCode() * 31;
        Integer num = this.icon;
        return result + (num == null ? 0 : num.hashCode());
    }

    public final String toString() {
        return "CalculatorKey(label=" + this.label + ", icon=" + this.icon + ")";
    }

    public CalculatorKey(String str, Integer num) {
        this.label = str;
        this.icon = num;
    }
}
