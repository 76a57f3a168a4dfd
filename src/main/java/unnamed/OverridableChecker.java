/*
 * Checks whether a member entity can override a super entity within a class context, and exposes a
 * ConflictMode contract.
 */
package unnamed;

public interface OverridableChecker {
    ConflictMode getContract();

    OverridabilityState isOverridable(Entity superEntity, Entity memberEntity, ClassDescriptor finalContext);
}
