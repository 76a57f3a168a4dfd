/*
 * Forwards show and hide requests to the text context menu toolbar handler node and does nothing
 * when no node is returned.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode;
import androidx.compose.foundation.text.contextmenu.modifier.ToolbarRequester;

public final class ContextMenuToolbarRequester extends ToolbarRequester {
	@Override
	public void show() {
		TextContextMenuToolbarHandlerNode toolbar;
		// show gets the node through requireInitialized, while hide uses the plain getter; both
		// calls null-check the result before using it.
		toolbar = requireInitialized$foundation();
		if (toolbar != null) {
			toolbar.show();
		}
	}
	
	@Override
	public void hide() {
		TextContextMenuToolbarHandlerNode toolbar;
		toolbar = getToolbarHandlerNode$foundation();
		if (toolbar != null) {
			toolbar.hide();
		}
	}
}
