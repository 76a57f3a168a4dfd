/*
 * Value object describing one parameter: its name, its value, an optional inline class name, and
 * flags for whether the value came from a default and whether it is static, compared and stable.
 * equals, hashCode and toString cover all seven fields. name must be non-null because equals and
 * hashCode dereference it, while value and inlineClass may be null.
 */
package unnamed;

import java.util.Objects;

public final class ParameterInformation {
    public final String name;
    public final Object value;
    public final boolean fromDefault;
    public final boolean isStatic;
    public final boolean isCompared;
    public final String inlineClass;
    public final boolean isStable;

    public ParameterInformation(String name, Object value, boolean fromDefault, boolean isStatic, boolean isCompared, String inlineClass, boolean isStable) {
        super();
        this.name = name;
        this.value = value;
        this.fromDefault = fromDefault;
        this.isStatic = isStatic;
        this.isCompared = isCompared;
        this.inlineClass = inlineClass;
        this.isStable = isStable;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if((other instanceof ParameterInformation)) {
            // instanceof accepts any ParameterInformation. Because the class is final, no subclass
            // can make equals asymmetric.
            return this.name.equals(((ParameterInformation)other).name) && Objects.equals(this.value, ((ParameterInformation)other).value) && this.fromDefault == ((ParameterInformation)other).fromDefault && this.isStatic == ((ParameterInformation)other).isStatic && this.isCompared == ((ParameterInformation)other).isCompared && Objects.equals(this.inlineClass, ((ParameterInformation)other).inlineClass) && this.isStable == ((ParameterInformation)other).isStable;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.name.hashCode() * 0x1F;
        Object value = this.value;
        // Chains with multiplier 31 in field order. A null value or inlineClass contributes 0, and
        // the three middle booleans are folded in through BuilderUtils.combineHash.
        result = (BuilderUtils.combineHash(BuilderUtils.combineHash(BuilderUtils.combineHash((result + (value == null ? 0 : value.hashCode())) * 0x1F, 0x1F, this.fromDefault), 0x1F, this.isStatic), 0x1F, this.isCompared) + (this.inlineClass == null ? 0 : this.inlineClass.hashCode())) * 0x1F;
        // isStable is added last without a further multiply, so it changes only the lowest part of
        // the sum.
        return result + Boolean.hashCode(this.isStable);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ParameterInformation(name=");
        builder.append(this.name);
        builder.append(", value=");
        builder.append(this.value);
        builder.append(", fromDefault=");
        builder.append(this.fromDefault);
        builder.append(", static=");
        builder.append(this.isStatic);
        builder.append(", compared=");
        builder.append(this.isCompared);
        builder.append(", inlineClass=");
        builder.append(this.inlineClass);
        builder.append(", stable=");
        // The last field and the closing parenthesis are appended by HashCombiner2.appendAndClose,
        // which yields text such as ParameterInformation(name=x, value=1, fromDefault=false,
        // static=false, compared=true, inlineClass=null, stable=true).
        return HashCombiner2.appendAndClose(builder, this.isStable, ')');
    }
}
