package unnamed;

/**
 * Aligns and sizes a modifier within its parent.
 */
public interface SizeAligner {

    /**
     * Aligns the modifier with the given alignment.
     */
    Modifier2 align(Modifier2 $this$align, AlignmentCompanion alignment);

    /**
     * Sizes the modifier to match its parent.
     */
    Modifier2 matchParentSize(Modifier2 $this$matchParentSize);
}
