/*
 * Creates a ViewModelStore per request: kind 0 converts the KClass to a Java class for
 * ViewModelStoreCreator, and any other kind returns a fresh SimpleViewModelStore, ignoring both
 * arguments.
 */
package unnamed;

import kotlin.reflect.KClass;

public final class ClassFactory implements ViewModelFactory {
    public static final ClassFactory DEFAULT = new ClassFactory(0);
    public final int kind;

    public ClassFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final ViewModelStore create(KClass kClass, CreationExtrasBase creationExtrasBase) {
        switch (this.kind) {
            case 0:
                return ViewModelStoreCreator.create(ClassMapping.toJavaClass(kClass));
            default:
                return new SimpleViewModelStore();
        }
    }
}
