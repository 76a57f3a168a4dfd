/*
 * Function1 that hands a HashMap argument to a MapListener and returns Unit: kind 0 calls
 * onPrimaryMap, any other kind calls onSecondaryMap.
 */
package unnamed;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapCallback implements Function1 {
    public final int kind;
    public final MapListener owner;
    public MapCallback(MapListener mapListener, int i) {
        this.kind = i;
        this.owner = mapListener;
    }
    @Override
    public final Object invoke(Object fontFamilies) {
        int n = this.kind;
        // Despite its name, this local is just Unit.INSTANCE, the value every branch returns.
        Unit typefaceRequestCache = Unit.INSTANCE;
        MapListener mapListener = this.owner;
        switch (n) {
            default:
                // The argument is cast to HashMap, so any other type throws ClassCastException.
                HashMap hashMap3 = (HashMap)fontFamilies;
                mapListener.onSecondaryMap(hashMap3);
                return typefaceRequestCache;
            case 0:
                HashMap hashMap = (HashMap)fontFamilies;
                mapListener.onPrimaryMap(hashMap);
                return typefaceRequestCache;
        }
    }
}
