/*
 * Decides whether two members can override each other by comparing names and whether each one is
 * an override candidate, and reports the contract BOTH.
 */
package unnamed;

import java.util.Objects;

public final class OverridableMemberChecker implements unnamed.OverridableChecker {

    @Override
    public final ConflictMode getContract() {
        return ConflictMode.BOTH;
    }

    @Override
    public final OverridabilityState isOverridable(Entity entity, Entity entity2, ClassDescriptor subClass) {
        entity.getClass();
        entity2.getClass();
        // If either side is not a NamedMember, the result is UNKNOWN.
        if ((entity2 instanceof NamedMember) && (entity instanceof NamedMember)) {
            NamedMember namedFunction1 = (NamedMember) entity2;
            NamedMember namedFunction2 = (NamedMember) entity;
            if (!Objects.equals(namedFunction1.getName(), namedFunction2.getName())) {
                return OverridabilityState.UNKNOWN;
            }
            // With equal names, two candidates give OVERRIDABLE, exactly one gives INCOMPATIBLE,
            // and none gives UNKNOWN; swapping the arguments never changes the result.
            return (BaseStateHolder.isOverrideCandidate(namedFunction1) && BaseStateHolder.isOverrideCandidate(namedFunction2)) ? OverridabilityState.OVERRIDABLE : (BaseStateHolder.isOverrideCandidate(namedFunction1) || BaseStateHolder.isOverrideCandidate(namedFunction2)) ? OverridabilityState.INCOMPATIBLE : OverridabilityState.UNKNOWN;
        }
        return OverridabilityState.UNKNOWN;
    }
}
