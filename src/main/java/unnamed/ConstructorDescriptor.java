/*
 * Describes a constructor: the class it builds, its container, whether it is primary, and
 * substitution.
 */
package unnamed;

public interface ConstructorDescriptor extends NullableTarget {
    ClassDescriptor getConstructedClass();

    DeclarationContainer getContainingDeclaration();

    boolean isPrimary();

    ConstructorDescriptor substitute(DescriptorSubstitutor substitutor);
}
