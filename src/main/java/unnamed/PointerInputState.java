/*
 * Pairs a fixed pointer list reference with the most recent MotionEvent, and that event can be
 * replaced later.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.List;

public final class PointerInputState {
    public final List pointers;
    public MotionEvent lastEvent;

    public PointerInputState(List pointers, MotionEvent lastEvent) {
        this.pointers = pointers;
        this.lastEvent = lastEvent;
    }

}
