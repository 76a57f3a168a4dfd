/*
 * Layout hook interface in which dispose is the only member an implementer must supply. The
 * defaults report zero placeables, a zero size, and do nothing on premeasure or traversal.
 */
package unnamed;

import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public interface PlaceableScope {
    default public int getPlaceablesCount() {
        return 0;
    }

    default public long getSize_YEO4UFw(int n) {
        return IntSize.Zero;
    }

    public void dispose();

    default public void premeasure_0kLqBqw(int n, long l) {
    }

    default public void traverseDescendants(Object object, Function1 function1) {
    }
}
