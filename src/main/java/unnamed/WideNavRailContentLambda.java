/*
 * Two-argument composable callback that keeps the values it was built with. On each call it hands
 * them, together with the Composer and the unboxed Integer, to WideNavigationRailKt.m.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.WideNavigationRailKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WideNavRailContentLambda implements Function2 {
    public final long animatedWidth;
    public final Function1 content;
    public final boolean expandedHeaderTopPaddingEnabled;
    public final int header;

    public WideNavRailContentLambda(int i, long j, Function1 function1, boolean z) {
        this.animatedWidth = j;
        this.content = function1;
        this.expandedHeaderTopPaddingEnabled = z;
        this.header = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException if the second argument is null, and a non-Integer
        // argument throws ClassCastException.
        int intValue = (Integer) obj2;
        return WideNavigationRailKt.m(this.animatedWidth, this.content, this.expandedHeaderTopPaddingEnabled, this.header, composer, intValue);
    }
}
