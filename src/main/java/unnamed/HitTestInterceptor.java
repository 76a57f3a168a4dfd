/*
 * Hooks for hit testing: an entity type code, whether out-of-bounds child events are intercepted,
 * whether children are tested, and the child test itself.
 */
package unnamed;

import androidx.compose.ui.Modifier$Node;
import androidx.compose.ui.node.HitTestResult;
import androidx.compose.ui.node.LayoutNode;

public interface HitTestInterceptor {
    int entityType_OLwlOKw();

    boolean interceptOutOfBoundsChildEvents(Modifier$Node node);

    boolean shouldHitTestChildren(LayoutNode layoutNode);

    void childHitTest_qzLsGqo(LayoutNode layoutNode, long j, HitTestResult hitTestResult, int i, boolean z);
}
