/*
 * Lazily supplies a value from a GlideNode chosen by index: the primary's drawable, its painter,
 * or a new GlideNodeAction for the node. The primary field is read again on each call, so cases 0
 * and 1 follow its current value and return null while it is unset.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import com.bumptech.glide.integration.compose.GlideNode;

import kotlin.jvm.functions.Function0;

public final class GlideNodeSupplier extends Lambda implements Function0 {
    public final int index;
    public final GlideNode node;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        GlideNode glideNode = this.node;
        switch (i) {
            case 0:
                GlidePrimary primary = glideNode.primary;
                if (primary != null) {
                    return primary.getDrawable();
                }
                return null;
            case 1:
                GlidePrimary primary2 = glideNode.primary;
                if (primary2 != null) {
                    return primary2.getPainter();
                }
                return null;
            default:
                // Any index other than 0 and 1 builds a fresh action on each call, always with 1
                // as its second argument.
                return new GlideNodeAction(this.node, 1);
        }
    }

    public GlideNodeSupplier(GlideNode glideNode, int i) {
        this.index = i;
        this.node = glideNode;
        super(0);
    }
}
