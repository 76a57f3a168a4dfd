/*
 * Implements several unrelated orderings behind one Comparator, selected by the kind fixed at
 * construction. Each compare call casts both arguments to the type that kind expects, so pairing a
 * kind with the wrong element type fails with ClassCastException. Some kinds delegate to library
 * helpers. Others compare byte arrays, colon-prefixed strings, pinned-then-ranked items, sizes by
 * area, string keys and doubles directly.
 */
package unnamed;

import android.util.Size;

import androidx.compose.foundation.lazy.layout.AndroidPrefetchScheduler;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItemKt;
import androidx.compose.runtime.ComposerImplKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.android.LayoutIntrinsics;

import java.util.Comparator;

import kotlin.Pair;

public final class SwitchComparator implements Comparator {
    public final int kind;

    public SwitchComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return AndroidPrefetchScheduler.a((IndexedRef) obj, (IndexedRef) obj2);
            case 1:
                return ComposerImplKt.a((ScopeRecord) obj, (ScopeRecord) obj2);
            case 2: {
                byte[] left = (byte[]) obj;
                byte[] right = (byte[]) obj2;
                // shorter arrays sort first; equal lengths compare byte by byte
                if (left.length != right.length) {
                    // Length decides first, so {5} sorts before {1, 2}; bytes compare as signed
                    // values, so -1 sorts before 1.
                    return left.length - right.length;
                }
                for (int i = 0; i < left.length; i++) {
                    byte b = left[i];
                    byte b2 = right[i];
                    if (b != b2) {
                        return b - b2;
                    }
                }
                return 0;
            }
            case 3:
                // Orders numerically by the integer before the first colon, so "9:x" sorts before
                // "10:y"; a non-numeric prefix throws NumberFormatException.
                return Integer.parseInt(((String) obj).split(":")[0]) - Integer.parseInt(((String) obj2).split(":")[0]);
            case 4: {
                PrioritizedItem prioritizedItem = (PrioritizedItem) obj;
                PrioritizedItem prioritizedItem2 = (PrioritizedItem) obj2;
                // pinned items come first, the rest by rank
                int result = -1;
                // Traced: if a is pinned and b is not, the result is -1; if b is pinned and a is
                // not, it is 1; if both or neither are pinned, the items compare by ascending
                // rank.
                if (!prioritizedItem.isPinned() || prioritizedItem2.isPinned()) {
                    if (prioritizedItem2.isPinned() && !prioritizedItem.isPinned()) {
                        result = 1;
                    } else {
                        result = Integer.compare(prioritizedItem.getMetrics().getRank(), prioritizedItem2.getMetrics().getRank());
                    }
                }
                return result;
            }
            case 5:
                return LayoutIntrinsics.a((Pair) obj, (Pair) obj2);
            case 6:
                return LayoutNode.a((LayoutNode) obj, (LayoutNode) obj2);
            case 7:
                return LazyLayoutMeasuredItemKt.a((MeasuredItem) obj, (MeasuredItem) obj2);
            case 8: {
                Size size = (Size) obj;
                Size size2 = (Size) obj2;
                // Areas are multiplied as longs so large sizes cannot overflow int, and signum
                // reduces the difference to -1, 0 or 1. For example, 1920x1080 (2073600) against
                // 1280x720 (921600) gives 1.
                return Long.signum((((long) size.getWidth()) * ((long) size.getHeight())) - (((long) size2.getWidth()) * ((long) size2.getHeight())));
            }
            case 9: {
                ConfigNode configNode = (ConfigNode) obj;
                ConfigNode configNode2 = (ConfigNode) obj2;
                String str = ((ConfigKey) configNode).key;
                String str2 = ((ConfigKey) configNode2).key;
                return str.compareTo(str2);
            }
            case 10:
                // Double.compareTo treats NaN as the largest value and -0.0 as less than 0.0.
                return ((Double) obj).compareTo((Double) obj2);
            default: {
                byte[] left = (byte[]) obj;
                byte[] right = (byte[]) obj2;
                // The same reference, including both null, compares equal; otherwise null sorts
                // first. Bytes then compare as signed values up to the shorter length, and a
                // prefix sorts before the longer array, so {5} here sorts after {1, 2}.
                if (left != right) {
                    if (left == null) {
                        return -1;
                    }
                    if (right == null) {
                        return 1;
                    }
                    for (int i = 0; i < Math.min(left.length, right.length); i++) {
                        byte b = left[i];
                        byte b2 = right[i];
                        if (b != b2) {
                            return b - b2;
                        }
                    }
                    if (left.length != right.length) {
                        return left.length - right.length;
                    }
                }
                return 0;
            }
        }
    }
}
