/*
 * A draw modifier that can be told to drop its cached drawing.
 */
package unnamed;

public interface DrawCacheInvalidator extends DrawModifier {
    void invalidateDrawCache();
}
