package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationComposableLambda implements Function2 {

    public final Function2 contentA;
    public final Function2 contentB;
    public final Function2 contentC;
    public final Function2 contentD;
    public final boolean flag;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final int index;
    public final int switchIndex;

    public NavigationComposableLambda(Function2 contentA, Function2 contentB, Function2 contentC, Function2 contentD, boolean flag, Function0 onFirst, Function0 onSecond, int index, int switchIndex) {
        this.switchIndex = switchIndex;
        this.contentA = contentA;
        this.contentB = contentB;
        this.contentC = contentC;
        this.contentD = contentD;
        this.flag = flag;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.index = index;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        int changed;
        switch (this.switchIndex) {
            case 0:
                composer = (Composer) composerArg;
                changed = (Integer) changedArg;
                return NavigationBarKt.f(this.contentA, this.contentB, this.contentC, this.contentD, this.flag, this.onFirst, this.onSecond, this.index, composer, changed);
            default:
                composer = (Composer) composerArg;
                changed = (Integer) changedArg;
                return NavigationRailKt.i(this.contentA, this.contentB, this.contentC, this.contentD, this.flag, this.onFirst, this.onSecond, this.index, composer, changed);
        }
    }
}
