package unnamed;

/**
 * Holds one shared DefaultValues instance for the whole program.
 */
public abstract class Defaults {
    public static final DefaultValues INSTANCE = new DefaultValues();
}
