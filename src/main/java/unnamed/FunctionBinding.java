/*
 * Immutable TooltipAnchor that stores a value-producing function and a popup position provider,
 * and adds no behavior of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FunctionBinding implements TooltipAnchor {
    public final Function0 valueFactory;
    public final PopupPositionProvider key;

    public FunctionBinding(Function0 valueFactory, PopupPositionProvider key) {
        this.valueFactory = valueFactory;
        this.key = key;
    }
}
