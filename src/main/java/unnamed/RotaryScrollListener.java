/*
 * Declares two rotary scroll handlers on a modifier node, one for the pre event and one for the
 * main event, each returning a boolean.
 */
package unnamed;

import androidx.compose.ui.input.rotary.RotaryScrollEvent;

public interface RotaryScrollListener extends ModifierNodeBase {
    boolean onPreRotaryScrollEvent(RotaryScrollEvent event);

    boolean onRotaryScrollEvent(RotaryScrollEvent event);
}
