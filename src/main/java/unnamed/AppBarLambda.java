/*
 * Holds three floats and a selector, and defers one of two AppBarKt computations until invoke
 * runs. Variant 0 calls m and every other variant calls w, each with first, second and third in
 * that order.
 */
package unnamed;

import androidx.compose.material3.AppBarKt;

import kotlin.jvm.functions.Function0;

public final class AppBarLambda implements Function0 {
    public final int variant;
    public final float first;
    public final float second;
    public final float third;

    /**
     * The selector comes last, after the three floats, and it is stored as variant.
     */
    public AppBarLambda(float f2, float f3, float f4, int i) {
        this.variant = i;
        this.first = f2;
        this.second = f3;
        this.third = f4;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AppBarKt.m(this.first, this.second, this.third);
            default:
                return AppBarKt.w(this.first, this.second, this.third);
        }
    }
}
