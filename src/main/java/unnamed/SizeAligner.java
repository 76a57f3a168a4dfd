package unnamed;

import androidx.compose.ui.Modifier;

/**
 * Aligns and sizes a modifier within its parent.
 */
public interface SizeAligner {

    /**
     * Aligns the modifier with the given alignment.
     */
    Modifier align(Modifier $this$align, AlignmentCompanion alignment);

    /**
     * Sizes the modifier to match its parent.
     */
    Modifier matchParentSize(Modifier $this$matchParentSize);
}
