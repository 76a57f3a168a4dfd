/*
 * Declares how to get a requester's content bounds, a long position and layout data.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;

public interface ContentLayoutInfo {
   Rect contentBounds(ScrollRequester requester);

   ContentLayoutData data();

   long position_tuRUvjQ(ScrollRequester requester);
}
