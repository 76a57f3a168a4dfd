/*
 * Supplies a value for an owner object, with the mode set by the constructor's argument order:
 * (container, owner) gives mode 1 and (owner, container) gives mode 0. Mode 0 turns the multifile
 * class name from a binary class header into a loaded Class, or returns null. Mode 1 asks the
 * container for its declared members within a scope computed from the owner.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;

public final class LazyMembersProvider implements Function0 {

    public final int mode;
    public final PackageContainer container;

    public final kotlin.reflect.jvm.internal.d owner;

    public LazyMembersProvider(PackageContainer container, kotlin.reflect.jvm.internal.d owner) {
        this.mode = 1;
        this.container = container;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        try {
            switch (mode) {
                case 0: {
                    LazyValue metadataValue = this.owner.a;
                    PropertyRef property = kotlin.reflect.jvm.internal.d.f[0];
                    BinaryClassRef binaryClass = (BinaryClassRef) metadataValue.invoke();
                    Class noClass = null;
                    String multifileClassName;
                    // A missing binary class, a null name or an empty name all give a null result
                    // instead of a class load.
                    if (binaryClass != null) {
                        multifileClassName = binaryClass.classHeader.getMultifileClassName();
                    } else {
                        multifileClassName = null;
                    }
                    // Loads the multifile facade class when the header names one.
                    return multifileClassName != null && multifileClassName.length() > 0
                            ? this.container.jClass.getClassLoader().loadClass(kotlin.text.c.R(multifileClassName, '/', '.')) : noClass;
                }
                default: {
                    LazyValue scopeValue = this.owner.b;
                    PropertyRef property = kotlin.reflect.jvm.internal.d.f[1];
                    Object scope = scopeValue.invoke();
                    // getClass() acts as a null check, failing with NullPointerException before
                    // getMembers is called.
                    scope.getClass();
                    return this.container.getMembers((MemberScopeRef) scope, KDeclarationContainerImpl.a_2.DECLARED);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any throwable unchanged, including the checked ClassNotFoundException from
            // loadClass, which Function0.invoke cannot declare.
            throw sneakyThrow(thrown);
        }
    }

    public LazyMembersProvider(kotlin.reflect.jvm.internal.d owner, PackageContainer container) {
        this.mode = 0;
        this.owner = owner;
        this.container = container;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
