/*
 * BridgeBase subtype that adds nothing beyond passing the given view to the superclass
 * constructor.
 */
package unnamed;

public final class ViewBridge extends BridgeBase {

    public ViewBridge(BridgedView view) {
        super(view);
    }
}
