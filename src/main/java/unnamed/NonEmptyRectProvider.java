package unnamed;

import android.graphics.Rect;

/**
 * Mode 0 passes the rect through unchanged, even when it is null or empty.
 */
public final class NonEmptyRectProvider extends RectProvider {
    public final int mode;
        public final Rect rect;

        public NonEmptyRectProvider(int mode, Rect rect) {
            this.mode = mode;
            this.rect = rect;

        }

        // mode 0 returns the rect as is; other modes return null for a missing or empty rect
        @Override
        public final Rect getNonEmptyRect() {
            switch (mode) {
                case 0:
                    return rect;
                default:
                    Rect current = rect;
                    // Any rect with zero or negative width or height counts as empty.
                    return current != null && !current.isEmpty() ? rect : null;
            }

        }
    }
