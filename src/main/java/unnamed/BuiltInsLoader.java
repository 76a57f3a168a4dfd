/*
 * Declares lookups for Kotlin metadata: raw built-ins data as a stream for a package name, and
 * class lookups by ClassId or by JavaClass, each taking a MetadataVersion.
 */
package unnamed;

import java.io.InputStream;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface BuiltInsLoader {
    InputStream findBuiltInsData(FqName fqName);

    KotlinClassLookupResult findKotlinClassOrContent(ClassId classId, MetadataVersion metadataVersion);

    KotlinClassLookupResult findKotlinClassOrContent(JavaClass javaClass, MetadataVersion metadataVersion);
}
