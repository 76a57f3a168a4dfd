/*
 * Declares accessors for a class descriptor, an expanded type and an underlying type.
 */
package unnamed;

public interface ValueClassType extends ClassifierWithTypeParameters {
    ClassDescriptorRef getClassDescriptor();

    KotlinTypeRef getExpandedType();

    KotlinTypeRef getUnderlyingType();
}
