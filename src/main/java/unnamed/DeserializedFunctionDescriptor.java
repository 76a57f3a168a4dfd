/*
 * Describes a function read from serialized metadata. Alongside the base descriptor state it keeps
 * the proto message, the name resolver, the type table, the container source and a
 * version-requirement item. Copies made through either substitution entry point are rebuilt by
 * copyInternal, which reuses all of these references and carries over whether parameter names are
 * stable. Each of the four modifier queries reports false for every instance.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;

public final class DeserializedFunctionDescriptor extends FunctionDescriptorBase implements CameraCombinedInterface {
    public final FunctionProto functionProto;
    public final NameResolver nameResolver;
    public final TypeTable typeTable;
    public final FallbackTable containerSource;
    public final PresentableItem versionRequirements;

    /**
     * The getClass calls throw NullPointerException for a null class descriptor, annotations,
     * kind, proto, resolver, type table or source element. constructorDescriptor and
     * versionRequirementTable may be null, and a null presentable becomes Presentable.NO_SOURCE.
     */
    public DeserializedFunctionDescriptor(ClassDescriptor classDescriptor, ConstructorDescriptor constructorDescriptor, AnnotationsSource annotationsSource, boolean isPrimary, CallableKind callableKind, FunctionProto functionProto, NameResolver nameResolver, TypeTable typeTable, FallbackTable sourceElement, PresentableItem versionRequirementTable, Presentable presentable) {
        classDescriptor.getClass();
        annotationsSource.getClass();
        callableKind.getClass();
        functionProto.getClass();
        nameResolver.getClass();
        typeTable.getClass();
        sourceElement.getClass();
        super(classDescriptor, constructorDescriptor, annotationsSource, isPrimary, callableKind, presentable == null ? Presentable.NO_SOURCE : presentable);
        this.functionProto = functionProto;
        this.nameResolver = nameResolver;
        this.typeTable = typeTable;
        this.containerSource = sourceElement;
        this.versionRequirements = versionRequirementTable;
    }

    @Override
    public final SubstitutedDescriptor createSubstitutedCopy(DescriptorOwner newOwner, NullableTarget kind, CallableKind original, JavaMemberContext substitutor, AnnotationsSource source, Presentable newSource) {
        return copyInternal(newOwner, kind, original, source, newSource);
    }

    @Override
    public final TypeTable getTypeTable() {
        return this.typeTable;
    }

    /**
     * Hands back the NameResolver given to the constructor.
     */
    @Override
    public final NameResolver getStringTable() {
        return this.nameResolver;
    }

    /**
     * Hands back the PresentableItem passed in as versionRequirementTable.
     */
    @Override
    public final PresentableItem getNameResolver() {
        return this.versionRequirements;
    }

    /**
     * Hands back the stored FunctionProto.
     */
    @Override
    public final ProtoMessage getVersionRequirementTable() {
        return this.functionProto;
    }

    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isSuspend() {
        return false;
    }

    @Override
    public final boolean isTailrec() {
        return false;
    }

    @Override
    public final FunctionDescriptorBase copyWithSubstitution(DescriptorOwner newOwner, NullableTarget kind, CallableKind original, JavaMemberContext substitutor, AnnotationsSource source, Presentable newSource) {
        return copyInternal(newOwner, kind, original, source, newSource);
    }

    /**
     * Both callers' substitutor argument is dropped before this point. newOwner must be a
     * ClassDescriptor and kind must be null or a ConstructorDescriptor, or the casts throw
     * ClassCastException. The copy keeps this descriptor's isPrimary and shares its proto,
     * resolver and tables by reference.
     */
    public final DeserializedFunctionDescriptor copyInternal(DescriptorOwner newOwner, NullableTarget kind, CallableKind original, AnnotationsSource annotations, Presentable newSource) {
        newOwner.getClass();
        original.getClass();
        annotations.getClass();
        DeserializedFunctionDescriptor deserializedFunctionDescriptor = new DeserializedFunctionDescriptor((ClassDescriptor) newOwner, (ConstructorDescriptor) kind, annotations, isPrimary, original, this.functionProto, this.nameResolver, this.typeTable, this.containerSource, this.versionRequirements, newSource);
        deserializedFunctionDescriptor.setHasStableParameterNames(hasStableParameterNames());
        return deserializedFunctionDescriptor;
    }
}
