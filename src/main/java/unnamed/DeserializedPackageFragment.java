/*
 * A package fragment base that keeps a storage manager and asks subclasses for a class data
 * finder. hasTopLevelClass answers from the member scope only when that scope is a deserialized
 * one.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class DeserializedPackageFragment extends PackageFragmentBase {
    private final StorageManager storageManager;

    public DeserializedPackageFragment(FqName fqName, StorageManager storageManager, DeclarationContainer module) {
        super(module, fqName);
        this.storageManager = storageManager;
    }

    public abstract ClassDataFinder getClassDataFinder();

    public boolean hasTopLevelClass(JavaMemberContext name) {
        MemberScope memberScope = this.getMemberScope();
        // Any other scope type returns false without checking names; for a deserialized scope, the
        // result is whether its class name set contains the given name.
        return memberScope instanceof kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope && ((kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope)memberScope).getClassNames$deserialization().contains(name);
    }
}
