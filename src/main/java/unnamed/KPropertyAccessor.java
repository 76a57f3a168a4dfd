/*
 * Zero-argument function that runs one of a property's two accessor lambdas, chosen by kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KPropertyImpl;

    public final class KPropertyAccessor implements Function0 {
        // Selects which accessor lambda of the property is run
        public final int kind;
        public final KPropertyImpl property;

        public KPropertyAccessor(KPropertyImpl property, int kind) {
            this.kind = kind;
            this.property = property;
        }

        @Override
        public final Object invoke() {
            Object result;
            switch (this.kind) {
            case 0:
                result = KPropertyImpl.accessor$KPropertyImpl$lambda0(this.property);
                break;
            // Every kind other than 0 selects the second lambda, e.g. 1 or 5 both run lambda1.
            default:
                result = KPropertyImpl.accessor$KPropertyImpl$lambda1(this.property);
            }

            return result;
        }
    }
