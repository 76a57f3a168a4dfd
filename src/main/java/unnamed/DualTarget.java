package unnamed;

/**
 * Declares no members of its own; it only joins ViewProvider and n43 into one type.
 */
public interface DualTarget extends ViewProvider, n43{
}
