package unnamed;

/**
 * Compose-style contract: the composer and changed flags come last, after the inputs.
 */
public interface ElevationProvider {
    StateHolder4 elevation(boolean enabled, InteractionsProvider interactionSource, gt2 composer, int changed);
}
