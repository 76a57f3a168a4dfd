/*
 * Combines DescriptorOwner and ProtoOwner and adds four table and resolver accessors, one of which
 * returns Kotlin metadata's TypeTable.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;

public interface ProtoMetadataContainer extends DescriptorOwner, ProtoOwner {
    PresentableItem getStringTable();

    TypeTable getTypeTable();

    TypeToken2 getNameResolver();

    NameResolver getVersionRequirementTable();
}
