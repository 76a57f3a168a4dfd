/*
 * Converts between focus direction values and View.FOCUS_* constants, measures a view's focused
 * rectangle relative to a root view, and requests focus in a direction. requestFocusInDirection
 * tries broader strategies in turn, ending with a FocusFinder search.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AndroidComposeView;

public abstract class FocusUtils {
    /**
     * Scratch buffers reused by every getFocusedRectInRoot call instead of allocating. Values are
     * copied out before each overwrite, and no reference to the buffers is returned.
     */
    public static final int[] tempLocation = new int[2];
    public static final Rect tempRect = new Rect();

    // Focused rect of view, relative to root's position in the window.
    public static final androidx.compose.ui.geometry.Rect getFocusedRectInRoot(View view, View root) {
        int[] location = tempLocation;
        view.getLocationInWindow(location);
        // The view's coordinates must be read before the root lookup reuses the same array.
        // Example: view at (100, 200), root at (10, 50), focused rect left 5, top 7, 20 wide and
        // 30 high gives left 95, top 157, right 115, bottom 187.
        int viewX = location[0];
        int viewY = location[1];
        root.getLocationInWindow(location);
        int rootX = location[0];
        float offsetY = viewY - location[1];
        Rect rect = tempRect;
        view.getFocusedRect(rect);
        float left = (viewX - rootX) + rect.left;
        float top = offsetY + rect.top;
        return new androidx.compose.ui.geometry.Rect(left, top, rect.width() + left, offsetY + rect.top + rect.height());
    }

    public static final boolean requestFocusInDirection(View view, Integer direction, Rect rect) {
        // A null direction means no direction was given, so plain requestFocus is used.
        if (direction == null) {
            return view.requestFocus();
        }
        if (!(view instanceof ViewGroup)) {
            return view.requestFocus(direction.intValue(), rect);
        }
        ViewGroup viewGroup = (ViewGroup) view;
        // A group that itself already holds focus counts as success without making another
        // request.
        if (viewGroup.isFocused()) {
            return true;
        }
        if (viewGroup.isFocusable() && !viewGroup.hasFocus()) {
            return viewGroup.requestFocus(direction.intValue(), rect);
        }
        // Compose host views get the direct directional request before any FocusFinder search.
        if (view instanceof AndroidComposeView) {
            return ((AndroidComposeView) view).requestFocus(direction.intValue(), rect);
        }
        // With a rect, the next target is searched from that rectangle; if none is found, the
        // group itself is asked to take focus.
        if (rect != null) {
            View findNextFocusFromRect = FocusFinder.getInstance().findNextFocusFromRect(viewGroup, rect, direction);
            return findNextFocusFromRect != null ? findNextFocusFromRect.requestFocus(direction.intValue(), rect) : viewGroup.requestFocus(direction.intValue(), rect);
        }
        // Without a rect, the search starts from the currently focused descendant, or from nothing
        // when the group holds no focus. If there is no match, the view itself is asked.
        View focused = viewGroup.hasFocus() ? viewGroup.findFocus() : null;
        View findNextFocus = FocusFinder.getInstance().findNextFocus(viewGroup, focused, direction);
        return findNextFocus != null ? findNextFocus.requestFocus(direction.intValue()) : view.requestFocus(direction.intValue());
    }

    // Maps a focus direction value to the matching View.FOCUS_* constant.
    public static final Integer keyCodeToDirection(int focusDirection) {
        if (focusDirection == 5) {
            return 33;
        }
        if (focusDirection == 6) {
            return 130;
        }
        if (focusDirection == 3) {
            return 17;
        }
        if (focusDirection == 4) {
            return 66;
        }
        if (focusDirection == 1) {
            return 2;
        }
        // Any value outside 1 to 6 yields null, which requestFocusInDirection treats as no
        // direction.
        return focusDirection == 2 ? 1 : null;
    }

    // Maps a View.FOCUS_* constant back to a focus direction.
    public static final FocusDirection toFocusDirection(int direction) {
        // Inverse of keyCodeToDirection, so 3 maps to 17 and back to 3. Constants other than 1, 2,
        // 17, 33, 66 and 130 give null.
        if (direction == 1) {
            return new FocusDirection(2);
        }
        if (direction == 2) {
            return new FocusDirection(1);
        }
        if (direction != 17) {
            if (direction != 33) {
                if (direction != 66) {
                    return direction != 130 ? null : new FocusDirection(6);
                }
                return new FocusDirection(4);
            }
            return new FocusDirection(5);
        }
        return new FocusDirection(3);
    }
}
