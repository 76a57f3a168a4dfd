/*
 * Defines one visibility constant that orders itself against other OrderedName visibilities and
 * resolves to VisibilityTarget.INSTANCE.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Map;

/** Represents the visibility of {@code protected/*protected and package*​/} symbols. */
public final class ProtectedAndPackageVisibility extends OrderedName {
    public ProtectedAndPackageVisibility(String name, boolean shouldResolve) {
        super(name, shouldResolve);
    }
    /**
     * Built with shouldResolve set to true.
     */
    public static final ProtectedAndPackageVisibility PROTECTED_AND_PACKAGE = new ProtectedAndPackageVisibility("protected_and_package", true);

    @Override
    @NotNull
    public String getName() {
        // This display name differs from the name passed to the constructor.
        return "protected/*protected and package*/";
    }

    @Override
    @Nullable
    public Integer orderDifference(@NotNull OrderedName other) {
        if (this == other)
            return 0;
        if (other == VisibilityUnknown.INSTANCE)
            return null;
        Map visibilities = VisibilityTable.visibilityMap;
        if (other == VisibilityPackage.INSTANCE || other == PrivateToThisVisibility.PRIVATE_TO_THIS)
            return 1;
        return -1;
    }

    @Override
    @NotNull
    public OrderedName resolve() {
        return VisibilityTarget.INSTANCE;
    }
}
