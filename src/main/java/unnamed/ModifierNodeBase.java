/*
 * Abstract modifier node whose single static NodeFactory, ELEMENT, is created when the class
 * loads.
 */
package unnamed;

import androidx.compose.ui.Modifier$Node;

public abstract class ModifierNodeBase extends Modifier$Node implements SemanticsNodeProvider {
    public static final NodeFactory ELEMENT;

    static {
        ELEMENT = new NodeFactory(9);
    }
}
