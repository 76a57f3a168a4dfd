/*
 * Bundles the shared state needed to read one declaration's serialized metadata, and builds a type
 * deserializer and a member deserializer bound to it. The constructor assigns all plain fields
 * first, then creates both deserializers with this context; the type deserializer is chained to a
 * parent type deserializer. Child contexts for nested declarations come from createChildContext.
 * It carries over the components, the container source and this context's type deserializer as
 * parent, and picks the child's fallback table from the metadata version.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer;

/** Holds what is needed to deserialize the types and members of one declaration. */
public final class DeserializationContext2 {

  public final DeserializationComponents components;

  public final NameResolver nameResolver;

  public final DescriptorOwner classDescriptor;

  public final TypeTable typeTable;

  public final FallbackTable fallbackTable;

  public final BinaryVersion metadataVersion;

  public final PresentableItem containerSource;

  public final TypeDeserializer typeDeserializer;

  public final MemberDeserializer memberDeserializer;

  public DeserializationContext2(
      DeserializationComponents components,
      NameResolver nameResolver,
      DescriptorOwner classDescriptor,
      TypeTable typeTable,
      FallbackTable fallbackTable,
      BinaryVersion metadataVersion,
      PresentableItem containerSource,
      TypeDeserializer parent,
      List typeParameters) {

    this.components = components;
    this.nameResolver = nameResolver;
    this.classDescriptor = classDescriptor;
    this.typeTable = typeTable;
    this.fallbackTable = fallbackTable;
    this.metadataVersion = metadataVersion;
    this.containerSource = containerSource;

    String containerPresentableString;
    // A missing source and a source whose presentable string is null both fall back to the fixed
    // placeholder text.
    if (containerSource == null
        || (containerPresentableString = containerSource.getPresentableString()) == null) {
      containerPresentableString = "[container not found]";
    }

    // classDescriptor must be non-null, because its name goes into the debug label.
    this.typeDeserializer =
        new TypeDeserializer(
            this,
            parent,
            typeParameters,
            "Deserializer for \"" + classDescriptor.getName() + "\"",
            containerPresentableString);

    // Created last, so every field is already assigned when it receives this.
    this.memberDeserializer = new MemberDeserializer(this);
  }

  public static DeserializationContext2 childContextOf(
      DeserializationContext2 parent,
      ContainerDescriptorOwner containerDeclaration,
      List childTypeParameters) {
    // Reuses the parent's name resolver, tables and version; only the declaration and its type
    // parameters change.
    return parent.createChildContext(
        containerDeclaration,
        childTypeParameters,
        parent.nameResolver,
        parent.typeTable,
        parent.fallbackTable,
        parent.metadataVersion);
  }

  public final DeserializationContext2 createChildContext(
      DescriptorOwner descriptor,
      List typeParameterProtos,
      NameResolver nameResolver,
      TypeTable typeTable,
      FallbackTable fallbackTable,
      BinaryVersion version) {
    // Metadata older than 1.4 keeps this context's fallback table.
    if ((version.getMajor() != 1 || version.getMinor() < 4) && version.getMajor() <= 1) {
      // For version 1.3, major 1 with minor 3 makes both tests true, so the table is replaced.
      // Version 1.4 fails the first test and 2.0 fails the second, so both keep the passed table.
      // Version 0.9 is replaced.
      fallbackTable = this.fallbackTable;
    }

    return new DeserializationContext2(
        this.components,
        nameResolver,
        descriptor,
        typeTable,
        fallbackTable,
        version,
        this.containerSource,
        this.typeDeserializer,
        typeParameterProtos);
  }
}
