package unnamed;

import android.graphics.Canvas;

public interface CanvasDrawer {
   void draw(Canvas canvas);
}
