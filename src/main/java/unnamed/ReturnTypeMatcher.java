/*
 * Checks that a function descriptor returns an expected type and describes the rule as "must
 * return" followed by the type name. The expected type is resolved on each check from the
 * descriptor's built-ins through the provider function.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

public abstract class ReturnTypeMatcher implements Formatter2 {
    public final String description;
    public final Function1 expectedTypeProvider;

    public ReturnTypeMatcher(String expectedType, Function1 expectedTypeProvider) {
        this.expectedTypeProvider = expectedTypeProvider;
        this.description = "must return ".concat(expectedType);
    }

    @Override
    public final boolean check(NullableTarget functionDescriptor) {
        // Objects.equals returns true when both types are null, and false when only one of them is
        // null.
        return Objects.equals(functionDescriptor.getReturnType(), this.expectedTypeProvider.invoke(DescriptorUtilsKt.getBuiltIns(functionDescriptor)));
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final String invoke(NullableTarget functionDescriptor) {
        // Builds the result from this matcher and the descriptor through the shared helper instead
        // of a local format.
        return KeyEventHandler.failureDescription(this, functionDescriptor);
    }
}
