/*
 * Focus owner contract: clear and request owner focus, move focus among children, and report an
 * embedded view's focus rect.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;

public interface FocusOwner {
	
	Rect getEmbeddedViewFocusRect();
	
	void clearOwnerFocus();
	
	void focusTargetAvailable();
	
	boolean moveFocusInChildren_3ESFkO8(int i);
	
	boolean requestOwnerFocus_7o62pno(FocusDirectionValue direction, Rect rect);
}
