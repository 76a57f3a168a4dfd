/*
 * Deferred value chosen by switching_field: 0 builds a new kotlin.reflect.jvm.internal.d around
 * source, and any other value reads the Kotlin class header of source.jClass through
 * ComposeHelpers.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyKindProvider implements Function0 {

    public final int switching_field;
    public final UploadUserPhotoLambda source;

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return new kotlin.reflect.jvm.internal.d(this.source);
            default:
                return ComposeHelpers.readKotlinClassHeader(this.source.jClass);
        }
    }

    public LazyKindProvider(UploadUserPhotoLambda kClassImpl, int n) {
        this.switching_field = n;
        this.source = kClassImpl;
    }
}
