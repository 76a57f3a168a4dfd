package unnamed;

import androidx.compose.material3.internal.AnchoredDraggableState;

public final class AnchoredDraggableAdapter implements DraggableStateHolder {
    public final AnchoredDraggableState state;

    public AnchoredDraggableAdapter(AnchoredDraggableState state) {
        this.state = state;
    }
}
