package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KParameterImpl;

public final class KParameterLambda implements Function0 {
    public final int kind;
    public final KParameterImpl parameter;

    public KParameterLambda(KParameterImpl kParameterImpl, int i) {
        this.kind = i;
        this.parameter = kParameterImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        KParameterImpl kParameterImpl = this.parameter;
        switch (i) {
            case 0:
                return KParameterImpl.accessor$KParameterImpl$lambda0(kParameterImpl);
            default:
                return KParameterImpl.accessor$KParameterImpl$lambda1(kParameterImpl);
        }
    }
}
