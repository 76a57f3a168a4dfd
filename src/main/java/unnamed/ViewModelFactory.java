/*
 * Factory contract whose overloads funnel down to one method. A KClass becomes a Java class, the
 * extras are null-checked and dropped, and the single-class form rejects creation unless an
 * implementer overrides it.
 */
package unnamed;

import androidx.lifecycle.viewmodel.internal.ViewModelProviders;

import kotlin.reflect.KClass;

public interface ViewModelFactory {
    default ViewModel create(Class<ViewModel> cls) {
        // getClass serves only as a null check on cls.
        cls.getClass();
        return ViewModelProviders.INSTANCE.unsupportedCreateViewModel$lifecycle_viewmodel();
    }

    default ViewModel create(Class<ViewModel> cls, CreationExtrasBase creationExtrasBase) {
        creationExtrasBase.getClass();
        return create(cls);
    }

    default ViewModel create(KClass<ViewModel> kClass, CreationExtrasBase creationExtrasBase) {
        return create(ComposeUtils.getJavaClass(kClass), creationExtrasBase);
    }
}
