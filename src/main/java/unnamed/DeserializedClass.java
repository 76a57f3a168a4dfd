/*
 * Describes a class read from a class proto. At construction it resolves the class id through the
 * name resolver and decodes the kind and inner flags from the proto's flag bits. The enclosing
 * class, if any, is kept in outerClass.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class DeserializedClass extends DeserializedClassBase {
    public final DeserializedClass outerClass;
    public final ClassId classId;
    public final ClassProto context;
    public final ClassKind kind;
    public final boolean isInner;

    public DeserializedClass(final ClassProto classProto, final NameResolver nameResolver, final TypeTable typeTable, final Presentable source, final DeserializedClass deserializedClass) {
        super(nameResolver, typeTable, source);
        this.context = classProto;
        this.outerClass = deserializedClass;

        final ClassId classIdAt = NameResolverUtil.classIdAt(nameResolver, this.context.fqNameId);
        this.classId = classIdAt;

        final ClassKind classKind = (ClassKind) ProtoFlags.CLASS_KIND.get(classProto.flags);

        // A flag value that decodes to no kind falls back to ClassKind.CLASS.
        this.kind = ((classKind == null) ? ClassKind.CLASS : classKind);
        this.isInner = ProtoFlags.IS_INNER.get(this.context.flags);
        ProtoFlags.OTHER_FLAG.getClass();
    }

    @Override
    public final FqName getFqName() {
        // Derived from classId on each call rather than stored.
        return this.classId.asSingleFqName();
    }
}
