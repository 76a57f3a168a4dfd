package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class AccessorFunction implements Function1 {
    public final int mode;
    public final FqName fqName;

    public AccessorFunction(FqName fqName, int i) {
        this.mode = i;
        this.fqName = fqName;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                return CompositeAnnotations.accessor$CompositeAnnotations$lambda0(this.fqName, (AnnotationsSource) obj);
            }
        }
        return PackageFragmentProviderImpl.accessor$PackageFragmentProviderImpl$lambda1(this.fqName, (FqName) obj);
    }
}
