/*
 * Kotlin Random whose draws all go to the java.util.Random returned by randomHolder.get() on the
 * calling thread.
 */
package unnamed;

import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

public final class PlatformRandom extends AbstractPlatformRandom {
    public final IndexedThreadLocal randomHolder = new IndexedThreadLocal(3);

    @Override
    public final Random getImpl() {
        Object obj = this.randomHolder.get();
        // A holder value that is not a Random fails with ClassCastException on the first draw.
        return (Random) obj;
    }
}
