/*
 * Supplies a Compose Painter through its single getPainter method.
 */
package unnamed;

import androidx.compose.ui.graphics.painter.Painter;

public interface PainterProvider {

    public abstract Painter getPainter();
}
