/*
 * A three-argument composable callback for animated visibility that renders one of two product
 * texts for a fixed product id and state holder.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.animation.AnimatedVisibilityScope;

import kotlin.jvm.functions.Function3;

import net.galrevo.booking.ui.product_record.EnterProductComposableKt;
import net.galrevo.booking.ui.product_record.ExitProductComposableKt;

public final class ProductAnimationLambda implements Function3 {
    public final int arm;
    public final String productId;
    public final StateHolder4 productState;

    public ProductAnimationLambda(String str, StateHolder4 stateHolder4, int i) {
        this.arm = i;
        this.productId = str;
        this.productState = stateHolder4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // arm is fixed at construction: 0 renders TotalPriceText, and any other value renders
        // ShowProfitText.
        int i = this.arm;
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        // The third argument is unboxed from an Integer, so a null there throws a
        // NullPointerException; both targets receive it along with the scope and the composer.
        int i2 = (Integer) obj3;
        switch (i) {
            case 0:
                return EnterProductComposableKt.TotalPriceText(this.productId, this.productState, animatedVisibilityScope, composer, i2);
            default:
                return ExitProductComposableKt.ShowProfitText(this.productId, this.productState, animatedVisibilityScope, composer, i2);
        }
    }
}
