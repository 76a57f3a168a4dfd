/*
 * A modifier node that holds a FocusRequester and supplies focus enter and exit callbacks. Both
 * callbacks are FocusRequesterLambda instances built once with variants 0 and 1 and a reference to
 * this node. Every applyFocusProperties call therefore installs the same two objects.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

public final class FocusRequesterNode extends Modifier.Node implements FocusPropertiesNode, FocusRequesterHolder, FocusEventObserver {
   public final FocusRequesterLambda onEnter;
   public final FocusRequesterLambda onExit;
   /**
    * Not final, so the requester can be replaced while the callbacks, which hold this node, stay
    * the same.
    */
   public FocusRequester focusRequester;

   public FocusRequesterNode(FocusRequester focusRequester) {
      this.focusRequester = focusRequester;
      this.onExit = new FocusRequesterLambda(1, this);
      this.onEnter = new FocusRequesterLambda(0, this);
   }

   @Override
   public final void applyFocusProperties(FocusPropertySet focusProperties) {
      focusProperties.setOnEnter(onEnter);
      focusProperties.setOnExit(onExit);
   }
}
