/*
 * Single-method predicate that takes two Rect values and returns whether they satisfy a relation.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;

public interface RectRelationCheck {
    boolean check(Rect rect, Rect rect2);
}
