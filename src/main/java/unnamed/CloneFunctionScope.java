/*
 * Supplies a member scope whose only declared function is a "clone" function of the containing
 * class. computeDeclaredFunctions builds a new SimpleFunctionDescriptor on each call. It
 * initializes it with the class's this-receiver, three empty lists, the built-in Any return type,
 * OPEN modality and default visibility, and returns it in a one-element list.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope;

public final class CloneFunctionScope extends GivenFunctionsMemberScope {
    public static final JavaMemberContext CLONE_NAME = JavaMemberContext.of("clone");

    public CloneFunctionScope(StorageManager storageManager, ClassDescriptor classDescriptor) {
        super(storageManager, classDescriptor);
    }

    @Override // kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
    public final List computeDeclaredFunctions() {
        // The descriptor is marked as a declaration with no source element.
        SimpleFunctionDescriptor cloneFunction = SimpleFunctionDescriptor.create(getContainingClass(), SelectionAdjustment.CLONE_FQ_NAME, CLONE_NAME, CallableKind.DECLARATION, Presentable.NO_SOURCE);
        cloneFunction.initialize(null, getContainingClass().getThisAsReceiverParameter(), kotlin.collections.f.emptyList(), kotlin.collections.f.emptyList(), kotlin.collections.f.emptyList(), DescriptorUtilsKt.getBuiltIns(getContainingClass()).getAnyType(), Modality.OPEN, Visibility.DEFAULT_VISIBILITY);
        return kotlin.collections.f.listOf(cloneFunction);
    }
}
